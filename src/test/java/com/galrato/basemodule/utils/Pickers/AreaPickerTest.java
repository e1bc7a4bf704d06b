/*
 * Opens the join-partner screen's city field with no kept areas, so the area picker loads
 * provinces and cities from BackendServer. It then checks the wheels' items, the city wheel's
 * reload after a province change, and the text written back to the field.
 */
package com.galrato.basemodule.utils.Pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import backend.BackendServer;

import com.belsaren.tab.partnerlibrary.activity.JoinPartnerActivity;
import com.contrarywind.view.WheelView;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A city field opens the area picker, fed by the backend's provinces and cities; the choice comes back to the field. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {
    @Test
    public void theCityFieldOpensTheAreaPickerAndShowsTheChoice() throws Exception {
        BackendServer server = FrameworkScreens.start();
        AppSpState.getInstance().setCityDateValue(""); // no areas kept yet
        JoinPartnerActivity screen = Robolectric.buildActivity(JoinPartnerActivity.class).setup().get();
        TextView city = screen.findViewById(com.belsaren.tab.partnerlibrary.R.id.tv_joinpartner_city);
        city.performClick();

        // The picker is shown only after the area data arrives, so the test waits for a showing
        // dialog.
        LoginJobsTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(server.last("baseinfo/area/provinceCitys"));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView provinces = picker.findViewById(com.bigkoo.pickerview.R.id.options1);
        WheelView cities = picker.findViewById(com.bigkoo.pickerview.R.id.options2);
        // The backend's data gives two provinces, and the first province has two cities.
        assertEquals(2, provinces.getItemsCount());
        assertEquals("广东省", String.valueOf(provinces.getAdapter().getItem(0)));
        assertEquals(2, cities.getItemsCount());
        provinces.setCurrentItem(1); // the user turns the wheel to the second province
        // setCurrentItem only moves the wheel; onItemSelected passes the selection on, so the city
        // wheel reloads for the new province.
        provinces.onItemSelected();
        assertEquals("南昌市", String.valueOf(cities.getAdapter().getItem(0)));
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        // The field shows the chosen province and city joined by a single space.
        assertEquals("江西省 南昌市", city.getText().toString());
    }
}
