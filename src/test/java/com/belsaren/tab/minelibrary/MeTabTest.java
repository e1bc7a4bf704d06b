package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.databinding.ItemMineMainGarageBinding;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.library.netty.NettyService2;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonArray;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the main screen's Me tab the signed-in owner sees the profile, the points balance, the activity counts, the sign-in button, the default car and the unread messages' red point;
 *  "Current" on the current car switches nothing (a harmless mistake), another car's "Set as current" switches to it;
 *  the Me tab's share row shares the app's download page through the share popup and Umeng. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /** The owner's main screen starts the car link, a process-wide singleton: stopped, so no later test meets it still retrying with this test's token. */
    @After
    public void closeLink() {
        NettyService2.getInstance().onServiceDestroy();
    }

    @Test
    public void profileCountsPointsAndSignIn() throws Exception {
        BackendServer server = MeScreens.signIn(true); // the seeded owner, whose default car the tab shows
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("integral", 120);
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("unread", 2);
        JsonArray garage2 = new JsonArray(); // a second car in the owner's garage
        garage2.add("LGAEZ0000TEST0001");
        garage2.add("LGAEZ0000TEST0002");
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().add("vins", garage2);

        MainActivity main = MeScreens.meTab();
        TextView points = main.findViewById(R.id.tv_point);
        MeScreens.await(() -> "积分120".contentEquals(points.getText()));
        View page = main.findViewById(R.id.smartRefreshLayout);
        assertNotNull(MeScreens.text(page, "Alex Driver"));
        MeScreens.shows(main.findViewById(R.id.ll_info), "My profile"); // the name's row opens the profile
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_to_sign_in).getVisibility());
        assertEquals("签到", ((TextView) main.findViewById(R.id.tv_to_sign_in)).getText().toString());
        RecyclerView counts = main.findViewById(R.id.rv_mine_top);
        MeScreens.layout(counts);
        MeScreens.await(() -> counts.getAdapter().getItemCount() == 4);
        assertNotNull(server.last("message/msg/getNoReadMsgByUser"));
        // the owner's default car: the garage's first page, marked as the current car
        View garage = main.findViewById(R.id.cl_garage);
        View cars = main.findViewById(R.id.view_pager_garage);
        MeScreens.await(() -> {
            MeScreens.layout(cars); // the pager makes its pages when it is laid out
            return garage.getVisibility() == View.VISIBLE && MeScreens.text(cars, "A12345") != null;
        });
        assertNotNull(MeScreens.text(cars, "Ezoom City"));
        View carPage = MeScreens.text(cars, "A12345");
        while (DataBindingUtil.getBinding(carPage) == null) {
            carPage = (View) carPage.getParent();
        }
        ItemMineMainGarageBinding car = DataBindingUtil.getBinding(carPage);
        MeScreens.shows(car.tvSeeDetail, "Vehicle details");
        MeScreens.await(() -> car.tvAuthentication.length() > 0); // the owner verification row shows its state
        View verify = (View) car.tvAuthentication.getParent();
        assertTrue(verify.hasOnClickListeners());
        MeScreens.shows(verify, car.tvAuthentication.getText().toString());
        assertNotNull(MeScreens.text(cars, "Current"));
        // the harmless mistake: "Current" on the car that is already current switches nothing; the second car's "Set as current" does
        MeScreens.text(cars, "Current").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View second = null;
        for (int i = 0; i < ((ViewGroup) cars).getChildCount(); i++) {
            second = MeScreens.text(((ViewGroup) cars).getChildAt(i), "B67890") != null ? ((ViewGroup) cars).getChildAt(i) : second;
        }
        MeScreens.text(second, "Set as current").performClick();
        MeScreens.await(() -> "Vehicle switched".equals(MeScreens.toast()));
        assertEquals("LGAEZ0000TEST0002", server.store.getAsJsonArray("users").get(0).getAsJsonObject().get("vin").getAsString());
        assertEquals(1, server.count("mobilex/customer/switchVehicle")); // "Current" sent none
        // the unread messages: the red point on the menu's messages row
        RecyclerView menu = main.findViewById(R.id.rv_mine_bottom);
        MeScreens.await(() -> MeScreens.row(menu, "Messages").findViewById(R.id.iv_havemsg).getVisibility() == View.VISIBLE);

        // the menu's share row opens the share popup; WeChat friends shares the download page through Umeng
        ShareAction.last = null;
        MeScreens.row(menu, "Share the app").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        MeScreens.row(popup.getContentView().findViewById(R.id.recycler_share_view), "WeChat friends").performClick();
        MeScreens.await(() -> ShareAction.last != null);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.getPlatform());
        assertEquals(WebUrlProvider.getDownAppUrl(), ShareAction.last.getMedia().toUrl());
        assertFalse(popup.isShowing());
    }
}
