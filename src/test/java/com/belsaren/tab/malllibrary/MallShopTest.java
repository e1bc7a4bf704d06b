/*
 * Two Robolectric tests sign in, switch the main screen to the partner tab and open the reward
 * mall from that tab's mall image, then check the shop screen's commodity list against the backend
 * store. The first test matches the list's row count to the store's "commodities" array. It also
 * checks the title, the hidden no-data view and one card's name, then checks that a pull-up at the
 * end of the list sends exactly one more commodity-list request. The second test makes that
 * request fail once the first page has loaded. It checks that a second pull-up asks for page "2"
 * again, so a failed page is not skipped. Both tests read the same server object that sign-in
 * returns, and they read it through its stored data and its request counts.
 */
package com.belsaren.tab.malllibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.malllibrary.activitys.MallShopItemActivity;
import com.belsaren.tab.minelibrary.MeScreens;
import com.belsaren.tab.partnerlibrary.fragment.PartnerMainFragment;
import com.galrato.module.main.MainActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The partner tab's reward mall opens the shop-by-type screen, which lists the points mall's commodities. */
@RunWith(RobolectricTestRunner.class)
public class MallShopTest {
    @Test
    public void rewardMallListsCommodities() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        main.findViewById(com.galrato.module.main.R.id.rb_tab_partner_view).performClick();
        // The partner fragment is added after the tab click rather than during it, so the lookup
        // below runs only once one is attached; otherwise findFirst().get() would throw on an
        // empty stream.
        MeScreens.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PartnerMainFragment));
        PartnerMainFragment tab = (PartnerMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartnerMainFragment).findFirst().get();
        tab.getBinding().rewardShoppingMallImage.performClick();
        MallShopItemActivity shop = MeScreens.next(MallShopItemActivity.class);

        RecyclerView list = shop.getViewDataBinding().recyclerMallShop;
        // Waiting for the row count to equal the store's array size, not merely to be above zero,
        // means a short or partial first load cannot pass; with three commodities stored, three
        // rows must show.
        MeScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == server.store.getAsJsonArray("commodities").size());
        assertEquals("奖励商城", shop.getViewDataBinding().titleBar.tvTitleName.getText().toString());
        // The no-data placeholder being GONE shows the screen chose the list, not its empty state.
        assertEquals(View.GONE, shop.getViewDataBinding().includeNoData.getVisibility());
        MeScreens.shows(MeScreens.row(list, "Travel mug").findViewById(R.id.ll_mall_shop_main), "Travel mug"); // the card holds its name
        // pulled up at the list's end, the footer asks the server for the next page
        long asked = server.count("ucenter/commodity/getAllCommodityList");
        MeScreens.pull(shop.getViewDataBinding().smartRefreshMallShop, true);
        MeScreens.await(() -> server.count("ucenter/commodity/getAllCommodityList") == asked + 1);
    }

    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        main.findViewById(com.galrato.module.main.R.id.rb_tab_partner_view).performClick();
        MeScreens.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PartnerMainFragment));
        PartnerMainFragment tab = (PartnerMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartnerMainFragment).findFirst().get();
        tab.getBinding().rewardShoppingMallImage.performClick();
        MallShopItemActivity shop = MeScreens.next(MallShopItemActivity.class);
        RecyclerView list = shop.getViewDataBinding().recyclerMallShop;
        MeScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the server cannot answer the next page, twice: the second pull asks for that same page again
        server.app("ucenter/commodity/getAllCommodityList", call -> { throw new BackendServer.Fail(500, "busy"); });
        MeScreens.pull(shop.getViewDataBinding().smartRefreshMallShop, true);
        // Seeing pageNo "2" on the last request proves the first failing call was for the second
        // page, which is the page the next pull must repeat.
        MeScreens.await(() -> "2".equals(server.last("ucenter/commodity/getAllCommodityList").param("pageNo")));
        long asked = server.count("ucenter/commodity/getAllCommodityList");
        MeScreens.pull(shop.getViewDataBinding().smartRefreshMallShop, true);
        MeScreens.await(() -> server.count("ucenter/commodity/getAllCommodityList") == asked + 1);
        // Page "2" again after the failure shows the page number did not advance on a failed
        // answer; a skipped page would show "3" here.
        assertEquals("2", server.last("ucenter/commodity/getAllCommodityList").param("pageNo"));
    }
}
