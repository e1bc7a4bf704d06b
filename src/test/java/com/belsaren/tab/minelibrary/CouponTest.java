package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.coupon.CouponApplicableStoreActivity;
import com.belsaren.tab.minelibrary.activity.coupon.HistoryCouponActivity;
import com.belsaren.tab.minelibrary.activity.coupon.MineCouponActivity;
import com.belsaren.tab.minelibrary.customizes.ItemCouponListView;
import com.belsaren.tab.minelibrary.activity.coupon.MoreCouponActivity;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.spState.PermissionSpState;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's coupons open my coupons; its coupon centre lists the car channel's coupon, and its card takes it (refused with the server's message while none is left); a held coupon's stores entry lists the dealers it is valid at, and once used it shows in the history. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @Test
    public void centreListTakeAndMine() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        RecyclerView menu = main.findViewById(R.id.rv_mine_bottom);
        MeScreens.await(() -> menu.getAdapter().getItemCount() > 0);
        MeScreens.row(menu, main.getString(R.string.item_array_mine_coupon_text)).performClick();
        MineCouponActivity mine = MeScreens.next(MineCouponActivity.class);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(PermissionGroups.LOCATION_PERMISSIONS);
        FrameworkScreens.touch(FrameworkScreens.find(mine.getWindow().getDecorView(), "Coupon centre")); // the centre's entry, by its word
        MoreCouponActivity centre = MeScreens.next(MoreCouponActivity.class);

        View page = centre.getWindow().getDecorView();
        TextView[] found = new TextView[1];
        MeScreens.await(() -> { // the pager's page and its coupon list fill in on the network's answers
            MeScreens.layout(page);
            layoutLists(page); // the pager is left no height under the tabs here: its lists are laid out on their own
            found[0] = page.findViewById(R.id.tv_activity_draw);
            return found[0] != null && "立即领取".contentEquals(found[0].getText());
        });
        TextView take = found[0];
        JsonObject issue = server.store.getAsJsonArray("couponIssues").get(0).getAsJsonObject();
        issue.addProperty("remainAmount", 0); // the last one went to someone else after the list was shown
        take.performClick();
        MeScreens.await(() -> "All coupons are taken".equals(MeScreens.toast())); // the server's refusal, shown by the screen
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("立即领取", take.getText().toString());
        issue.addProperty("remainAmount", 10);
        take.performClick();
        MeScreens.await(() -> user.has("coupons") && "已领取".contentEquals(take.getText()));
        assertEquals(1, user.getAsJsonArray("coupons").size());
    }

    @Test
    public void myCouponsValidDealersAndHistory() throws Exception {
        BackendServer server = MeScreens.signIn();
        JsonObject held = server.store.getAsJsonArray("couponIssues").get(0).getAsJsonObject().deepCopy(); // held as a take stores it
        held.remove("validDealers");
        held.addProperty("couponId", 1);
        held.addProperty("couponStatus", 0);
        JsonArray coupons = new JsonArray();
        coupons.add(held);
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().add("coupons", coupons);
        PermissionSpState.getInstance().setLocationPermission(1); // location declined before: the stores are sought from the default city
        MainActivity main = MeScreens.meTab();
        RecyclerView menu = main.findViewById(R.id.rv_mine_bottom);
        MeScreens.await(() -> menu.getAdapter().getItemCount() > 0);
        MeScreens.row(menu, main.getString(R.string.item_array_mine_coupon_text)).performClick();
        MineCouponActivity mine = MeScreens.next(MineCouponActivity.class);

        View page = mine.getWindow().getDecorView();
        View[] card = new View[1];
        MeScreens.await(() -> {
            MeScreens.layout(page);
            layoutLists(page);
            View name = MeScreens.text(page, "Car purchase voucher");
            for (View v = name; v != null && card[0] == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                card[0] = v instanceof ItemCouponListView ? v : null;
            }
            return card[0] != null;
        });
        assertEquals("2家", ((TextView) card[0].findViewById(R.id.tv_store_num)).getText().toString()); // the dealers its issue is valid at
        MeScreens.shows(card[0].findViewById(R.id.ll_applicable_store), "Applicable stores");
        MeScreens.shows(card[0].findViewById(R.id.ll_botom_show), "Details");
        card[0].findViewById(R.id.ll_applicable_store).performClick();
        CouponApplicableStoreActivity stores = MeScreens.next(CouponApplicableStoreActivity.class);
        RecyclerView storeList = stores.findViewById(R.id.recycler_store_view);
        View nearest = MeScreens.row(storeList, "Riverside Motors");
        assertEquals(nearest, storeList.getChildAt(0)); // nearest first to the default city's place
        assertEquals("距离0.9KM", ((TextView) nearest.findViewById(R.id.tv_store_distance)).getText().toString());

        held.addProperty("couponStatus", 2); // used at the dealer
        mine.getViewDataBinding().titleBarBinding.rlTitleEnd.performClick();
        HistoryCouponActivity history = MeScreens.next(HistoryCouponActivity.class);
        View past = history.getWindow().getDecorView();
        MeScreens.await(() -> { // the "Used" page lists it
            MeScreens.layout(past);
            layoutLists(past);
            return MeScreens.text(past, "Car purchase voucher") != null;
        });
        long asked = server.count("coupon/user/history/list"); // the next page, pulled up at the list's end
        MeScreens.pull(past.findViewById(R.id.smart_refresh_layout), true);
        MeScreens.await(() -> server.count("coupon/user/history/list") == asked + 1);
    }

    /** Lays out each list that has rows, outer ones first, so the rows exist. */
    private static void layoutLists(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            MeScreens.layout(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            layoutLists(((ViewGroup) view).getChildAt(i));
        }
    }
}
