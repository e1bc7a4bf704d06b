package com.galrato.basemodule.x5WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import backend.BackendServer;

import com.belsaren.bean.LinkBean;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.ui.web.WebJsBridge;
import com.galrato.module.login.LoginJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link opens the JS page by its route; it loads the stand-in's page and the page's calls reach WebJsBridge. */
@RunWith(RobolectricTestRunner.class)
public class WebJsPageTest {
    @Test
    public void aLinkOpensTheStandInPageWhoseCallsReachTheBridge() throws Exception {
        BackendServer server = FrameworkScreens.start();
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        AppRouteNavigator.openLink(new LinkBean(15, "7")); // a banner's or push's link to a web page

        WebViewX5JSLoadActivity page = Robolectric.buildActivity(WebViewX5JSLoadActivity.class,
                FrameworkScreens.started(WebViewX5JSLoadActivity.class)).setup().get();
        WebView web = WebViewX5JSLoadActivity.getWebView(page);
        assertEquals(server.baseUrl() + "linkPage?id=7", shadowOf(web).getLastLoadedUrl());

        WebJsBridge bridge = (WebJsBridge) shadowOf(web).getJavascriptInterface("AndroidJs");
        web.evaluateJavascript("pageReady()", null); // what the screen handed the page as it opened is passed over
        bridge.getMessageToken(); // the page asks for the signed-in user
        LoginJobsTest.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("syncUserInfo('"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("13800000001"));
        bridge.closePage();
        LoginJobsTest.await(page::isFinishing);
    }
}
