/*
 * Checks that a pick in a SharePopupWindow reaches ShareManager.share and that each share reports
 * its outcome through a callback. Two pages are picked in turn: one with an address and one whose
 * URL is empty. The results list gathers the callbacks in the order they arrive.
 */
package com.belsaren.umlibrary.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.belsaren.bean.base.SharePopupBean;
import com.belsaren.umlibrary.beans.UmShareBean;
import com.galrato.basemodule.popwindow.SharePopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Share job: a pick in the share popup goes through ShareManager, and the result comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareManagerTest {
    @Test
    public void pickedPageIsSharedAndPageWithoutAddressFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        SharePopupWindow popup = new SharePopupWindow(activity);
        // The listener ignores the popup's type argument and hands the bean to ShareManager with
        // results::add as the callback, so each share adds one Boolean.
        popup.setShareListener((bean, type) -> ShareManager.getInstance().share(activity, bean, results::add));
        UmShareBean page = new UmShareBean();
        page.setTitle("Download the app");
        page.setUrl("http://127.0.0.1/downApp");
        // Gson builds the JSON string at this call, so emptying the URL afterwards changes only
        // the second pick.
        popup.onItemSelected(new SharePopupBean("WeChat", 0, "wx_friend", new Gson().toJson(page)));
        page.setUrl("");
        popup.onItemSelected(new SharePopupBean("Moments", 0, "wx_circle", new Gson().toJson(page)));
        // No looper is idled, so this holds only if both callbacks have arrived by the time each
        // onItemSelected returns, in the order true, then false.
        assertEquals(Arrays.asList(true, false), results);
    }
}
