package com.galrato.basemodule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrato.basemodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Update job: the download dialog shows the progress it is given, and its buttons close it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDownloadDialogTest {
    @Test
    public void showsProgressAndClosesOnCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDownloadDialog dialog = new UpdateDownloadDialog(activity);
        dialog.show();
        dialog.updateProgress(30, 10485760L, 3145728L);
        assertEquals(30, ((ProgressBar) dialog.findViewById(R.id.pb)).getProgress());
        assertEquals("30%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("3M/10M", ((TextView) dialog.findViewById(R.id.tv_total)).getText().toString());
        Button cancel = findButton(dialog.getWindow().getDecorView(), activity.getString(R.string.common_cancel_quxiao));
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }

    private static Button findButton(android.view.View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
