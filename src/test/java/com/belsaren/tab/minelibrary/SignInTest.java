package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.belsaren.tab.minelibrary.model.MineSignInListViewModel;
import com.belsaren.tab.minelibrary.model.MineSignInRewardViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: signing in from the reward screen earns today's points; the month calendar then marks today. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signInThenCalendarMarksToday() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000003").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000003");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000003").getAsString());
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(reply.getData().getAccess_token());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MineSignInRewardViewModel reward = new MineSignInRewardViewModel(null, new CompositeDisposable());
        reward.setupRecycler(screen, new RecyclerView(screen));
        reward.loadRewardList();
        await(() -> reward.signSuccess.getValue());
        assertTrue(reward.signSuccess.getValue());

        MineSignInListViewModel month = new MineSignInListViewModel(null, new CompositeDisposable());
        Calendar now = Calendar.getInstance();
        month.loadDate(String.valueOf(now.get(Calendar.YEAR)) + (now.get(Calendar.MONTH) + 1));
        await(() -> month.calendarMap.getValue() != null);
        assertEquals(1, month.calendarMap.getValue().size());
        com.haibin.calendarview.Calendar day = month.calendarMap.getValue().values().iterator().next();
        assertEquals(now.get(Calendar.DAY_OF_MONTH), day.getDay());
    }
}
