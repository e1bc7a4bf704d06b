/*
 * Lists driver groups in a RecyclerView fed by DriverGroupViewModel and routes user actions on
 * them. initViews builds the adapter first, then observes viewModel.groups, and only after that
 * asks the view model to load, so each emitted list reaches an existing adapter. Edit actions
 * store the group in viewModel.selectedGroup and navigate to the edit screen. Delete actions first
 * show a confirmation on the host activity, and one of its callbacks calls deleteGroup.
 * ClickHandler is bound into the layout for back, new-group and service-item clicks.
 */
package com.galrato.module.service.ui.carmanager

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.model.carmanager.Group
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.adapter.GroupAdapter
import com.galrato.module.service.adapter.ServiceListAdapter
import com.galrato.module.service.adapter.ServiceListBean2
import com.galrato.module.service.databinding.FragmentDriverGroupBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.DriverGroupViewModel

class DriverGroupFragment : BaseFragment<FragmentDriverGroupBinding, DriverGroupViewModel>() {
    companion object {
        const val TAG = "DriverGroupFragment"
    }

    /**
     * Null until setupRecycler runs; the groups observer uses a safe call, so a list emitted
     * before the adapter exists would be dropped.
     */
    private var adapter: GroupAdapter? = null

    var clickHandler = ClickHandler()

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so
        // updates stop once that view is destroyed.
        viewModel.groups.observe(viewLifecycleOwner, Observer { groups ->
            adapter?.setData(groups)
        })
        viewModel.loadGroups()
    }

    private fun setupRecycler() {
        binding.groupsList.layoutManager = LinearLayoutManager(requireContext())
        adapter = GroupAdapter()
        binding.groupsList.adapter = adapter
        adapter!!.setOnGroupActionListener(object : GroupAdapter.OnGroupActionListener {
            override fun onDeleteGroup(group: Group, position: Int) {
                showDeleteConfirm(group)
            }

            override fun onEditGroup(group: Group) {
                // Set before navigating, so the chosen group is already in the view model when the
                // edit destination opens.
                viewModel.selectedGroup.value = group
                // titleText only serves as a view inside the nav host, from which the
                // NavController is looked up.
                Navigation.findNavController(binding!!.titleText).navigate(R.id.action_driverGroupFragment_to_driverGroupEditFragment)
            }
        })
    }

    override fun initArguments() {
        // Builds the Dagger component from the app-wide component plus a module given the host
        // activity, then injects this fragment's fields.
        ServiceActivityComponent.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .serviceViewModelModule(ServiceViewModelModule(activity))
            .build()
            .inject(this)
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_driver_group
    }

    inner class ClickHandler : ServiceListAdapter.ServiceClickListener {
        override fun onServiceClick(bean: ServiceListBean2) {
            ARouter.getInstance().build(bean.path).with(bean.binder).navigation()
        }

        fun goBack() {
            baseActivity.onBackPressed()
        }

        fun openNewGroup() {
            Navigation.findNavController(binding!!.titleText).navigate(R.id.action_driverGroupFragment_to_driverGroupNewFragment)
        }
    }

    override fun bindExtraVariables() {
        binding.setListener(clickHandler)
    }

    override fun getPageName(context: Context): String {
        return "DriverGroupFragment"
    }

    private fun showDeleteConfirm(group: Group) {
        // The message names the group. The second callback deletes the group and shows the loading
        // indicator; the first only shows the loading indicator.
        baseActivity.showCancelConfirm(
            "确定要删除分组 \"${group.name}\" 吗？",
            { showLoading() },
            { viewModel.deleteGroup(group); showLoading() }
        )
    }
}
