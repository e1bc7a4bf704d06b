/*
 * Drives the Me tab with Robolectric from settings through address admin to the shipping-address
 * list, then adds, edits and deletes one address against a BackendServer whose JSON store is read
 * after each step. Screens are reached in order, each taken with MeScreens.next once the previous
 * click has started it. The list activity stays open throughout, and the store's first user's
 * "addresses" array is the state checked. After the form finishes, its result is handed back to
 * the list by hand with receiveResult, and only then does the test wait for the list's rows.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.AddressAdminActivity;
import com.belsaren.tab.minelibrary.activity.NewAddressActivity;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.belsaren.tab.minelibrary.activity.ShippingAddressActivity;
import com.belsaren.tab.minelibrary.databinding.ItemMineShippingaddressLayoutBinding;
import com.galrato.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings, addresses, shipping addresses: a new address without a name gets the screen's message; filled in
 *  (region from the picker) it is saved and listed; edited from the row's menu, its new name is stored and listed; deleting it empties the list. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {
    @Test
    public void addListAndDelete() throws Exception {
        // Signing in first gives the Me tab a user, and the returned server's store is what the
        // later assertions read.
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = MeScreens.next(SettingActivity.class);
        // The settings row is matched by the text of its string resource rather than by position.
        MeScreens.row(settings.findViewById(R.id.rv_setting), settings.getString(R.string.item_addresssetting)).performClick();
        AddressAdminActivity admin = MeScreens.next(AddressAdminActivity.class);
        MeScreens.shows(admin.findViewById(R.id.main_back), "Back");
        MeScreens.shows(admin.findViewById(R.id.tv_takeover), "Shipping addresses");
        admin.findViewById(R.id.tv_takeover).performClick();
        ShippingAddressActivity addresses = MeScreens.next(ShippingAddressActivity.class);
        MeScreens.shows(addresses.getBinding().addAddressButton, "Add address");
        // A positive height means the list was laid out below the title bar and not squeezed to
        // nothing.
        assertTrue("the list has room under the title bar", addresses.getBinding().addressList.getHeight() > 0);
        addresses.getBinding().addAddressButton.performClick();
        NewAddressActivity add = MeScreens.next(NewAddressActivity.class);

        MeScreens.shows(add.findViewById(R.id.main_back), "Back"); // the form's controls say what they do, each row beside its title
        MeScreens.shows(add.getBinding().choosePeopleText, "Contacts");
        MeScreens.shows((View) add.getBinding().areaText.getParent(), "Region");
        MeScreens.shows((View) add.getBinding().switchView.getParent(), "Default address");
        assertTrue(add.getBinding().switchView.getHeight() > 0);
        MeScreens.shows(add.getBinding().addMoreAddressText, "Save");
        // Saving the empty form must fail on the name first, so the expected toast is the name
        // check's message and nothing reaches the store.
        add.getBinding().addMoreAddressText.performClick();
        // MeScreens.await polls until the latest toast equals that exact string.
        MeScreens.await(() -> "请填写联系人姓名".equals(MeScreens.toast()));
        add.getBinding().nameEdit.setText("Han Mei");
        add.getBinding().phoneEdit.setText("13800000001");
        add.getBinding().addressDetailEdit.setText("1 Century Avenue");
        add.getBinding().areaText.performClick();
        // The region picker opened by the tap is the newest dialog Robolectric has recorded.
        Dialog regions = ShadowDialog.getLatestDialog();
        // The ListView is looked up again on each pass, so whichever list the dialog shows after
        // the previous pick is the one clicked.
        for (int level = 0; level < 3; level++) { // province, city, district
            ListView picks = findList(regions.getWindow().getDecorView());
            picks.performItemClick(null, 0, 0); // the first region of each level
            // Idling the main looper runs the work the click posted, so the next level is on
            // screen before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A non-empty region text shows that all three picks were accepted and the dialog handed
        // back its choice.
        MeScreens.await(() -> add.getBinding().areaText.getText().length() > 0);
        Thread.sleep(900); // a second tap on save, not a double tap
        add.getBinding().addMoreAddressText.performClick();
        MeScreens.await(add::isFinishing);
        // Exactly one stored address shows that the second save went through once.
        assertEquals(1, server.store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses").size());

        // The result goes back with code 1 and no data, on the intent the list started for a
        // result, so the list reacts as it would when the form returns.
        shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent, 1, null);
        RecyclerView list = addresses.getBinding().addressList;
        MeScreens.await(() -> list.getAdapter().getItemCount() == 1);
        // edited from the row's menu: the form opens filled in, the new name is stored and listed
        ItemMineShippingaddressLayoutBinding item = DataBindingUtil.getBinding(MeScreens.row(list, "Han Mei"));
        item.changeImage.performClick();
        MeScreens.row(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_pop_item), "Edit").performClick();
        NewAddressActivity edit = MeScreens.next(NewAddressActivity.class);
        // The edit form opens already filled with the stored address, checked here by its detail
        // line.
        assertEquals("1 Century Avenue", edit.getBinding().addressDetailEdit.getText().toString());
        edit.getBinding().nameEdit.setText("Han Lei");
        edit.getBinding().addMoreAddressText.performClick();
        MeScreens.await(edit::isFinishing);
        // The stored field for the contact name is "receiverName", and after the edit it holds the
        // new name.
        assertEquals("Han Lei", server.store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses")
                .get(0).getAsJsonObject().get("receiverName").getAsString());
        // The result is delivered again so the list reloads and shows the renamed row.
        shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent, 1, null);

        Thread.sleep(900); // the row's menu button and the menu take one tap in 800 ms
        // The row is looked up again by its new name, since the list rebuilt its rows after the
        // edit.
        item = DataBindingUtil.getBinding(MeScreens.row(list, "Han Lei"));
        item.changeImage.performClick();
        RecyclerView menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_pop_item);
        MeScreens.row(menu, "Delete").performClick();
        // Idling lets the delete request and its list refresh run before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        MeScreens.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses").size());
    }

    /**
     * Depth-first search that returns the first ListView met in pre-order, or null when the tree
     * holds none; a view that is not a ViewGroup ends the loop at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
