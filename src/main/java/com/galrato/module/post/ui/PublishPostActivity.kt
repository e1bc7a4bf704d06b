/*
 * Composes a new image-and-text post or edits an existing one, as a vertical list of
 * TextAndImageView rows in llContent, each row backed by a PostCardItem. The postType intent extra
 * picks the mode: 0 and 8 create posts and keep a draft (title in SPUtils, rows through
 * dataManager) that autosaves every 6 seconds. 31 and 32 load an existing post by postId and edit
 * it. Publishing runs checkAndPublish, then isPostValid, then publishIfAllowed, then
 * collectAndPublish, which submits directly or goes through compressImages, uploadImages and
 * attachUploadedImages before submitPost hands the card to the view model. The publishState
 * observer ends the flow, while the committing flag blocks a second submission until a failure
 * path or a publish result clears it.
 */
package com.galrato.module.post.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import com.galrato.module.post.BR
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.db.entity.PostCardItem
import com.galrato.basemodule.data.network.model.post.EditPostCard
import com.galrato.basemodule.data.network.model.post.PostCard
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.module.post.R
import com.galrato.module.post.databinding.PostActivityPostPublishBinding
import com.galrato.module.post.di.PostActivityComponent
import com.galrato.module.post.di.PostModule
import com.galrato.module.post.ui.view.TextAndImageView
import com.galrato.module.post.utils.PostUtils
import com.galrato.module.post.utils.update.ImageUploader
import com.galrato.module.post.viewmodel.PublishPostViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.belsaren.bean.CreatePostBean
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.engine.impl.GlideEngine
import ui.upload.MediaInfo
import ui.upload.UploadProgressDialog

import pub.devrel.easypermissions.AfterPermissionGranted
import top.zibin.luban.Luban

/**
 * 发布发帖页
 */
@Route(path = "/postModule/post_publish")
class PublishPostActivity : BaseActivity<PostActivityPostPublishBinding, PublishPostViewModel>() {
    /**
     * Subscription of restoreDraft's draft load; disposed in onDestroy.
     */
    var loadDisposable: Disposable? = null
    /**
     * Current stage of loadCachedItems' fetch-then-delete chain; reassigned when the delete
     * starts.
     */
    var dataDisposable: Disposable? = null
    var resetDisposable: Disposable? = null
    /**
     * Post loaded for editing (types 31 and 32); whether its title is empty decides if a type 31
     * post shows and sends a title.
     */
    var postCard: PostCard? = null
    /**
     * Set to true once the network check passes and cleared when a result arrives or when
     * collection, compression or upload stops; while it is true, publishIfAllowed only shows a
     * toast.
     */
    var committing = false
    /**
     * Always holds the latest stage of saveDraft's get, delete and insert chain, because each
     * nested subscribe overwrites it.
     */
    var saveDisposable: Disposable? = null
    /**
     * Compression chain from compressImages, disposed in onDestroy or when the progress dialog is
     * cancelled.
     */
    private var compressDisposable: Disposable? = null
    /**
     * Next integer tag for a new row; it only grows, so tags stay unique and currentTag and
     * onCleared can find rows by tag.
     */
    var viewTagCounter = 0
    /**
     * Number of image rows: raised by picked images and restored drafts, lowered when an image is
     * removed or a missing file is dropped; it is checked against MAX_IMAGE_COUNT and the
     * one-image minimum.
     */
    private var imageCount = 0
    /**
     * Trimmed text length of all rows, refreshed only by updateResidueCount when a row gains
     * focus; hasContent reads this cached value.
     */
    private var totalTextCount = 0
    /**
     * Text length of every row except the focused one, which updateResidueCount uses to compute
     * the remaining allowance.
     */
    private var currentTextCount = 0
    /**
     * Rebuilt by each collectAndPublish pass in layout order; attachUploadedImages writes upload
     * URLs into these same item objects before they are submitted.
     */
    private var postItems: ArrayList<PostCardItem>? = null

    /**
     * Maximum title length, applied by the LengthFilter in setupTitleInput.
     */
    private val supportMaxTextLength: Int
        private get() = 25

    /**
     * Minimum trimmed body length for types 0, 8, 31 and 32; any other type returns -1, which
     * turns off the check in isWordCountEnough.
     */
    private val maxWordCount: Int
        private get() {
            if (postType == 0 || postType == 31 || postType == 8 || postType == 32) {
                return 10
            }
            return -1
        }

    /**
     * Checks run in this order: body length, then title, then images or content. The first one
     * that fails shows its toast and returns false, so the user sees only one message.
     */
    private fun isPostValid(): Boolean {
        if (!isWordCountEnough) {
            return false
        }
        // A type 31 post needs a title only if the loaded post already had one, which matches when
        // setupTitleInput shows the field for that type.
        if (postType == 32 || postType == 8 || postType == 0 || (postType == 31 && !TextUtils.isEmpty(postCard?.postTitle))) {
            if (TextUtils.isEmpty(binding?.etImageTextPostTitle?.text)) {
                ToastHelper.showShortToast(this, getString(R.string.community_do_post_toast_no_title))
                return false
            }
        }
        // All four known types need at least one image, so the empty-content check below only
        // applies to other postType values.
        if ((postType == 31 || postType == 32 || postType == 8 || postType == 0) && imageCount < 1) {//需至少添加一张图片。
            ToastHelper.showShortToast(this, getString(R.string.car_buying_do_post_add_more_picture_toast, 1))
            return false
        } else if (imageCount == 0 && currentTextCount == 0 && (contentEdit == null || contentEdit!!.text == null || TextUtils.isEmpty(contentEdit!!.text.toString()))) {
            ToastHelper.showShortToast(this, getString(R.string.community_do_post_toast_no_content))
            return false
        }
        return true
    }

    /**
     * Example: for postType 0 with rows "  abc " and "defg", countTextLength gives 3 + 4 = 7, and
     * 7 < 10 shows the toast and returns false.
     */
    private val isWordCountEnough: Boolean
        private get() {
            val maxWordCount = maxWordCount
            if (maxWordCount > 0 && countTextLength() < maxWordCount) {
                ToastHelper.showShortToast(this, getString(R.string.car_buying_do_post_input_more_word_toast, maxWordCount))
                return false
            }
            return true
        }

    /**
     * Tag of the row whose text last gained focus; insertImageItems inserts new image rows after
     * this row and then moves it to the newest one.
     */
    private var currentTag = 0

    /**
     * Text field of the focused row; its cursor splits text when images are inserted, and its
     * content counts toward hasContent and the empty-post check.
     */
    var contentEdit: EditText? = null

    /**
     * Topic for type 8 and edited type 32 posts, taken from the intent, the loaded post or the
     * topic picker result; it supplies the topicId and topicName.
     */
    private var createPostBean: CreatePostBean? = null
    /**
     * Edit types (31, 32) copy the rows into an EditPostCard with the postId from the intent and
     * call editPost; create types fill the title, topic and series on the card and call
     * publishPost. The outcome comes back through the publishState observer in initData.
     */
    private fun submitPost(card: PostCard) {
        card.postTypeId = postType.toString()
        if (postType == 31 || postType == 32) {
            val editPostCard = EditPostCard()
            editPostCard.postId = intent.getStringExtra("postId")?.toLong()
            editPostCard.imgTexts = card.imgTexts
            if (postCard != null && !TextUtils.isEmpty(postCard!!.postTitle)) {//原先是否有值
                val titleText = binding?.etImageTextPostTitle?.text
                if (titleText != null) {
                    editPostCard.postTitle = titleText.toString()
                }
            }
            // The edit request carries the base type: 31 is sent as 0 and 32 as 8.
            if (postType == 31) {
                editPostCard.postTypeId = 0.toString()
            } else if (postType == 32) {
                editPostCard.postTypeId = 8.toString()
            }
            viewModel?.editPost(editPostCard)
        } else {
            val titleText = binding?.etImageTextPostTitle?.text
            if (titleText != null) {
                card.postTitle = titleText.toString()
            }
            //话题Id
            if (postType == 8) {
                card.topicId = createPostBean?.topicId ?: 0L
            } else {
                if (createPostBean != null) {
                    card.topicId = createPostBean?.topicId ?: 0L
                }
            }

            //添加帖子系列
            card.series = 2
            //发布帖子
            viewModel?.publishPost(card)
        }
    }

    /**
     * Connects a row's callbacks to the shared counters, focus tracking and autosave; every row
     * created here passes through it.
     */
    private fun setupImageView(imageTextView: TextAndImageView) {
        imageTextView.setOnListener(object : TextAndImageView.OnTextEditListener {
            // The row reports that its image was removed, so one fewer image counts toward the
            // limit and the minimum.
            override fun onPathChanged(path: String?) {
                imageCount--
            }

            // Looks up the cleared row by tag, asks the row above it to take focus, and then
            // removes the cleared row from the layout.
            override fun onCleared(view: View?) {
                val imgViewTag = imageTextView.tag.toString().toInt()
                val linearLayout = binding?.llContent
                if (linearLayout != null) {
                    val count = linearLayout.childCount
                    for (i in 0 until count) {
                        val childView = linearLayout.getChildAt(i)
                        if (childView.tag == null) {
                            continue
                        }
                        val index = childView.tag.toString().toInt()
                        if (childView is TextAndImageView && index == imgViewTag) {
                            // For the first row i - 1 is -1, getChildAt returns null, and no focus
                            // moves.
                            val top = binding?.llContent?.getChildAt(i - 1)
                            if (top != null) {
                                (binding?.llContent?.getChildAt(i - 1) as TextAndImageView).focusTextDelayed()
                            }
                        }
                    }
                    linearLayout.removeView(view)
                }
            }

            // Refreshes the remaining-length display, makes this row the insertion point for
            // images, and in create mode restarts the autosave loop right away; the keyboard is
            // shown 200 ms later.
            override fun onTextFocus(contentEt: EditText) {
                updateResidueCount(imageTextView)
                contentEdit = contentEt
                currentTag = imageTextView.tag.toString().toInt()
                if (isCreateMode) {
                    startAutoSave()
                }
                contentEt.postDelayed({
                    val inputMethodManager = contentEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(contentEt, 0)
                }, 200)
            }

            override fun onTextBlur(index: Int) {}
            override fun onDescFocus(descEt: EditText?) {}
        })
    }

    /**
     * Walks the rows in order and gathers local image paths that still need uploading (a path is
     * set but img is not). Images whose file has disappeared are dropped: the whole row is removed
     * if it has no text, otherwise only its path is cleared. The method then warns the user,
     * uploads, or submits at once.
     */
    private fun collectAndPublish() {
        val filePaths = ArrayList<String>()
        var needCleared = false
        postItems = ArrayList()
        val linearLayout = binding?.llContent
        if (linearLayout != null) {
            val count = linearLayout.childCount
            var i = 0
            while (i < count) {
                val childView = linearLayout.getChildAt(i)
                if (childView is TextAndImageView) {
                    val targetView = childView.target
                    // Rows whose img is already set, such as images of a loaded post, need no
                    // upload and pass through unchanged.
                    if (targetView.path != null && targetView.img == null) {
                        if (PostUtils.fileExists(targetView.path)) {
                            filePaths.add(targetView.path)
                        } else {
                            if (TextUtils.isEmpty(targetView.text)) {
                                // count is not recomputed after a removal; indices past the shrunk
                                // end make getChildAt return null, which fails the type check and
                                // is skipped.
                                linearLayout.removeView(childView)
                                // 移除后下一个子 View 占用当前下标
                                i--
                            } else {
                                targetView.path = null
                                childView.refresh()
                            }
                            imageCount--
                            needCleared = true
                        }
                    }
                    // Every row, including text-only rows and rows that lost their image, enters
                    // postItems, so the submitted order matches the layout order.
                    postItems?.add(targetView)
                }
                i++
            }
        }
        // After missing images were dropped, the dialog asks again; its positive button runs the
        // collection once more on the cleaned rows.
        if (needCleared) {
            AlertDialog.Builder(this)
                .setMessage(R.string.community_do_post_dialog_delete_image_post_confirm)
                .setPositiveButton(R.string.community_do_post_dialog_delete_image_post_yes) { dialog, which ->
                    collectAndPublish()
                }.show()
            committing = false
        } else if (filePaths.size > 0) {
            compressImages(filePaths)
        } else {
            submitPost(PostCard().also { card ->
                card.imgTexts = postItems
            })
        }
    }

    /**
     * On an io thread, Luban compresses the files (with an ignoreBy threshold of 300), and each
     * result is decoded to record its width and height in a MediaInfo list in the same order. The
     * result is handed to uploadImages on the main thread. attachUploadedImages pairs sizes with
     * pending items by position.
     */
    private fun compressImages(filePaths: List<String>) {
        val progressDialog = UploadProgressDialog(this, R.style.Dialog)
        val disposable = Flowable.just(filePaths)
            .map { strings: List<String> ->
                val files = Luban.with(applicationContext).ignoreBy(300)
                    .load(strings)
                    .get()
                val infoList = ArrayList<MediaInfo>()
                for (file in files) {
                    // The full bitmap is decoded only to read its dimensions and is recycled right
                    // away.
                    val bitmap = BitmapFactory.decodeFile(file.path)
                    infoList.add(MediaInfo(file.path, bitmap.width, bitmap.height))
                    bitmap.recycle()
                }
                infoList
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ infoList: ArrayList<MediaInfo>? ->
                progressDialog.dismiss()
                if (infoList != null) {
                    uploadImages(infoList)
                }
            }) { throwable: Throwable? ->
                progressDialog.dismiss()
                ToastHelper.showShortToast(applicationContext, getString(R.string.community_do_post_toast_compress_image_fail))
                committing = false
            }
        compressDisposable = disposable
        // Cancelling the progress dialog disposes the chain, so neither the success nor the error
        // callback runs.
        progressDialog.setCallBackListener { disposable.dispose() }
        progressDialog.show()
        progressDialog.updateProgress(getString(R.string.press_image_pressing), 0)
    }

    /**
     * Types 0 and 8 create posts and keep drafts; every other type edits an existing post.
     */
    val isCreateMode: Boolean
        get() = postType == 0 || postType == 8

    /**
     * Runs three gates in order (login, a submission already in progress, network access), and
     * committing is set only after all three pass.
     */
    private fun publishIfAllowed() {
        if (!viewModel!!.isLoggedIn) {
            viewModel!!.loginRequired.setValue(true)
            return
        }
        if (committing) {
            ToastHelper.showShortToast(this, getString(R.string.community_do_post_toast_is_committing))
            return
        }
        if (PostUtils.isNetworkAvailable(this)) {
            committing = true
            collectAndPublish()
        } else {
            committing = false
            ToastHelper.showShortToast(this, getString(R.string.common_network_unavailable))
        }
    }

    /**
     * Entry point of the publish button: the login check comes before validation, so a user who is
     * not logged in gets the login dialog instead of validation toasts.
     */
    private fun checkAndPublish() {
        if (!viewModel!!.isLoggedIn) {
            viewModel!!.loginRequired.setValue(true)
            return
        }
        if (isPostValid()) {
            publishIfAllowed()
        }
    }

    /**
     * Shows the title row and installs two filters. The first rejects the whole inserted chunk if
     * any character fails isValidChar, for example a pasted "ab" followed by a control character
     * inserts nothing. The second caps the title at 25 characters.
     */
    fun setupTitleInput() {
        binding?.llPostTitle?.visibility = View.VISIBLE
        val titleEdit = binding?.etImageTextPostTitle
        if (titleEdit != null) {
            titleEdit.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    for (i in start until end) {
                        if (!isValidChar(source[i])) {
                            return@InputFilter ""
                        }
                    }
                    null
                },
                InputFilter.LengthFilter(supportMaxTextLength)
            )
            titleEdit.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> }
        }
    }

    /**
     * Accepts 0x0, tab, LF, CR and the XML 1.0 character ranges. A Kotlin Char is one UTF-16 unit,
     * so the range from 0x10000 can never match, and surrogate halves (0xD800 to 0xDFFF) fall
     * outside every range, so characters outside the BMP such as emoji are rejected.
     */
    private fun isValidChar(c: Char): Boolean {
        return (c == 0x0.toChar() || c.code == 0x9 || c.code == 0xA || c.code == 0xD || c.code >= 0x20 && c.code <= 0xD7FF || c.code >= 0xE000 && c.code <= 0xFFFD || c.code >= 0x10000 && c.code <= 0x10FFFF
            )
    }

    /**
     * Read from the intent on every access; a missing extra means 0, an ordinary new post.
     */
    private val postType: Int
        private get() = intent.getIntExtra("postType", 0)

    /**
     * Adds up the trimmed text length of each row; for example rows " hi " and "abc" plus an image
     * row with no text give 2 + 3 + 0 = 5.
     */
    private fun countTextLength(): Int {
        var count = 0
        val linearLayout = binding?.llContent
        if (linearLayout != null) {
            val childCount = linearLayout.childCount
            for (i in 0 until childCount) {
                val childView = linearLayout.getChildAt(i)
                if (childView is TextAndImageView) {
                    //判断文字位置所在是否存在文字
                    val target = childView.target
                    if (!TextUtils.isEmpty(target.text)) {
                        val text = target.text
                        if (text != null) {
                            count += text.trim().length
                        }
                    }
                }
            }
        }
        return count
    }

    /**
     * The remaining allowance is MAX_TEXT_LENGTH minus the text in the other rows. Example: total
     * 1200 and focused row 200 give currentTextCount 1000, so the row shows 4000. The focused row
     * is measured untrimmed while the total is trimmed.
     */
    fun updateResidueCount(textAndImageView: TextAndImageView) {
        totalTextCount = 0
        totalTextCount = countTextLength()
        currentTextCount = totalTextCount - textAndImageView.et_text.text.toString().length
        textAndImageView.setResidueCount(MAX_TEXT_LENGTH - currentTextCount)
    }

    override fun getLayoutId(): Int = R.layout.post_activity_post_publish

    override fun getBindingVariableId(): Int = BR.viewModel

    /**
     * Sets up the toolbar publish button, then branches by type (topic post, plain new post, or
     * edit), registers the result and login observers, and sets the page title.
     */
    override fun initData(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)

        //绑定点击事件
        binding?.setVariable(BR.listener, this)
        val backView = binding?.root?.findViewById<View>(R.id.main_back)
        backView?.setOnClickListener { showExitDialog() }
        val textView = binding?.root?.findViewById<TextView>(R.id.main_more_txt)
        if (textView != null) {
            textView.text = "发布"
            textView.setTextColor(textView.resources.getColor(R.color.color_2878B9))
            textView.setOnClickListener { checkAndPublish() }
            textView.visibility = View.VISIBLE
        }
        val title: String
        // A topic post takes its topic from the intent, hides the topic picker and restores its
        // own draft, since drafts are stored per postType.
        if (postType == 8) {
            createPostBean = intent.getParcelableExtra("router_create_post_view_type")
            //添加标题
            setupTitleInput()
            updateTopicName()
            restoreDraft()
            binding!!.ivSelectTopic.visibility = View.GONE
            title = "话题"
        } else if (postType != 31 && postType != 32) {
            setupTitleInput()
            restoreDraft()
            title = "发帖"
        } else {
            // Edit mode waits for loadPostDetail; a null post closes the page, otherwise rows,
            // title and, for type 32, the fixed topic are filled in.
            viewModel!!.postCard.observe(this) { card: PostCard? ->
                if (card == null) {
                    finish()
                    return@observe
                }
                postCard = card
                val items = card.imgTexts
                if (items != null && !items.isEmpty()) {
                    showDraftItems(items)
                }
                binding?.etImageTextPostTitle?.setText(card.postTitle)
                if (postType == 32) {
                    binding!!.ivSelectTopic.visibility = View.GONE
                    createPostBean = CreatePostBean()
                    createPostBean!!.topicId = card.topicIdOrZero
                    createPostBean?.topicName = card.topicName
                    //添加标题
                    setupTitleInput()
                    updateTopicName()
                } else if (postType == 31 && !TextUtils.isEmpty(card.postTitle)) {
                    //添加标题
                    setupTitleInput()
                }
            }
            viewModel!!.loadPostDetail(intent.getStringExtra("postId"))
            title = "编辑帖子"
        }

        //发布结果
        viewModel!!.publishState.observe(this) { type: Int? ->
            committing = false
            var succeeded = false
            if (type != null && type == 1) {
                ToastHelper.showShortToast(applicationContext, getString(R.string.community_do_post_post_success))
                succeeded = true
            } else if (type != null && type == 2) {
                val postId = intent.getStringExtra("postId")
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/postModule/post_detail")
                    .withString("postId", postId)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this@PublishPostActivity)
                succeeded = true
            }
            if (succeeded) {
                if (isCreateMode) {
                    clearDraft()
                }
                finish()
            }
        }
        //需要登陆
        viewModel?.loginRequired?.observe(this, Observer<Boolean> { needLogin ->
            if (needLogin) {
                showLoginDialog()
            }
        })

        //设置title
        binding?.root?.findViewById<TextView>(R.id.main_title)?.text = title
    }

    /**
     * Restores the saved title from SPUtils and the rows saved for this postType; an empty result
     * or a load error leaves one empty text row so the editor always has a row.
     */
    private fun restoreDraft() {
        //草稿
        val postTitle = SPUtils.getInstance().getString(IMAGE_TEXT_TITLE_KEY)
        if (!TextUtils.isEmpty(postTitle)) {
            binding?.etImageTextPostTitle?.setText(postTitle)
        }
        loadDisposable = viewModel!!.dataManager
            .getPostCards(postType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items: List<PostCardItem>? ->
                if (items != null && items.size > 0) {
                    showDraftItems(items)
                } else {
                    addEmptyItem()
                }
            }) { throwable: Throwable? ->
                addEmptyItem()
            }
    }

    /**
     * Stops pending and running autosaves before deleting stored rows and the saved title, so a
     * save that is still in flight cannot write the draft back.
     */
    private fun clearDraft() {
        resetDisposable?.dispose()
        resetDisposable = null
        binding?.llContent?.removeCallbacks(autoSaveTask)
        saveDisposable?.dispose()
        loadCachedItems(postType)
        binding?.etImageTextPostTitle?.setText("")
        val oldPostTitle = SPUtils.getInstance().getString(IMAGE_TEXT_TITLE_KEY)
        SPUtils.getInstance().remove(IMAGE_TEXT_TITLE_KEY, true)
        // Also removes a preference entry whose key is the saved title text itself.
        SPUtils.getInstance().remove(oldPostTitle, true)
    }

    /**
     * Despite its name, this deletes the stored rows for the given type: it fetches them on a new
     * thread and then deletes what it found.
     */
    private fun loadCachedItems(postType: Int) {
        dataDisposable?.dispose()
        dataDisposable = null
        val dataManager = viewModel!!.dataManager
        dataDisposable = dataManager
            .getPostCards(postType)
            .subscribeOn(Schedulers.newThread())
            .subscribe { items ->
                dataDisposable = dataManager.deletePostCards(items).subscribe()
            }
    }

    /**
     * Pushes the topic name into the view model's observable text, which the bound layout
     * displays.
     */
    private fun updateTopicName() {
        viewModel?.text?.set(createPostBean?.topicName)
    }

    /**
     * Only the paths go to the uploader; the MediaInfo list is kept so attachUploadedImages can
     * add the image sizes to the items.
     */
    private fun uploadImages(imageFiles: List<MediaInfo>) {
        val imagePaths = ArrayList<String>()
        for (info in imageFiles) {
            imagePaths.add(info.path)
        }
        ImageUploader.uploadImages(this, imagePaths, object : ImageUploader.UploadListener {
            override fun onCancel() {
                committing = false
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            override fun onSuccess(imageUrls: ArrayList<String>) {
                attachUploadedImages(imageUrls, imageFiles)
            }

            override fun onError(throwable: Throwable?, message: String?) {
                committing = false
                val toast: String
                // Timeout messages get a network-specific toast; other failures get the generic
                // upload-failure toast.
                toast = if (message != null && (message.contains("timed out") || message.contains("SocketTimeoutException"))) {
                    getString(R.string.community_do_post_toast_upload_image_fail_because_of_network_unavailable)
                } else {
                    getString(R.string.community_do_post_toast_upload_image_fail)
                }
                ToastHelper.showShortToast(applicationContext, toast)
            }
        })
    }

    /**
     * Gives each pending image item (path set, img empty) the next URL and size, by position in
     * postItems. Example: rows [text, A, text, B] with URLs [u1, u2] give A u1 and B u2. If there
     * are fewer URLs, the later items stay without an img, and the post is submitted in every
     * case.
     */
    private fun attachUploadedImages(
        imageUrls: ArrayList<String>?,
        imageFiles: List<MediaInfo>?
    ) {
        if (imageFiles != null && imageUrls != null && imageUrls.size > 0) {
            var index = 0
            val items = postItems
            if (items != null) {
                for (item in items) {
                    if (item.path != null && item.img == null) {
                        if (index < imageUrls.size) {
                            item.img = imageUrls[index]
                            if (index < imageFiles.size) {
                                item.height = imageFiles[index].height.toString()
                                item.width = imageFiles[index].width.toString()
                            }
                        }
                        index++
                    }
                }
            }
        }
        submitPost(PostCard().also { card ->
            card.imgTexts = postItems
        })
    }

    //选择话题
    fun onClickTopic() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/postModule/topic_select")
            .navigation(this, REQUEST_CODE_TOPIC_SELECT)
    }

    /**
     * Request codes tell the image picker result apart from the topic picker result; a cancelled
     * result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_PICK_IMAGE == requestCode && resultCode == RESULT_OK) {
            val imagePaths = Matisse.obtainPathResult(data)
            if (imagePaths != null) {
                // The count goes up before the rows are inserted, so it covers every picked path
                // even though a row is inserted only when the row at currentTag is found.
                imageCount += imagePaths.size
                insertImageItems(imagePaths)
            }
        } else if (REQUEST_CODE_TOPIC_SELECT == requestCode && resultCode == RESULT_OK) {
            createPostBean = data?.getParcelableExtra("router_create_post_view_type")
            updateTopicName()
        }
    }

    /**
     * Splits the focused text at the cursor. The current row keeps the text before the cursor, the
     * last new image row receives the text after it, and each new row goes right after the
     * currentTag row, which then becomes currentTag so the images stay in order. Example: "hello
     * world" with the cursor at 5 and two images gives "hello", image 1, and image 2 with "
     * world".
     */
    private fun insertImageItems(imagePaths: List<String>) {
        val beforeCursor: String
        val afterCursor: String
        if (contentEdit != null) {
            val text = contentEdit!!.text.toString()
            beforeCursor = text.substring(0, contentEdit!!.selectionStart)
            afterCursor = text.substring(contentEdit!!.selectionStart)
        } else {
            beforeCursor = ""
            afterCursor = ""
        }
        for (i in imagePaths.indices) {
            val imageTextView = TextAndImageView.create(this, postType)
            val item = PostCardItem()
            item.path = imagePaths[i]
            imageTextView.tag = viewTagCounter
            imageTextView.target = item
            viewTagCounter++
            setupImageView(imageTextView)
            val linearLayout = binding?.llContent
            if (linearLayout != null) {
                val count = linearLayout.childCount
                for (j in 0 until count) {
                    val childView = linearLayout.getChildAt(j)
                    if (childView is TextAndImageView && childView.tag as Int == currentTag) {
                        val existImageTextView = childView
                        val target = existImageTextView.target
                        if (i == 0) {
                            target.text = beforeCursor
                            existImageTextView.refresh()
                        }
                        if (i == imagePaths.size - 1) {
                            item.text = afterCursor
                            updateResidueCount(imageTextView)
                            imageTextView.refresh()
                            imageTextView.focusTextDelayed()
                        }
                        if (j >= linearLayout.childCount) {
                            linearLayout.addView(imageTextView, j)
                            currentTag = linearLayout.getChildAt(j).tag as Int
                        } else {
                            linearLayout.addView(imageTextView, j + 1)
                            currentTag =
                                linearLayout.getChildAt(j + 1).tag as Int
                        }
                        break
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * In create mode, confirm saves the draft and exits, while cancel deletes the draft and exits.
     * In edit mode, confirm exits and the cancel listener does nothing here. With no content the
     * page closes without asking.
     */
    private fun showExitDialog() {
        if (hasContent()) {
            val content: String
            val okText: String
            val cancelText: String
            if (isCreateMode) {
                content = getString(R.string.community_do_post_dialog_save_confirm)
                okText = getString(R.string.community_do_post_dialog_save_yes)
                cancelText = getString(R.string.community_do_post_dialog_save_no_exit)
            } else {
                content = getString(R.string.community_do_post_dialog_exit_confirm)
                okText = getString(R.string.community_do_post_dialog_exit_yes_exit)
                cancelText = getString(R.string.community_do_post_dialog_exit_no_continue)
            }
            val exitPopWindow = NormalDialogTextPopWindow(this)
            exitPopWindow.setCancelListener {
                if (isCreateMode) { //清空草稿
                    clearDraft()
                    finish()
                }
            }
            exitPopWindow.setConfirmListener {
                if (isCreateMode) { //保存草稿
                    saveDraft()
                }
                finish()
                exitPopWindow.dismiss()
            }
            exitPopWindow.setContent(content, cancelText, okText)
            exitPopWindow.showAtCenter(binding?.root)
        } else {
            finish()
        }
    }

    /**
     * totalTextCount holds the value from the last focus change, and the focused field's text is
     * also checked directly in case it changed since then.
     */
    private fun hasContent(): Boolean {
        return (
            !TextUtils.isEmpty(
        binding?.etImageTextPostTitle?.getText()) ||
                imageCount != 0 || totalTextCount != 0 || contentEdit != null && contentEdit!!.text != null && !TextUtils.isEmpty(contentEdit!!.text.toString()))
    }

    /**
     * Saves the title to SPUtils right away. Rows with a path or text are stamped with postType
     * and their layout position, and then on a background thread the stored rows for the type are
     * fetched, deleted and replaced, so the store holds only the newest snapshot.
     */
    private fun saveDraft() {
        //保存title
        val title = binding?.etImageTextPostTitle?.text.toString()
        SPUtils.getInstance().put(IMAGE_TEXT_TITLE_KEY, title)
        //保存items
        val draftItems = ArrayList<PostCardItem>()
        val linearLayout = binding?.llContent
        if (linearLayout != null) {
            val count = linearLayout.childCount
            for (i in 0 until count) {
                val childView = linearLayout.getChildAt(i)
                if (childView is TextAndImageView) {
                    val target = childView.target
                    if (!TextUtils.isEmpty(target.path) || !TextUtils.isEmpty(target.text)) {
                        target.type = postType
                        // The index is the child position, so rows that were skipped leave gaps
                        // instead of shifting later rows.
                        target.index = i
                        draftItems.add(target)
                    }
                }
            }
        }
        Thread {
            saveDisposable?.dispose()
            // With no rows to save, the old stored rows stay, while the title above has already
            // been overwritten.
            if (draftItems.size > 0) {
                synchronized(PublishPostActivity::class.java) {
                    val dataManager = viewModel!!.dataManager
                    saveDisposable = dataManager
                        .getPostCards(postType)
                        .subscribe { items ->
                            saveDisposable = dataManager
                                .deletePostCards(items)
                                .subscribe { integer ->
                                    saveDisposable = dataManager
                                        .insertPostCards(draftItems)
                                        .subscribe()
                                }
                        }
                }
            }
        }.start()
    }

    /**
     * When no row exists yet, a leading empty text row is added if the first item is an image (an
     * existing local file or an http URL) or has no text, so the list starts with text. Items with
     * none of a usable image or text are dropped, and images count toward imageCount.
     */
    private fun showDraftItems(items: List<PostCardItem>) {
        if (viewTagCounter == 0) {
            //保证首位是文本，可能此时首位是图片，首位添加一个文本。
            if (!TextUtils.isEmpty(items[0].path) && PostUtils.fileExists(items[0].path)) {
                addEmptyItem()
            } else if (!TextUtils.isEmpty(items[0].img) && items[0].img.startsWith("http")) {
                addEmptyItem()
            } else if (TextUtils.isEmpty(items[0].text)) {
                addEmptyItem()
            }
        }
        var index = 0
        for (item in items) {
            var show = false
            if (!TextUtils.isEmpty(item.path) && PostUtils.fileExists(item.path)) {
                imageCount++
                show = true
            } else if (!TextUtils.isEmpty(item.img) && item.img.startsWith("http")) {
                imageCount++
                show = true
            } else if (!TextUtils.isEmpty(item.text)) {
                show = true
            }
            if (show) {
                val imageTextView = TextAndImageView.create(this, postType)
                imageTextView.tag = viewTagCounter
                imageTextView.target = item
                setupImageView(imageTextView)
                binding?.llContent?.addView(imageTextView)
                // Focus goes to the last item only if that item produced a row.
                if (index == items.size - 1) {
                    imageTextView.focusTextDelayed()
                }
                viewTagCounter++
            }
            index++
        }
    }

    /**
     * Blank text rows are always created with type 0, whatever the page's postType.
     */
    private fun addEmptyItem() {
        val imageTextView = TextAndImageView.create(this, 0)
        imageTextView.tag = viewTagCounter
        viewTagCounter++
        imageTextView.target = PostCardItem()
        binding?.llContent?.addView(imageTextView)
        setupImageView(imageTextView)
    }

    /**
     * Each run saves and then schedules the next one 6000 ms later on llContent's handler, which
     * forms the autosave loop.
     */
    private fun runAutoSave() {
        saveDraft() // 执行保存草稿操作
        scheduleAutoSave()
    }

    /**
     * Removing the callback first keeps only one pending autosave, so the loop never runs twice.
     */
    private fun scheduleAutoSave() {
        val llContent = binding?.llContent
        llContent?.removeCallbacks(autoSaveTask)
        llContent?.postDelayed(autoSaveTask, 6000)
    }

    /**
     * Runs a save at the next handler turn and starts the 6-second loop from that point.
     */
    private fun startAutoSave() {
        val llContent = binding?.llContent
        llContent?.removeCallbacks(autoSaveTask)
        llContent?.post(autoSaveTask)
    }

    /**
     * Builds the dependency graph from the application component and injects this activity, which
     * supplies the view model used throughout.
     */
    override fun initParams() {
        PostActivityComponent.newBuilder()
            .setApplicationComponent(BaseApplication.getInstance().getAppComponent())
            .setActivityModule(PostModule(this))
            .build()
            .injectPublishPostActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // Create mode autosaves whenever the page is visible.
        if (isCreateMode) {
            startAutoSave()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
        compressDisposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        if (isCreateMode) {
            // A save on stop happens only when the app is leaving the foreground; the loop stops
            // in every case.
            if (!PostUtils.isAppInForeground(this)) {
                saveDraft()
            }
            val llContent = binding?.llContent
            llContent?.removeCallbacks(autoSaveTask)
        }
    }

    override fun isTouchOutsideEditText(view: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * One shared Runnable instance, so removeCallbacks can match and cancel the pending autosave.
     */
    private val autoSaveTask = Runnable { runAutoSave() }

    /**
     * EasyPermissions calls this again after the permission request with code 16 is granted. The
     * picker allows MAX_IMAGE_COUNT minus imageCount images; for example 28 images already present
     * leave 2.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private fun onOpenImages() {
        val remaining: Int = MAX_IMAGE_COUNT - imageCount
        if (remaining < 1) {
            ToastHelper.showShortToast(
                this, resources.getString(
                    R.string.community_do_post_toast_image_count_limit,
                    MAX_IMAGE_COUNT
                )
            )
            return
        }
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .theme(com.galrato.basemodule.R.style.MyMatisse_Dracula)
            .capture(true)
            .countable(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.galrato.ezoom.fileProvider",
                    "pics"
                )
            )
            .maxSelectable(remaining)
            .spanCount(4)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .originalEnable(true)
            .forResult(REQUEST_CODE_PICK_IMAGE)
    }

    /**
     * If the camera and storage permissions are already held, the picker opens at once; otherwise
     * an explanation dialog comes first, and only its OK button starts the system request.
     */
    fun checkPermissionAndOpenImages() {
        if (PermissionUtils.hasPermissions(this, *PermissionGroups.CAMERA_STORAGE_PERMISSIONS)) {
            onOpenImages()
        } else {
            MessageDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setTitle("【相册和存储】使用权限说明")
                .setMessage("星河出行即将申请相册权限和存储权限，我们将用于选择照片等功能，点击确认以请求权限")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                .setCancelTextInfo(TextInfo().setFontColor(-16643037))
                .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                .setCancelButton("取消") { dialog: MessageDialog, view: View? ->
                    dialog.dismiss()
                    false
                }
                .setOkButton("确定") { dialog: MessageDialog, view: View? ->
                    dialog.dismiss()
                    requestPermissions(
                        REQUEST_CODE_PERMISSION,
                        getString(R.string.permission_store_camera),
                        getString(R.string.permission_camera_write_setting),
                        *PermissionGroups.CAMERA_STORAGE_PERMISSIONS
                    )
                    false
                }
                .show()
        }
    }

    /**
     * The three request codes must stay distinct for onActivityResult and the permission callback.
     * MAX_TEXT_LENGTH feeds the remaining-length display, and IMAGE_TEXT_TITLE_KEY is one
     * preference key shared by both create types.
     */
    companion object {
        const val REQUEST_CODE_PERMISSION = 16
        const val REQUEST_CODE_PICK_IMAGE = 17
        const val REQUEST_CODE_TOPIC_SELECT = 18
        const val MAX_IMAGE_COUNT = 30
        const val MAX_TEXT_LENGTH = 5000
        const val IMAGE_TEXT_TITLE_KEY = "image_text_title"
    }
}
