/*
 * Collects and submits a feedback report: the user picks a category tab, a primary and a secondary
 * feedback type, and enters a description, contact details and an address, with optional images
 * and a zipped log archive. Most input lives in HelpFeedbackViewModel, which this fragment reads
 * and writes directly. The layout calls into the inner ClickHandler. selectedImagePaths is the
 * fragment-owned list of picked images, and it is pushed to the view model after every change.
 * Submission checks the fields, optionally zips logs and compresses images on the io scheduler,
 * then calls viewModel.submitFeedback, whose submitSuccess LiveData opens the success dialog.
 */
package com.galrato.module.mine.ui.feedback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ZipUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.google.android.material.tabs.TabLayout
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.base.BooleanCallback
import com.galrato.basemodule.base.GenericResultCallback
import com.galrato.basemodule.data.network.model.FeedBackType
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.ui.GridSpacingItemDecoration
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.basemodule.utils.ToastHelper as ToastUtil
import com.galrato.module.mine.DataBindingIds
import com.galrato.module.mine.R
import com.galrato.module.mine.databinding.FragmentFeedbackBinding
import com.galrato.module.mine.di.MineActivityComponent
import com.galrato.module.mine.di.MineViewModelModule
import com.galrato.module.mine.ui.feedback.dialog.FeedbackContactDialog
import com.galrato.module.mine.ui.feedback.dialog.FeedbackContactNameDialog
import com.galrato.module.mine.ui.feedback.dialog.FeedbackDescriptionDialog
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.AfterPermissionGranted
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import top.zibin.luban.Luban
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * The view model is injected in initArguments, which therefore has to run before anything here
 * touches viewModel.
 */
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, HelpFeedbackViewModel>() {

    private var descriptionDialog: FeedbackDescriptionDialog? = null
    private var contactDialog: FeedbackContactDialog? = null
    private var contactNameDialog: FeedbackContactNameDialog? = null
    /**
     * This same instance is handed to the layout in bindExtraVariables, so layout click
     * expressions land on these methods.
     */
    var clickHandler: ClickHandler = ClickHandler()

    /**
     * Absolute paths of the picked images, in pick order, with duplicates kept. It outlives the
     * view, and setImageUrls receives this list after every add or removal.
     */
    private val selectedImagePaths: MutableList<String> = ArrayList()

    private fun showSubmitSuccessDialog() {
        MessageDialog.build()
            .setStyle(MaterialStyle.style())
            .setCancelable(false)
            .setTitle("提交成功")
            .setMessage("您的意见反馈已收到，感谢您的反馈！")
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FC2878b9")))
            .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#FC2878b9")))
            .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
            .setOkButton("查看我的反馈") { _, _ ->
                Navigation.findNavController(binding.llContent).navigate(R.id.host_to_list)
                // Returning false from a DialogX button listener lets the dialog close after
                // navigating to the feedback list.
                false
            }
            .setCancelButton("返回") { dialog, _ ->
                dialog?.dismiss()
                // Leaves the feedback screen entirely once the dialog is gone.
                baseActivity.onBackPressed()
                false
            }
            .show()
    }

    private fun showContactDialog() {
        // Each dialog is built on first use and reused afterwards. All three share the fragment's
        // view model, so whatever they write is what submitFeedback reads.
        if (contactDialog == null) {
            contactDialog = FeedbackContactDialog(viewModel)
        }
        contactDialog!!.show(childFragmentManager, "Contact")
    }

    private fun showDescriptionDialog() {
        if (descriptionDialog == null) {
            descriptionDialog = FeedbackDescriptionDialog(viewModel)
        }
        descriptionDialog!!.show(childFragmentManager, "Description")
    }

    private fun showContactNameDialog() {
        if (contactNameDialog == null) {
            contactNameDialog = FeedbackContactNameDialog(viewModel)
        }
        contactNameDialog!!.show(childFragmentManager, "ContactName")
    }
    private fun openImagePicker() {
        // Caps the picker to the slots still free, for example a cap of 6 with 2 paths already
        // held allows 4 more.
        val maxSelectableCount = HelpFeedbackViewModel.MAX_IMAGE_COUNT - selectedImagePaths.size
        com.zhihu.matisse.Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .theme(R.style.MyMatisse_Dracula)
            .capture(true)
            .countable(true)
            .captureStrategy(CaptureStrategy(true, "com.galrato.ezoom.fileProvider", "pics"))
            .maxSelectable(maxSelectableCount)
            .spanCount(4)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
            .originalEnable(true)
            .forResult(REQUEST_PICK_IMAGE)
    }

    // Zips the log directory off the main thread and hands the archive to the view model.
    @Suppress("DEPRECATION")
    private fun zipLogsAsync(callback: BooleanCallback): File? {
        // If external storage is unavailable this is null. The method then shows the zip-failure
        // toast and never calls back, so submission stops.
        val logDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        if (logDir == null) {
            ToastHelper.showShortToast(context, getString(R.string.mine_feedback_zip_log_hint))
            return null
        }
        val logFileList = Flowable.just(logDir)
            .observeOn(Schedulers.io())
            .map { path ->
                try {
                    // Only the entries directly inside the log directory are collected, and each
                    // one's absolute path goes into the archive.
                    val fileList = FileUtils.listFilesInDir(path)
                    val pathList: MutableList<String> = ArrayList()
                    for (f in fileList) {
                        pathList.add(f.absolutePath)
                    }
                    // The archive always has the same name in the external cache, and an older
                    // copy is deleted first.
                    val zipedfile = File(requireActivity().externalCacheDir, "temp.zip")
                    if (zipedfile.exists()) {
                        zipedfile.delete()
                    }
                    // The boolean result is only logged. The file is returned even when zipping
                    // reports false.
                    val zipResult = ZipUtils.zipFiles(pathList, zipedfile.absolutePath)
                    Log.i("TAG", "zipedFile:$zipResult")
                    zipedfile
                } catch (e: Exception) {
                    // Any failure while listing or zipping becomes null, which fails the stream;
                    // the error handler turns it into the zip-failure toast.
                    null
                }
            }

        logFileList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                throwable.printStackTrace()
                hideLoading()
                ToastHelper.showShortToast(context, getString(R.string.mine_feedback_zip_log_hint))
            }
            .onErrorResumeNext(Flowable.empty())
            .doOnSubscribe {
                showMessageRes(R.string.base_commit)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { file ->
                // RxJava delivers no null item (a null from map is the error above), so file is
                // the archive. It must be stored before the callback runs. submitFeedback is then
                // re-entered, sees a non-null getImageFile and skips zipping.
                viewModel.imageFile = file
                callback.onResult(true)
            }
        // The archive reaches the caller only through callback, and the return value is null on
        // both paths.
        return null
    }

    // Compresses the selected images off the main thread before they are uploaded.
    @SuppressLint("CheckResult")
    private fun compressImages(callback: GenericResultCallback<List<File>>) {

        // The whole path list is compressed as one item on the io scheduler, so the callback gets
        // every output file at once.
        val filesFlowable = Flowable.just(selectedImagePaths)
            .observeOn(Schedulers.io())
            .map { list ->
                Luban.with(context)
                    .ignoreBy(100)
                    .load(list)
                    .get()
            }
        filesFlowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                throwable.printStackTrace()
            }
            .onErrorReturnItem(emptyList())
            .doOnSubscribe {
                showMessageRes(R.string.base_commit)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                if (list != null && list.size > 0) {
                    callback.onResult(list)
                } else {
                    // An empty result hides the loading message and shows a toast. Nothing is
                    // submitted.
                    hideLoading()
                    ToastHelper.showShortToast(context, getString(R.string.mine_feedback_compress_image_hint))
                }
            }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Forces a synchronous flush of the Mars xlog buffer to disk when the screen opens.
        com.tencent.mars.xlog.Log.appenderFlush(true)
        viewModel.submitSuccess.observe(viewLifecycleOwner, Observer { success ->
            hideLoading()
            if (success == true) {
                // LiveData replays its last value to new observers, so resetting to false keeps a
                // recreated view from showing the dialog again.
                viewModel.submitSuccess.setValue(false)
                showSubmitSuccessDialog()
            }
        })
        // Three columns, matching the span count of 3 given to the spacing decoration below.
        binding.recyclerPicture.setLayoutManager(GridLayoutManager(context, 3))
        binding.recyclerPicture.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ConvertUtils.dp2px(4f),
                ConvertUtils.dp2px(8f),
                false
            )
        )
        binding.recyclerPicture.setHasFixedSize(true)
        val adapter = FeedbackImageAdapter(clickHandler)
        binding.recyclerPicture.setAdapter(adapter)
        // Pushes the current list at once, so a recreated view still shows the images picked
        // before.
        viewModel.setImageUrls(selectedImagePaths)
        viewModel.imageItems.observe(viewLifecycleOwner, Observer { imageBeans ->
            adapter.submitList(imageBeans)
            // A full rebind 500 ms after submitList redraws every cell, whatever the list diff
            // reported.
            handler.postDelayed(Runnable {
                adapter.notifyDataSetChanged()
            }, 500)
        })
        val tabs: MutableList<String> = ArrayList<String>(3)
        tabs.add("咨询")
        tabs.add("投诉")
        tabs.add("建议")
        // Each tab's tag is the code sent to loadPrimaryTypes and later submitted as cdType. The
        // text is only what the user sees.
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                tabs.get(
                    0
                )
            ).setTag("A_ZIXUN")
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                tabs.get(
                    1
                )
            ).setTag("B_TOUSHU")
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                tabs.get(
                    2
                )
            ).setTag("C_JIANYI")
        )
        // Switching tabs reloads the primary types for the new tag. Reselecting a tab reloads
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.i("TAG", "tab!!.position " + tab!!.getPosition())
                viewModel.loadPrimaryTypes((tab.getTag() as String))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // TabLayout selects the first tab added when none is selected, so position 0 with tag
        // A_ZIXUN loads its primary types here.
        val tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition())
        viewModel.loadPrimaryTypes((tab!!.getTag()) as String)
        // A new primary type clears the chosen secondary type and fetches the secondary list for
        // its typeCode. This keeps a stale detail from being submitted with the wrong primary
        // type.
        viewModel.primaryType.observe(viewLifecycleOwner, Observer { feedBackType ->
            viewModel.secondaryType.setValue(null)
            if (feedBackType != null) {
                viewModel.loadSecondaryTypes(feedBackType.typeCode!!)
            }
        })
        viewModel.secondaryTypes.observe(viewLifecycleOwner, Observer { feedBackTypeList -> })
    }

    /**
     * Builds the module's injection component from the application component and fills this
     * fragment's injected fields.
     */
    override fun initArguments() {
        MineActivityComponent.builder()
            .applicationComponent(BaseApplication.getInstance().getAppComponent())
            .activityModule(MineViewModelModule(requireActivity()))
            .build()
            .injectFeedbackFragment(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback
    }

    override fun getBindingVariableId(): Int {
        return DataBindingIds.viewModelVariableId
    }

    override fun bindExtraVariables() {
        binding.setListener(clickHandler)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scene name is applied only when non-empty, so an empty extra keeps the current
        // title.
        if (requestCode == REQUEST_SCENE && resultCode == Activity.RESULT_OK) {
            val result = data!!.getStringExtra(
                "SceneName"
            )
            if (!TextUtils.isEmpty(result)) {
                viewModel.title.setValue(result)
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // New picks are appended to those already held rather than replacing them. The full
            // list is then pushed to the view model.
            val paths: List<String> = com.zhihu.matisse.Matisse.obtainPathResult(data)
            selectedImagePaths.addAll(paths)
            viewModel.setImageUrls(selectedImagePaths)
        }
    }

    // Click handlers bound from the layout's listener variable.
    inner class ClickHandler {

        fun navigateToFeedbackList() {
            Navigation.findNavController(binding.llContent)
                .navigate(R.id.host_to_list)
        }

        fun goBack() {
            baseActivity.onBackPressed()
        }

        /**
         * Shows an explanation dialog before the system prompt when a camera or storage permission
         * is missing. With all permissions held it goes straight to the picker.
         */
        fun requestImagePermissionWithRationale() {
            if (!PermissionUtils.hasPermissions(requireContext(), *PermissionGroups.CAMERA_STORAGE_PERMISSIONS)) {
                MessageDialog.build()
                    .setStyle(MIUIStyle.style())
                    .setCancelable(false)
                    .setTitle("【相机和存储】使用权限说明")
                    .setMessage("星河科技即将申请相机权限和存储权限，我们将用于修改头像等功能")
                    .setOkTextInfo(TextInfo().setFontColor(-0x3000001))
                    .setCancelTextInfo(TextInfo().setFontColor(-0xfdf3dd))
                    .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                    .setCancelButton(
                        "取消"
                    ) { baseDialog, v ->
                        baseDialog.dismiss()
                        false
                    }
                    .setOkButton("确定") { _, _ ->
                        checkImagePermission()
                        false
                    }
                    .show()
            } else {
                checkImagePermission()
            }

        }

        fun showAddressPicker() {
            val picker = AddressPicker(requireActivity())
            // Mode 0 with three default names opens the picker at province, city and county level.
            picker.setAddressMode(0)
            picker.setDefaultValue("江西省", "南昌市", "东湖区")
            picker.setOnAddressPickedListener(AddressPickedListener(this@FeedbackFragment))
            picker.show()
        }

        fun showContactName() {
            showContactNameDialog()
        }

        fun submitFeedback() {
            this@FeedbackFragment.submitFeedback()
        }

        /**
         * Removes only the first path equal to the tapped item, so a path picked twice needs two
         * removals. An unknown path changes nothing.
         */
        fun removeImage(bean: FilePath) {
            var index = -1
            for (i in 0 until selectedImagePaths.size) {
                if (selectedImagePaths.get(i) == bean.path) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                selectedImagePaths.removeAt(index)
                viewModel.setImageUrls(selectedImagePaths)
            }
        }

        fun showDescriptionDialog() {
            this@FeedbackFragment.showDescriptionDialog()
        }

        fun showContactDialog() {
            this@FeedbackFragment.showContactDialog()
        }

        fun showContactNameForm() {
            showContactNameDialog()
        }

        /**
         * Builds the hotline dialog through DialogUtil.DialogParams and shows it on the host
         * activity. Confirming calls checkPhone.
         */
        fun callServiceHotline() {
            val param =
                DialogUtil.DialogParams()
                    .setContent(getString(R.string.mine_bind_consumer_hotline))
                    .setCancelText(getString(R.string.mine_service_tel_cancel))
                    .setConfirmText(getString(R.string.mine_service_tel_dial))
                    .setCancelListener {
                        showLoading()
                    }
                    .setConfirmListener {
                        showLoading()
                        checkPhone()
                    }
            baseActivity.showDialog(param)
        }

        /**
         * Offers the loaded secondary types. If none are loaded, it requests them for the current
         * primary type and the user taps again once they arrive. With no primary type it asks for
         * one first.
         */
        fun pickBusinessType() {
            if (viewModel.secondaryTypes.getValue() != null && !viewModel.secondaryTypes.getValue()!!.isEmpty()) {
                val picker = OptionPicker(requireActivity())
                picker.setData(viewModel.secondaryTypes.getValue())
                picker.setOnOptionPickedListener { _: Int, item: Any? ->
                    if (item is FeedBackType) {
                        viewModel.secondaryType.setValue(item)
                    }
                }
                picker.show()
                return
            }
            if (viewModel.primaryType.getValue() != null) {
                val primaryType = viewModel.primaryType.getValue()
                viewModel.loadSecondaryTypes(primaryType!!.typeCode!!)
            } else {
                ToastUtil.showTextToast(requireContext(), "请先选择服务类别")
            }
        }

        /**
         * Offers the loaded primary types. If none are loaded, it reloads them for the selected
         * tab's tag and shows a please-wait toast.
         */
        fun pickDetailType() {
            if (viewModel.primaryTypes.getValue() != null && !viewModel.primaryTypes.getValue()!!.isEmpty()) {
                val picker = OptionPicker(requireActivity())
                picker.setData(viewModel.primaryTypes.getValue())
                picker.setOnOptionPickedListener { _: Int, item: Any? ->
                    if (item is FeedBackType) {
                        viewModel.primaryType.setValue(item)
                    }
                }
                picker.show()
                return
            }
            val tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition())
            viewModel.loadPrimaryTypes((tab!!.getTag()) as String)
            ToastUtil.showTextToast(requireContext(), "正在查询请稍后")
        }
        fun onEmptyClick(view: View?) {
        }

        /**
         * Stores the picked province in thirdPicker, the city in firstPicker and the county in
         * dataPicker. submitFeedback reads them back with the same mapping.
         */
        inner class AddressPickedListener(private val fragment: FeedbackFragment) : OnAddressPickedListener {
            override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
                viewModel.thirdPicker = province
                viewModel.firstPicker = city
                viewModel.dataPicker = county
                // The display text joins the three names with spaces, and a null level prints as
                // null.
                viewModel.address.value = "${province?.name} ${city?.name} ${county?.name}"
            }
        }
    }

    override fun getPageName(context: Context): String? {
        return "我要反馈"
    }

    /**
     * EasyPermissions calls this method again on its own once every permission asked for under
     * REQUEST_PERMISSION is granted. The picker then opens without another tap.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION)
    private fun checkImagePermission() {
        if (!PermissionUtils.hasPermissions(requireContext(), *PermissionGroups.CAMERA_STORAGE_PERMISSIONS)) {
            // Delegates to the base fragment's request helper with the rationale texts. This
            // method returns and waits for the annotation-driven callback.
            requestPermissions(
                REQUEST_PERMISSION,
                getString(R.string.base_permission_rationale),
                getString(R.string.permission_camera_write_setting),
                *PermissionGroups.CAMERA_STORAGE_PERMISSIONS)
            return
        }
        openImagePicker()
    }

    /**
     * Runs again after the log archive is built, so every field is re-read on the second pass. The
     * order is network check, field checks, description check, optional zipping, optional
     * compression, then the view-model upload.
     */
    fun submitFeedback() {
        if (!NetworkUtils.isConnected()) {
            showErrorRes(R.string.base_net_error)
            return
        }
        val tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition())
        val cdType = (tab!!.getTag()) as String
        // A null primary type or typeCode becomes an empty string, which the first check rejects.
        val typeCode = viewModel.primaryType.value?.typeCode ?: ""
        val vin = if (viewModel.dataManager2.vin == null) "" else viewModel.dataManager2.vin
        val timestamp = System.currentTimeMillis().toString()
        val detail = viewModel.secondaryType.value?.typeCode ?: ""
        val content = if (viewModel.description.value == null) "" else viewModel.description.value!!
        val province = viewModel.thirdPicker?.name ?: ""
        val city = viewModel.firstPicker?.name ?: ""
        val country = viewModel.dataPicker?.name ?: ""
        val address = binding.etAddressDescription.getText().toString()
        val series = viewModel.dataManager2.modelName ?: ""
        val phone = if (viewModel.photo.value == null) "" else viewModel.photo.value!!
        val name = if (viewModel.phone.value == null) "" else viewModel.phone.value!!

        if (TextUtils.isEmpty(typeCode)) {
            showWarning("请选择业务类别")
            return
        }
        // Detail is required only while a non-empty secondary list is loaded. With a chosen
        // primary type whose secondary list is empty, an empty detail passes.
        if (TextUtils.isEmpty(detail) && viewModel.secondaryTypes.value != null && !viewModel.secondaryTypes.value!!.isEmpty()) {
            showWarning("请选择明细类型")
            return
        }
        if (TextUtils.isEmpty(content)) {
            showWarning("请填写问题描述")
            return
        }
        // Only the province is required. An empty city or county is still submitted as an empty
        // string.
        if (TextUtils.isEmpty(province)) {
            showWarning("请选择地址")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showWarning("请填写联系方式")
            return
        }
        if (TextUtils.isEmpty(name)) {
            showWarning("请填写姓名")
            return
        }
        // Form fields for the upload. The key typeName carries the primary typeCode, and usercode
        // is the logged-in mobile from CommonUtil.
        val fieldMap = HashMap<String, String>()
        fieldMap.put("cdType", cdType)
        fieldMap.put("typeName", typeCode)
        fieldMap.put("vin", vin)
        fieldMap.put("usercode", CommonUtil.getLoginMobile())
        fieldMap.put("detail", detail)
        fieldMap.put("content", content)
        fieldMap.put("province", province)
        fieldMap.put("city", city)
        fieldMap.put("country", country)
        fieldMap.put("series", series)
        fieldMap.put("phone", phone)
        fieldMap.put("name", name)
        fieldMap.put("address", address)
        // A false result stops submission here with no message from this method.
        if (!viewModel.validateDescription()) {
            return
        }
        // With the log switch on and no archive yet, zipping runs first and its callback re-enters
        // this method. Once viewModel.imageFile is set, later submissions reuse that archive.
        if (binding.switchLog.isChecked()) {
            if (viewModel.imageFile == null) {
                zipLogsAsync(object : BooleanCallback {
                    override fun onResult(result: Boolean) {
                        submitFeedback() //二次调用
                    }
                })
                return
            }
        } // 用户上传了照片
        // Images are compressed first, and only the compressed files are uploaded. Without images
        // the upload starts at once with a null image list.
        if (selectedImagePaths.size > 0) {
            compressImages(object : GenericResultCallback<List<File>> {
                override fun onResult(result: List<File>) {
                    // The log archive is attached only while the switch is on. An archive zipped
                    // earlier is left out if the switch is later turned off.
                    val logFile = if (binding.switchLog.isChecked()) viewModel.imageFile else null
                    viewModel!!.submitFeedback(fieldMap, result, logFile)
                }
            })
        } else {
            // 如果没有上传照片
            val logFile = if (binding.switchLog.isChecked()) viewModel.imageFile else null
            viewModel.submitFeedback(fieldMap, null, logFile)
        }
    }

    companion object {
        const val REQUEST_PERMISSION: Int = 0x1000
        const val REQUEST_SCENE: Int = 0x1000
        /**
         * Request code that onActivityResult matches to read the image picker's paths.
         */
        const val REQUEST_PICK_IMAGE: Int = 0x1001
    }
}
