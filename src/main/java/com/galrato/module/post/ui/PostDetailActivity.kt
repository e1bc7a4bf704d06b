/*
 * Shows one post's detail screen: the post, its paged comment list with pull-to-refresh and
 * load-more, a comment and reply input, sharing, deletion by the author, and inline video
 * playback. The activity mostly forwards user actions to PostDetailViewModel and reacts to its
 * LiveData outputs through observers registered in initData. The reply state (showReplyInput,
 * replyTarget, replyPosition) lives on the view model and is set and cleared from several places
 * here. Video players inside list rows are tracked through the RecyclerView attach listener and
 * the process-wide GSYVideoManager, which is also paused, resumed and released with the activity
 * lifecycle.
 */
package com.galrato.module.post.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.post.Comment
import com.galrato.basemodule.popwindow.BaseNormalDialogPopWindow
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow
import com.galrato.basemodule.popwindow.SharePopupWindow
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.RxBus
import com.galrato.module.post.BR
import com.galrato.module.post.R
import com.galrato.module.post.databinding.PostActivityPostDetailBinding
import com.galrato.module.post.di.PostActivityComponent
import com.galrato.module.post.di.PostModule
import com.galrato.module.post.viewmodel.PostDetailViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.belsaren.bean.base.RxBusBean
import com.belsaren.umlibrary.beans.UmShareBean
import analytics2.BrowseAnalytics
import post.TitleItem
import org.apache.commons.lang3.StringUtils
import androidx.recyclerview.widget.RecyclerView

@Route(path = "/postModule/post_detail")
class PostDetailActivity : BaseActivity<PostActivityPostDetailBinding, PostDetailViewModel>(),
    SharePopupWindow.ShareListener, RecyclerView.OnChildAttachStateChangeListener {

    override fun getLayoutId(): Int = R.layout.post_activity_post_detail

    override fun getBindingVariableId(): Int = BR.viewModel

    override fun initParams() {
        // Builds the dependency component with this activity as the module argument and injects
        // into it, which fills the fields that the rest of the class reads.
        val postComponent =
            PostActivityComponent.newBuilder().setApplicationComponent(BaseApplication.getInstance().appComponent)
                .setActivityModule(PostModule(this)).build()
        postComponent.injectPostDetailActivity(this)
    }

    /**
     * Only the value -1 counts as a finished delete; it shows a toast and closes the screen, and
     * any other value, including null, is ignored.
     */
    private val onDeleteResult = Observer<Int> { result ->
        if (result != null && result == -1) {
            ToastHelper.showShortToast(applicationContext, "删除成功")
            finish()
        }
    }

    /**
     * Reacts only when loading turns false, then stops whichever refresh or load-more spinner is
     * still running so neither stays visible after the data arrives.
     */
    private val onLoadingChanged = Observer<Boolean> { loading ->
        if (loading) return@Observer
        val refreshLayout = binding?.refreshLayout ?: return@Observer
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh()
        if (refreshLayout.isLoading) refreshLayout.finishLoadMore()
    }

    private val onReloadRequested = Observer<Boolean> { isLogin ->
        if (isLogin) showLoginDialog()
    }

    private fun onRefreshRequested() {
        viewModel?.refreshPost()
    }

    private fun onLoadMoreRequested() {
        viewModel?.loadNextPage()
    }

    override fun initEvents() {
        // Every RxBus event of type RxBusBean reaches showSaveImageDialog, which filters by
        // message code; the disposable goes to the view model, and the !! throws if the view model
        // is still null at this point.
        val disposable = RxBus.getInstance().toObservable(RxBusBean::class.java)
            .subscribe { rxBusBean -> showSaveImageDialog(rxBusBean) }
        viewModel!!.addDisposable(disposable)
    }

    /**
     * Only 0 means success; null or any other code shows the failure toast and leaves the typed
     * text in place.
     */
    private val onCommentResult: Observer<Int> = Observer { result ->
        if (result == null || result != 0) {
            ToastHelper.showShortToast(applicationContext, "评论失败")
        } else {
            binding?.edContent?.let { KeyboardUtils.hideSoftInput(it) }
            binding?.edContent?.setText(null as String?)
            binding?.edContent?.hint = "喜欢就给个评论支持下~"
            // Setting this to false also triggers onReplyInputChanged(false), which clears the
            // same reply fields again.
            viewModel?.showReplyInput?.value = false
            viewModel?.replyPosition = -1
            viewModel?.replyTarget = null
            ToastHelper.showShortToast(applicationContext, "评论成功")
        }
    }

    private fun showSaveImageDialog(rxBusBean: RxBusBean?) {
        if (rxBusBean != null) {
            val msgCode = rxBusBean.msgCode
            // isNotBlank followed by equals means a null or blank code never opens the dialog.
            if (StringUtils.isNotBlank(msgCode) && StringUtils.equals(
                    msgCode,
                    "event_save_post_img_view_code"
                )
            ) {
                val baseNormalDialogPopWindow = BaseNormalDialogPopWindow(applicationContext)
                baseNormalDialogPopWindow.setTitleAndSubtitle(
                    viewModel?.getString2(R.string.item_save_img_photo_album),
                    viewModel?.getString2(R.string.item_save_img_share_wx_circle)
                )
                baseNormalDialogPopWindow.showAtCenter(binding?.refreshLayout)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // The post id comes from the launching intent's postId extra and is stored before
        // initPresenter and the first refresh use it.
        viewModel?.postId = intent.getStringExtra("postId")
        binding?.setVariable(BR.activity, this)
        // 设置日间模式
        BarUtils.setStatusBarLightMode(window, true)
        binding?.getRoot()?.findViewById<View>(R.id.main_back)?.setOnClickListener {
            onBackClicked(
                it
            )
        }
        binding?.getRoot()?.findViewById<ImageView>(R.id.main_more)?.apply {
            this.setOnClickListener {
                showSharePopup(it)
            }
            visibility = View.VISIBLE
            setImageResource(R.drawable.post_ic_share)
        }
        viewModel?.initPresenter()
        binding?.getRoot()?.findViewById<TextView>(R.id.main_title)?.text = "详情"
        // Load-more is enabled or disabled from hasMore, so paging is possible only after the view
        // model reports another page.
        viewModel?.hasMore?.observe(this, { hasMoreObserver(it) })
        viewModel?.loadingComments?.observe(this, onLoadingChanged)
        viewModel?.loginRequired?.observe(this, onReloadRequested)
        binding?.refreshLayout?.let {
            it.setOnRefreshListener { onRefreshRequested() }
            it.setOnLoadMoreListener { onLoadMoreRequested() }
        }
        viewModel?.showReplyInput?.observe(this, { onReplyInputChanged(it) })
        viewModel?.commentResult?.observe(this, onCommentResult)
        // A true value from shareRequest opens the delete confirmation dialog; false or null does
        // nothing.
        viewModel?.shareRequest?.observe(this, { deleteIfAuthor(it) })
        viewModel?.deleteResult?.observe(this, onDeleteResult)
        // Load-more starts disabled until hasMore enables it, and autoRefresh then starts the
        // first load through the refresh listener.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.autoRefresh()
        // Registers this activity so that detached rows holding a video player get released.
        binding?.recyclerView?.addOnChildAttachStateChangeListener(this)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun hasMoreObserver(it: Boolean) {
        binding?.refreshLayout?.setEnableLoadMore(it)
    }


    fun scrollToTargetItem() {
        // Finds the last TitleItem in the list; with items [A, Title, B, Title] the position ends
        // at 3.
        var position = -1
        var index = 0
        val items = viewModel?.items
        if (items != null) {
            for (item in items) {
                if (item is TitleItem) {
                    position = index
                }
                index++
            }
        }
        // A result of -1 (no TitleItem) or 0 (the first row) causes no scroll.
        if (position > 0) {
            binding?.recyclerView?.scrollToPosition(position)
        }
    }

    fun showReplyInput() {
        viewModel?.showReplyInput?.value = true
    }

    fun hideReply(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        viewModel?.showReplyInput?.value = false
    }

    fun submitComment() {
        val comment = Comment()
        // The typed text is sent as is; any check on empty input happens inside sendComment, if at
        // all.
        comment.commentContent = binding?.edContent?.text.toString()
        viewModel?.sendComment(comment)
    }

    private fun showSharePopup(view: View) {
        val sharePopupWindow = SharePopupWindow(this)
        sharePopupWindow.setShareListener(this)
        // The share entries come from the view model, and onShare below receives the user's
        // choice.
        sharePopupWindow.setItems(viewModel?.buildShareItems())
        sharePopupWindow.showAtCenter(binding?.refreshLayout)
    }

    private fun deleteIfAuthor(isAuthor: Boolean?) {
        if (isAuthor == true) {
            val normalDialog = NormalDialogTextPopWindow(this)
            // The view model's delete runs only after the user confirms, and the dialog is
            // dismissed right after the call.
            normalDialog.setConfirmListener { confirmDelete(normalDialog) }
            normalDialog.setValue(this.resources.getString(R.string.post_dialog_delete_confirm))
            normalDialog.showAtCenter(binding?.root)
        }
    }

    private fun confirmDelete(normalDialog: NormalDialogTextPopWindow) {
        viewModel?.deleteIfAuthor()
        normalDialog.dismiss()
    }


    override fun isTouchOutsideEditText(view: View?, motionEvent: MotionEvent?): Boolean {
        // Always answers false, whatever view or event is passed.
        return false
    }

    private fun onReplyInputChanged(isShow: Boolean) {
        if (isShow) {
            val edContent = binding?.edContent
            if (edContent != null) {
                binding?.edContent?.requestFocus()
                // With no reply target, the input shows the general comment hint; otherwise the
                // hint starts with the reply prefix followed by the target user's nickname.
                binding?.edContent?.hint =
                    if (viewModel?.replyTarget == null) "喜欢就给个评论支持下~" else "回复" + viewModel?.replyTarget?.user?.nickname
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(edContent, 0)
            }
        } else {
            // Hiding the input drops the reply target and the typed text, so the next comment is
            // not sent as a reply by mistake.
            viewModel?.replyPosition = -1
            binding?.edContent?.setText(null as String?)
            viewModel?.replyTarget = null
        }
        // Mirrors the LiveData into the showReply observable so the layout can show or hide the
        // input.
        viewModel?.showReply?.set(isShow)
    }

    override fun onShare(umShareBean: UmShareBean?, platform: String?) {
        viewModel?.share(this, umShareBean, platform)
    }

    override fun onBackPressed() {
        // When GSYVideoManager.backFromWindowFull(this) returns true, the back press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onChildViewAttachedToWindow(view: View) {
    }

    /**
     * Rows without a video_player view are skipped. A detached player is taken out of its parent,
     * and released only when it is the one currently playing.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        val player = view.findViewById<View>(R.id.video_player)
        if (player == null) return
        releaseVideo(player)
    }

    // 释放视频并将播放器从父布局中移除
    private fun releaseVideo(player: View) {
        // Only the player that currently drives the manager is released.
        if (GSYVideoManager.instance().listener() === player) {
            // releaseAllVideos is global, so it is called only when this row's player is the
            // manager's listener, and players in other rows keep playing.
            GSYVideoManager.releaseAllVideos()
        }
        // Removing the view from its parent keeps a recycled row from bringing back the old
        // player.
        if (player.parent is ViewGroup) {
            (player.parent as ViewGroup).removeView(player)
        }
    }

    override fun onDestroy() {
        // Stops any video still playing before the listener is removed and the activity is torn
        // down.
        GSYVideoManager.releaseAllVideos()
        binding?.recyclerView?.removeOnChildAttachStateChangeListener(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared video manager when the activity leaves the foreground, and onResume
        // resumes it.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
        // A browse event is recorded on every resume, including returns from another screen, not
        // just the first display.
        BrowseAnalytics.getInstance().trackPostDetailBrowse()
    }
}
