/*
 * Shows one submitted feedback record. The entry passed in the arguments under "data" supplies an
 * id, and the view model loads the detail for that id. The observer then copies the detail into
 * this fragment's LiveData fields, which the layout reads through the binding's fragment variable.
 * A three-column picture grid appears only when files are attached, and a list of processing
 * remarks is built only when remarks exist.
 */
package com.galrato.module.mine.ui.feedback

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.model.FeedBackResult
import com.galrato.basemodule.data.network.model.FeedbackBeans
import com.galrato.basemodule.ui.GridSpacingItemDecoration
import com.galrato.basemodule.ui.recycleviewbase.CommonAdapter
import com.galrato.basemodule.ui.recycleviewbase.ViewHolder
import com.galrato.module.mine.DataBindingIds
import com.galrato.module.mine.R
import com.galrato.module.mine.databinding.FragmentFeedbackDetailBinding
import com.galrato.module.mine.di.MineActivityComponent
import com.galrato.module.mine.di.MineViewModelModule
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel

class FeedbackDetailFragment : BaseFragment<FragmentFeedbackDetailBinding, HelpFeedbackViewModel>() {

    /**
     * The observer in initViews fills these fields from the loaded detail, so each one stays empty
     * until the load returns.
     */
    @JvmField
    var problemType = MutableLiveData<String>()
    var problemCode = MutableLiveData<String>()
    var categoryName = MutableLiveData<String>()
    var childCategoryName = MutableLiveData<String>()
    @JvmField
    var problemDesc = MutableLiveData<String>()
    @JvmField
    var createTime = MutableLiveData<String>()
    @JvmField
    var phone = MutableLiveData<String>()

    @JvmField
    var contactName = MutableLiveData<String>()
    @JvmField
    var region = MutableLiveData<String>()
    var address = MutableLiveData<String>()
    var extraRemark = MutableLiveData<String>()
    var dealResults = MutableLiveData<List<FeedBackResult>>()
    var car = MutableLiveData<String>()

    var backHandler = BackHandler()

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_detail
    }

    override fun getBindingVariableId(): Int {
        return DataBindingIds.viewModel
    }

    override fun initArguments() {
        MineActivityComponent.builder()
            .appComponent(BaseApplication.getInstance().getAppComponent())
            .mineViewModelModule(MineViewModelModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        // This key carries the entry sent by FeedbackHistoryFragment.goToDetail, and only its id
        // is used here.
        val data = arguments?.getSerializable("data") as FeedbackBeans?

        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is tied to this fragment's lifecycle. While it is active, the system
            // back button pops the navigation stack instead of using the activity's default
            // handling.
            override fun handleOnBackPressed() {
                NavHostFragment.findNavController(this@FeedbackDetailFragment).popBackStack()
            }
        })

        viewModel.loadFeedbackDetail(data!!.id.toString())
        // This observer reacts to every emission of feedbackDetail, and a null emission leaves the
        // screen unchanged.
        viewModel.feedbackDetail.observe(this) {
            if (it != null) {
                // The picture section is made visible only when fileList has at least one entry.
                if (!it.fileList.isNullOrEmpty()) {
                    binding.clPicture.visibility = View.VISIBLE

                    binding.recyclerPicture.layoutManager = GridLayoutManager(context, 3)
                    binding.recyclerPicture.addItemDecoration(
                        GridSpacingItemDecoration(
                            3,
                            ConvertUtils.dp2px(4f),
                            ConvertUtils.dp2px(8f),
                            false
                        )
                    )
                    binding.recyclerPicture.setHasFixedSize(true)
                    val recyclerViewAdapter = FeedbackDetailImageAdapter(backHandler)
                    binding.recyclerPicture.adapter = recyclerViewAdapter

                    // Each attached file's filePath is wrapped in a FilePath, giving the adapter
                    // one item per file in list order.
                    val imageList = mutableListOf<FilePath>()
                    it.fileList!!.forEach { imgs ->
                        imageList.add(FilePath(imgs.filePath))
                    }
                    recyclerViewAdapter.submitList(imageList)
                }

                problemDesc.value = it.problemDesc
                problemCode.value = it.problemCode
                categoryName.value = it.cdCategoryName
                childCategoryName.value = it.cdChildCategoryName
                // A missing city or county becomes an empty string but its separating space stays,
                // so the text always has three space-separated parts.
                region.value = "${it.provinceName} ${it.cityName ?: ""} ${it.countyName ?: ""}"
                address.value = it.address ?: ""
                phone.value = it.phone
                car.value = it.carType
                dealResults.value = it.dealRemark
                // The remark list is built only when dealRemark is non-null, so an empty list
                // still gets an adapter and simply shows no rows.
                if (null != dealResults.value) {
                    binding.recycleView.layoutManager = LinearLayoutManager(requireActivity())
                    binding.recycleView.adapter =
                        object : CommonAdapter<FeedBackResult>(
                            requireActivity(),
                            R.layout.item_feedback_result,
                            dealResults.value
                        ) {
                            // Each row shows the handling time through formatTime, the handler's
                            // name and the remark text. A null item leaves the row as it is.
                            override fun convertItem(holder: ViewHolder, item: FeedBackResult?, position: Int) {
                                item?.let {
                                    holder.apply {
                                        setText(R.id.tv_time, formatTime(it.dealTime))
                                        setText(R.id.tv_title, it.dealUser)
                                        setText(R.id.tv_result, it.dealRemark)
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    override fun bindExtraVariables() {
        binding.setEventListener(backHandler)
        // Setting the fragment as a binding variable lets layout expressions read the LiveData
        // fields declared above.
        binding.fragment = this
    }

    override fun getPageName(context: Context): String? {
        return "反馈详情"
    }

    /**
     * Keeps the first 19 characters and replaces T with a space, so yyyy-MM-ddTHH:mm:ss followed
     * by anything becomes yyyy-MM-dd HH:mm:ss. Null or empty input gives an empty string, and
     * non-empty input is expected to be at least 19 characters long.
     */
    fun formatTime(time: String?): String {
        return if (TextUtils.isEmpty(time)) {
            ""
        } else {
            time!!.substring(0, 19).replace("T", " ")
        }
    }

    inner class BackHandler {

        fun goBack() {
            // The nav controller is found from the tvTitle view, so the binding must already be in
            // place.
            Navigation.findNavController(binding.tvTitle).popBackStack()
        }
    }

    companion object
}
