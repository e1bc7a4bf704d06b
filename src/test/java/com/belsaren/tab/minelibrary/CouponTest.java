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

import com.belsaren.tab.minelibrary.activity.coupon.MineCouponActivity;
import com.belsaren.tab.minelibrary.activity.coupon.MoreCouponActivity;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the Me tab's coupons open my coupons; its coupon centre lists the car channel's coupon, and its card takes it. */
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
        mine.getViewDataBinding().moreCouponText.performClick();
        MoreCouponActivity centre = MeScreens.next(MoreCouponActivity.class);

        View page = centre.getWindow().getDecorView();
        RecyclerView[] list = new RecyclerView[1];
        MeScreens.await(() -> {
            MeScreens.layout(page);
            list[0] = filled(page);
            return list[0] != null;
        });
        MeScreens.layout(list[0]);
        TextView take = list[0].getChildAt(0).findViewById(R.id.tv_activity_draw);
        take.performClick();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        MeScreens.await(() -> user.has("coupons") && "已领取".contentEquals(take.getText()));
        assertEquals(1, user.getAsJsonArray("coupons").size());
    }

    /** The first list in view that shows rows. */
    private static RecyclerView filled(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = filled(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
