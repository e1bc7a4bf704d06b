/*
 * Menu activity, registered with ARouter under its path, that shows driver-management entries as a
 * four-column grid. initData builds the grid and a ServiceListAdapter holding two fixed
 * ServiceListBean2 entries. A tapped entry reaches ManagerClickHandler, which asks ARouter to open
 * that entry's path with its binder. The same handler is bound into the layout as eventListener
 * for the back action.
 */
package com.galrato.module.service.ui.carmanager

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.model.CommonViewModel
import com.galrato.basemodule.ui.GridSpacingItemDecoration
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.adapter.ServiceListAdapter
import com.galrato.module.service.adapter.ServiceListBean2
import com.galrato.module.service.databinding.ActivityDriverManagerBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule

@Route(path = "/service/driver_activity")
class DriverManagerActivity :BaseActivity<ActivityDriverManagerBinding, CommonViewModel>() {

    companion object {
        private val TAG = DriverManagerActivity::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_driver_manager
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Builds the Dagger component with a module given this activity plus the app-wide component,
     * then injects this activity.
     */
    override fun initParams() {
        ServiceActivityComponent.builder()
            .serviceViewModelModule(ServiceViewModelModule(this))
            .appComponent(BaseApplication.getInstance().appComponent)
            .build()
            .inject(this)
    }

    override fun initViews() {

        // clickHandler is declared further down, but as a property initializer it is set when the
        // activity object is constructed, so it is non-null here.
        binding.eventListener = clickHandler
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The span count of 4 matches the first argument of the spacing decoration. The dp values
        // are converted to pixels so the gaps scale with screen density.
        binding.recycleService.layoutManager = GridLayoutManager(this, 4)
        binding.recycleService.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ConvertUtils.dp2px(4f),
                ConvertUtils.dp2px(20f),
                false
            )
        )
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // relaying itself out.
        binding.recycleService.setHasFixedSize(true)

        adapter = ServiceListAdapter(R.layout.item_service_list, clickHandler)
        binding.recycleService.adapter = adapter

        val data: MutableList<ServiceListBean2> = ArrayList()
        // Each entry's path is what onServiceClick routes to, so a new menu item only needs a new
        // bean whose path ARouter can resolve.
        data.add(
            ServiceListBean2(
                "/service/driver_group_activity",
                R.mipmap.service_driver_car,
                "车辆授权",
                DriverManagerActivity::class.java
            )
        )
        data.add(
            ServiceListBean2(
                "/service/driver_add_driver_activity",
                R.mipmap.service_drivers_add,
                "增减司机",
                DriverManagerActivity::class.java
            )
        )


        adapter!!.submitList(data)
    }


    private var adapter: ServiceListAdapter? = null

    var clickHandler: ManagerClickHandler = ManagerClickHandler()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Builds an ARouter request for the tapped entry's path, attaches its binder and navigates;
     * goBack falls back to the activity's normal back handling.
     */
    inner class ManagerClickHandler : ServiceListAdapter.ServiceClickListener {
        override fun onServiceClick(bean: ServiceListBean2) {
            ARouter.getInstance().build(bean.path).with(bean.binder).navigation()
        }

        fun goBack() {
            onBackPressed()
        }
    }
}
