/*
 * Opens the test-drive sheet's time field, turns the picker's day wheel one step and checks that
 * the field shows the date read from the year, month and day wheels as yyyy-MM-dd.
 */
package com.galrato.basemodule.utils;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.belsaren.tab.minelibrary.activity.CreateTestDriveSheetActivity;
import com.contrarywind.view.WheelView;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.module.login.LoginJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A date field opens the time picker (TimePickerHelper); the day the user turns to comes back to the field. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {
    /**
     * Reads the number at a wheel's current position; the cast assumes the adapter's items are
     * Integer values.
     */
    private static int value(WheelView wheel) {
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    @Test
    public void theDateFieldOpensThePickerAndShowsTheChosenDay() throws Exception {
        FrameworkScreens.start();
        CreateTestDriveSheetActivity screen = Robolectric.buildActivity(CreateTestDriveSheetActivity.class).setup().get();
        TextView time = screen.findViewById(com.belsaren.tab.minelibrary.R.id.tv_time);
        time.performClick();

        LoginJobsTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView day = picker.findViewById(com.bigkoo.pickerview.R.id.day);
        // Steps back one day, or to the second item when the wheel is at the first, so the chosen
        // day differs from the one first shown.
        day.setCurrentItem(day.getCurrentItem() > 0 ? day.getCurrentItem() - 1 : 1); // the user turns the day wheel
        day.onItemSelected();
        // The expected text is built from the wheels before submitting, so year 2024, month 3 and
        // day 7 give 2024-03-07.
        String chosen = String.format("%04d-%02d-%02d", value(picker.findViewById(com.bigkoo.pickerview.R.id.year)),
                value(picker.findViewById(com.bigkoo.pickerview.R.id.month)), value(day));
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        // Runs pending main-looper work so any posted update to the field has happened before it
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(chosen, time.getText().toString());
    }
}
