/*
 * Handles the driving-licence binding step, where the user supplies a photo and a plate number. A
 * photo is chosen through the Matisse picker after a permission check and compressed with Luban.
 * The compressed file path is stored in viewModel.mobileText. The observer on mobileText sets
 * hasImage and loads the image into imgCamera, so the path becomes visible only through that
 * LiveData. submitCarInfo uploads the stored path with the typed plate number, and the outcome
 * returns through resultState to navigateToResult, which opens the result screen.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarXingBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.Matisse
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import pub.devrel.easypermissions.AfterPermissionGranted
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.io.Serializable

class BindCarXingFragment : BaseFragment<FragmentBindCarXingBinding, BindCarViewModel>() {

    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 0x10010
        const val ALT_REQUEST_CODE = 0x100001
        /**
         * Identifies the picker result in onActivityResult.
         */
        const val PICK_IMAGE_REQUEST_CODE = 0x10012

        private fun navigateToResult(
            certificateFragment: BindCarXingFragment,
            state: BindCarResultFragment.BindResult?,
        ) {
            // Same handling as on the select screen: null ends the loop caused by the reset below,
            // and clearing stops a repeat navigation when the observer is added again.
            if (state == null) return
            val navController: NavController =
                Navigation.findNavController(certificateFragment.binding.layoutContent)
            val bundle = Bundle()
            bundle.putSerializable("data", certificateFragment.viewModel.resultState.value as Serializable?)
            navController.navigate(R.id.xing_to_result, bundle)
            certificateFragment.viewModel.resultState.value = null
        }

        /**
         * Gives the anonymous compression listener in onActivityResult a way to reach this
         * fragment's view model.
         */
        fun getViewModel(certificateFragment: BindCarXingFragment): BaseViewModel {
            return certificateFragment.viewModel
        }

        /**
         * A null or empty path only sets hasImage to false and does not clear imgCamera. A
         * non-empty path sets it to true and loads the file.
         */
        private fun onImageUrlChanged(certificateFragment: BindCarXingFragment,imageUrl: String?) {
            if (TextUtils.isEmpty(imageUrl)) {
                //没有图片
                certificateFragment.hasImage.value = false
            } else {
                //有图片时加载显示
                certificateFragment.hasImage.value = true
                val imageView: ImageView = certificateFragment.binding.imgCamera
                certificateFragment.loadImage(imageView, imageUrl)
            }
        }
    }

    private fun openImagePicker() {
        // Allows one image only, with camera capture turned on through the file provider authority
        // and a "pics" directory. It shows 4 columns of thumbnails at 0.85 scale and returns under
        // PICK_IMAGE_REQUEST_CODE.
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .theme(com.galrato.basemodule.R.style.MyMatisse_Dracula)
            .capture(true)
            .countable(true)
            .captureStrategy(
                CaptureStrategy(
                    true, "com.galrato.ezoom.fileProvider", "pics"
                )
            )
            .maxSelectable(1) //设置最多只能选择1张图片
            .spanCount(4)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            //加载引擎
            .imageEngine(GlideEngine())
            .originalEnable(true)
            .forResult(
                PICK_IMAGE_REQUEST_CODE
            )
    }

    private fun loadImage(imageView: ImageView, imageUrl: String?) {
        // The corners are rounded with radius 8 and margin 0 on all four sides, applied after
        // CenterCrop() in the order given.
        val transform = RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)
        // MultiTransformation applies its steps in order, so the image is cropped to fill the view
        // before its corners are rounded.
        val options = RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), transform))
        Glide.with(imageView.context)
            .load(imageUrl)
            .apply(options)
            .into(imageView)
    }

    /**
     * Starts as false and is updated only by onImageUrlChanged; it is public so the layout can
     * read it.
     */
    val hasImage: MutableLiveData<Boolean> = MutableLiveData(false)

    @AfterPermissionGranted(CAMERA_PERMISSION_REQUEST_CODE)
    private fun checkImagePermission() {
        if (PermissionUtils.hasPermissions(requireContext(), *PermissionGroups.CAMERA_STORAGE_PERMISSIONS)) {
            openImagePicker()
        } else {
            requestPermissions(
                CAMERA_PERMISSION_REQUEST_CODE,
                getString(R.string.base_permission_rationale),
                getString(R.string.permission_camera_write_setting),
                *PermissionGroups.CAMERA_STORAGE_PERMISSIONS
            )
        }
    }

    fun showDrivingLicenseReference() {
        (requireActivity() as BindCarActivity).showImageDialog(R.drawable.mine_icon_xing_reference)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_xing
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Marks step four and observes resultState and mobileText for the lifetime of the view.
     * mobileText holds the compressed image path on this screen, not a phone number.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        //设置第四步
        viewModel.bindStep.value = BindStepView.StepState.FOUR
        //接收结果
        viewModel.resultState.observe(viewLifecycleOwner) { state -> navigateToResult(this,state) }
        //接收照片的路径
        viewModel.mobileText.observe(viewLifecycleOwner) { imageUrl -> onImageUrlChanged(this,imageUrl) }
    }

    fun choosePhoto() {
        //检查权限
        checkImagePermission()
    }

    fun submitCarInfo() {
        val carNum = binding.etCarNum.editableText.toString()
        // Expects mobileText to hold a path from a finished compression; the !! assertion throws
        // if it is still null.
        viewModel.uploadCertificate(viewModel.mobileText.value!!, carNum)
    }

    /**
     * Pops this destination off the back stack and asks BindCarActivity to go back to its first
     * step.
     */
    fun goBack() {
        val navController: NavController = Navigation.findNavController(binding.layoutContent)
        navController.popBackStack()
        (requireActivity() as BindCarActivity).goToStep1()
    }

    override fun initArguments() {
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectBindCarXingFragment(this)
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first path is used, which matches maxSelectable(1) in the picker.
            val selected = Matisse.obtainPathResult(data)
            // ignoreBy(100) leaves files under 100 KB uncompressed, and Luban still reports them
            // through onSuccess.
            Luban.with(context)
                .load(selected[0])
                .ignoreBy(100)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                        //压缩开始前调用
                        Log.e("TAG", "OnNewCompressListener onStart ")
                    }

                    // Writing the path to mobileText sets off the observer added in initViews,
                    // which updates hasImage and shows the image.
                    override fun onSuccess(source: String, compressFile: File) {
                        //压缩成功后调用，返回压缩后的图片文件
                        (getViewModel(this@BindCarXingFragment) as BindCarViewModel).mobileText.value =
                            compressFile.absolutePath
                        Log.e("TAG", "OnNewCompressListener onSuccess " + compressFile.absolutePath)
                    }

                    // A failed compression is only printed. mobileText keeps its old value and the
                    // image view does not change.
                    override fun onError(source: String?, e: Throwable?) {
                        e?.printStackTrace()
                    }
                }).launch()
        }
    }

    /**
     * Tracking is turned on for this page, with the page name given below.
     */
    public override fun isTrackingEnabled(): Boolean {
        return true
    }

    public override fun getPageName(context: Context): String {
        return "行驶证绑定方式"
    }
}
