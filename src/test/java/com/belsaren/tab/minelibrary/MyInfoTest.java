package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.MyInfoActivity;
import com.belsaren.tab.minelibrary.activity.SignetureActivity;
import com.belsaren.tab.minelibrary.activity.UserIndustryActivity;
import com.belsaren.tab.minelibrary.activity.UserInterestActivity;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonObject;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** From the Me tab the user edits the nickname and picks, crops and uploads an avatar on the profile screen, picks an education, an
 *  interest and an industry from the choices the server gives, and edits and the signature on its own screen; an empty signature gets the
 *  screen's own message; the Me tab shows what was saved, and the profile opened again shows the choices saved. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    private static File picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void editNicknameAndSignature() throws Exception {
        BackendServer server = MeScreens.signIn();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        MainActivity main = MeScreens.meTab();
        MeScreens.await(() -> MeScreens.text(main.findViewById(R.id.smartRefreshLayout), "Alex Driver") != null);

        main.findViewById(R.id.ll_info).performClick();
        MyInfoActivity info = MeScreens.next(MyInfoActivity.class);
        MeScreens.shows(info.findViewById(R.id.main_back), "Back");
        assertEquals("Alex Driver", info.getBinding().etName.getText().toString());
        MeScreens.await(() -> info.getBinding().getViewModel().getSelectLiveData().getValue() != null); // the profile's choices came
        assertNull(MeScreens.toast()); // and no answer of the server was toasted raw
        info.getBinding().etName.setText("Alex R.");

        // the avatar: from the album (the system's picker answers with a picture), cropped (uCrop answers with its file), compressed and uploaded
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        info.getBinding().ivHeadimg.performClick();
        RecyclerView choices = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_pop_item);
        MeScreens.row(choices, "Choose from the album").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        while (!Intent.ACTION_GET_CONTENT.equals(album.intent.getAction())) { // the screens started for a result before
            album = shadowOf(info).getNextStartedActivityForResult();
        }
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new File(info.getCacheDir(), "album.jpg")))));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        picture(new File(cropped.getPath()));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));
        MeScreens.await(() -> server.last("jmev/oss/image/upload") != null && info.getBinding().getViewModel().photo.getValue() != null);

        // the choices, by touch: an education from the list its row opens, an interest and an industry on the pages their rows open
        FrameworkScreens.touch(info.getBinding().tvSelectEdu);
        FrameworkScreens.touch(MeScreens.row(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_pop_item), "Bachelor's degree"));
        FrameworkScreens.touch(info.getBinding().tvUserInterest);
        UserInterestActivity interests = Robolectric.buildActivity(UserInterestActivity.class, FrameworkScreens.started(UserInterestActivity.class)).setup().get();
        MeScreens.shows(interests.getBinding().titleBarBinding.tvTitleName, "Interests");
        FrameworkScreens.touch(MeScreens.row(interests.getBinding().interestRecycler, "Road trips"));
        View picked = MeScreens.row(interests.getBinding().interestRecycler, "Road trips").findViewById(R.id.iv_select_img);
        assertTrue("the picked tile shows no mark", picked.isShown() && picked.getWidth() > 0 && ((ImageView) picked).getDrawable() != null);
        FrameworkScreens.touch(FrameworkScreens.find(interests.getBinding().submitLayout, "Confirm"));
        MeScreens.await(interests::isFinishing);
        TextView industryRow = info.getBinding().tvUserIndustry;
        industryRow.requestRectangleOnScreen(new Rect(0, 0, industryRow.getWidth(), industryRow.getHeight()), true); // scrolled to, below the screen's edge
        FrameworkScreens.touch(industryRow);
        UserIndustryActivity industries = Robolectric.buildActivity(UserIndustryActivity.class, FrameworkScreens.started(UserIndustryActivity.class)).setup().get();
        MeScreens.shows(industries.getBinding().titleBarBinding.tvTitleName, "Industry");
        FrameworkScreens.touch(MeScreens.row(industries.getBinding().industryRecycler, "Finance"));
        View industry = MeScreens.row(industries.getBinding().industryRecycler, "Finance").findViewById(R.id.iv_select_img);
        assertTrue("the picked tile shows no mark", industry.isShown() && industry.getWidth() > 0 && ((ImageView) industry).getDrawable() != null);
        FrameworkScreens.touch(FrameworkScreens.find(industries.getBinding().industrySubmitLayout, "Confirm"));
        MeScreens.await(industries::isFinishing);
        info.getBinding().tvSave.performClick();
        MeScreens.await(info::isFinishing);
        assertEquals(1, shadowOf(info).getResultCode());
        assertEquals("Alex R.", user.get("nickName").getAsString());
        String photo = user.get("photo").getAsString(); // the avatar as the stand-in's OSS keeps it
        assertTrue(photo, server.store.getAsJsonObject("ossFiles").keySet().stream().anyMatch(photo::endsWith));

        main.findViewById(R.id.tv_signature).performClick();
        SignetureActivity sign = MeScreens.next(SignetureActivity.class);
        MeScreens.shows(sign.findViewById(R.id.main_back), "Back");
        sign.getBinding().saveText.performClick();
        MeScreens.await(() -> "内容不能为空".equals(MeScreens.toast()));
        sign.getBinding().signatureInput.setText("Drive safe");
        Thread.sleep(900); // a second tap, not a double tap (the save view drops taps within 800 ms of the clock)
        sign.getBinding().saveText.performClick();
        MeScreens.await(sign::isFinishing);
        assertEquals("Drive safe", user.get("signature").getAsString());

        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 1, shadowOf(sign).getResultIntent());
        TextView shown = main.findViewById(R.id.tv_signature);
        MeScreens.await(() -> "Drive safe".contentEquals(shown.getText()));
        MeScreens.await(() -> MeScreens.text(main.findViewById(R.id.smartRefreshLayout), "Alex R.") != null);

        MeScreens.await(() -> "Finance".equals(AppSpState.getInstance().getUserInfo().getIndustry())); // the Me tab's reload of the user's info
        main.findViewById(R.id.ll_info).performClick();
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class, FrameworkScreens.started(MyInfoActivity.class)).setup().get();
        assertEquals("Bachelor's degree, Road trips, Finance", again.getBinding().tvSelectEdu.getText() + ", "
                + again.getBinding().tvUserInterest.getText() + ", " + again.getBinding().tvUserIndustry.getText());
        MeScreens.shows((View) again.getBinding().tvSelectEdu.getParent(), "Education"); // each row's label beside its value
        MeScreens.shows((View) again.getBinding().tvUserInterest.getParent(), "Interests");
        MeScreens.shows((View) again.getBinding().tvUserIndustry.getParent(), "Industry");
    }
}
