/*
 * Handles the unbind step that uses a photo. The user picks or takes one image, which is
 * compressed and stored as a path in viewModel.mobileText. An observer on mobileText shows the
 * image with rounded corners and updates imageSelected, which the layout reads through
 * getImageSelectedLiveData. submitImage uploads the stored path. When viewModel.resultState is
 * set, this fragment opens the result page and then clears that state. submitImage needs an image
 * to have been picked first, because it reads mobileText with a non-null assertion.
 */
package com.belsaren.tab.carlibrary.activity.bind

import com.zhihu.matisse.Matisse
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.zhihu.matisse.engine.impl.GlideEngine
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarXingBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.UnBindStepView
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import pub.devrel.easypermissions.AfterPermissionGranted
import top.zibin.luban.Luban

class UnBindCarXingFragment : BaseFragment<FragmentUnbindCarXingBinding, BindCarViewModel>() {

    companion object {
        const val REQUEST_PERMISSION_IMAGE = 0x10010
        /**
         * Passed to Matisse forResult and checked in onActivityResult.
         */
        const val REQUEST_PICK_IMAGE = 0x10012
        const val REQUEST_CODE_OTHER = 0x100001
    }

    /**
     * Starts as false and becomes true only while mobileText holds a non-empty path.
     */
    private val imageSelected = MutableLiveData(false)

    override fun getLayoutId(): Int {
        return R.layout.fragment_unbind_car_xing
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initArguments() {
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent).build()
            .injectUnBindCarXingFragment(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Both observers use the view lifecycle, so they stop when this view is destroyed and
        // start again when it is recreated.
        viewModel.unbindStep.value = UnBindStepView.Step.TWO
        viewModel.resultState.observe(viewLifecycleOwner, this::onResultDataChanged)
        viewModel.mobileText.observe(viewLifecycleOwner, this::onImagePathChanged)
    }

    private fun onResultDataChanged(result: BindCarResultFragment.BindResult?) {
        if (result != null) {
            Navigation.findNavController(binding.layoutRoot).navigate(
                R.id.xing_to_result,
                Bundle().also {
                    it.putSerializable("data", viewModel.resultState.value)
                    it.putBoolean("bind", false)
                })
            // LiveData sends its last value to any new observer. Clearing the value stops the
            // view, once recreated, from navigating to the result page a second time.
            viewModel.resultState.value = null
        }
    }

    private fun onImagePathChanged(path: String?) {
        if (!path.isNullOrEmpty()) {
            imageSelected.value = true

            val imgCamera: ImageView = binding.imgCamera
            loadRoundedImage(imgCamera, path)
        } else {
            // The previous preview stays in imgCamera; only the flag drops to false.
            imageSelected.value = false
        }
    }

    private fun loadRoundedImage(view: ImageView, url: String) {
        // Radius 8 and margin 0, applied to all four corners.
        val transform = RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL)
        // MultiTransformation applies its list in order, so the rounding runs on the output of
        // CenterCrop().
        val multi = MultiTransformation(CenterCrop(), transform)
        com.bumptech.glide.Glide.with(view.context)
            .load(url)
            .apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(multi)
            )
            .into(view)
    }

    fun goBackAfterCancel() {
        // Pops back to the previous destination and asks the host activity to reset its step view.
        Navigation.findNavController(binding.layoutRoot).popBackStack()
        (requireActivity() as UnBindCarActivity).resetStepView()
    }

    fun pickImage() {
        checkImagePermission()
    }

    /**
     * EasyPermissions calls this method again after the grant, and the picker then opens.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_IMAGE)
    private fun checkImagePermission() {
        val perms = PermissionGroups.CAMERA_STORAGE_PERMISSIONS
        if (PermissionUtils.hasPermissions(requireContext(), *perms)) {
            pickImageWithMatisse()
        } else {
            requestPermissions(
                REQUEST_PERMISSION_IMAGE,
                getString(R.string.base_permission_rationale),
                getString(R.string.permission_camera_write_setting),
                *perms
            )
        }
    }

    fun submitImage() {
        // Throws NullPointerException if mobileText was never set.
        viewModel.uploadPhoto(viewModel.mobileText.value!!)
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun getPageName(context: Context): String {
        return "行驶证解绑定方式"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // maxSelectable(1) limits the picker to one image, so only the first path is used.
                val images = Matisse.obtainPathResult(data)
                // 压缩所选图片，成功后把压缩文件路径交给 ViewModel
                Luban.with(context)
                    .load(images[0])
                    .ignoreBy(100)
                    .setCompressListener(object : top.zibin.luban.OnNewCompressListener {
                        override fun onStart() {
                            Log.e("TAG", "OnNewCompressListener onStart ")
                        }

                        override fun onError(file: String?, e: Throwable?) {
                            // On failure the trace is printed and mobileText is left as it was, so
                            // any earlier image stays selected.
                            if (e != null) {
                                e.printStackTrace()
                            }
                        }

                        override fun onSuccess(filePath: String, outputFile: File) {
                            val model = viewModel!!
                            // Setting the path triggers onImagePathChanged, which shows the
                            // preview and sets imageSelected to true.
                            model.mobileText.setValue(outputFile.absolutePath)
                            Log.e("TAG", "OnNewCompressListener onSuccess " + outputFile.absolutePath)
                        }

                    }).launch()
            }
        }
    }

    fun setXingReferenceIcon() {
        (requireActivity() as UnBindCarActivity).showImageDialog(R.drawable.mine_icon_xing_reference)
    }

    fun getImageSelectedLiveData(): MutableLiveData<Boolean> {
        return imageSelected
    }

    private fun pickImageWithMatisse() {
        // Opens the Matisse picker for a single image. Camera capture is also offered, saving
        // through a FileProvider into "pics", and the chosen path comes back under
        // REQUEST_PICK_IMAGE.
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .theme(com.galrato.basemodule.R.style.MyMatisse_Dracula)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.galrato.ezoom.fileProvider", "pics")
            )
            .maxSelectable(1)
            .spanCount(4)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .originalEnable(true)
            .forResult(REQUEST_PICK_IMAGE)
    }
}
