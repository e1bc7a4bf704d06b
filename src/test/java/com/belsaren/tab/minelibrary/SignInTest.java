package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.SignInListActivity;
import com.belsaren.tab.minelibrary.activity.SignInRewardActivity;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.module.main.MainActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the Me tab's sign-in button the reward screen signs the user in (a second tap is refused with its message), and its record screen (by its word) marks today in the calendar; the screen shows its rules and its Back goes back. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInThenCalendarMarksToday() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        TextView button = main.findViewById(R.id.tv_to_sign_in);
        MeScreens.await(() -> server.last("account/sign/getIsSignToday") != null);
        button.performClick();
        SignInRewardActivity reward = MeScreens.next(SignInRewardActivity.class);
        assertEquals("点击签到", reward.getBinding().toSignInText.getText().toString());
        reward.getBinding().toSignInText.performClick();
        MeScreens.await(() -> "已签到".contentEquals(reward.getBinding().toSignInText.getText()));
        assertEquals(1, server.store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("signDays").size());
        Thread.sleep(600); // the button takes one tap per 500 ms
        reward.getBinding().toSignInText.performClick(); // a second sign-in today: refused by the screen, nothing sent
        MeScreens.await(() -> "今日已完成签到了～".equals(MeScreens.toast()));
        assertEquals(1, server.store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("signDays").size());

        View page = reward.getWindow().getDecorView();
        assertNotNull(FrameworkScreens.find(page, "Rules: sign in once a day to earn points"));
        FrameworkScreens.touch(FrameworkScreens.find(page, "Sign-in records")); // the record button, by its word
        SignInListActivity record = MeScreens.next(SignInListActivity.class);
        MeScreens.await(() -> record.viewModel.calendarMap.getValue() != null);
        assertEquals(1, record.viewModel.calendarMap.getValue().size());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), record.viewModel.calendarMap.getValue().values().iterator().next().getDay());
        FrameworkScreens.touchWord(FrameworkScreens.find(page, "Back")); // the reward screen's Back, by its word
        assertTrue(reward.isFinishing());
    }
}
