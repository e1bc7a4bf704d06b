package com.galrato.basemodule.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.MeScreens;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.x5WebView.OnlineCustomerActivity;
import com.galrato.library.netty.NettyService2;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.activity.PrivacyActivity;
import com.galrato.module.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vehicle.VehicleServer;

/** Each web page from where the app opens it (a popup's button, a link, a menu row) loads its address. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @After
    public void closeLink() {
        NettyService2.getInstance().onServiceDestroy(); // a link a test opened keeps no retries running into the next class
    }

    /** The web page of a screen the app opened, once it has loaded a page. */
    static WebView web(Activity page) throws InterruptedException {
        WebView[] found = new WebView[1];
        LoginJobsTest.await(() -> (found[0] = web(page.getWindow().getDecorView())) != null && shadowOf(found[0]).getLastLoadedUrl() != null);
        return found[0];
    }

    /** The page the stand-in serves at a loaded address (Robolectric's WebView fetches none); a missing page fails. */
    public static String served(String url) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        try (java.io.InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** /base/web_activity: the car pushes a notice over the vehicle link; the popup's button opens its link. */
    @Test
    public void aCarNoticesButtonOpensItsLinkInTheWebPage() throws Exception {
        FrameworkScreens.carTab();
        BackendServer server = BackendServer.start();
        VehicleServer cars = VehicleServer.start();
        FrameworkScreens.awaitLink(() -> !cars.loginCertificates.isEmpty()); // the link has logged in
        cars.push(1, 3, "Recall notice", "Your car is due for a check", null, "Read more", server.baseUrl() + "linkPage?id=9");
        FrameworkScreens.awaitLink(() -> FrameworkScreens.find("Read more") != null);
        FrameworkScreens.shown("Your car is due for a check");
        FrameworkScreens.find("Read more").performClick();

        WebActivity page = Robolectric.buildActivity(WebActivity.class, FrameworkScreens.started(WebActivity.class)).setup().get();
        assertTrue(start.StartApp.Host.texts((View) web(page).getRootView().findViewById(com.galrato.basemodule.R.id.iv_back).getParent()).contains("Back")); // the page's back control reads its word
        assertEquals(server.baseUrl() + "linkPage?id=9", shadowOf(web(page)).getLastLoadedUrl());
    }

    /** /common/normalWebviewx5Load_activity: a new user's consent screen links its privacy policy; the page's Back closes it. */
    @Test
    public void theConsentScreensPolicyLinkOpensThePolicyPage() throws Exception {
        BackendServer server = FrameworkScreens.start();
        AppSpState.getInstance().setAppStartUserAgreement(false); // a new user
        Robolectric.buildActivity(SplashActivity.class).setup();
        PrivacyActivity consent = Robolectric.buildActivity(PrivacyActivity.class, FrameworkScreens.started(PrivacyActivity.class)).setup().get();
        TextView terms = consent.findViewById(com.galrato.module.main.R.id.tv_bottom_value);
        Spanned text = (Spanned) terms.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("《隐私政策》".contentEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))) {
                link.onClick(terms);
            }
        }

        NormalWebViewX5LoadActivity page = Robolectric.buildActivity(NormalWebViewX5LoadActivity.class,
                FrameworkScreens.started(NormalWebViewX5LoadActivity.class)).setup().get();
        assertEquals(server.baseUrl() + "privacyPolicy", shadowOf(web(page)).getLastLoadedUrl());
        assertTrue(served(shadowOf(web(page)).getLastLoadedUrl()).contains("<title>隐私政策</title>"));
        FrameworkScreens.shown("隐私政策");
        FrameworkScreens.touchBack(page.getWindow().getDecorView()); // back to the consent screen
        assertTrue(page.isFinishing());
    }

    /** /common/web_online_customer_view_activity: the Me tab's service row; the page loads the chat address the server names for the user. */
    @Test
    public void theMeTabsServiceRowOpensTheChatTheServerNames() throws Exception {
        BackendServer server = MeScreens.signIn();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PermissionGroups.CAMERA_AUDIO_STORAGE_PERMISSIONS); // else the row asks for them first
        MainActivity main = MeScreens.meTab();
        RecyclerView menu = main.findViewById(com.belsaren.tab.minelibrary.R.id.rv_mine_bottom);
        MeScreens.await(() -> menu.getAdapter().getItemCount() > 0);
        MeScreens.row(menu, main.getString(com.belsaren.tab.minelibrary.R.string.item_array_mine_service_text)).performClick();

        OnlineCustomerActivity page = Robolectric.buildActivity(OnlineCustomerActivity.class,
                FrameworkScreens.started(OnlineCustomerActivity.class)).setup().get();
        assertEquals(server.baseUrl() + "customerService?phone=13800000001", shadowOf(web(page)).getLastLoadedUrl());
        assertNotNull(server.last("third/carinfo/getServerOnlineUrl").header("token"));
    }
}
