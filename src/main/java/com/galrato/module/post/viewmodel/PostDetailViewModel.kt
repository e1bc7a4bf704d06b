/*
 * Backs a post detail screen. It fetches a post, its paged comments and a set of ads, and flattens
 * them into the single mixed items list that the adapter config maps to row layouts. buildItems is
 * the one place that lays out the whole list, in a fixed order ending with the comment header and
 * the comments, so comments form the tail of items. Later changes, such as a new comment, a praise
 * or another page, patch that tail in place. Every request subscribes on the io scheduler and
 * delivers on the main thread, so handlers touch observable fields and LiveData directly. Actions
 * that need a signed-in user set loginRequired instead of calling the server.
 */
package com.galrato.module.post.viewmodel

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.galrato.basemodule.api.AdPagerApi
import com.galrato.basemodule.api.PostApi
import com.galrato.basemodule.base.AppRouteNavigator
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.base.WebUrlProvider
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.db.entity.PostCardItem
import com.galrato.basemodule.data.network.model.post.BaseResponse
import com.galrato.basemodule.data.network.model.post.Comment
import com.galrato.basemodule.data.network.model.post.PostCard
import com.galrato.basemodule.data.network.model.post.User
import com.galrato.basemodule.netManager.RetrofitManager
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.spState.AppSpState
import com.galrato.module.post.R
import com.galrato.module.post.BR
import com.galrato.module.post.presenter.PostSharePresenter
import com.galrato.module.post.ui.adapter.ItemBindingConfig
import listener.PostDetailListener
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.umeng.socialize.utils.DeviceConfigInternal
import com.belsaren.bean.LinkBean
import com.belsaren.bean.RouterBean
import com.belsaren.bean.StartPageAdBean
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.base.SharePopupBean
import com.belsaren.bean.find.SavePostImgBean
import com.belsaren.bean.find.UserInfoBean
import com.belsaren.umlibrary.beans.UmShareBean
import com.belsaren.umlibrary.share.ShareManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import post.BannerHolder
import post.DateTimeItem
import post.ImageItem
import post.TitleItem
import post.TopicItem
import post.UserProfileViewModel
import org.apache.commons.lang3.StringUtils

/**
 * Implements PostDetailListener and hands itself to every row layout as an extra binding variable,
 * so each row gets this view model as well as its own item.
 */
class PostDetailViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable),
    PostDetailListener {
    val isFollowing: ObservableField<Boolean> = ObservableField(false)
    val isLiked: ObservableField<Boolean> = ObservableField(false)
    val isCollected: ObservableField<Boolean> = ObservableField(false)
    var presenter: PostSharePresenter? = null
    /**
     * One-based page number for comments. refreshPost resets it to 1 and loadNextPage increments
     * it. An empty page steps it back, so the same page is requested next time.
     */
    private var pageIndex: Int = 1
    private val pageSize = 20
    val hasMore = MutableLiveData<Boolean>(false)
    /**
     * Comments loaded so far, with newly posted ones prepended by onCommentResult. buildItems
     * appends them after the header, and the insert arithmetic in onCommentResult relies on them
     * being exactly the tail of items.
     */
    var comments: ArrayList<Comment> = ArrayList<Comment>()
    val loadingComments = MutableLiveData<Boolean>(false)
    var postCard: PostCard? = null
    var postId: String? = null
    val adPages: MutableLiveData<List<StartPageAdBean?>?> = MutableLiveData<List<StartPageAdBean?>?>()
    val shareRequest = MutableLiveData<Boolean>(false)
    val commentNum: ObservableField<Int> = ObservableField(0)
    val collectNum: ObservableField<Int> = ObservableField(0)
    val likeNum: ObservableField<Int> = ObservableField(0)
    val deleteResult = MutableLiveData<Int>()
    val showReplyInput = MutableLiveData<Boolean>(false)
    val showReply: ObservableField<Boolean> = ObservableField(false)
    /**
     * -1 while no reply is pending, otherwise the position passed to replyToComment. replyTarget
     * is the comment that the next sendComment answers.
     */
    var replyPosition = -1
    var replyTarget: Comment? = null
    /**
     * Set to true whenever an action needs a signed-in user and there is none; the action is then
     * not sent.
     */
    val loginRequired = MutableLiveData<Boolean>()
    val commentResult = MutableLiveData<Int>()

    /**
     * The rows shown on screen, of mixed types: cover image, user, topic, text-image parts, date,
     * banner, title and comments. Each type is mapped to a layout by adapter.
     */
    val items = ObservableArrayList<Any>()
    /**
     * Kept as one instance so onLoadCommentsResult can check items for it and know the list has
     * already been built.
     */
    private val commentHeader = TitleItem("全部评论")

    // Each row takes its item under the variable its binding declares (comment and banner rows: comment).
    val adapter: ItemBindingConfig = ItemBindingConfig.create()
        .putItemBinding(TopicItem::class.java, BR.viewModel, R.layout.post_detail_content_title)
        .putItemBinding(BannerHolder::class.java, BR.comment, R.layout.post_detail_banner)
        .putItemBinding(Comment::class.java, BR.comment, R.layout.post_detail_comment)
        .putItemBinding(DateTimeItem::class.java, BR.viewModel, R.layout.post_detail_date_time)
        .putItemBinding(TitleItem::class.java, BR.viewModel, R.layout.post_detail_title)
        .putItemBinding(UserProfileViewModel::class.java, BR.viewModel, R.layout.post_detail_user)
        .putItemBinding(ImageItem::class.java, BR.viewModel, R.layout.post_detail_cover_image)
        .putItemBinding(PostCardItem::class.java, BR.viewModel, R.layout.post_detail_text_image)
        .addExtraBinding(BR.listener, this)

    /**
     * Rebuilds items from scratch out of postCard, adPages and comments, so it can run after any
     * of the three arrives, in any order, and the last call wins. It also copies the like and
     * collect state and the counts from the post into the observable fields; liked and collected
     * only hold while logged in.
     */
    private fun buildItems() {
        items.clear()
        val card = postCard
        if (card != null) {
            isLiked.set(dataManager.isLoggedIn && 1 == card.isPraise)
            likeNum.set(card.postPraiseCount)
            collectNum.set(card.postCollectCount)
            isCollected.set(dataManager.isLoggedIn && 1 == card.isFavorite)
            commentNum.set(card.postCommentCount)
            if (!TextUtils.isEmpty(card.coverImage)) {
                items.add(ImageItem(card.coverImage))
            }
            // The author row is left out when there is no author or the author's status is 4.
            if (card.author != null && card.author.status != 4) {
                items.add(UserProfileViewModel(card.author))
            }
            // With no topic name, the row shows only the title and is skipped when the title is
            // empty too. With a topic, the row carries the title (empty if null), the topic id and
            // the topic name.
            if (TextUtils.isEmpty(card.topicName)) {
                if (!TextUtils.isEmpty(card.postTitle)) {
                    items.add(TopicItem(card.postTitle))
                }
            } else {
                items.add(
                    TopicItem(
                        card.postTitle ?: "", card.topicId, card.topicName)
                )
            }
            // Each part of imgTexts becomes its own row, in the order given.
            if (card.imgTexts != null) {
                items.addAll(card.imgTexts)
            }
            // Uses creationDateOrZero unless it is 0, then falls back to creationDate. The author
            // id is empty when there is no author.
            items.add(DateTimeItem(
                    if (card.creationDateOrZero==0L) card.creationDate else card.creationDateOrZero,
                    card.author?.userIdStr ?: ""))
        }
        // The banner row appears only with at least one ad. Null ads are dropped, and bannerUrls,
        // if present, is refilled with each ad's image in order, so three ads give three urls.
        adPages.value?.let {
            if (it.isNotEmpty()) {
                val bannerHolder = BannerHolder()
                bannerHolder.startPageAds=it.filterNotNull()
                bannerHolder.bannerUrls?.let {url->
                    url.clear()
                    for (ad in bannerHolder.startPageAds) {
                        url.add(ad.advertiseImage)
                    }
                }
                items.add(bannerHolder)
            }
        }
        // The header is added even with no comments, so later pages and new comments have a fixed
        // place to go after.
        items.add(commentHeader)
        if (comments.size > 0) {
            items.addAll(comments)
        }
    }

    /**
     * Builds the three share choices for the popup. Each carries the same share payload serialized
     * to JSON. The key strings are what share() later receives as type, and "save_locally_img" is
     * handled there without the share manager.
     */
    fun buildShareItems(): List<SharePopupBean> {
        val items: MutableList<SharePopupBean> = ArrayList<SharePopupBean>()
        val umShareBean = UmShareBean()
        val card = postCard
        if (card != null) {
            val images = card.images
            // Uses the first image url, or an empty string when the post has no images or the
            // first one is null.
            umShareBean.setImageUrl(if (images != null && images.isNotEmpty() && images[0] != null) images[0] else "")
            umShareBean.setTargetUrl(WebUrlProvider.getPostDetailUrl(card.postId))
            // Falls back to a fixed title when the post title is empty.
            umShareBean.setTitle(if (TextUtils.isEmpty(card.postTitle)) "分享精彩 快来收看" else card.postTitle)
            umShareBean.setText(postCard?.contentString)
        }
        val gson = Gson()
        items.add(SharePopupBean(getString2(R.string.item_share_popup_wx_friend),
                R.mipmap.icon_share_wx_friend, "wx_friend", gson.toJson(umShareBean)))
        items.add(SharePopupBean(getString2(R.string.item_share_popup_wx_circle),
                R.mipmap.icon_share_wx_circle, "wx_circle", gson.toJson(umShareBean)))
        items.add(SharePopupBean(getString2(R.string.item_share_popup_download_img), R.mipmap.icon_share_downlod_img, "save_locally_img", gson.toJson(umShareBean)))
        return items
    }

    /**
     * Follows or unfollows the post author, depending on the current friend relation. Loading is
     * shown before the call and hidden again by each result and error handler. Only a successful
     * response changes the relation.
     */
    fun toggleFollow(user: UserProfileViewModel) {
        if (!isLoggedIn) {
            loginRequired.value = true
            return
        }
        if (user.author == null) {
            return
        }
        showLoading(true)
        if (user.isFriend(user.author)) {
            addDisposable(
                RetrofitManager.getInstance().createService(PostApi::class.java)
                    .deleteFriend(user.author?.userIdStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ tBaseResponse ->
                        onRemoveFriendResult(
                            this, user, tBaseResponse
                        )
                    }) { throwable ->
                        onRemoveFriendError(
                            this, throwable
                        )
                    })
        } else {
            addDisposable(
                RetrofitManager.getInstance().createService(PostApi::class.java)
                    .addFriend(user.author?.userIdStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ tBaseResponse ->
                        onAddFriendResult(
                            this, user, tBaseResponse
                        )
                    }) { throwable -> onAddFriendError(this, throwable) })
        }
        user.friendState.set(user.friendState.get())
    }

    /**
     * The relation is set to not-friends only when the server reports success, so a failed call
     * leaves the follow state as it was.
     */
    private fun onRemoveFriendResult(
        viewModel: PostDetailViewModel,
        userProfile: UserProfileViewModel,
        value: BaseResponse<*>
    ) {
        viewModel.showLoading(false)
        if (value.isResult) {
            userProfile.updateFriendRelation(userProfile.author, false)
        }
    }

    private fun onRemoveFriendError(viewModel: PostDetailViewModel, throwable: Throwable) {
        viewModel.showLoading(false)
    }

    /**
     * Mirrors onRemoveFriendResult: only a successful response marks the author as a friend.
     */
    private fun onAddFriendResult(
        viewModel: PostDetailViewModel,
        userProfile: UserProfileViewModel,
        value: BaseResponse<*>
    ) {
        viewModel.showLoading(false)
        if (value.isResult) {
            userProfile.updateFriendRelation(userProfile.author, true)
        }
    }

    private fun onAddFriendError(viewModel: PostDetailViewModel, throwable: Throwable) {
        viewModel.showLoading(false)
    }

    /**
     * Only a positive linkType opens anything. The type and url are passed on unchanged to the
     * navigator.
     */
    fun openLink(item: PostCardItem) {
        if (item.linkType > 0) {
            var linkBean= LinkBean()
            linkBean.linkType = item.linkType
            linkBean.linkValue = item.linkUrl
            AppRouteNavigator.openLink(linkBean)
        }
    }

    /**
     * Does nothing for a missing user or an empty id; otherwise opens the user detail page for
     * that id.
     */
    fun openUserInfo(user: User?) {
        if (user == null || TextUtils.isEmpty(user.getUserIdStr())) {
            return
        }
        val bean = RouterBean()
        bean.routerType = "user_info_data_type"
        bean.userIdStr = user.getUserIdStr()
        AppRouteNavigator.openUserDetail(bean)
    }

    /**
     * Finds the row's position in items by equality, or -1 when it is absent.
     */
    fun indexOfItem(t: Any): Int {
        return items.indexOf(t)
    }

    /**
     * Must run before sharing for a completed share to be reported, because onShareFinished skips
     * the report while presenter is null.
     */
    fun initPresenter() {
        presenter = PostSharePresenter(this)
    }

    /**
     * Praises once: a post whose isPraise is already 1 only gets a toast. A null postCard still
     * sends the request.
     */
    fun praise() {
        if (!isLoggedIn) {
            loginRequired.value = true
            return
        }
        if (postCard == null || postCard?.isPraise != 1) {
            praisePost()
        } else {
            ToastHelper.showShortToast(BaseApplication.getInstance(), "您已经赞过了")
        }
    }

    /**
     * Picks collect or uncollect from the current flag. A null flag counts as collected, so
     * uncollect is sent. onCollectResult then flips the flag and the counts.
     */
    fun toggleCollect() {
        if (!isLoggedIn) {
            loginRequired.value = true
            return
        }
        val observable = if (false == isCollected.get()) {
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .collectPost(postId)
        } else {
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .unCollectPost(postId)
        }
        addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { v ->
                    this.onCollectResult(
                        this, v
                    )
                }
            ) { value -> this.onCollectError(this, value) })
    }

    /**
     * On success, flips isCollected and moves both collectNum and the post's own count by one in
     * the same direction. A null count is treated as 0.
     */
    private fun onCollectResult(viewModel: PostDetailViewModel, response: BaseResponse<*>?) {
        viewModel.showLoading(false)
        if (response == null || !response.isResult) return
        var collected = viewModel.collectNum.get()
        if (collected == null) collected = 0
        if (false.equals(viewModel.isCollected.get())) {
            viewModel.isCollected.set(true)
            viewModel.collectNum.set(collected + 1)
            if (viewModel.postCard != null) {
                viewModel.postCard?.postCollectCount = viewModel.postCard?.postCollectCount!! + 1
            }
        } else {
            viewModel.isCollected.set(false)
            // Clamps so the shown count cannot go below 0: a count of 0 is raised to 1, and 0 is
            // then set.
            if (collected < 1) collected = 1
            viewModel.collectNum.set(collected - 1)
            if (viewModel.postCard != null) {
                viewModel.postCard!!.postCollectCount = viewModel.postCard!!.postCollectCount - 1
            }
        }
    }

    private fun onCollectError(viewModel: PostDetailViewModel, throwable: Throwable?) {
        viewModel.showLoading(false)
    }

    /**
     * Fetches the post. onPostDetailResult stores it and rebuilds the list, while a failed
     * response shows the server's error message instead.
     */
    private fun loadPostDetail(postId: String?) {
        showLoading(true)
        addDisposable(
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .getPostDetails(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ v -> this.onPostDetailResult(this, v) }) { throwable ->
                    this.onPostDetailError(
                        this, throwable
                    )
                })
    }

    private fun onPostDetailResult(viewModel: PostDetailViewModel, card: BaseResponse<*>?) {
        viewModel.showLoading(false)
        if (card == null || !card.isResult) {
            ToastHelper.showShortToast(BaseApplication.getInstance(), card!!.getErrorMessage())
            return
        }
        viewModel.postCard = card.getData() as PostCard?
        viewModel.buildItems()
    }

    private fun onPostDetailError(viewModel: PostDetailViewModel, throwable: Throwable?) {
        viewModel.showLoading(false)
    }

    /**
     * Requests the page at pageIndex with pageSize rows. A page index of 0 or less, which an empty
     * first page leaves behind, is raised back to 1.
     */
    private fun loadComments(postId: String?) {
        loadingComments.value = true
        if (this.pageIndex <= 0) {
            this.pageIndex = 1
        }
        addDisposable(
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .getComments(postId, this.pageIndex, this.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    this.onLoadCommentsResult(
                        this,
                        response
                    )
                }) { throwable ->
                    this.onLoadCommentsError(this, throwable)
                })
    }

    /**
     * A missing or empty page means there are no more comments. Otherwise the page is stored, and
     * hasMore is true only for a full page: 20 rows give true, 7 give false.
     */
    private fun onLoadCommentsResult(viewModel: PostDetailViewModel, response: BaseResponse<*>) {
        viewModel.loadingComments.value = false
        val comments = response.data as List<Comment>?
        if (comments == null || comments.isEmpty()) {
            // Undoes the advance made by loadNextPage. If page 3 comes back empty, pageIndex falls
            // to 2, so the next call asks for 3 again.
            pageIndex--
            hasMore.value = (false)
            return
        }
        // Page 1 replaces the stored comments, which keeps a refresh from duplicating them.
        if (viewModel.pageIndex == 1) {
            viewModel.comments.clear()
        }
        viewModel.comments.addAll(comments)
        viewModel.hasMore.value = (comments.size >= viewModel.pageSize)

        // While the header is present, the list is already built and comments are its tail, so a
        // later page is appended. Page 1, or a missing header, gets a full rebuild that places the
        // comments after the post.
        if (viewModel.pageIndex != 1 && viewModel.items.contains(viewModel.commentHeader)) {
            viewModel.items.addAll(comments)
        } else {
            viewModel.buildItems()
        }
    }

    private fun onLoadCommentsError(viewModel: PostDetailViewModel, throwable: Throwable?) {
        viewModel.loadingComments.value = false
    }

    /**
     * Advances the page, then loads it; an empty result steps the page back again.
     */
    fun loadNextPage() {
        pageIndex++
        loadComments(postId)
    }

    /**
     * Starts all three loads at once. Each result rebuilds items from whatever has arrived so far,
     * so the list is right whichever order they finish in.
     */
    fun refreshPost() {
        pageIndex = 1
        loadPostDetail(postId)
        loadComments(postId)
        loadAds()
    }

    /**
     * Failures are ignored, leaving adPages and the list as they were.
     */
    private fun loadAds() {
        addDisposable(
            RetrofitManager.getInstance().createService(AdPagerApi::class.java)
                .getArrayAdPageView(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> this.onAdsResult(this, response as BaseArrayResponse<*>) }, { })
        )
    }

    /**
     * Skips the rebuild when the new ad list equals the current one, so a repeated refresh does
     * not redraw the list.
     */
    private fun onAdsResult(viewModel: PostDetailViewModel, response: BaseArrayResponse<*>) {
        if (viewModel.adPages.value != null && viewModel.adPages.value == response.data) {
            return
        }
        viewModel.adPages.value = response.data as MutableList<StartPageAdBean>?
        viewModel.buildItems()
    }

    /**
     * Only signals the screen to show the share popup; a logged-out user is asked to log in
     * instead.
     */
    fun requestShare() {
        if (isLoggedIn) {
            shareRequest.value = (true)
        } else {
            loginRequired.value = (true)
        }
    }

    /**
     * A blank type does nothing. "save_locally_img" opens the save-image page built from the post.
     * Any other type goes to the share manager with the given bean, and its callback reports the
     * share.
     */
    fun share(activity: Activity?, shareBean: UmShareBean?, type: String?) {
        if (StringUtils.isNoneBlank(type)) {
            if (StringUtils.equals(type, "save_locally_img")) {
                val postCard = this.postCard
                if (postCard != null) {
                    val savePostImgBean = SavePostImgBean().apply {
                        // Posts with type id 8 use the topic name as the title; other posts use
                        // the post title.
                        if (postCard.postTypeIdOrNegative == 8) {
                            titleName = postCard.topicName
                        } else {
                            titleName = postCard.postTitle
                        }
                        // The cover image is preferred, then the first image. With neither,
                        // titleImg is left unset.
                        if (StringUtils.isNoneBlank(postCard.coverImage)) {
                            titleImg = postCard.coverImage
                        } else if (postCard.images != null && postCard.images.isNotEmpty()) {
                            titleImg = postCard.images[0]
                        }
                        titleDescribe = AppUtils.getAppName()
                        // creationDate is read as epoch milliseconds and formatted as
                        // year-month-day hour:minute.
                        createTime = TimeUtils.millis2String(postCard.creationDate.toLong(), "yyyy-MM-dd HH:mm")
                    }

                    AppRouteNavigator.openSavePostImg(savePostImgBean)
                }
                return
            } else {
                ShareManager.getInstance()
                    .share(activity, shareBean) { shared -> onShareFinished(this, shared) }
            }
        }
    }

    /**
     * Reports to the server only a completed share of a known post, through the presenter set up
     * by initPresenter.
     */
    private fun onShareFinished(viewModel: PostDetailViewModel, shared: Boolean) {
        if (shared && StringUtils.isNoneBlank(viewModel.postId) && viewModel.presenter != null) {
            viewModel.presenter?.shareToPost(viewModel.postId)
        }
    }

    /**
     * Deletes only when the signed-in user's id is non-empty and equals the post author's id.
     */
    fun deleteIfAuthor() {
        val me: UserInfoBean? = AppSpState.getInstance().getUserInfo()
        if (me != null && !TextUtils.isEmpty(me.getUserIdStr()) && postCard != null && me.getUserIdStr() == postCard!!.getAuthor().getUserIdStr()) {
            deletePost()
        }
    }

    fun editIfAuthor() {
        val me: UserInfoBean? = AppSpState.getInstance().getUserInfo()
        if (me != null && !TextUtils.isEmpty(me.getUserIdStr()) && postCard != null && me.getUserIdStr() == postCard!!.getAuthor().getUserIdStr()) {
            // Type id 8 opens the editor with postType 32; every other type opens it with 31. The
            // post id is passed along as well.
            val postType = if ((postCard!!.getPostTypeIdOrNegative() == 8)) 32 else 31
            if (isLoggedIn) {
                ARouter.getInstance().build("/postModule/post_publish").withInt("postType", postType)
                    .withString("postId", postCard!!.getPostId()).navigation()
            } else {
                loginRequired.setValue(true)
            }
        }
    }

    /**
     * Without a postId, nothing is sent. deleteResult reports -1 on success and 1 on a failed
     * response or an error.
     */
    private fun deletePost() {
        val postId = this.postId ?: return
        setLoadingMessage("")
        loading.value = (true)
        addDisposable(
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .deletePostCard(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    this.onDeletePostResult(
                        this,
                        response
                    )
                }) { throwable ->
                    this.onDeletePostError(
                        this, throwable
                    )
                })
    }

    private fun onDeletePostResult(viewModel: PostDetailViewModel, response: BaseResponse<*>) {
        viewModel.showLoading(false)
        if (response.isResult) {
            viewModel.deleteResult.setValue(-1)
        } else {
            viewModel.deleteResult.setValue(1)
        }
    }

    private fun onDeletePostError(viewModel: PostDetailViewModel, throwable: Throwable) {
        viewModel.showLoading(false)
        viewModel.deleteResult.setValue(1)
    }

    /**
     * Clears any earlier reply target first, so a blocked attempt leaves the next sendComment
     * posting a top-level comment.
     */
    fun replyToComment(comment: Comment?, position: Int) {
        replyPosition = -1
        replyTarget = null
        if (!isLoggedIn) {
            loginRequired.setValue(true)
            return
        }
        val replyUser= comment?.getUser()
        var replyUserId:String?=null
        if (comment == null || replyUser == null) {
            replyUserId=null
        } else replyUserId=replyUser.getUserIdStr()
        val me: UserInfoBean? = AppSpState.getInstance()?.getUserInfo()
        var meId:String?=null
        if (me == null) {
            meId=null
        } else meId=me.getUserIdStr()
        // Compares the ids as strings. A comment without a user and missing user info both give
        // null, which also counts as replying to oneself.
        if (replyUserId == meId) {
            ToastHelper.showShortToast(BaseApplication.getInstance(), "您不能回复自己的回复")
            return
        }
        // position is an index into items; onCommentResult checks it to tell a reply from a
        // top-level comment.
        replyPosition = position
        replyTarget = comment
        showReplyInput.setValue(true)
    }

    /**
     * Skips comments that are not in items, have no commentId, or are already praised (isPraise is
     * 1).
     */
    fun praiseComment(comment: Comment?) {
        if (!isLoggedIn) {
            loginRequired.setValue(true)
            return
        }

        // Only a comment that is shown is praised; the result looks its row up again.
        if (!items.contains(comment)) {
            return
        }
        if (comment == null || comment.commentId == null) {
            return
        }
        if (1 == comment.isPraise) {
            ToastHelper.showShortToast(BaseApplication.getInstance(), "您已经赞过了")
            return
        }
        addDisposable(
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .praiseComment(comment.commentId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    this.onPraiseCommentResult(
                        this, comment, response
                    )
                }) { throwable ->
                    this.onPraiseCommentError(this, throwable)
                })
    }

    /**
     * On success, marks the comment as praised and adds one to its praise count.
     */
    private fun onPraiseCommentResult(viewModel: PostDetailViewModel, comment: Comment, response: BaseResponse<*>) {
        viewModel.showLoading(false)
        if (!response.isResult) return
        comment.isPraise = 1
        comment.praiseCount = comment.praiseCount + 1L
        // The comment was changed in place. Setting it back at its current index makes the list
        // notify, and the row redraws the new count.
        val index = viewModel.items.indexOf(comment)
        if (index != -1) viewModel.items.set(index, comment)
    }

    private fun onPraiseCommentError(viewModel: PostDetailViewModel, throwable: Throwable) {
        viewModel.showLoading(false)
    }

    private fun praisePost() {
        addDisposable(
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .praisedPostCard(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    this.onPraisePostResult(
                        this,
                        response
                    )
                }) { throwable ->
                    this.onPraisePostError(
                        this, throwable
                    )
                })
    }

    /**
     * Sets liked and adds one to likeNum, where a null count becomes 1. Both changes are mirrored
     * into postCard so a later buildItems keeps them.
     */
    private fun onPraisePostResult(viewModel: PostDetailViewModel, response: BaseResponse<*>) {
        viewModel.showLoading(false)
        if (!response.isResult) return
        viewModel.isLiked.set(true)
        val i = viewModel.likeNum.get()
        viewModel.likeNum.set(if(i==null) 1 else i + 1)
        if (viewModel.postCard != null) {
            viewModel.postCard!!.isPraise = 1
            viewModel.postCard!!.postPraiseCount = viewModel.postCard!!.postPraiseCount + 1
        }
    }

    private fun onPraisePostError(viewModel: PostDetailViewModel, throwable: Throwable) {
        viewModel.showLoading(false)
    }

    /**
     * When a reply is pending, the comment is sent with the target's comment id as its parent ("0"
     * if the target has none). The reply user id comes from the target's user, or else from its
     * userId field.
     */
    fun sendComment(comment: Comment) {
        if (!isLoggedIn) {
            loginRequired.setValue(true)
            return
        }
        setLoadingMessage("")
        loading.value = (true)
        if (replyTarget != null) {
            comment.commentParentId = if (replyTarget!!.getCommentId() == null) "0" else replyTarget!!.getCommentId().toString()
            comment.replyUserId =
                if (replyTarget!!.getUser() == null) replyTarget!!.userId else replyTarget!!.getUser().getUserIdStr()
        }
        addDisposable(
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .commentCard(
                    postId, comment
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    this.onCommentResult(
                        this,
                        response
                    )
                }) { throwable ->
                    this.onCommentError(
                        this, throwable
                    )
                })
    }

    /**
     * On any success, commentNum goes up by one. commentResult is 0 on success and -1 on a failed
     * response or an error.
     */
    private fun onCommentResult(viewModel: PostDetailViewModel, response: BaseResponse<*>) {
        viewModel.showLoading(false)
        if (response.isResult) {
            var num = viewModel.commentNum.get()
            viewModel.commentNum.set(if(num==null) 1 else num + 1)
            // A replyPosition of -1 means a top-level comment. Otherwise the reply goes under the
            // row that is replyTarget or lists it among its replies, found at its current index.
            if (viewModel.replyPosition == -1) {
                var data=response.data as Comment?
                if (data != null) {
                    // With no stored comments, the header is the last row, so the new comment is
                    // appended right after it.
                    if (viewModel.comments.size == 0) {
                        viewModel.comments.add(0, data)
                        viewModel.items.addAll(viewModel.comments)
                    } else {
                        // Because the comments are the tail of items, this is the index of the
                        // first comment row. With 8 items and 3 comments, the new one goes in at
                        // 5, just under the header, and comments gets it at 0 to match.
                        var position = viewModel.items.size - viewModel.comments.size
                        viewModel.comments.add(0, data)
                        viewModel.items.add(position, data)
                    }
                }
            } else {
                var data=response.data as Comment?
                val replyIndex = viewModel.items.indexOfFirst { it == viewModel.replyTarget || (it as? Comment)?.getSubWebComments()?.contains(viewModel.replyTarget) == true }
                if (data != null && replyIndex != -1) {
                    // Adds the reply to the found row's sub-comment list, creating the list if
                    // needed. The row is then set back at its index so the list notifies and the
                    // row redraws.
                    var comment = viewModel.items.get(replyIndex)
                    var subComment=(comment as Comment).getSubWebComments()
                    if (subComment==null) {
                        subComment=ArrayList<Comment>()
                        comment.setSubWebComments(subComment)
                    }
                    subComment.add(data)
                    viewModel.items.set(replyIndex, comment)
                }
            }

            viewModel.commentResult.setValue(0)
        } else {
            viewModel.commentResult.setValue(-1)
        }
    }

    private fun onCommentError(viewModel: PostDetailViewModel, throwable: Throwable) {
        viewModel.showLoading(false)
        viewModel.commentResult.setValue(-1)
    }

    /**
     * Puts a video player into a row by adding it to the row view's parent. A player already added
     * there under the video_player id is reused, so repeated binds of the same row do not stack
     * players. A view whose parent is not a ViewGroup is left alone.
     */
    fun bindVideo(view: View, postCardItem: PostCardItem) {
        if (view.parent !is ViewGroup) {
            return
        }
        val parent = view.parent as ViewGroup
        val videoView =
            parent.findViewById<View?>(R.id.video_player) as StandardGSYVideoPlayer?
        var detailPlayer = videoView

        if (detailPlayer == null) {
            detailPlayer = StandardGSYVideoPlayer(view.context)
            detailPlayer.setId(R.id.video_player)
            parent.addView(
                detailPlayer,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // A new player has its title, back and fullscreen controls hidden.
            detailPlayer.getTitleTextView().setVisibility(View.GONE)
            detailPlayer.getBackButton().setVisibility(View.GONE)
            detailPlayer.getFullscreenButton().setVisibility(View.GONE)

            // The fullscreen click opens a window fullscreen, and the player options that follow
            // are set once per new player.
            detailPlayer.getFullscreenButton().setOnClickListener(View.OnClickListener { v: View? ->
                detailPlayer!!.startWindowFullscreen(
                    DeviceConfigInternal.context,
                    false, true
                )
            })

            detailPlayer.setAutoFullWithSize(true)
            detailPlayer.setReleaseWhenLossAudio(false)
            detailPlayer.setShowFullAnimation(true)
            detailPlayer.setIsTouchWiget(false)

            // state 2 is "playing": hide the start button while the video plays
            detailPlayer.setGSYStateUiListener { state: Int ->
                if (state == 2) detailPlayer!!.getStartButton()
                    .setVisibility(View.GONE)
                else detailPlayer!!.getStartButton().setVisibility(View.VISIBLE)
            }
        }

        // The play tag and the play position both come from the video url, the position as the
        // string's hash, so each url gets a stable key. The player is then set up lazily and
        // started.
        detailPlayer!!.setPlayTag(postCardItem.videoUrl)
        detailPlayer!!.setPlayPosition(postCardItem.videoUrl.toString().hashCode())
        detailPlayer!!.setUpLazy(postCardItem.videoUrl, true, null, null, "这是title")
        detailPlayer!!.startPlayLogic()
    }

    /**
     * Opens the report page with the post id for a logged-in user; otherwise it asks for login.
     */
    fun reportPost() {
        if (isLoggedIn) {
            ARouter.getInstance().build("/postModule/post_report").withString("postId", postId).navigation()
        } else {
            loginRequired.setValue(true)
        }
    }
}
