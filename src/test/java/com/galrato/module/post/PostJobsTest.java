package com.galrato.module.post;

import static com.obdelin.findlibrary.Screens.all;
import static com.obdelin.findlibrary.Screens.next;
import static com.obdelin.findlibrary.Screens.open;
import static com.obdelin.findlibrary.Screens.pause;
import static com.obdelin.findlibrary.Screens.shown;
import static com.obdelin.findlibrary.Screens.tap;
import static com.obdelin.findlibrary.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import android.os.Looper;

import backend.BackendServer;
import com.google.gson.JsonParser;

import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.post.ui.PostDetailActivity;
import com.galrato.module.post.ui.PostReportActivity;
import com.galrato.module.post.ui.PublishPostActivity;
import com.galrato.module.post.ui.TopicSelectActivity;
import com.galrato.module.post.ui.view.TextAndImageView;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.ImageUploadTest;
import com.galrato.module.post.utils.update.ImageUploader;

import com.obdelin.findlibrary.Album;
import com.obdelin.findlibrary.Screens;
import com.obdelin.findlibrary.activity.TopicDetailActivity;
import com.obdelin.findlibrary.customizes.ItemPostTopicViewLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;


import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Post jobs through the post screens, signed in as the seed user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough that the post page lays out all its rows
public class PostJobsTest {
    private BackendServer server;

    @Before
    public void signIn() {
        server = BackendServer.fresh();
        signIn(server);
    }

    /** SPUtils keeps its store across tests: the next test's application starts again before consent. */
    @After
    public void withdrawConsent() {
        AppSpState.getInstance().setAppStartUserAgreement(false);
    }

    /** Consent on the privacy screen starts the SDKs and the component; then the login screens' two steps:
     *  the SMS login for the app session, the portal login with its token. */
    public static DataManager signIn(BackendServer server) {
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks();
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        BaseNetResponse<UserBean> user = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(user.getData().getAccess_token());
        ReqLogin request = new ReqLogin();
        request.setToken(user.getData().getAccess_token());
        LoginBean portal = dataManager.login(request).blockingGet().getData();
        dataManager.setCustomerId(portal.getCustomerId());
        dataManager.setToken(portal.getToken());
        dataManager.setLoginStatus(1);
        return dataManager;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) { // gives up after about 30 s
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the screen", done.getAsBoolean());
    }

    /** The seed user's profile stored as the login screens store it (AppSpState's user info). */
    private static void storeProfile() {
        AppSpState.getInstance().setUserInfo(RetrofitManager.getInstance().createService(AccountApi.class).getUserInfo().blockingFirst().getData());
    }

    /** The shown view with this text on the screen itself (not the screens below it). */
    public static TextView own(Activity screen, String text) {
        for (TextView v : all(screen.getWindow().getDecorView(), TextView.class)) {
            if (text.equals(v.getText().toString())) return v;
        }
        throw new AssertionError("not on screen: " + text + "\n" + shown(screen));
    }

    public static boolean shows(Activity screen, String text) {
        return all(screen.getWindow().getDecorView(), TextView.class).stream().anyMatch(v -> text.equals(v.getText().toString()));
    }

    /** A topic's feed (the find tab's hot topic), then the comment button of the post card with this title: the post's page. */
    static PostDetailActivity openFromFeed(String topicName, String title) throws Exception {
        TopicDetailActivity topic = topicPage(topicName);
        Screens.await(() -> { // the feed scrolled down until the card shows
            if (shown(topic).contains(title)) return true;
            all(topic.getWindow().getDecorView(), RecyclerView.class).forEach(list -> list.scrollBy(0, 300));
            return false;
        });
        for (ItemPostTopicViewLayout card : all(topic.getWindow().getDecorView(), ItemPostTopicViewLayout.class)) {
            if (title.equals(((TextView) card.findViewById(R.id.tv_post_title)).getText().toString())) {
                card.findViewById(R.id.ll_comment_post).performClick();
            }
        }
        return (PostDetailActivity) next(PostDetailActivity.class.getName());
    }

    /** The app's main screen on its find tab (where a signed-in user's app starts), then a hot topic's page with its feed of posts. */
    static TopicDetailActivity topicPage(String topicName) throws Exception {
        Activity main = findTab();
        Screens.await(() -> { // the hot topics' row scrolled sideways until the topic shows
            try {
                return text(main, topicName) != null;
            } catch (AssertionError notYet) {
                all(main.getWindow().getDecorView(), RecyclerView.class).forEach(list -> list.scrollBy(300, 0));
                return false;
            }
        });
        tap(main, topicName);
        TopicDetailActivity topic = (TopicDetailActivity) next(TopicDetailActivity.class.getName());
        Screens.await(() -> !all(topic.getWindow().getDecorView(), ItemPostTopicViewLayout.class).isEmpty());
        return topic;
    }

    /** The main screen as the splash screen opens it for a signed-in user, on its find tab (the Discover tab). */
    public static Activity findTab() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        vehicle.VehicleServer.start();
        new vehicle.ServiceHost<>(com.galrato.library.netty.NettyService.class, "com.galrato.library.netty.service"); // the car link the main screen binds for an owner
        BaseApplication.processType = 1; // as the splash screen marks a start from the launcher
        Activity main = open(com.galrato.module.main.MainActivity.class, new Intent());
        main.findViewById(R.id.rb_tab_find_view).performClick();
        Screens.await(() -> shown(main).contains("Spring road trip"));
        return main;
    }

    /** From the feed to a post's page: an empty comment refused, a comment and its like, the post liked and collected, its author followed. */
    @Test
    public void postDetailFromTheFeed() throws Exception {
        storeProfile();
        PostDetailActivity detail = openFromFeed("Road trips", "Spring road trip");
        Screens.await(() -> shows(detail, "Three days along the coast.") && shows(detail, "Sam Rider") && shows(detail, "Follow") && detail.getBinding().refreshLayout.getState() == RefreshState.None); // the post on its own page (not the feed below it), its first load done
        assertFalse(detail.findViewById(R.id.tv_confirm).isShown()); // the input and its Cancel/Confirm only while writing
        detail.findViewById(R.id.ll_comment).performClick(); // the comment bar opens the input
        Screens.await(() -> detail.findViewById(R.id.ed_content).isShown() && detail.findViewById(R.id.tv_confirm).isShown() && detail.findViewById(R.id.tv_cancel).isShown());
        detail.findViewById(R.id.tv_confirm).performClick();
        Screens.await(() -> "评论失败".equals(Screens.toast()));
        pause();
        ((EditText) detail.findViewById(R.id.ed_content)).setText("Lovely coast");
        detail.findViewById(R.id.tv_confirm).performClick();
        Screens.await(() -> "评论成功".equals(Screens.toast()) && shown(detail).contains("Lovely coast"));
        ((ViewGroup) own(detail, "Lovely coast").getParent()).getChildAt(7).performClick(); // the comment's like (its group)
        detail.findViewById(R.id.layout_praise).performClick();
        detail.findViewById(R.id.layout_collect).performClick();
        TextView follow = own(detail, "Follow"); // the author's button (shown() also reads the topic page below)
        follow.performClick();
        Screens.await(() -> mine("commentPraises", "commentId", "1") && mine("praises", "postId", "101")
                && mine("collects", "postId", "101") && "Following".equals(follow.getText().toString()));
    }

    /** A reply to another reader's reply, sent from the reply's own text, shows under their comment. */
    @Test
    public void replyToAReplyShowsUnderItsComment() throws Exception {
        storeProfile();
        server.store.getAsJsonArray("comments").add(JsonParser.parseString("{\"commentId\": 1, \"postId\": \"101\", \"userId\": \"2001\", \"commentContent\": \"Which beach?\", \"commentParentId\": \"0\"}"));
        server.store.getAsJsonArray("comments").add(JsonParser.parseString("{\"commentId\": 2, \"postId\": \"101\", \"userId\": \"2002\", \"commentContent\": \"The north one\", \"commentParentId\": \"1\"}"));
        PostDetailActivity detail = openFromFeed("Road trips", "Spring road trip");
        Screens.await(() -> all(detail.getWindow().getDecorView(), TextView.class).stream().anyMatch(v -> v.getText().toString().endsWith(":The north one")));
        TextView reply = all(detail.getWindow().getDecorView(), TextView.class).stream().filter(v -> v.getText().toString().endsWith(":The north one")).findFirst().get();
        ClickableSpan[] spans = ((Spanned) reply.getText()).getSpans(0, reply.getText().length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(reply); // the reply's own text (the last span; the names before it open profiles)
        Screens.await(() -> detail.findViewById(R.id.ed_content).isShown());
        ((EditText) detail.findViewById(R.id.ed_content)).setText("Thanks, going in May");
        detail.findViewById(R.id.tv_confirm).performClick();
        Screens.await(() -> "评论成功".equals(Screens.toast()) && shown(detail).contains(":Thanks, going in May"));
    }

    /** My own post's page offers "Delete"; confirmed, the post is gone and the page closes. */
    @Test
    public void deleteOwnPost() throws Exception {
        storeProfile();
        PostDetailActivity detail = openFromFeed("Charging", "Charging at night");
        Screens.await(() -> shown(detail).contains("Delete"));
        own(detail, "Delete").performClick();
        Screens.await(() -> shown(detail).contains("Delete this post?"));
        for (View root : start.StartApp.Host.windowRoots(detail)) {
            if (root.findViewById(com.galrato.basemodule.R.id.fl_ok_view) != null) root.findViewById(com.galrato.basemodule.R.id.fl_ok_view).performClick();
        }
        Screens.await(() -> detail.isFinishing() && !server.store.getAsJsonArray("findPosts").toString().contains("Charging at night"));
    }

    /** Whether the server holds the signed-in user's row with this value. */
    private boolean mine(String table, String key, String value) {
        for (com.google.gson.JsonElement row : server.store.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("userIdStr").getAsString().equals("1001") && row.getAsJsonObject().get(key).getAsString().equals(value)) return true;
        }
        return false;
    }

    /** The post page's share button opens the share sheet, which a touch above it closes; sharing to WeChat
     *  friends is recorded by the server. */
    @Test
    public void shareAPost() throws Exception {
        PostDetailActivity detail = openFromFeed("Road trips", "Spring road trip");
        Screens.await(() -> shows(detail, "Report")); // the post row of the page itself: the post is loaded (the feed below shows it too)
        detail.findViewById(R.id.main_more).performClick();
        Screens.await(() -> shown(detail).contains("WeChat friends"));
        FrameworkScreens.touch(text(detail, "WeChat friends").getRootView().findViewById(com.galrato.basemodule.R.id.fl_top_view)); // above the sheet
        Screens.await(() -> !shown(detail).contains("WeChat friends")); // the sheet closed
        assertNull(server.last("account/userShare")); // nothing shared
        detail.findViewById(R.id.main_more).performClick();
        Screens.await(() -> shown(detail).contains("WeChat friends"));
        tap(detail, "WeChat friends");
        Screens.await(() -> server.last("account/userShare") != null);
        assertEquals("101", server.last("account/userShare").param("shareId"));
    }

    /** "Save image" in the share sheet opens the post's poster with its title and a QR code of the app's share
     *  page; the poster is saved to the album (the test's Album, the phone's media store) and the post page says so
     *  until its OK. */
    @Test
    @Config(qualifiers = "+xxhdpi") // a phone's density: the code's 58 dp QR code is 174 pixels wide (at mdpi too small to read back)
    public void savePostAsPoster() throws Exception {
        Album.register();
        PostDetailActivity detail = openFromFeed("Road trips", "Spring road trip");
        Screens.await(() -> shows(detail, "Report")); // the post row of the page itself: the post is loaded (the feed below shows it too)
        detail.findViewById(R.id.main_more).performClick();
        Screens.await(() -> shown(detail).contains("Save image"));
        tap(detail, "Save image");
        Activity poster = next(com.galrato.module.post.ui.PostSaveImgActivity.class.getName());
        Screens.await(() -> shows(poster, "Spring road trip")); // the poster's own title (the post page below shows it too)
        Screens.await(poster::isFinishing);
        Screens.await(() -> shown(detail).contains("Saved to the photo album"));
        View note = FrameworkScreens.find("Saved to the photo album").getRootView(); // the topmost (the topic page below shows its own)
        FrameworkScreens.touchWord(FrameworkScreens.find(note, "OK"));
        Screens.await(() -> !note.isAttachedToWindow()); // OK closed the note
        assertTrue(Album.pictures.get(0).length() > 0);
        // the poster's QR code, as the album's picture holds it (this JVM's graphics keep no drawn pixels to read back)
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) poster.findViewById(R.id.iv_save_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(WebUrlProvider.getDownAppUrl(), new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    /** The picture chooser the screen started answers with this picture, as the phone's chooser does. */
    private static void answerChooser(Activity screen, File picture) throws InterruptedException {
        Screens.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    /** A topic's "join in" opens the publish page; too little text is refused; a title, text and a picked picture
     *  (compressed, uploaded) are published; on the post's page "Edit" opens it again and a new title is saved. */
    @Test
    public void publishThenEditPost() throws Exception {
        storeProfile();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        topicPage("Road trips").getBinding().participateFrame.performClick();
        PublishPostActivity publish = (PublishPostActivity) next(PublishPostActivity.class.getName());
        Screens.await(() -> publish.getBinding().llContent.getChildCount() > 0);
        publish.findViewById(R.id.main_more_txt).performClick();
        Screens.await(() -> "Write at least 10 characters".equals(Screens.toast()));
        pause();
        ((ViewGroup) publish.getBinding().tvTopicName.getParent()).getChildAt(1).performClick(); // the picture button
        File picture = new File(app.getCacheDir(), "charger.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        answerChooser(publish, picture);
        shadowOf(app).clearNextStartedActivities();
        Screens.await(() -> publish.getBinding().llContent.getChildCount() == 2);
        FrameworkScreens.touchWord(FrameworkScreens.find(publish.getBinding().llContent.getChildAt(1), "Delete")); // the picture's delete: its row goes
        Screens.await(() -> publish.getBinding().llContent.getChildCount() == 1);
        pause();
        ((ViewGroup) publish.getBinding().tvTopicName.getParent()).getChildAt(1).performClick(); // picked again
        answerChooser(publish, picture);
        shadowOf(app).clearNextStartedActivities();
        Screens.await(() -> publish.getBinding().llContent.getChildCount() == 2);
        publish.getBinding().etImageTextPostTitle.setText("Night charge");
        ((TextAndImageView) publish.getBinding().llContent.getChildAt(0)).getEt_text().setText("Full by morning, every time.");
        publish.findViewById(R.id.main_more_txt).performClick();
        Screens.await(() -> publish.isFinishing() && server.store.getAsJsonArray("findPosts").toString().contains("Night charge"));
        assertTrue(server.last("jmev/oss/image/upload") != null);

        PostDetailActivity detail = openFromFeed("Road trips", "Night charge");
        Screens.await(() -> shows(detail, "Edit"));
        own(detail, "Edit").performClick();
        PublishPostActivity edit = (PublishPostActivity) next(PublishPostActivity.class.getName());
        Screens.await(() -> "Night charge".equals(edit.getBinding().etImageTextPostTitle.getText().toString()));
        edit.getBinding().etImageTextPostTitle.setText("Night charge, updated");
        edit.findViewById(R.id.main_more_txt).performClick();
        Screens.await(() -> server.store.getAsJsonArray("findPosts").toString().contains("Night charge, updated"));
        next(PostDetailActivity.class.getName()); // the post's page again
    }

    /** Drafts: leaving the publish page with "save" keeps the title and text (the text in the app's Room
     *  database) and the page opened again shows them; leaving it with "don't save" deletes the draft. */
    @Test
    public void publishDraftKeptAndRestored() throws Exception {
        storeProfile();
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        PublishPostActivity publish = joinTopic();
        publish.getBinding().etImageTextPostTitle.setText("Night charge");
        ((TextAndImageView) publish.getBinding().llContent.getChildAt(0)).getEt_text().setText("Half written on the road.");
        leave(publish, com.galrato.basemodule.R.id.fl_ok_view); // "save"
        Screens.await(() -> !dataManager.getPostCards(8).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().isEmpty());
        PublishPostActivity again = joinTopic();
        Screens.await(() -> shows(again, "Half written on the road."));
        assertEquals("Night charge", again.getBinding().etImageTextPostTitle.getText().toString());
        leave(again, com.galrato.basemodule.R.id.fl_cancel_view); // "don't save"
        Screens.await(() -> dataManager.getPostCards(8).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().isEmpty());
        PublishPostActivity empty = joinTopic();
        assertTrue(empty.getBinding().etImageTextPostTitle.getText().toString().isEmpty() && !shows(empty, "Half written on the road."));
    }

    /** A topic page's "join in": the publish page, its rows loaded. The topic page (Road trips) is opened by its route:
     *  the publish job's path from the find tab is publishThenEditPost's; here the page is opened three times. */
    private static PublishPostActivity joinTopic() throws Exception {
        RouterBean route = new RouterBean();
        route.setRouterType("normal_topic_detail_type");
        route.setRouterId(1);
        TopicDetailActivity topic = open(TopicDetailActivity.class, new Intent().putExtra("router_topic_detail_type", route));
        Screens.await(() -> !all(topic.getWindow().getDecorView(), ItemPostTopicViewLayout.class).isEmpty());
        topic.getBinding().participateFrame.performClick();
        PublishPostActivity publish = (PublishPostActivity) next(PublishPostActivity.class.getName());
        Screens.await(() -> publish.getBinding().llContent.getChildCount() > 0);
        return publish;
    }

    /** The publish page's back button, then this button of the question it asks; the page closes. */
    private static void leave(PublishPostActivity publish, int button) throws Exception {
        publish.findViewById(R.id.main_back).performClick();
        Screens.await(() -> {
            try {
                for (View root : start.StartApp.Host.windowRoots(publish)) {
                    if (root.findViewById(button) != null) return root.findViewById(button).performClick();
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Screens.await(publish::isFinishing);
        Screens.closeFinished(); // a finished page kept running would go on autosaving its rows every 6 s
    }

    /** The find tab's "+" opens the publish page; its topic button lists the topics, a search for none shows
     *  the empty row, a search finds one, and the picked topic shows on the page. */
    @Test
    public void pickTopicWithSearch() throws Exception {
        Activity main = findTab();
        main.findViewById(R.id.fl_end_more).performClick();
        PublishPostActivity publish = (PublishPostActivity) next(PublishPostActivity.class.getName());
        pause();
        ((ViewGroup) publish.getBinding().tvTopicName.getParent()).getChildAt(2).performClick(); // the topic button
        TopicSelectActivity topics = (TopicSelectActivity) next(TopicSelectActivity.class.getName());
        Screens.await(() -> shows(topics, "#Charging#"));
        assertEquals(topics.getString(R.string.post_search_topics), topics.getBinding().contentEdit.getHint().toString());
        View none = (View) own(topics, topics.getString(R.string.post_topic_none)).getParent(); // the first row, "No topic", takes the tap
        assertTrue(none.hasOnClickListeners() && none.getHeight() > 0);
        topics.getBinding().contentEdit.setText("zzz"); // a topic that is not there: the search's own empty row
        topics.getBinding().contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> !shows(topics, "#Charging#") && shows(topics, topics.getString(R.string.post_noreason)));
        topics.getBinding().contentEdit.setText("road");
        topics.getBinding().contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> !shows(topics, "#Charging#") && shows(topics, "#Road trips#"));
        tap(topics, "#Road trips#");
        Screens.await(topics::isFinishing);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent,
                shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        Screens.await(() -> publish.getBinding().tvTopicName.getText().toString().contains("Road trips")); // the topic page below shows it too
    }

    /** A post's date row opens its report page; without a reason the report is refused, with one picked from the server's list it is kept. */
    @Test
    public void reportAPost() throws Exception {
        PostDetailActivity detail = openFromFeed("Road trips", "Spring road trip");
        Screens.await(() -> shown(detail).contains("Report"));
        own(detail, "Report").performClick();
        PostReportActivity report = (PostReportActivity) next(PostReportActivity.class.getName());
        Application app = ApplicationProvider.getApplicationContext(); // a picture added shows with its delete, which takes it off
        shadowOf(app).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        RecyclerView pictures = report.findViewById(R.id.recycler_view);
        Screens.await(() -> pictures.getChildCount() == 1);
        FrameworkScreens.touch(pictures.getChildAt(0)); // the add tile
        File picture = new File(app.getCacheDir(), "spam.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        answerChooser(report, picture);
        Screens.await(() -> pictures.getChildCount() == 2);
        FrameworkScreens.touchWord(FrameworkScreens.find(pictures.getChildAt(0), "Delete"));
        Screens.await(() -> pictures.getChildCount() == 1 && pictures.getChildAt(0).findViewById(R.id.iv_close) == null);
        ((EditText) report.findViewById(R.id.et_description)).setText("spam links");
        report.findViewById(R.id.main_more_txt).performClick();
        Screens.await(() -> "Please choose a reason".equals(Screens.toast()));
        report.findViewById(R.id.rl_report_reason).performClick(); // the reason row
        Screens.await(() -> shown(report).contains("Abuse"));
        RecyclerView reasons = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .getLatestPopupWindow().getContentView().findViewById(com.galrato.basemodule.R.id.recycler_pop_item);
        com.belsaren.tab.minelibrary.MeScreens.row(reasons, "Abuse").performClick();
        Screens.await(() -> shown(report).contains("Abuse") && !shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getLatestPopupWindow().isShowing());
        report.findViewById(R.id.main_more_txt).performClick();
        Screens.await(() -> report.isFinishing() && server.store.getAsJsonArray("reports").toString().contains("\"targetId\":\"101\""));
        assertEquals("2", server.store.getAsJsonArray("reports").get(0).getAsJsonObject().get("prosecutionTypeId").getAsString());
    }

    /** A report whose picked picture is gone from the phone when it is sent: the upload's failure is told and the page stays. */
    @Test
    public void reportWithAPictureGoneFromThePhone() throws Exception {
        PostDetailActivity detail = openFromFeed("Road trips", "Spring road trip");
        Screens.await(() -> shown(detail).contains("Report"));
        own(detail, "Report").performClick();
        PostReportActivity report = (PostReportActivity) next(PostReportActivity.class.getName());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PermissionGroups.CAMERA_STORAGE_PERMISSIONS);
        RecyclerView pictures = report.findViewById(R.id.recycler_view);
        Screens.await(() -> pictures.getChildCount() == 1);
        FrameworkScreens.touch(pictures.getChildAt(0)); // the add tile
        File picture = new File(app.getCacheDir(), "spam.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        answerChooser(report, picture);
        Screens.await(() -> pictures.getChildCount() == 2);
        assertTrue(picture.delete());
        ((EditText) report.findViewById(R.id.et_description)).setText("spam links");
        report.findViewById(R.id.rl_report_reason).performClick();
        Screens.await(() -> shown(report).contains("Abuse"));
        RecyclerView reasons = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.galrato.basemodule.R.id.recycler_pop_item);
        com.belsaren.tab.minelibrary.MeScreens.row(reasons, "Abuse").performClick();
        report.findViewById(R.id.main_more_txt).performClick();
        Screens.await(() -> "Picture upload failed".equals(Screens.toast()));
        assertFalse(report.isFinishing());
    }

    /** An upload host that answers the post's pictures with a temporary redirect has them sent again, whole, where it points. */
    @Test
    public void redirectedPictureUploadSendsThePictureAgain() throws Exception {
        com.sun.net.httpserver.HttpServer front = ImageUploadTest.redirectingFront(server);
        try {
            Activity screen = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            byte[] jpeg = new byte[64 * 1024];
            for (int i = 0; i < jpeg.length; i++) {
                jpeg[i] = (byte) (i * 31);
            }
            File picture = new File(screen.getCacheDir(), "charger.jpg");
            Files.write(picture.toPath(), jpeg);
            AtomicReference<Object> answer = new AtomicReference<>();
            ImageUploader.uploadImages(screen, java.util.Collections.singletonList(picture.getAbsolutePath()), new ImageUploader.UploadListener() {
                @Override
                public void onSuccess(ArrayList<String> list) {
                    answer.set(list);
                }

                @Override
                public void onError(Throwable e, String errorMsg) {
                    answer.set(e);
                }

                @Override
                public void onCancel() {
                }
            });
            await(() -> answer.get() != null);
            String uploaded = String.valueOf(((java.util.List<?>) answer.get()).get(0));
            assertArrayEquals(jpeg, Base64.getDecoder().decode(server.store.getAsJsonObject("ossFiles").get(uploaded).getAsString()));
        } finally {
            System.setProperty(BackendServer.BASE_URL_PROPERTY, server.baseUrl());
            front.stop(0);
        }
    }
}
