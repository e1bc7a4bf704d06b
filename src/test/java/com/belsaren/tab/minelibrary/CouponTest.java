package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.tab.minelibrary.model.MineCouponFragmentViewModel;
import com.belsaren.tab.minelibrary.model.MoreCouponFragmentViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the coupon centre lists the car channel's coupon, its card takes it, and it is then in the user's coupons of that channel. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void centreListTakeAndMine() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BaseTabTitleBean car = new BaseTabTitleBean();
        car.setIntCode(3);

        MoreCouponFragmentViewModel centre = new MoreCouponFragmentViewModel(null, new CompositeDisposable());
        centre.getChannelLiveData().setValue(car);
        centre.initPresenter();
        RecyclerView list = new RecyclerView(screen);
        centre.setupList(screen, list);
        await(() -> !centre.getEmptyLiveData().getValue());
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView take = list.getChildAt(0).findViewById(R.id.tv_activity_draw);
        take.performClick();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        await(() -> user.has("coupons") && "已领取".contentEquals(take.getText()));
        assertEquals("已领取", take.getText().toString());

        MineCouponFragmentViewModel mine = new MineCouponFragmentViewModel(null, new CompositeDisposable());
        mine.getTab().setValue(car);
        mine.initPresenter();
        RecyclerView coupons = new RecyclerView(screen);
        mine.setupRecyclerView(screen, coupons);
        await(() -> !mine.getEmpty().getValue());
        assertFalse(mine.getEmpty().getValue());
        assertEquals(1, coupons.getAdapter().getItemCount());
    }
}
