/*
 * Shows a single community post as a list item: the author header, title, text, elite badge,
 * praise and comment counts, time, an image grid and a topic chip. setPostData or
 * setPostDataWithSource fill it through setColumnData, which stores the post and its id for the
 * click handlers. Praise, follow and unfollow go through CommunityPresenter, which reports back
 * through the CommunityView callbacks below. Clicks on the item, the comment area and the image
 * grid all open the post detail, and a topic chip opens its topic page. dataSourceType has to be
 * set before the data, because it decides which title field is shown and whether the topic row
 * appears.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import views.CommunityView;
import callback.ItemUserHeadCallback;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.dialog.LoginPrompts;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.TopicPostAdapter;
import com.obdelin.findlibrary.presenter.CommunityPresenter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.TopicVoBean;
import com.belsaren.bean.web.WebViewBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 *   帖子列表的item 显示
 */
public class ItemPostTopicViewLayout extends FrameLayout implements CommunityView,
		ItemUserHeadCallback, TopicPostAdapter.PostListener, ItemCustomizeImgViewLayout.ImageGridCallback{

	private Context context;
	private ItemUserHeadViewLayout userHeadView;
	private FrameLayout contentView;
	private TextView titleView;
	private TextView subtitleView;
	private FrameLayout eliteView;
	private LinearLayout praiseLayout;
	private ImageView    praiseIcon;
	private TextView praiseNumView;
	private TextView commentNumView;
	private TextView releaseTimeView;
	private RecyclerView topicRecyclerView;
	private TopicPostAdapter topicAdapter;
	/**
	 * Created with this view as its callback target, so onPraiseResult, onFollowResult and
	 * onUnfollowResult are delivered here.
	 */
	private CommunityPresenter presenter;
	/**
	 * Read only by setColumnData; "source_topic_detail_type" hides the topic row, and both it and
	 * "source_user_detail_type" show getPostTitle instead of getTitle.
	 */
	private String dataSourceType;
	private long postId;
	/**
	 * A value of 1 means the current user has praised the post, and the praise click then does
	 * nothing.
	 */
	private int praiseType;
	private LinearLayout commentLayout;
	private LinearLayout postItemLayout;
	/**
	 * Null until post data is set, and openPostDetail returns early while it is.
	 */
	private ColumnPostsBean colmunPosts;

	public ItemPostTopicViewLayout(@NonNull Context context) {
		super(context);
		init(context);
	}

	public ItemPostTopicViewLayout(@NonNull Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ItemPostTopicViewLayout(@NonNull Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public ItemPostTopicViewLayout(@NonNull Context context,
			@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}
	
	private void initViews() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.item_post_item_view_layout, this);
		userHeadView = rootView.findViewById(R.id.item_user_head_view);
		contentView = rootView.findViewById(R.id.fl_content_view);
		titleView = rootView.findViewById(R.id.tv_post_title);
		subtitleView = rootView.findViewById(R.id.tv_post_subtitle);
		eliteView = rootView.findViewById(R.id.fl_is_elite);
		praiseLayout = rootView.findViewById(R.id.ll_praise_main);
		praiseIcon = rootView.findViewById(R.id.iv_praise_icon);
		praiseNumView = rootView.findViewById(R.id.tv_praise_num);
		commentNumView = rootView.findViewById(R.id.tv_comment_num);
		releaseTimeView = rootView.findViewById(R.id.tv_release_time);
		topicRecyclerView = rootView.findViewById(R.id.recycler_topic_view);
		postItemLayout = rootView.findViewById(R.id.ll_post_item_view);
		commentLayout = rootView.findViewById(R.id.ll_comment_post);
	}
	
	private void initSubViews() {
		// The head view reports follow and unfollow clicks back to this item.
		presenter = new CommunityPresenter(this);
		userHeadView.setItemUserHeadInterface(this);
		// 话题布局
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
		topicAdapter = new TopicPostAdapter(context);
		topicAdapter.setListener(this);
		topicRecyclerView.setAdapter(topicAdapter);
		topicRecyclerView.setLayoutManager(flexboxLayoutManager);
	}
	
	
	private void bindClickListeners() {
		//点赞
		RxView.clicks(praiseLayout)
				.throttleFirst(600, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object obj) throws Exception {
						// A blank access token shows the login prompt instead of praising.
						if(StringUtils.isNotBlank(AppSpState.getInstance().getLoginAccessToken())){
							// The icon, the +1 on the count and praisePost depend on praiseType.
							// praisePost is sent only when the post is not yet praised.
							if(praiseType != 1){
								//设置点赞
								setIsPraiseType(1);
								// The icon and count change before the request is answered, and
								// onPraiseResult only shows a toast, so a failed request leaves
								// the item shown as praised.
								presenter.praisePost(postId);
								}
							}else{
								LoginPrompts.showLoginPrompt(true);
							}

				}
		});
		//点击item
		RxView.clicks(postItemLayout)
				.throttleFirst(600, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						openPostDetail();
					}
				});
		//点击评论
		RxView.clicks(commentLayout)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						openPostDetail();
					}
				});
	}
	
	
	/**
	 * Views are found first, then the presenter and adapters that rely on them are set up, and the
	 * click streams are bound last.
	 */
	private void init(Context context) {
		this.context = context;
		initViews();
		initSubViews();
		bindClickListeners();
	}
	
	private void setColumnData(ColumnPostsBean data) {
		colmunPosts = data;
		// Copied to the field that the praise request and both detail routes use.
		var postId = data.getPostId();
		this.postId = postId;
		// 显示头部
		var authorBean = data.getAuthor();
		if(authorBean != null){
			userHeadView.setUserData(authorBean);
		}
		// 标题
		String title = null;
		// A blank source type falls through to getTitle, the same as any source type not listed.
		if(StringUtils.isNotBlank(dataSourceType)){
			if(StringUtils.equals(dataSourceType,"source_topic_detail_type")){
				//话题内的标题为帖子名称
				title = data.getPostTitle();
			}else if(StringUtils.equals(dataSourceType,"source_user_detail_type")){
				//个人页内的数据源特殊处理
				title = data.getPostTitle();
			}else{
				title = data.getTitle();
			}
		}else{
			title = data.getTitle();
		}
		if(StringUtils.isNotBlank(title)){
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}else{
			titleView.setVisibility(View.GONE);
		}

		//内容
		StringBuilder stbr = new StringBuilder();
		var texts = data.getTexts();
		if(texts != null){
			// Joins the text lines with newlines, so ["a", "b"] is shown as "a\nb"; a null list
			// gives an empty string, which hides the subtitle.
			for (int j = 0; j < texts.size(); j++) {
				String temStr = texts.get(j);
				if(j == 0){
					stbr.append(temStr);
				}else{
					stbr.append("\n").append(temStr);
				}
			}
		}
		String textStr = stbr.toString();
		if(StringUtils.isNotBlank(textStr)){
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(textStr);
		}else{
			subtitleView.setVisibility(View.GONE);
		}
		
		// 判断是否是精华
		var isElite = data.getIsElite();
		// Only the value 1 shows the elite badge.
		if(isElite == 1){
			eliteView.setVisibility(View.VISIBLE);
		}else{
			eliteView.setVisibility(View.GONE);
		}
		// When isPraise is 1, setIsPraiseType adds one to the old text in praiseNumView, and the
		// next step overwrites it, so the shown count is the bean's count.
		setIsPraiseType(data.getIsPraise());
		
		// 点赞
		var praiseCount = data.getPostPraiseCount();
		praiseNumView.setText(String.valueOf(praiseCount));
		
		// 评论
		var commentCount = data.getPostCommentCount();
		commentNumView.setText(String.valueOf(commentCount));
		
		// 显示日期
		String timeStr = null;
		var pubPostDate = data.getPubPostDate();
		var creationDate = data.getCreationDate();
		// creationDate is used only when pubPostDate is 0 and creationDate is not; otherwise
		// pubPostDate is formatted, even when both are 0.
		if(pubPostDate == 0 && creationDate != 0){
			timeStr = TimeUtils.millis2String(creationDate,"MM-dd HH:mm");
		}else{
			timeStr = TimeUtils.millis2String(pubPostDate,"MM-dd HH:mm");
		}
		
		if(StringUtils.isNotBlank(timeStr)){
			releaseTimeView.setText(timeStr);
		}
		
		// 显示图片
		var images = data.getImages();
		// A null or empty image list clears contentView.
		if(images != null && images.size() > 0){
			//显示图片
			showImages(images);
		}else{
			// Clears the images left over from earlier data when this view is reused.
			contentView.removeAllViews();
		}
		
		// Outside topic detail the row is shown here, but setTopicData can still hide it again
		// when the topic name is blank.
		if(StringUtils.isNotBlank(dataSourceType)){
			if(StringUtils.equals(dataSourceType, "source_topic_detail_type")){
				//话题内的隐藏话题布局，话题布局为该话题
				topicRecyclerView.setVisibility(View.GONE);
			}else{
				topicRecyclerView.setVisibility(View.VISIBLE);
				setTopicData(data);
			}
		}else{
			topicRecyclerView.setVisibility(View.VISIBLE);
			setTopicData(data);
		}
	}
	
	/**
	 *   设置点赞样式
	 * @param isPraise
	 */
	private void setIsPraiseType(int isPraise) {
		// When isPraise is 1, the praised icon is set and the shown count goes up by one, the same
		// path the praise click takes.
		praiseType = isPraise;
		if(isPraise == 1) {
			//表示点赞了
			//显示点赞
			increasePraiseCount();
			praiseIcon.setBackgroundResource(R.mipmap.icon_like_select_item);
		}else{
			praiseIcon.setBackgroundResource(R.mipmap.icon_like_normal_item);
		}
	}

	/**
	 *  显示图片
	 * @param images
	 */
	private void showImages(List<String> images) {
		// Removes any earlier grid so that only the current post's images are shown.
		contentView.removeAllViews();
		var imgViewLayout = new ItemCustomizeImgViewLayout(context);
		imgViewLayout.setmImgInterface(this);
		contentView.addView(imgViewLayout);
		imgViewLayout.setImageList(images);
	}


	/**
	 *  从新设置话题数据源
	 * @param data
	 */
	private void setTopicData(ColumnPostsBean data) {
		if(data == null){
			return;
		}
		// Always a one-item list; with a blank topic name the item has no name and the row is
		// hidden.
		var dataList = new ArrayList<TopicVoBean>();
		var heatTopic = new TopicVoBean();

		//默认显示（getTopicName 获取的为话题名称）
		var topicId = data.getTopicId();
		heatTopic.setTopicId(topicId);
		var topicName = data.getTopicName();
		if(StringUtils.isNotBlank(topicName)){
			topicRecyclerView.setVisibility(View.VISIBLE);
			heatTopic.setTopicName(topicName);
		}else{
			topicRecyclerView.setVisibility(View.GONE);
		}

		dataList.add(heatTopic);
		if(topicAdapter != null) {
			topicAdapter.setItems(dataList);
		}
	}
	
	/**
	 *    点赞加一显示
	 */
	private void increasePraiseCount() {
		// Adds one to the displayed number, for example "12" becomes "13"; blank text is skipped,
		// and text that is not an integer makes parseInt throw NumberFormatException.
		String praiseNum = praiseNumView.getText().toString().trim();
		if(StringUtils.isNotBlank(praiseNum)){
			int count = Integer.parseInt(praiseNum);
			int res = count + 1;
			var temStr = String.valueOf(res);
			praiseNumView.setText(temStr);
		}
	}

	@Override
	public void showLoading(boolean loading) {
		
	}

	@Override
	public void showError(String msg) {
		// Every presenter error, whatever msg says, is shown as the login prompt.
		LoginPrompts.showLoginPrompt(true);
	}

	@Override
	public void showMessage(String msg) {

	}

	@Override
	public void onFollowResult(BaseNetResponse<Object> bean) {
		// On success, the header is switched to show the author as followed; on failure, the
		// server's error message is toasted if there is one.
		if(bean != null){
			var isOk = bean.getResult();
			if(isOk){
				// 显示已关注
				userHeadView.setAttentionType(true);
			}else{
				String errorMsg = bean.getErrorMessage();
				if(StringUtils.isNotBlank(errorMsg)){
					ToastUtils.showShort(errorMsg);
				}
			}
		}
	}

	@Override
	public void onUnfollowResult(BaseNetResponse<Integer> bean) {
		// On success the followed state is cleared; otherwise the server message is toasted when
		// not blank.
		if(bean != null){
			var isOk = bean.getResult();
			if(isOk){
				// 不显示已关注
				userHeadView.setAttentionType(false);
			}else{
				String errorMsg = bean.getErrorMessage();
				if(StringUtils.isNotBlank(errorMsg)){
					ToastUtils.showShort(errorMsg);
				}
			}
		}
	}

    // 关注按钮点击
	@Override
	public void onAttentionClick(String autherId) {
		// A follow request is sent only with a non-blank token and a non-blank author id; a blank
		// id is silently ignored.
		if(StringUtils.isNotBlank(AppSpState.getInstance().getLoginAccessToken())){
			if(StringUtils.isNotBlank(autherId)){
				presenter.followUser(autherId);
			}
		}else{
			LoginPrompts.showLoginPrompt(true);
		}
	}

	// 取消关注按钮点击
	@Override
	public void onCancelAttention(String autherId) {
		// Same checks as following, but it calls unfollowUser.
		if(StringUtils.isNotBlank(AppSpState.getInstance().getLoginAccessToken())){
			if(StringUtils.isNotBlank(autherId)){
				presenter.unfollowUser(autherId);
			}
		}else{
			LoginPrompts.showLoginPrompt(true);
		}
	}

	@Override
	public void onClicked() {
		// Called by the image grid, so tapping an image opens the post detail.
		openPostDetail();
	}

	/**
	 *  打开Post详情
	 */
	public void openPostDetail(){
		if(colmunPosts == null){
			return;
		}
		var postTypeId = colmunPosts.getPostTypeId();
		// Post type 9 opens the vote page in the in-app web view, titled with the post title;
		// every other type opens the post detail route by id.
		if(postTypeId == 9){
			//点击投票
			WebViewBean webViewBean = new WebViewBean();
			webViewBean.setTitleName(colmunPosts.getPostTitle());
			String url = WebUrlProvider.getTopicVoteUrl(String.valueOf(postId));
			webViewBean.setUrl(url);
			AppRouteNavigator.openBaseWebView(webViewBean);
		}else{
			AppRouteNavigator.openPostDetail(String.valueOf(postId));
		}
	}

	/**
	 * Keeps whatever dataSourceType was set before; a null post leaves the item unchanged.
	 */
	public void setPostData(ColumnPostsBean post) {
		if(post != null){
			setColumnData(post);
		}
	}
	
	/**
	 * Stores the source even when post is null, so it applies to the next data that is set.
	 */
	public void setPostDataWithSource(ColumnPostsBean post,String source) {
		setmDataSourceType(source);
		if(post != null){
			setColumnData(post);
		}
	}

	/**
	 *   添加点赞回调
	 * @param response
	 */
	@Override
	public void onPraiseResult(BaseNetResponse<Object> response) {
		// A successful praise only shows a toast, because the icon and count were already updated
		// on click.
		if(response != null){
			var isOk = response.getResult();
			if(isOk){
				ToastUtils.showShort("点赞成功");
			}else{
				String errorMsg = response.getErrorMessage();
				if(StringUtils.isNotBlank(errorMsg)){
					ToastUtils.showShort(errorMsg);
				}
			}
		}
	}

	public void setUserAttentionView(int visibility){
		userHeadView.setAttentionVisibilityView(visibility);
	}
	
	public void setUserHeadView(int visibility){
		userHeadView.setVisibility(visibility);
	}
	
	public void setmDataSourceType(String sourceType){
		this.dataSourceType = sourceType;
	}

	/**
	 *  话题点击监听
	 * @param bean
	 */
	@Override
	public void onPostClick(TopicVoBean bean) {
		//打开话题页面
		if(bean == null){
			return;
		}
		// The topic id opens the topic detail with the fixed router type
		// "normal_topic_detail_type".
		var topicId = bean.getTopicId();
		var routerBean = new RouterBean();
		routerBean.setRouterId(topicId);
		routerBean.setRouterType("normal_topic_detail_type");
		AppRouteNavigator.openTopicDetail(routerBean);
	}
}
