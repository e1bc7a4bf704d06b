package com.belsaren.tab.partnerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.malllibrary.activitys.MallShopItemActivity;
import com.belsaren.tab.minelibrary.MeScreens;
import com.belsaren.tab.partnerlibrary.activity.JoinPartnerActivity;
import com.belsaren.tab.partnerlibrary.fragment.PartnerMainFragment;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's partner tab asks the status and opens the join form; without a city the form says so,
 *  with the city from its picker the application is stored. The tab's rules, reward mall and reward orders open their pages. */
@RunWith(RobolectricTestRunner.class)
public class JoinPartnerTest {
    @Test
    public void joinAsksForTheCityThenStoresTheApplication() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        main.findViewById(com.galrato.module.main.R.id.rb_tab_partner_view).performClick();
        MeScreens.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PartnerMainFragment));
        PartnerMainFragment tab = (PartnerMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartnerMainFragment).findFirst().get();
        MeScreens.await(() -> server.last("partner/checkPartnerStatus") != null);
        Thread.sleep(600); // the join button drops taps within 500 ms of the last
        FrameworkScreens.touch(FrameworkScreens.find("\u53d6\u6d88")); // the storage permission's explanation over the tab: cancel
        View page = tab.getView(); // the rules, the reward mall and the reward orders each open their page by a finger on their word
        FrameworkScreens.touch(FrameworkScreens.find(page, "Partner rules"));
        assertEquals(WebUrlProvider.getPartnerInstructionUrl(), webUrl(FrameworkScreens.started(WebViewX5JSLoadActivity.class)));
        FrameworkScreens.touch(FrameworkScreens.find(page, "Reward mall"));
        FrameworkScreens.started(MallShopItemActivity.class);
        FrameworkScreens.touch(FrameworkScreens.find(page, "Reward orders"));
        assertEquals(WebUrlProvider.getMallOrderListUrl(), webUrl(FrameworkScreens.started(WebViewX5JSLoadActivity.class)));
        FrameworkScreens.touch(tab.getBinding().moreImage); // the join row's arrow opens the form, and a finger on its Back leaves it
        JoinPartnerActivity left = MeScreens.next(JoinPartnerActivity.class);
        FrameworkScreens.touchWord(FrameworkScreens.find(left.getWindow().getDecorView(), "Back"));
        assertTrue(left.isFinishing());
        Thread.sleep(600);
        tab.getBinding().joinPartnerText.performClick();
        JoinPartnerActivity join = MeScreens.next(JoinPartnerActivity.class);

        join.getBinding().nameEditText.setText("Li Lei");
        join.getBinding().phoneEditText.setText("13800000001");
        join.getBinding().partnerCheckBox.setChecked(true);
        join.getBinding().submitPartnerText.performClick();
        MeScreens.await(() -> join.getString(R.string.item_toast_please_set_city).equals(MeScreens.toast()));

        join.getBinding().joinPartnerCityText.performClick();
        MeScreens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick(); // the first city offered
        MeScreens.await(() -> join.getBinding().joinPartnerCityText.getText().length() > 0);
        Thread.sleep(600);
        join.getBinding().submitPartnerText.performClick();
        MeScreens.await(() -> server.last("partner/joinPartner/v2") != null);
        JsonObject sent = server.last("partner/joinPartner/v2").json().getAsJsonObject();
        assertEquals("Li Lei", sent.get("userName").getAsString());
        assertEquals(false, sent.get("cityId").getAsString().isEmpty()); // the picked city
    }

    /** The address of the web page this intent opens. */
    private static String webUrl(Intent intent) {
        return intent.<WebViewBean>getParcelableExtra("key_web_js_load_data_detail_view_type").getUrl();
    }
}
