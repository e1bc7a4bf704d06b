package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.AboutActivity;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.ui.web.NormalWebViewX5LoadActivity;
import com.galrato.basemodule.ui.web.WebPagesTest;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, about: the version row's check offers the newer version; each document row opens its page under
 *  its title, whose Back closes it; closed, the settings' logout,
 *  tapped by mistake and cancelled, keeps the session (the mistake run); confirmed, ends it on the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void versionCheckThenLogout() throws Exception {
        BackendServer server = MeScreens.signIn();
        String token = AppSpState.getInstance().getLoginAccessToken();
        MainActivity main = MeScreens.meTab();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = MeScreens.next(SettingActivity.class);
        MeScreens.shows(settings.findViewById(R.id.main_back), "Back");
        MeScreens.row(settings.findViewById(R.id.rv_setting), settings.getString(R.string.item_about)).performClick();
        AboutActivity about = MeScreens.next(AboutActivity.class);
        MeScreens.row(about.findViewById(R.id.rv_setting), about.getString(R.string.item_version)).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        MeScreens.await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow offer = shadowOf(app).getLatestPopupWindow();
        TextView version = offer.getContentView().findViewById(R.id.alertVersion);
        assertTrue(version.getText().length() > 0);
        offer.getContentView().findViewById(R.id.iv_close).performClick(); // the offer's own close (the main screen's prompt may lie above it)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        // each document row opens its page, which the web host serves
        String[][] docs = {{about.getString(R.string.item_aggremment), "userAgreement", "用户协议"},
                {about.getString(R.string.item_policy), "privacyPolicy", "隐私政策"}, {about.getString(R.string.item_community), "userCommunity", "社区公约"}};
        for (String[] doc : docs) {
            Thread.sleep(600); // the rows take one tap in 500 ms
            MeScreens.row(about.findViewById(R.id.rv_setting), doc[0]).performClick();
            NormalWebViewX5LoadActivity page = MeScreens.next(NormalWebViewX5LoadActivity.class);
            WebView web = page.findViewById(R.id.x5_web_view);
            assertEquals(server.baseUrl() + doc[1], shadowOf(web).getLastLoadedUrl());
            assertTrue(WebPagesTest.served(shadowOf(web).getLastLoadedUrl()).contains("<title>" + doc[2] + "</title>"));
            TextView title = page.findViewById(R.id.main_title);
            if (!"userAgreement".equals(doc[1])) { // the agreement takes the page's own title, which no script sends here
                assertEquals(doc[0], title.getText().toString());
            }
            int[] titleAt = new int[2];
            int[] contentAt = new int[2];
            View content = (View) web.getParent();
            title.getLocationOnScreen(titleAt);
            content.getLocationOnScreen(contentAt);
            // the web page fills the content's bottom (Robolectric measures a WebView but never places it)
            assertTrue("the title stands above the page", titleAt[1] + title.getHeight() <= contentAt[1] + content.getHeight() - web.getMeasuredHeight());
            FrameworkScreens.touchBack(page.getWindow().getDecorView());
            assertTrue(page.isFinishing());
        }
        about.finish();

        assertTrue(server.store.getAsJsonObject("sessions").has(token));
        assertEquals("退出登录", settings.getBinding().loginButton.getText().toString()); // the signed-in model's word on the button
        // the harmless mistake: logout tapped by mistake, the screen's own question, cancelled: still signed in
        settings.getBinding().loginButton.performClick();
        TextView question = (TextView) MeScreens.popupView(R.id.tv_normal_value);
        assertEquals("确定退出当前账户？", question.getText().toString());
        MeScreens.tapPopup(R.id.fl_cancel_view);
        MeScreens.await(() -> !question.isShown());
        assertTrue(server.store.getAsJsonObject("sessions").has(token));
        assertFalse(settings.isFinishing());

        settings.getBinding().loginButton.performClick();
        MeScreens.tapPopup(R.id.fl_ok_view);
        MeScreens.await(() -> !server.store.getAsJsonObject("sessions").has(token));
        assertFalse(server.store.getAsJsonObject("sessions").has(token));
        assertEquals(1, server.count("jmev/ucenter/loginOut")); // the cancelled question sent none
    }
}
