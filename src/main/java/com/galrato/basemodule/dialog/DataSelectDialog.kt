/*
 * Shows a list of items in a bottom sheet, lets the user pick items through a DataSelectAdapter,
 * and reports the result to a SelectListener. The create function packs the items and a
 * DialogConfig into the fragment's arguments. onViewCreated reads these back, then sizes the
 * sheet, fills the RecyclerView and sets the texts. cancel and confirm each notify the listener
 * before dismissing. Both the sheet height and the list height are derived from
 * config.dialogHeight in dp.
 */
package com.galrato.basemodule.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrato.basemodule.databinding.DialogDataSelectBinding
import java.io.Serializable

class DataSelectDialog<T : DisplayNameProvider> : BottomSheetDialogFragment() {

    lateinit var binding: DialogDataSelectBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext())
    }
    var dataList: List<T> = emptyList()

    val selectedData = MutableLiveData<ArrayList<T>>()

    var config = DialogConfig()

    private var listener: SelectListener<T>? = null

    var adapter: DataSelectAdapter<T>? = null

    private var expanded = true
    /**
     * Converts config.dialogHeight from dp to pixels on every read, so it reflects the arguments
     * only after readArguments has run; the default 456 gives the pixel size of 456 dp.
     */
    val peekHeight: Int
        get() = ConvertUtils.dp2px(
            config.dialogHeight.toFloat()
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDataSelectBinding.inflate(inflater, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because isCancelable and the sheet and list sizes below all read config.
        readArguments()
        isCancelable = config.cancelable
        setupBottomSheet()
        setupRecyclerView()
        bindDialogText()
    }

    private fun setupBottomSheet() {
        // Posted so it runs after the view is attached, when the dialog's design_bottom_sheet
        // container exists; if the dialog or that view is missing, the sheet keeps its default
        // behaviour.
        binding.root.post {
            val dialog = dialog as? BottomSheetDialog ?: return@post

            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@post

            if (expanded) {
                configureExpanded(bottomSheet)
            } else {
                configureCollapsed(bottomSheet)
            }
        }
    }

    /**
     * Pins the sheet open at peekHeight: it cannot be dragged, hidden or collapsed, and its layout
     * height is fixed to the same pixel value so it does not grow with its content.
     */
    private fun configureExpanded(bottomSheet: FrameLayout) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = false
        behavior.isHideable = false
        behavior.skipCollapsed = true
        behavior.peekHeight = peekHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheet.setBackgroundColor(Color.WHITE)

        (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            it.height = peekHeight
            bottomSheet.layoutParams = it
        }
        // Keeps the window from resizing or panning when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Allows dragging between peek and expanded; hiding by drag and dismissing by an outside touch
     * follow config.cancelable.
     */
    private fun configureCollapsed(bottomSheet: FrameLayout) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = true
        behavior.isHideable = config.cancelable
        behavior.skipCollapsed = false
        behavior.peekHeight = peekHeight
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        dialog?.setCanceledOnTouchOutside(config.cancelable)
    }

    private fun setupRecyclerView() {
        binding.rvItemList.apply {
            val params = this.layoutParams
            // Reserves 120 dp for the other views but never goes below 200 dp: the default 456
            // gives 336 dp, while a dialogHeight of 250 gives 130, which is raised to 200.
            val availableHeight = peekHeight - ConvertUtils.dp2px(120f)
            params.height = maxOf(availableHeight, ConvertUtils.dp2px(200f))
            
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DataSelectAdapter<T>().apply {
                setData(dataList)
                // Keeps a reference so confirm can read the selected items.
                this@DataSelectDialog.adapter = this
            }
            isNestedScrollingEnabled = true
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
    }

    private fun readArguments() {
        arguments?.let {
            // Missing or mismatched arguments fall back to an empty list and a default
            // DialogConfig.
            dataList = it.getSerializable(dataListKey) as? List<T> ?: emptyList()
            config = it.getSerializable(configKey) as? DialogConfig ?: DialogConfig()
        }
    }

    private fun bindDialogText() {
        binding.tvTitle.text = config.title
        binding.btnCancel.text = config.cancelText
        binding.btnConfirm.text = config.confirmText
        // Color.TRANSPARENT is 0, so the default leaves the button's layout colour in place.
        if (config.confirmTextColor != 0) {
            binding.btnConfirm.setTextColor(config.confirmTextColor)
        }
    }

    fun cancel() {
        listener?.onCancel()
        dismiss()
    }

    fun confirm() {
        // If no adapter has been created yet, the listener receives an empty list.
        val selectedList = adapter?.selectedItems ?: arrayListOf()
        listener?.onConfirm(selectedList)
        dismiss()
    }

    /**
     * Serializable so that create can store it in the arguments Bundle; dialogHeight is in dp.
     */
    data class DialogConfig(
        val title: String = "请选择",
        val cancelText: String = "取消",
        val confirmText: String = "确认",
        @ColorInt val confirmTextColor: Int = Color.TRANSPARENT,
        val dialogHeight: Int = 456,
        val horizontalPadding: Int = 40,
        val topPadding: Int = 0,
        val bottomPadding: Int = 40,
        val cancelable: Boolean = true,
    ) : Serializable

    interface SelectListener<T> {
        fun onConfirm(dataList: List<T>)
        fun onCancel() {}
    }

    companion object factory {
        private const val dataListKey = "arg_data_list"
        private const val configKey = "arg_config"

        fun <T : DisplayNameProvider> create(
            dataList: List<T>,
            config: DialogConfig = DialogConfig(),
        ): DataSelectDialog<T> {
            return DataSelectDialog<T>().apply {
                val bundle = Bundle()
                // Copied into an ArrayList so the list can be stored as a Serializable.
                bundle.putSerializable(dataListKey, ArrayList(dataList))
                bundle.putSerializable(configKey, config)
                arguments = bundle
            }
        }
    }

    /**
     * 设置选择结果的回调
     */
    fun setOnSelectListener(listener: SelectListener<T>) {
        this.listener = listener
    }
}
