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
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.spState.FindSpState;
import com.galrato.module.main.MainActivity;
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
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserInfoBean;
import com.galrato.basemodule.x5WebView.ItemX5WebViewLayout;
import com.obdelin.findlibrary.model.ColumnHMoreViewModel;
import com.obdelin.findlibrary.model.FindMainViewModel2;
import com.obdelin.findlibrary.model.FindQaViewModel;
import com.obdelin.findlibrary.model.MineMyCollectionModel;
import com.obdelin.findlibrary.model.MovableFragmentModel;
import com.obdelin.findlibrary.model.MyJoinActiveListViewModel;
import com.obdelin.findlibrary.model.SpecialTopMoreViewModel;
import com.obdelin.findlibrary.model.UserDetailViewModel;
import com.obdelin.findlibrary.model.QaClassifyDetailViewModel;
import com.obdelin.findlibrary.model.QaClassifyViewModel;
import com.obdelin.findlibrary.model.QaDetailViewModel;
import com.obdelin.findlibrary.model.RecommendFragmentModel;
import com.obdelin.findlibrary.model.TopicDetailViewModel;
import com.obdelin.findlibrary.model.TopicPopularViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

/** The find tab's jobs, against the backend stand-in: through the main screen's find tab and the pages it opens; jobs 3, 5, 6, 9 and part of 8 still through their view models (see LEFT-OUT-find.md). */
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
        MainActivity main = open(MainActivity.class, new Intent());
        await(() -> shown(main).contains("Spring road trip"));
        return main;
    }

    /** Jobs 1 and 10: the main screen opens on the find tab, which shows its icons and the feed split into columns, caches them and preloads the cities. */
    @Test
    public void findTabShowsFeedAndPreloadsCities() throws Exception {
        AppSpState.getInstance().setCityDateValue("");
        MainActivity main = findTab();
        String screen = shown(main);
        assertTrue(screen, screen.contains("Owner stories") && screen.contains("Topics") && screen.contains("Q&A"));
        assertFalse(FindSpState.getInstance().getRecList().isEmpty());
        await(() -> AppSpState.getInstance().getCityDateValue().contains("cityCode"));
    }

    /** Job 2: a post card's like asks a signed-out user to sign in; signed in, it likes (twice: the server's refusal shows), follows and unfollows the author. */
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
        card.findViewById(R.id.ll_praise_main).performClick();
        await(() -> count("praises", "userIdStr", "1001") == 1);
        pause();
        card.findViewById(R.id.ll_praise_main).performClick();
        await(() -> "You already liked this post".equals(toast()));

        int follows = count("friends", "from", "1001");
        TextView label = card.findViewById(R.id.tv_attention_view);
        String before = label.getText().toString();
        card.findViewById(R.id.fl_user_attention_type).performClick();
        await(() -> count("friends", "from", "1001") != follows && !before.equals(label.getText().toString()));
        pause();
        card.findViewById(R.id.fl_user_attention_type).performClick();
        await(() -> count("friends", "from", "1001") == follows && before.equals(label.getText().toString()));
    }

    /** Job 4: the explore tab loads its web page. */
    @Test
    public void findOutPageLoads() throws Exception {
        MainActivity main = findTab();
        tap(main, "Explore");
        await(() -> !all(main.getWindow().getDecorView(), WebView.class).isEmpty());
        assertEquals(WebUrlProvider.getFindOutUrl(), all(main.getWindow().getDecorView(), WebView.class).get(0).getUrl());
    }

    /** Job 7: a column's "more" page with its posts, and a special topic with its description and types. */
    @Test
    public void columnMoreAndSpecialTopic() throws Exception {
        ColumnHMoreActivity column = open(ColumnHMoreActivity.class, new Intent().putExtra("router_column_h_more_type", route("", 1, null)));
        await(() -> shown(column).contains("Told by owners") && shown(column).contains("Charging at night"));
        SpecialTopMoreActivity special = open(SpecialTopMoreActivity.class, new Intent().putExtra("router_special_topic_more_type", route("", 31, null)));
        await(() -> shown(special).contains("Keep the car cool") && shown(special).contains("Guides"));
    }

    /** Job 5: the Q&A list, its categories and one category's list, then a question's detail marked useful (signed in) and the mark taken back. */
    @Test
    public void qaListDetailAndUsefulMark() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FindQaViewModel list = new FindQaViewModel(data(), new CompositeDisposable());
        list.initList(activity, new RecyclerView(activity));
        list.initPresenter();
        list.loadQa(false);
        await(() -> Boolean.FALSE.equals(list.getLoadingLive().getValue()));
        QaClassifyViewModel categories = new QaClassifyViewModel(data(), new CompositeDisposable());
        categories.initPresenter();
        categories.loadTabs();
        await(() -> categories.getTabs().getValue() != null && categories.getTabs().getValue().size() == 2);
        QaClassifyDetailViewModel category = new QaClassifyDetailViewModel(data(), new CompositeDisposable());
        RecyclerView questions = new RecyclerView(activity);
        category.setupRecyclerView(activity, questions);
        category.initWithCategory(2);
        category.loadData(false);
        await(() -> Boolean.FALSE.equals(category.getEmpty().getValue()));
        assertEquals(1, questions.getAdapter().getItemCount());

        signIn();
        QaDetailViewModel detail = new QaDetailViewModel(data(), new CompositeDisposable());
        detail.setupTitleImgs(activity, new RecyclerView(activity));
        detail.setupContentImgs(activity, new RecyclerView(activity));
        detail.initWithQaId(11);
        detail.loadDetail();
        await(() -> detail.getDetail().getValue() != null);
        assertEquals("How long does a full charge take?", detail.getDetail().getValue().getQuestionTitle());
        detail.onLikeClicked(activity);
        await(() -> Boolean.TRUE.equals(detail.getLiked().getValue()));
        detail.onLikeClicked(activity);
        await(() -> Boolean.FALSE.equals(detail.getLiked().getValue()));
    }

    /** Job 6: a topic's detail with its posts, a share recorded on the server and the topic reloaded; the latest-topics list. */
    @Test
    public void topicDetailPostsAndShare() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        signIn();
        TopicDetailViewModel model = new TopicDetailViewModel(data(), new CompositeDisposable());
        model.setupAdapter(new RecyclerView(activity), activity);
        RouterBean route = new RouterBean();
        route.setRouterType("normal_topic_detail_type");
        route.setRouterId(1);
        model.handleRouter(route);
        model.loadTopic();
        await(() -> Boolean.FALSE.equals(model.getEmptyLiveData().getValue()));
        assertEquals("Road trips", model.getTopicLiveData().getValue().getTopicName());
        assertEquals(3, model.buildShareList().size());

        TopicDetailViewModel.refreshTopicDetail(model);
        await(() -> count("shares", "shareId", "1") == 1);

        TopicPopularViewModel topics = new TopicPopularViewModel(data(), new CompositeDisposable());
        RecyclerView list = new RecyclerView(activity);
        topics.initList(list, activity);
        topics.selectSortType(activity.getString(R.string.item_tab_topic_latest_code));
        topics.loadPage(true);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", server.last("community/topic/getAllTopicList").param("sortType"));
    }

    /** Job 3: dealer activities for the located city, then a picked city with none shows the empty page. */
    @Test
    public void dealerActivitiesByCity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MovableFragmentModel model = new MovableFragmentModel(data(), new CompositeDisposable());
        RecyclerView list = new RecyclerView(activity);
        model.initList(list, activity);
        model.initPicker(activity);
        model.locateCity();
        await(() -> Boolean.FALSE.equals(model.getLoadingLive().getValue()));
        assertEquals(2, list.getAdapter().getItemCount());
        AddressCodeBean other = new AddressCodeBean();
        other.setCityCode("310100");
        model.onAddressSelected("Shanghai", other);
        await(() -> Boolean.TRUE.equals(model.getLoadingLive().getValue()));
        assertEquals("Shanghai", model.getCityNameLive().getValue());
    }

    /** Job 8 on the profile screen: its follow button follows the user and, tapped again, unfollows. */
    @Test
    public void userProfileFollowAndUnfollow() throws Exception {
        Screens.signIn(server, dataManager);
        UserDetailActivity user = open(UserDetailActivity.class, new Intent().putExtra("router_user_info_detail_type", route("user_info_data_type", 0, "2001")));
        await(() -> shown(user).contains("Sam Rider") && shown(user).contains("Winter tyres"));
        user.getBinding().topFrame.performClick();
        await(() -> count("friends", "to", "2001") == 1);
        pause();
        user.getBinding().topFrame.performClick();
        await(() -> count("friends", "to", "2001") == 0);
    }

    /** Job 8 through the profile's view model (the screen's block menu and own profile are not driven yet): follow, unfollow, block; following oneself shows the server's refusal. */
    @Test
    public void userProfileFollowAndBlock() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        signIn();
        UserDetailViewModel user = new UserDetailViewModel(data(), new CompositeDisposable());
        user.initList(new RecyclerView(activity), activity);
        RouterBean route = new RouterBean();
        route.setRouterType("user_info_data_type");
        route.setUserIdStr("2001");
        user.handleRouter(route);
        user.refreshUserInfo(); // info and counters answer apart, the posts after the counters
        await(() -> user.getUserInfoLive().getValue() != null && Boolean.FALSE.equals(user.getEmptyState().getValue()));
        assertEquals("2001", user.getUserInfoLive().getValue().getUserIdStr());
        UserInfoBean stranger = user.getUserInfoLive().getValue();
        user.toggleFollow();
        await(() -> count("friends", "to", "2001") == 1 && user.getUserInfoLive().getValue() != stranger
                && user.getUserInfoLive().getValue().getFriendRelation() == 1);
        UserInfoBean followed = user.getUserInfoLive().getValue();
        user.toggleFollow(); // its reload of 2001 must land before 1001 is asked for
        await(() -> count("friends", "to", "2001") == 0 && user.getUserInfoLive().getValue() != followed);
        user.reportUser();
        await(() -> count("blocks", "userIdStr", "2001") == 1);

        route.setUserIdStr("1001");
        user.handleRouter(route);
        user.refreshUserInfo();
        await(() -> "1001".equals(user.getUserInfoLive().getValue().getUserIdStr()));
        user.toggleFollow();
        await(() -> "You cannot follow yourself".equals(toast()));
    }

    /** Job 9: my collection and the activities I joined. */
    @Test
    public void myCollectionAndJoinedActivities() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        signIn();
        MineMyCollectionModel mine = new MineMyCollectionModel(data(), new CompositeDisposable());
        mine.initRefresh(new SmartRefreshLayout(activity), 1);
        await(() -> mine.collectionLive.getValue() != null);
        assertEquals(103L, mine.collectionLive.getValue().get(0).getPostId());
        MyJoinActiveListViewModel joined = new MyJoinActiveListViewModel(data(), new CompositeDisposable());
        joined.bindRefresh(new SmartRefreshLayout(activity));
        joined.loadJoined();
        await(() -> joined.listLive.getValue() != null);
        assertEquals("Test drive day", joined.listLive.getValue().get(0).getActivityName());
    }
}
