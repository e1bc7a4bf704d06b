/*
 * Logs and closes itself as soon as it is created, so launching it returns at once without ever
 * showing a screen.
 */
package com.quariria.vck.alive.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quariria.vck.alive.tools.AliveLog;

public class WidgetConfigureActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AliveLog.debugJoined(this, "WidgetConfigureActivity onCreate");
        finish();
    }
}
