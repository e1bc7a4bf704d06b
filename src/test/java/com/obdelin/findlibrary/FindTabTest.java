package com.obdelin.findlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.AddressCodeBean;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserInfoBean;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.x5WebView.ItemX5WebViewLayout;
import com.tencent.smtt.sdk.WebView;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.di.component.DaggerApplicationComponent;
import di.module.AppModule;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.spState.FindSpState;
import com.obdelin.findlibrary.customizes.ItemPostTopicViewLayout;
import com.obdelin.findlibrary.model.ColumnHMoreViewModel;
import com.obdelin.findlibrary.model.FindMainViewModel2;
import com.obdelin.findlibrary.model.FindOutYiFragmentModel;
import com.obdelin.findlibrary.model.FindQaViewModel;
import com.obdelin.findlibrary.model.MineMyCollectionModel;
import com.obdelin.findlibrary.model.MovableFragmentModel;
import com.obdelin.findlibrary.model.MyJoinActiveListViewModel;
import com.obdelin.findlibrary.model.SpecialTopMoreViewModel;
import com.obdelin.findlibrary.model.UserDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.model.QaClassifyDetailViewModel;
import com.obdelin.findlibrary.model.QaClassifyViewModel;
import com.obdelin.findlibrary.model.QaDetailViewModel;
import com.obdelin.findlibrary.model.RecommendFragmentModel;
import com.obdelin.findlibrary.model.TopicDetailViewModel;
import com.obdelin.findlibrary.model.TopicPopularViewModel;
import com.google.gson.JsonElement;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The find tab's jobs through its view models, presenters and post card, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        server = BackendServer.fresh();
        AppSpState.getInstance().clearUserSession();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer reached the screen", done.getAsBoolean());
    }

    private void signIn() {
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        data().setLoginStatus(1);
    }

    private static DataManager data() { // the application's own component, as BaseApplication builds it
        return DaggerApplicationComponent.builder().appModule(new AppModule(BaseApplication.getInstance())).build().getRepository();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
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

    /** Job 1: the recommend page loads ads, icons, the start-ad banner and the feed split into columns, and caches them. */
    @Test
    public void recommendPageLoadsAdsIconsAndFeed() throws Exception {
        RecommendFragmentModel model = new RecommendFragmentModel(data(), new CompositeDisposable());
        model.setupIconRecycler(activity, new RecyclerView(activity));
        model.setupPostRecycler(activity, new RecyclerView(activity));
        model.refreshAll();
        await(() -> model.getBannerLiveData().getValue() != null && model.getCommunityLoaded().getValue() != null);
        assertEquals("Find banner", model.getAdList().getValue().get(0).getAdvertiseName());
        assertEquals("Find popup", model.getBannerLiveData().getValue().get(0).getAdvertiseName());
        assertTrue(model.getIconVisible().getValue());
        assertNotNull(FindSpState.getInstance().getTopIcon());
        assertFalse(FindSpState.getInstance().getRecList().isEmpty());
    }

    /** Job 2: from a post card, like (twice: the server's own refusal shows), follow and unfollow the author. */
    @Test
    public void postCardLikesAndFollows() throws Exception {
        signIn();
        ItemPostTopicViewLayout card = new ItemPostTopicViewLayout(activity);
        ColumnPostsBean post = new ColumnPostsBean();
        post.setPostId(102);
        card.setPostData(post);
        card.findViewById(R.id.ll_praise_main).performClick();
        await(() -> count("praises", "postId", "102") == 1);
        Thread.sleep(700); // the card takes one tap per 600 ms
        card.findViewById(R.id.ll_praise_main).performClick();
        await(() -> "You already liked this post".equals(toast()));

        card.onAttentionClick("2001");
        await(() -> count("friends", "to", "2001") == 1);
        card.onCancelAttention("2001");
        await(() -> count("friends", "to", "2001") == 0);
    }

    /** Job 5: the Q&A list, its categories and one category's list, then a question's detail marked useful (signed in) and the mark taken back. */
    @Test
    public void qaListDetailAndUsefulMark() throws Exception {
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

    /** Job 7: a column's "more" page and a special topic with its types and articles. */
    @Test
    public void columnMoreAndSpecialTopic() throws Exception {
        ColumnHMoreViewModel column = new ColumnHMoreViewModel(data(), new CompositeDisposable());
        RecyclerView posts = new RecyclerView(activity);
        column.initList(posts, activity);
        column.loadColumn(1);
        await(() -> column.getColumnLive().getValue() != null && posts.getAdapter().getItemCount() > 0);
        assertEquals("Owner stories", column.getColumnLive().getValue().getColumnName());

        SpecialTopMoreViewModel special = new SpecialTopMoreViewModel(data(), new CompositeDisposable());
        RecyclerView articles = new RecyclerView(activity);
        RecyclerView types = new RecyclerView(activity);
        special.setupSpecialAdapter(articles, activity);
        special.setupTopicMoreAdapter(types, activity);
        special.loadSpecialTopic(31);
        await(() -> types.getAdapter().getItemCount() == 2);
        special.loadSpecialArticles(31, 1);
        await(() -> articles.getAdapter().getItemCount() > 0);
    }

    /** Job 8: a user's profile, follow and unfollow, block; following oneself shows the server's refusal. */
    @Test
    public void userProfileFollowAndBlock() throws Exception {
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

    /** Job 4: the "find out" tab loads its web page. */
    @Test
    public void findOutPageLoads() {
        ItemX5WebViewLayout web = new ItemX5WebViewLayout(activity);
        new FindOutYiFragmentModel(data(), new CompositeDisposable()).initWebView(web);
        WebView page = web.findViewById(R.id.x5_web_item_view);
        assertEquals(WebUrlProvider.getFindOutUrl(), page.getUrl());
    }

    /** Job 10: opening the tab preloads the city list into the app's store. */
    @Test
    public void tabOpenPreloadsCities() throws Exception {
        AppSpState.getInstance().setCityDateValue("");
        new FindMainViewModel2(data(), new CompositeDisposable()).initPresenter();
        await(() -> AppSpState.getInstance().getCityDateValue().contains("cityCode"));
    }
}
