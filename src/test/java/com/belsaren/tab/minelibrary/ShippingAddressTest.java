package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel;
import com.belsaren.tab.minelibrary.presenter.GoodsAddressPresenter;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.GoodsAddressCallback;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: an address saved by the new-address presenter shows in the shipping-address list, and deleting it there empties the list. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addListAndDelete() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000002").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000002");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000002").getAsString());
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(reply.getData().getAccess_token());

        AtomicReference<GoodsAddressListBean> saved = new AtomicReference<>();
        new GoodsAddressPresenter(new GoodsAddressCallback() {
            @Override public void onAddressList(BaseNetResponse<List<GoodsAddressListBean>> r) { }
            @Override public void onAddressSaveResult(BaseNetResponse<Boolean> r) { }
            @Override public void onAddressUpdate(BaseNetResponse<GoodsAddressListBean> r) { }
            @Override public void onAddressDetail(BaseNetResponse<GoodsAddressListBean> r) { saved.set(r.getData()); }
            @Override public void showError(String e) { }
            @Override public void showLoading(boolean isShow) { }
        }).addAddress("{\"receiverName\":\"Han Mei\",\"receiverPhone\":\"13800000002\",\"areaAddress\":\"Shanghai\","
                + "\"areaCode\":\"310100\",\"detailAddress\":\"1 Century Avenue\",\"defaultAddress\":\"1\"}");
        await(() -> saved.get() != null);
        assertNotNull(saved.get());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MineShippingAddressViewModel vm = new MineShippingAddressViewModel(null, new CompositeDisposable());
        vm.bindRefreshLayout(new SmartRefreshLayout(screen));
        await(() -> vm.addressList.getValue() != null);
        assertEquals(1, vm.addressList.getValue().size());
        assertEquals("Han Mei", vm.addressList.getValue().get(0).getReceiverName());

        vm.deleteAddress(saved.get().getAddressId());
        await(() -> vm.addressList.getValue().isEmpty());
        assertEquals(0, vm.addressList.getValue().size());
    }
}
