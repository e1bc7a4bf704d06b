package com.obdelin.findlibrary;

import static com.obdelin.findlibrary.Screens.all;
import static com.obdelin.findlibrary.Screens.await;
import static com.obdelin.findlibrary.Screens.next;
import static com.obdelin.findlibrary.Screens.open;
import static com.obdelin.findlibrary.Screens.pause;
import static com.obdelin.findlibrary.Screens.shown;
import static com.obdelin.findlibrary.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.RouterBean;
import com.galrato.basemodule.base.WebUrlProvider;
import com.belsaren.bean.web.WebViewBean;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.spState.FindSpState;
import com.galrato.module.main.MainActivity;
import com.galrato.module.post.PostJobsTest;
import com.belsaren.tab.minelibrary.MeScreens;
import com.google.gson.JsonElement;
import com.obdelin.findlibrary.activity.ColumnHMoreActivity;
import com.obdelin.findlibrary.activity.MyCollectionActivity;
import com.obdelin.findlibrary.activity.MyJoinActiveListActivity;
import com.obdelin.findlibrary.activity.QaClassifyActivity;
import com.obdelin.findlibrary.activity.SpecialTopMoreActivity;
import com.obdelin.findlibrary.activity.TopicDetailActivity;
import com.obdelin.findlibrary.activity.UserDetailActivity;
import com.obdelin.findlibrary.customizes.ItemPostTopicViewLayout;
import com.tencent.smtt.sdk.WebView;

import com.belsaren.bean.AddressCodeBean;
import com.galrato.basemodule.x5WebView.ItemX5WebViewLayout;
import com.obdelin.findlibrary.model.MovableFragmentModel;
import com.obdelin.findlibrary.model.UserDetailViewModel;
import com.obdelin.findlibrary.model.QaDetailViewModel;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.disposables.CompositeDisposable;
import org.robolectric.Robolectric;
import static org.junit.Assert.assertNotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The find tab's jobs, against the backend stand-in: through the main screen's find tab and the pages it opens; a few rules (picking a city with no events, following oneself) through their view models. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void setUp() {
        server = BackendServer.fresh();
        dataManager = Screens.start();
    }

    /** SPUtils keeps its store across test classes: the next one starts again before consent. */
    @After
    public void withdrawConsent() {
        AppSpState.getInstance().setAppStartUserAgreement(false);
    }

    static RouterBean route(String type, int id, String userId) {
        RouterBean route = new RouterBean();
        route.setRouterType(type);
        route.setRouterId(id);
        route.setUserIdStr(userId);
        return route;
    }

    private static String toast() {
        return Screens.toast();
    }

    /** Taps a title in a list: its card's item view takes the tap. */
    private static void tapItem(Activity screen, String title, int itemView) {
        android.view.View v = Screens.text(screen, title);
        while (((android.view.View) v.getParent()).findViewById(itemView) == null) v = (android.view.View) v.getParent();
        ((android.view.View) v.getParent()).findViewById(itemView).performClick();
    }

    private int count(String key, String field, String value) {
        int n = 0;
        synchronized (server.store) { // awaits poll this while the server thread changes the same array
            for (JsonElement e : server.store.getAsJsonArray(key)) {
                n += value.equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
            }
        }
        return n;
    }


    private DataManager data() {
        return dataManager;
    }

    private void signIn() {
        Screens.signIn(server, dataManager);
    }

    /** The main screen opens on the find tab (a signed-out user's start). */
    private static MainActivity findTab() throws Exception {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.galrato.basemodule.base.BaseApplication.processType = 1; // as the splash screen marks a start from the launcher (else, first in a JVM, the main screen restarts itself and finishes)
        MainActivity main = open(MainActivity.class, new Intent());
        await(() -> shown(main).contains("Spring road trip"));
        return main;
    }


    /** The screen the app asked to start last, without opening it. */
    private static Intent started(String expected) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected, intent.getComponent().getClassName());
        return intent;
    }

    private static String webUrl(Intent intent) {
        return intent.<WebViewBean>getParcelableExtra("key_web_js_load_data_detail_view_type").getUrl();
    }

    /** Taps a tab of the find tab's own tab bar (its titles repeat the icons' names). */
    private static void tapTab(MainActivity main, String title) {
        for (TextView v : all(main.findViewById(R.id.item_tab_layout), TextView.class)) {
            if (title.equals(v.getText().toString())) {
                v.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** On the find tab a post opens its detail, a topic its page, a column's "more" its list, and the vote card the vote page. */
    @Test
    public void feedTapsOpenPostTopicColumnAndVote() throws Exception {
        MainActivity main = findTab();
        tap(main, "Winter tyres");
        assertEquals("104", started("com.galrato.module.post.ui.PostDetailActivity").getStringExtra("postId"));
        tap(main, "Road trips");
        assertEquals(1, started(TopicDetailActivity.class.getName()).<RouterBean>getParcelableExtra("router_topic_detail_type").getRouterId());
        all(main.getWindow().getDecorView(), com.obdelin.findlibrary.customizes.ColumnVerticalPostViewLayout.class).get(0).findViewById(R.id.ll_column_more).performClick();
        assertEquals(1, started(ColumnHMoreActivity.class.getName()).<RouterBean>getParcelableExtra("router_column_h_more_type").getRouterId());
        all(main.getWindow().getDecorView(), com.obdelin.findlibrary.customizes.ColumnVoteViewLayout.class).get(0).findViewById(R.id.ll_vote_detail).performClick();
        assertEquals(WebUrlProvider.getTopicVoteUrl("103"), webUrl(started("com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity")));
    }

    /** A start from a link whose kind (s) is not a number: the find tab still opens, and the link is dropped, not kept for the next start. */
    @Test
    public void aLinkOfAnUnknownKindIsDropped() throws Exception {
        AppSpState.getInstance().setOutUrlToViewType("https://app.example/open?s=web&t=https://example.com/a"); // as the splash screen keeps its link
        findTab();
        assertEquals("", AppSpState.getInstance().getOutUrlToViewType());
    }

    /** The events tab lists the located city's dealer activities and one opens its page; the city picker's choice
     *  lists that city's, and a picked city with none shows the empty page. */
    @Test
    public void eventsTabListsDealerActivities() throws Exception {
        MainActivity main = findTab();
        tapTab(main, "Events");
        await(() -> shown(main).contains("Test drive day"));
        tap(main, "Test drive day");
        assertEquals(WebUrlProvider.getActivityDetailUrl("501"), webUrl(started("com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity")));
        com.obdelin.findlibrary.databinding.FragmentMovableViewLayoutBinding events =
                androidx.databinding.DataBindingUtil.findBinding(main.findViewById(R.id.ll_select_city));
        pickCity(main, 1); // 广东省, 深圳市
        await(() -> events.frameLayout.getVisibility() == android.view.View.VISIBLE);
        assertEquals("广东省 深圳市", events.titleView.getText().toString());
        pause();
        pickCity(main, 0); // 广东省, 广州市
        await(() -> shown(main).contains("Winter check-up") && events.frameLayout.getVisibility() == android.view.View.GONE);
    }

    /** The find tab's own tab bar in its plain style (a tab other than For you): a title not chosen is dark, the chosen one and the line under it blue. */
    @Test
    public void tabBarTakesItsPlainColours() throws Exception {
        MainActivity main = findTab();
        tapTab(main, "Events");
        pause(); // the pager's scroll to it ends
        int dark = android.graphics.Color.parseColor("#020C23"), blue = android.graphics.Color.parseColor("#2878B9");
        java.util.Map<String, Integer> colours = new java.util.HashMap<>();
        for (TextView title : all(main.findViewById(R.id.item_tab_layout), TextView.class)) {
            colours.put(title.getText().toString(), title.getCurrentTextColor());
        }
        assertEquals(Integer.valueOf(dark), colours.get("Q&A"));
        assertEquals(Integer.valueOf(blue), colours.get("Events"));
        assertEquals(blue, all(main.findViewById(R.id.item_tab_layout), net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.class).get(0).getPaint().getColor());
    }

    /** Taps the events tab's city, turns the picker's city wheel (first province) and confirms. */
    private static void pickCity(MainActivity main, int city) throws Exception {
        main.findViewById(R.id.ll_select_city).performClick();
        android.app.Dialog[] picker = new android.app.Dialog[1];
        await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                picker[0] = d.isShowing() && d.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) != null ? d : picker[0];
            }
            return picker[0] != null;
        });
        com.contrarywind.view.WheelView wheel = picker[0].findViewById(com.bigkoo.pickerview.R.id.options2);
        wheel.setCurrentItem(city);
        wheel.onItemSelected();
        picker[0].findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The Q&A tab lists questions; one opens its answer, where "useful" asks a signed-out user to sign in and, signed in, "useful" and "useless" each mark it (server and icon) and take the mark back; the categories page lists a category's questions. */
    @Test
    public void qaTabDetailAndCategories() throws Exception {
        MainActivity main = findTab();
        tapTab(main, "Q&A");
        await(() -> shown(main).contains("Can I charge in the rain?"));
        assertFalse(shown(main).contains("No questions yet"));
        tap(main, "How long does a full charge take?");
        Activity detail = next(com.obdelin.findlibrary.activity.QaDetailActivity.class.getName());
        await(() -> PostJobsTest.shows(detail, "About eight hours on a home wall box.")); // the list below shows it too, after the nickname
        assertFalse(PostJobsTest.shows(detail, "No questions yet")); // the empty row only when there is no answer
        assertTrue(PostJobsTest.shows(detail, detail.getString(R.string.find_back))); // the title bar's back says so
        ((com.obdelin.findlibrary.activity.QaDetailActivity) detail).getBinding().usefulLayout.performClick();
        await(() -> shown(detail).contains("You are not signed in"));
        signIn(); // signed in: "useful" marks, tapped again takes the mark back; "useless" the same
        com.obdelin.findlibrary.databinding.ActivityQADetailViewLayoutBinding page = ((com.obdelin.findlibrary.activity.QaDetailActivity) detail).getBinding();
        android.graphics.drawable.Drawable.ConstantState usefulOn = detail.getDrawable(R.mipmap.icon_useful_select).getConstantState();
        android.graphics.drawable.Drawable.ConstantState uselessOn = detail.getDrawable(R.mipmap.icon_useless_select).getConstantState();
        pause();
        page.usefulLayout.performClick();
        await(() -> count("qaOperations", "status", "0") == 1 && page.usefulImage.getBackground().getConstantState() == usefulOn);
        pause();
        page.usefulLayout.performClick();
        await(() -> count("qaOperations", "status", "0") == 0 && page.usefulImage.getBackground().getConstantState() != usefulOn);
        pause();
        page.uselessLayout.performClick();
        await(() -> count("qaOperations", "status", "1") == 1 && page.uselessImage.getBackground().getConstantState() == uselessOn);
        pause();
        page.uselessLayout.performClick();
        await(() -> count("qaOperations", "status", "1") == 0 && page.uselessImage.getBackground().getConstantState() != uselessOn);

        main.findViewById(R.id.ll_qa_classify).performClick();
        Activity categories = next(QaClassifyActivity.class.getName());
        await(() -> PostJobsTest.shows(categories, "Key") && PostJobsTest.shows(categories, "Can I charge in the rain?")); // its own views: the Q&A tab below lists every question
        assertFalse(PostJobsTest.shows(categories, "Can I share my key?"));
        android.view.View answer = all(categories.getWindow().getDecorView(), com.obdelin.findlibrary.customizes.ItemQaViewLayout.class).get(0); // an answer row's useful/not-useful controls read their words
        assertTrue(all(answer.findViewById(R.id.ll_user_ful_view), TextView.class).stream().anyMatch(v -> "Useful".equals(v.getText().toString()))
                && all(answer.findViewById(R.id.ll_user_less_view), TextView.class).stream().anyMatch(v -> "Not useful".equals(v.getText().toString())));
        assertTrue(all(((QaClassifyActivity) categories).getBinding().titleBar.rlTitleEnd, TextView.class).stream().anyMatch(v -> "Customer service".equals(v.getText().toString()))); // the end icon's word, in the group the page taps
        tap(categories, "Key");
        await(() -> PostJobsTest.shows(categories, "Can I share my key?"));
    }

    /** The topics icon opens the topic list; a topic opens its page with its posts; sharing it to WeChat friends is recorded and the topic reloaded. */
    @Test
    public void topicListDetailAndShare() throws Exception {
        MainActivity main = findTab();
        signIn();
        await(() -> shown(main).contains("Topics")); // the icons come with their own answer
        tap(main, "Topics");
        Activity topics = next(com.obdelin.findlibrary.activity.TopicItemActivity.class.getName());
        await(() -> shown(topics).contains("Charging"));
        java.util.List<net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView> tabs =
                all(topics.getWindow().getDecorView(), net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView.class);
        assertEquals(2, tabs.size());
        for (TextView tab : tabs) { // each tab title fits beside the first commit's 80 px padding a side (a phone's density)
            assertTrue(tab.getText().toString(), tab.getPaint().measureText(tab.getText().toString()) <= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight());
        }
        long loads = server.count("community/topic/getAllTopicList");
        MeScreens.pull(topics.getWindow().getDecorView(), false);
        await(() -> server.count("community/topic/getAllTopicList") > loads);
        tap(topics, "Road trips");
        TopicDetailActivity topic = (TopicDetailActivity) next(TopicDetailActivity.class.getName());
        await(() -> shown(topic).contains("Where did you drive?") && !all(topic.getWindow().getDecorView(), ItemPostTopicViewLayout.class).isEmpty());
        MeScreens.pull(topic.getWindow().getDecorView(), true);
        await(() -> "2".equals(server.last("community/post/getPostsByTopicId").param("pageNo")));
        assertTrue(all(topic.getBinding().titleBarBinding.rlTitleEnd, TextView.class).stream().anyMatch(v -> "Share".equals(v.getText().toString()))); // the end icon's word, in the group the page taps
        topic.getBinding().titleBarBinding.rlTitleEnd.performClick();
        await(() -> shown(topic).contains("WeChat friends"));
        tap(topic, "WeChat friends");
        await(() -> count("shares", "shareId", "1") == 1);
    }

    /** The feed's hot topic opens its page, whose "take part" asks a signed-out user to sign in and, signed in, opens
     *  the post editor on this topic; its share menu's "Save image" makes the topic's poster, which is saved to the album,
     *  and the topic page says so. */
    @Test
    public void topicCreatePostAndSaveImage() throws Exception {
        Album.register();
        MainActivity main = findTab();
        tap(main, "Road trips");
        TopicDetailActivity topic = (TopicDetailActivity) next(TopicDetailActivity.class.getName());
        await(() -> shown(topic).contains("Where did you drive?"));
        topic.getBinding().participateFrame.performClick();
        await(() -> shown(topic).contains("You are not signed in"));
        signIn();
        pause();
        while (shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity() != null) ; // screens started before
        topic.getBinding().participateFrame.performClick();
        Intent editor = started("com.galrato.module.post.ui.PublishPostActivity");
        assertEquals(8, editor.getIntExtra("postType", 0));
        assertEquals("Road trips", editor.<com.belsaren.bean.CreatePostBean>getParcelableExtra("router_create_post_view_type").getTopicName());

        topic.getBinding().titleBarBinding.rlTitleEnd.performClick();
        await(() -> shown(topic).contains("Save image"));
        tap(topic, "Save image");
        com.galrato.module.post.ui.PostSaveImgActivity poster = (com.galrato.module.post.ui.PostSaveImgActivity) next("com.galrato.module.post.ui.PostSaveImgActivity");
        assertEquals("Road trips", poster.getBinding().titleNameText.getText().toString());
        await(poster::isFinishing);
        await(() -> shown(topic).contains("Saved to the photo album"));
        assertTrue(Album.pictures.get(0).length() > 0);
    }

    /** A user's mistake: "take part" on a topic page whose topic did not load opens nothing, and once a pull loads it, opens the editor. */
    @Test
    public void takePartWaitsForTheTopic() throws Exception {
        signIn();
        com.google.gson.JsonElement road;
        synchronized (server.store) {
            road = server.store.getAsJsonArray("topics").remove(0);
        }
        TopicDetailActivity topic = open(TopicDetailActivity.class, new Intent().putExtra("router_topic_detail_type", route("normal_topic_detail_type", 1, null)));
        await(() -> "This topic does not exist".equals(toast()));
        while (shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity() != null) ; // screens started before
        topic.getBinding().participateFrame.performClick();
        pause();
        assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        synchronized (server.store) {
            server.store.getAsJsonArray("topics").add(road);
        }
        MeScreens.pull(topic.getWindow().getDecorView(), false);
        await(() -> shown(topic).contains("Where did you drive?"));
        topic.getBinding().participateFrame.performClick();
        started("com.galrato.module.post.ui.PublishPostActivity");
    }

    /** On a question's answer page the answer's picture opens full screen, and a long press saves it to the album. */
    @Test
    public void qaAnswerPicturePreviewAndSave() throws Exception {
        Album.register();
        MainActivity main = findTab();
        tapTab(main, "Q&A");
        await(() -> shown(main).contains("How long does a full charge take?"));
        tap(main, "How long does a full charge take?");
        com.obdelin.findlibrary.activity.QaDetailActivity detail = (com.obdelin.findlibrary.activity.QaDetailActivity) next(com.obdelin.findlibrary.activity.QaDetailActivity.class.getName());
        RecyclerView pictures = detail.getBinding().replyImageList;
        await(() -> {
            MeScreens.layout(pictures);
            return pictures.getChildCount() > 0;
        });
        QaDetailViewModel model = (QaDetailViewModel) com.obdelin.findlibrary.activity.QaDetailActivity.viewModelForCopy(detail);
        pictures.getChildAt(0).findViewById(R.id.iv_img_view).performClick();
        String picture = server.baseUrl() + "find/img/icon_qa_no_data.png";
        assertEquals(picture, model.getClickedImageUrl().getValue());
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).performLongClick();
        assertEquals(picture, model.getSavedImageUrl().getValue());
        await(() -> !Album.pictures.isEmpty() && Album.pictures.get(0).length() > 0);
        String saved = "\u4fdd\u5b58\u56fe\u7247\u6210\u529f"; // "picture saved"
        await(() -> ShadowToast.showedToast(saved) || saved.equals(toast()));
    }

    /** From the profile's menu, "Report" lists the reasons and one files the report; "Block user" asks to confirm, and OK blocks the user on the server. */
    @Test
    public void userProfileReportAndBlockFromMenu() throws Exception {
        signIn();
        UserDetailActivity user = open(UserDetailActivity.class, new Intent().putExtra("router_user_info_detail_type", route("user_info_data_type", 0, "2001")));
        await(() -> shown(user).contains("Sam Rider"));
        user.getBinding().genderImage.performClick();
        await(() -> shown(user).contains("Report"));
        tap(user, "Report");
        await(() -> shown(user).contains("Spam"));
        tap(user, "Spam");
        await(() -> count("reports", "userIdStr", "2001") == 1);
        pause();
        user.getBinding().genderImage.performClick();
        await(() -> shown(user).contains("Block user"));
        tap(user, "Block user");
        await(() -> shown(user).contains("OK"));
        tap(user, "OK");
        await(() -> count("blocks", "userIdStr", "2001") == 1);
    }

    /** The activities I joined ask a signed-out user to sign in; signed in, the Me tab's "Posts" opens my posts, its
     *  "Saved" my collection and its "My events" the activities I joined, each listing its rows. */
    @Test
    public void myPostsCollectionAndJoinedActivities() throws Exception {
        MyJoinActiveListActivity guest = open(MyJoinActiveListActivity.class, new Intent());
        await(() -> shown(guest).contains("You are not signed in"));
        MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        RecyclerView counts = main.findViewById(com.belsaren.tab.minelibrary.R.id.rv_mine_top);
        MeScreens.row(counts, main.getString(com.belsaren.tab.minelibrary.R.string.publish)).performClick();
        Activity posts = next(MyCollectionActivity.class.getName());
        await(() -> shown(posts).contains("Charging at night"));
        MeScreens.shows(posts.findViewById(R.id.main_back), "Back");
        MeScreens.row(counts, main.getString(com.belsaren.tab.minelibrary.R.string.collection)).performClick();
        Activity saved = next(MyCollectionActivity.class.getName());
        await(() -> shown(saved).contains("Which colour do you like?"));
        MeScreens.row(main.findViewById(com.belsaren.tab.minelibrary.R.id.rv_mine_bottom), "My events").performClick();
        Activity joined = next(MyJoinActiveListActivity.class.getName());
        await(() -> shown(joined).contains("Test drive day"));
        MeScreens.shows(joined.findViewById(R.id.main_back), "Back");
        MeScreens.pull(joined.getWindow().getDecorView(), true);
        await(() -> "2".equals(server.last("dealer/activity/getActivityByUser").param("pageNo")));
    }

    /** An activity I joined that names no city (held online) lists among my events. */
    @Test
    public void joinedActivityWithoutACityIsListed() throws Exception {
        signIn();
        synchronized (server.store) {
            server.store.getAsJsonArray("dealerActivities").add(com.google.gson.JsonParser.parseString("{\"activityId\": 503, \"activityName\": \"Online owners' evening\", "
                    + "\"activityStatus\": 3, \"activityBeginTime\": 1893456000000, \"activityEndTime\": 1893542400000, \"applyCount\": 5, \"maxPeopleCount\": 50, \"masterImage\": \"\"}"));
            server.store.getAsJsonArray("activityApplies").add(com.google.gson.JsonParser.parseString("{\"userIdStr\": \"1001\", \"activityId\": 503}"));
        }
        MyJoinActiveListActivity joined = open(MyJoinActiveListActivity.class, new Intent());
        await(() -> shown(joined).contains("Online owners' evening") && shown(joined).contains("Test drive day"));
    }

    /** The main screen opens on the find tab, which shows its icons and the feed split into columns, caches them and preloads the cities; the popup ad shows and the banner holds its ad; the icon row lays out every icon, and the special-topic icon opens its page. */
    @Test
    public void findTabShowsFeedAndPreloadsCities() throws Exception {
        AppSpState.getInstance().setCityDateValue("");
        MainActivity main = findTab();
        await(() -> shown(main).contains("Owner stories") && shown(main).contains("Topics") && shown(main).contains("Q&A")); // the icons come with their own answer
        assertFalse(FindSpState.getInstance().getRecList().isEmpty());
        await(() -> AppSpState.getInstance().getCityDateValue().contains("cityCode"));
        await(() -> main.getWindow().getDecorView().findViewById(R.id.banner_ad_view) != null); // the popup ad (page code 21), over the screen
        com.youth.banner.Banner<?, ?> popup = main.getWindow().getDecorView().findViewById(R.id.banner_ad_view);
        assertTrue(((com.belsaren.bean.banner.BannerInfoBean) popup.getAdapter().getData(0)).getContents().contains("New community rules"));
        android.view.View close = main.getWindow().getDecorView().findViewById(R.id.iv_close_view); // its Close, on the screen
        Screens.text(main, main.getString(R.string.find_close));
        int[] at = new int[2];
        close.getLocationInWindow(at);
        assertTrue(close.getHeight() > 0 && at[1] + close.getHeight() <= main.getWindow().getDecorView().getHeight());
        com.youth.banner.Banner<?, ?> banner = main.getWindow().getDecorView().findViewById(R.id.banner_rec_view); // the banner (page code 20)
        await(() -> banner.getAdapter() != null && banner.getRealCount() == 1);
        assertTrue(((com.belsaren.bean.banner.BannerInfoBean) banner.getAdapter().getData(0)).getContents().contains("Summer drive week"));
        long loads = server.count("community/operation/listByPosition");
        MeScreens.pull(main.getWindow().getDecorView(), false);
        await(() -> server.count("community/operation/listByPosition") > loads);
        RecyclerView icons = main.findViewById(R.id.recycler_icon_view);
        assertEquals(3, ((RecyclerView) ((android.view.ViewGroup) icons.getChildAt(0)).findViewById(R.id.recycler_icon_view)).getChildCount()); // every icon laid out in the row, not just the first
        tap(main, "Summer care"); // the server's special-topic icon
        assertEquals(31, started(SpecialTopMoreActivity.class.getName()).<RouterBean>getParcelableExtra("router_special_topic_more_type").getRouterId());
    }

    /** A user's mistake: on the find home a signed-out user's "+" (a new post) asks to sign in. */
    @Test
    public void findHomeNewPostAsksToSignIn() throws Exception {
        MainActivity main = findTab();
        main.findViewById(R.id.fl_end_more).performClick();
        await(() -> shown(main).contains("You are not signed in"));
    }

    /** A post card's like asks a signed-out user to sign in; signed in, it likes (a second tap sends nothing); a feed card's follow control follows and unfollows the author. */
    @Test
    public void postCardLikesAndFollows() throws Exception {
        Intent topic = new Intent().putExtra("router_topic_detail_type", route("normal_topic_detail_type", 1, null));
        TopicDetailActivity guest = open(TopicDetailActivity.class, topic);
        await(() -> !all(guest.getWindow().getDecorView(), ItemPostTopicViewLayout.class).isEmpty());
        all(guest.getWindow().getDecorView(), ItemPostTopicViewLayout.class).get(0).findViewById(R.id.ll_praise_main).performClick();
        await(() -> shown(guest).contains("You are not signed in"));

        Screens.signIn(server, dataManager);
        TopicDetailActivity screen = open(TopicDetailActivity.class, topic);
        await(() -> !all(screen.getWindow().getDecorView(), ItemPostTopicViewLayout.class).isEmpty());
        ItemPostTopicViewLayout card = all(screen.getWindow().getDecorView(), ItemPostTopicViewLayout.class).get(0);
        assertEquals(0, card.findViewById(R.id.fl_content_view).getHeight()); // a post without pictures has no picture frame
        card.findViewById(R.id.ll_praise_main).performClick();
        await(() -> count("praises", "userIdStr", "1001") == 1);
        String like = "community/post/praisedPosts/" + server.store.getAsJsonArray("praises").get(server.store.getAsJsonArray("praises").size() - 1).getAsJsonObject().get("postId").getAsString();
        assertEquals(1, server.count(like));
        pause();
        card.findViewById(R.id.ll_praise_main).performClick();
        pause();
        assertEquals(1, server.count(like));

        int follows = count("friends", "from", "1001");
        Activity main = PostJobsTest.findTab(); // the topic page hides its cards' follow control: the feed's column cards show it
        await(() -> !all(main.getWindow().getDecorView(), ItemPostTopicViewLayout.class).isEmpty());
        ItemPostTopicViewLayout feedCard = all(main.getWindow().getDecorView(), ItemPostTopicViewLayout.class).stream() // another's post
                .filter(c -> all(c, TextView.class).stream().anyMatch(t -> "Sam Rider".equals(t.getText().toString()))).findFirst().get();
        android.view.View follow = feedCard.findViewById(R.id.fl_user_attention_type);
        assertTrue(follow.isShown());
        TextView label = feedCard.findViewById(R.id.tv_attention_view);
        assertEquals(follow, label.getParent()); // the word in the control the code shows and hides
        String before = label.getText().toString();
        follow.performClick();
        await(() -> count("friends", "from", "1001") != follows && !before.equals(label.getText().toString()));
        pause();
        follow.performClick();
        await(() -> count("friends", "from", "1001") == follows && before.equals(label.getText().toString()));
    }

    /** The explore tab loads its web page. */
    @Test
    public void findOutPageLoads() throws Exception {
        MainActivity main = findTab();
        tap(main, "Explore");
        await(() -> !all(main.getWindow().getDecorView(), WebView.class).isEmpty());
        assertEquals(WebUrlProvider.getFindOutUrl(), all(main.getWindow().getDecorView(), WebView.class).get(0).getUrl());
    }

    /** A user's mistake: the explore page asks for a signed-out user's default address (its bridge's getDefaultAddress, called
     *  here as the page's script would; no script runs under Robolectric), and the app asks to sign in. */
    @Test
    public void findOutPageAddressAsksToSignIn() throws Exception {
        MainActivity main = findTab();
        tap(main, "Explore");
        await(() -> !all(main.getWindow().getDecorView(), WebView.class).isEmpty());
        android.webkit.WebView page = (android.webkit.WebView) all(main.getWindow().getDecorView(), WebView.class).get(0).getView();
        ((com.galrato.basemodule.ui.web.WebJsBridge) shadowOf(page).getJavascriptInterface("AndroidJs")).getDefaultAddress(0);
        await(() -> shown(main).contains("You are not signed in"));
    }

    /** A column's "more" page with its posts and their dates, and a special topic with its description and types. */
    @Test
    public void columnMoreAndSpecialTopic() throws Exception {
        ColumnHMoreActivity column = open(ColumnHMoreActivity.class, new Intent().putExtra("router_column_h_more_type", route("", 1, null)));
        await(() -> shown(column).contains("Told by owners") && shown(column).contains("Charging at night"));
        long date = 0;
        for (JsonElement post : server.store.getAsJsonArray("findPosts")) {
            date = "Charging at night".equals(post.getAsJsonObject().get("title").getAsString()) ? post.getAsJsonObject().get("creationDate").getAsLong() : date;
        }
        assertTrue(shown(column).contains(com.blankj.utilcode.util.TimeUtils.millis2String(date, "MM-dd HH:mm"))); // the post's date, as the server sends it
        String posts = "community/column/columns/beforePosts/1";
        long loads = server.count(posts);
        MeScreens.pull(column.getWindow().getDecorView(), false);
        await(() -> server.count(posts) > loads && "1".equals(server.last(posts).param("pageNo")));
        MeScreens.pull(column.getWindow().getDecorView(), true);
        await(() -> "2".equals(server.last(posts).param("pageNo")));
        SpecialTopMoreActivity special = open(SpecialTopMoreActivity.class, new Intent().putExtra("router_special_topic_more_type", route("", 31, null)));
        await(() -> shown(special).contains("Keep the car cool") && shown(special).contains("Guides") && shown(special).contains("Parking in the shade"));
        MeScreens.pull(special.getWindow().getDecorView(), true);
        await(() -> server.last("community/special/article/list") != null && "2".equals(server.last("community/special/article/list").param("pageNo")));
    }

    /** A user's mistake: a special topic that is not there: the page shows the server's refusal and no types. */
    @Test
    public void missingSpecialTopicShowsTheRefusal() throws Exception {
        SpecialTopMoreActivity special = open(SpecialTopMoreActivity.class, new Intent().putExtra("router_special_topic_more_type", route("", 99, null)));
        await(() -> "This special topic does not exist".equals(toast()));
        assertFalse(shown(special).contains("Guides"));
    }

    /** On the profile screen: its follow button follows the user and, tapped again, unfollows. */
    @Test
    public void userProfileFollowAndUnfollow() throws Exception {
        Screens.signIn(server, dataManager);
        UserDetailActivity user = open(UserDetailActivity.class, new Intent().putExtra("router_user_info_detail_type", route("user_info_data_type", 0, "2001")));
        await(() -> shown(user).contains("Sam Rider") && shown(user).contains("Winter tyres"));
        long loads = server.count("account/getUserInfo");
        MeScreens.pull(user.getWindow().getDecorView(), false);
        await(() -> server.count("account/getUserInfo") > loads);
        MeScreens.pull(user.getWindow().getDecorView(), true);
        await(() -> "2".equals(server.last("community/post/selfPosts").param("pageNo")));
        user.getBinding().topFrame.performClick();
        await(() -> count("friends", "to", "2001") == 1);
        pause();
        user.getBinding().topFrame.performClick();
        await(() -> count("friends", "to", "2001") == 0);
    }

    /** A user's mistake, through the profile's view model (the own profile hides the follow button): following oneself shows the server's refusal. */
    @Test
    public void followingOneselfIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        signIn();
        UserDetailViewModel user = new UserDetailViewModel(data(), new CompositeDisposable());
        user.initList(new RecyclerView(activity), activity);
        RouterBean route = new RouterBean();
        route.setRouterType("user_info_data_type");
        route.setUserIdStr("1001");
        user.handleRouter(route);
        user.refreshUserInfo();
        await(() -> user.getUserInfoLive().getValue() != null && "1001".equals(user.getUserInfoLive().getValue().getUserIdStr()));
        user.toggleFollow();
        await(() -> "You cannot follow yourself".equals(toast()));
    }

}
