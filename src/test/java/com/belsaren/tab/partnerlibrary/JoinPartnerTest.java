package com.belsaren.tab.partnerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.AddressCodeBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: joining the partner programme through the join screen's view model; a missing city gets the code's own message. */
@RunWith(RobolectricTestRunner.class)
public class JoinPartnerTest {
    @Test
    public void joinAsksForTheCityThenStoresTheApplication() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(reply.getData().getAccess_token());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        JoinPartnerViewModel vm = new JoinPartnerViewModel(null, new CompositeDisposable());
        vm.initPicker(screen);
        vm.nameText.setValue("Li Lei");
        vm.phoneText.setValue("13800000001");
        vm.submitJoinRequest();
        assertEquals(screen.getString(R.string.item_toast_please_set_city), vm.getErrorMsg());

        AddressCodeBean city = new AddressCodeBean();
        city.setCityId(310100);
        vm.onAddressSelected("Shanghai Shanghai", city);
        vm.setProtocolChecked(true);
        vm.submitJoinRequest();
        for (int i = 0; i < 3000 && !vm.getSubmitResult().getValue(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(vm.getSubmitResult().getValue());
        JsonObject sent = server.last("partner/joinPartner/v2").json().getAsJsonObject();
        assertEquals("310100", sent.get("cityId").getAsString());
        assertEquals("Li Lei", sent.get("userName").getAsString());
    }
}
