/*
 * Lets a user report a post by choosing a report type, writing a 5 to 100 character description
 * and attaching up to five images, then hands the result to PostReportViewModel. Picked image
 * paths live in the view model's typeNames list, which ChooseImageAdapter shares and shows in a
 * grid, with a "null" string entry kept after the real paths. The title bar button runs
 * submitReport, which validates the input, uploads any images through ImageUploader and then calls
 * the view model. LiveData observers set up in initData react to the view model: they show the
 * type picker, close the screen and prompt for login.
 */
package com.galrato.module.post.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.galrato.module.post.BR
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.module.post.R
import com.galrato.module.post.databinding.PostDetailReportBinding
import com.galrato.module.post.di.PostActivityComponent
import com.galrato.module.post.di.PostModule
import com.galrato.module.post.ui.adapter.ChooseImageAdapter
import com.galrato.module.post.utils.update.ImageUploader
import com.galrato.module.post.viewmodel.PostReportViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.Matisse
import pub.devrel.easypermissions.AfterPermissionGranted

/**
 * Registers this screen with ARouter so other modules can open it by this path string.
 */
@Route(path = "/postModule/post_report")
class PostReportActivity : BaseActivity<PostDetailReportBinding?, PostReportViewModel?>(), TextWatcher {

    /**
     * Built lazily by initImageAdapter and bound to the view model's typeNames list, so that list
     * and the adapter must be changed together.
     */
    private var mImageAdapter: ChooseImageAdapter?= null

    override fun initParams() {
        // Builds the injection component from the application-wide component plus a PostModule
        // tied to this activity, then injects this activity.
        PostActivityComponent
            .newBuilder()
            .setApplicationComponent(BaseApplication.getInstance().appComponent)
            .setActivityModule(PostModule(this))
            .build()
            .injectPostReportActivity(this)

    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.post_detail_report
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.root?.findViewById<View>(R.id.main_back)?.setOnClickListener { v: View? ->
            this.finish()
        }
        val title = binding!!.titleLayout.findViewById<TextView>(R.id.main_title)
        val more = binding!!.titleLayout.findViewById<TextView>(R.id.main_more_txt)
        title.text = "举报详情"
        more.text = "提交"
        more.setTextColor(resources.getColor(R.color.color_2878B9))
        more.visibility = View.VISIBLE
        more.setOnClickListener { v: View? ->
            submitReport()
        }

        // 占位项，提交前会被移除
        val type = "null"
        // Seeds the list with the placeholder entry so the grid has one item before any image is
        // picked.
        mViewModel?.typeNames?.add(type)
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
            initImageAdapter()
            recyclerView.adapter = mImageAdapter
        }
        binding?.description?.addTextChangedListener(this)

        // Each emission of the report types opens the type picker anchored on the root view.
        mViewModel?.reportTypes?.observe(this, { _ ->
            binding?.root?.let { root ->
                mViewModel?.showTypePicker(root)
            }
        })

        // A result of 0 closes the screen; any other value leaves it open.
        mViewModel?.submitResult?.observe(this, {result ->
            if(result == 0){
                finish()
            }
        })

        // Only a true value opens the login dialog.
        mViewModel?.loginRequired?.observe(this, {hasLogin ->
            if(hasLogin){
                showLoginDialog()
            }
        })
    }

    override fun afterTextChanged(text: Editable?) {
        if(text == null){
            return
        }
        val length = text.length
        // Trims pasted or typed overflow back to the limit. For example, pasting 120 characters
        // deletes range 100 to 120. The delete calls this method again with length 100, which is
        // not over the limit, so the recursion stops there.
        if(length > MAX_CONTENT_LENGTH){
            ToastHelper.showShortToast(
                applicationContext,
                getString(R.string.toast_post_report_content_max_length, MAX_CONTENT_LENGTH)
            )
            text.delete(MAX_CONTENT_LENGTH, length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * EasyPermissions calls this method again once the permissions asked for with this request
     * code are granted.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    private fun onOpenImages() {
        Matisse.from(this@PostReportActivity)
            .choose(MimeType.ofImage(), false)
            .theme(com.galrato.basemodule.R.style.MyMatisse_Dracula)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.galrato.ezoom.fileProvider",
                    "pics"
                )
            )
            .maxSelectable(5)
            .spanCount(SPAN_COUNT + 1)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(true)
            .forResult(REQUEST_PICK_IMAGES)
    }

    fun pickImages(){
        // If the permissions are already held, the picker opens at once. Otherwise an explanation
        // dialog comes first, and only its OK button asks for them.
        if(PermissionUtils.hasPermissions(this, *PermissionGroups.CAMERA_STORAGE_PERMISSIONS)){
            onOpenImages()
        } else {
            MessageDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setTitle("【相册和存储】使用权限说明")
                .setMessage("示例汽车即将申请相册权限和存储权限，我们将用于选择照片等功能，点击确认以请求权限")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                .setCancelTextInfo(TextInfo().setFontColor(-0xFDF3DD))
                .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                .setCancelButton("取消") { baseDialog, v ->
                    baseDialog.dismiss()
                    false
                }
                .setOkButton("确定") { baseDialog, v ->
                    baseDialog.dismiss()
                    requestPermissions(REQUEST_CAMERA_PERMISSION, getString(R.string.permission_store_camera), getString(R.string.permission_camera_write_setting), *PermissionGroups.CAMERA_STORAGE_PERMISSIONS)
                    false
                }.show()
        }
    }

    private fun updateImageState() {
    }

    /**
     * Position comes from the adapter, so it indexes typeNames directly, and the removal is then
     * announced for that same index.
     */
    private fun removeImage(position: Int) {
        updateImageState()
        mViewModel?.typeNames?.removeAt(position)
        mImageAdapter?.notifyItemRemoved(position)
    }


    /**
     * 初始化选择图片的适配器
     */
    private fun initImageAdapter(){
        // The adapter is created only once, but the delete and add listener is attached on every
        // call.
        if(mImageAdapter == null){
            mImageAdapter = ChooseImageAdapter(mViewModel?.typeNames)
            mImageAdapter!!.setImageSize(resources.getDimensionPixelSize(R.dimen.dp_88))
        }
        if(mImageAdapter != null){
            mImageAdapter!!.setOnImageDeleteListener(object : ChooseImageAdapter.ImageActionListener{
                override fun onAddClick() {
                    pickImages()
                }

                override fun onDeleteClick(position: Int) {
                    removeImage(position)
                }
            })
        }
    }

    /**
     * Checks run in this order and stop at the first failure: the type is chosen, then the minimum
     * length, then the maximum. For example, "abcd" fails the 5-character minimum.
     */
    private fun submitReport(){
        val type = mViewModel?.typeName?.get()
        if(TextUtils.isEmpty(type)){
            ToastHelper.showShortToast(
                applicationContext,
                resources.getString(R.string.toast_post_report_type_not_choose)
            )
            return
        }
        val content = binding?.description?.text.toString()
        if(content.length < MIN_CONTENT_LENGTH){
            ToastHelper.showShortToast(
                applicationContext,
                resources.getString(R.string.toast_post_report_content_length, MIN_CONTENT_LENGTH)
            )
            return
        }
        if(content.length > MAX_CONTENT_LENGTH){
            ToastHelper.showShortToast(
                applicationContext,
                resources.getString(R.string.toast_post_report_content_max_length, MAX_CONTENT_LENGTH)
            )
            return
        }
        val images = ArrayList<String>()
        mViewModel?.typeNames?.let { images.addAll(it) }
        // ArrayList.remove(Object) drops only the first "null" entry, leaving just the real paths
        // to upload.
        images.remove("null")
        // A missing postId extra is sent as an empty string.
        val postInfoId = intent.getStringExtra("postId")
        if(images.size > 0){
            // The report is sent only after every upload succeeds, using the URLs returned by the
            // uploader rather than the local paths.
            ImageUploader.uploadImages(this, images, object : ImageUploader.UploadListener {
                override fun onSuccess(pictures: ArrayList<String>?) {
                    mViewModel?.submitReport(content, postInfoId?:"", pictures)
                }

                override fun onError(throwable: Throwable?, message: String?) {
                    var showMsg = getString(R.string.community_do_post_toast_upload_image_fail)
                    // A timeout in the error message switches the toast to the network-unavailable
                    // wording.
                    if (message?.contains("timed out") == true || message?.contains("SocketTimeoutException") == true) {
                        showMsg =
                            getString(R.string.community_do_post_toast_upload_image_fail_because_of_network_unavailable)
                    }
                    ToastHelper.showShortToast(applicationContext, showMsg)
                }

                override fun onCancel() {}
            })
        } else {
            mViewModel?.submitReport(content, postInfoId?:"", null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(REQUEST_PICK_IMAGES == requestCode && resultCode == Activity.RESULT_OK){
            // A new pick replaces the whole list rather than adding to it, then puts the
            // placeholder back at the end.
            val newImages = Matisse.obtainPathResult(data)
            if(newImages != null){
                mViewModel?.typeNames?.clear()
                mViewModel?.typeNames?.addAll(newImages)
                mViewModel?.typeNames?.add("null")
            }
            mImageAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Detaches this activity as the text watcher before teardown, so the view no longer calls
        // back into it.
        binding?.description?.removeTextChangedListener(this)
        super.onDestroy()
    }

    companion object{
        private const val MAX_CONTENT_LENGTH = 100
        private const val MIN_CONTENT_LENGTH = 5
        private const val SPAN_COUNT = 3

        /**
         * These two request codes must stay distinct: one identifies the permission request and
         * the other the picker result checked in onActivityResult.
         */
        const val REQUEST_CAMERA_PERMISSION = 0x65
        const val REQUEST_PICK_IMAGES = 0x66
    }
}
