/*
 * Takes a clerk's lead from the leads list into its detail screen, the lead edit form and the
 * one-to-one record form. After each save it checks the server store, and after each return it
 * checks the detail screen. Helpers find views by a depth-first walk: first returns the first
 * match in pre-order, list narrows that to RecyclerView, and function uses both to reach a row's
 * inner list of functions. The second test builds the record screen directly, shows a birthday
 * dialog with an inline callback, recreates the activity and checks that no dialog is restored.
 */
package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.workbench.EditThreadOneRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditWorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadDetailActivity;
import com.belsaren.tab.minelibrary.fragment.BirthdayDialogFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A lead's row opens its details (from the server, with the dealer and car); edited without a name the form
 *  says so, with a new name it is stored and the details show it; the customer's one-to-one record, edited, is
 *  saved and shown on its tab; the record screen turned while a birthday sheet shows closes the sheet, whose callback
 *  is gone. */
@RunWith(RobolectricTestRunner.class)
public class LeadDetailTest {
    /** The first list inside a view. */
    static RecyclerView list(View view) {
        // Null when the subtree holds no RecyclerView.
        return first(view, RecyclerView.class);
    }

    /** The first view of this type inside a view. */
    static <T extends View> T first(View view, Class<T> type) {
        // The starting view counts as well, so a view of the asked type is returned as it is.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The ViewGroup check sits in the loop condition, so a leaf view runs no iterations.
        // Children are searched in index order and depth first, so a match deep inside child 0
        // wins over a direct match at child 1.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps one of a lead row's functions (by its name) on the leads screen. */
    static void function(WorkThreadActivity leads, String lead, String name) {
        // Finds the lead's row by its name in the leads list; the row's own inner list holds the
        // function entries.
        View row = MeScreens.row(leads.getViewDataBinding().threadRecyclerView, lead);
        MeScreens.row(list(row), name).performClick();
    }

    @Test
    public void detailThenEdit() throws Exception {
        BackendServer server = WorkbenchTest.clerk();
        WorkbenchTest.ability(WorkbenchTest.workbench(), "Leads", R.id.rl_thread_main_item);
        WorkThreadActivity leads = MeScreens.next(WorkThreadActivity.class);
        // The function's name comes from the app's string resource, so the test follows whatever
        // text the app shows.
        function(leads, "Zhao Lei", leads.getString(R.string.item_array_work_thread_detail_text));
        WorkThreadDetailActivity detail = MeScreens.next(WorkThreadDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // The details arrive later, so each check lays the page out again and needs both the
        // dealer's text and the view model's detail value.
        MeScreens.await(() -> {
            MeScreens.layout(page);
            return MeScreens.text(page, "Riverside Motors") != null && detail.viewModel.detailLiveData.getValue() != null;
        });
        // The parent of the dealer's text must also hold the "Dealer" label, which shows that the
        // label and value share a row.
        assertNotNull("the info's rows name what they hold", MeScreens.text((View) MeScreens.text(page, "Riverside Motors").getParent(), "Dealer"));
        assertTrue("the pages show under the tabs", detail.getBinding().viewPager2Thread.getHeight() > 0);
        WorkbenchTest.pull(server, detail.getBinding().recordTopView, false, "lead/leadHeadInfo");

        Thread.sleep(600); // the edit button drops taps within 500 ms of the last
        detail.getBinding().tvEdit.performClick();
        EditWorkThreadActivity edit = MeScreens.next(EditWorkThreadActivity.class);
        assertEquals("Zhao Lei", edit.getBinding().nameText.getText().toString());
        // A name of only a space still counts as missing: save shows the name toast and the form
        // stays open.
        edit.getBinding().nameText.setText(" ");
        edit.getBinding().saveText.performClick();
        MeScreens.await(() -> "请输入姓名".equals(MeScreens.toast()));
        edit.getBinding().nameText.setText("Zhao Leilei");
        Thread.sleep(600);
        edit.getBinding().saveText.performClick();
        MeScreens.await(edit::isFinishing);
        // The edited lead is the first entry in the store's leads, and the save wrote the new name
        // there.
        assertEquals("Zhao Leilei", server.store.getAsJsonArray("leads").get(0).getAsJsonObject().get("userName").getAsString());
        // page is the detail screen captured earlier; it updates in place once the edit form
        // closes.
        MeScreens.await(() -> {
            MeScreens.layout(page);
            return MeScreens.text(page, "Zhao Leilei") != null;
        });

        // false turns off the smooth scroll, so the page changes at once and the view model's
        // tabPosition can follow.
        detail.getBinding().viewPager2Thread.setCurrentItem(1, false); // the user's record: its edit form's birthday sits in its row
        MeScreens.await(() -> Integer.valueOf(1).equals(detail.viewModel.tabPosition.getValue()));
        Thread.sleep(600);
        detail.getBinding().tvEdit.performClick();
        EditThreadOneRecordActivity record = MeScreens.next(EditThreadOneRecordActivity.class);
        // Laid out first so the birthday row has a size when shows checks it.
        MeScreens.layout(record.getWindow().getDecorView());
        MeScreens.shows(record.findViewById(R.id.tv_birthday), "Select a date");
        assertNotNull(MeScreens.text((View) record.findViewById(R.id.tv_birthday).getParent(), "Birthday"));
        ((EditText) record.findViewById(R.id.et_company_name)).setText("Harbour Logistics");
        WorkbenchTest.touchOnScreen(record.getBinding().saveView); // saved, the record tab shows it
        MeScreens.await(record::isFinishing);
        LeadLinksTest.shows(detail, "Harbour Logistics");
    }

    @Test
    public void birthdaySheetClosedWhenTheScreenTurns() throws Exception {
        WorkbenchTest.clerk();
        // setup takes the activity through create, start and resume, so its fragment manager can
        // show a dialog.
        ActivityController<EditThreadOneRecordActivity> record = Robolectric.buildActivity(EditThreadOneRecordActivity.class).setup();
        // The callback offers dates from 1 January 1920 (month 0 is January) to now, starts at
        // 1990-05-01 and ignores the choice.
        new BirthdayDialogFragment(new BirthdayDialogFragment.BirthdayPickerCallback() {
            public List<Calendar> getDateRange() {
                return Arrays.asList(new GregorianCalendar(1920, 0, 1), Calendar.getInstance());
            }

            public void onBirthdaySelected(String result) {
            }

            public MutableLiveData<String> getBirthdayLiveData() {
                return new MutableLiveData<>("1990-05-01");
            }
        }).showNow(record.get().getSupportFragmentManager(), BirthdayDialogFragment.BIRTHDAY_TAG);
        // recreate destroys the activity and builds a new one, which holds the fragment manager
        // checked below.
        EditThreadOneRecordActivity again = record.recreate().get();
        // Idling the main looper runs pending work, so any fragment restore has already happened
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the recreated screen did not bring back the birthday dialog.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(BirthdayDialogFragment.BIRTHDAY_TAG));
    }
}
