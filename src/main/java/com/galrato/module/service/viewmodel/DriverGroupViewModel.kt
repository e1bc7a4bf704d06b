/*
 * Keeps the driver-group screen's state in LiveData and keeps it in step with the server through
 * POST calls. Each request passes through a loading-and-login-check transformer and is registered
 * with addDisposable. Success handlers write LiveData, and failure handlers show the error and
 * report it. Every change to groups or drivers ends with loadGroups or loadDrivers, so the
 * server's state replaces what the UI holds. The selected group survives reloads by matching its
 * id, and the add/remove helpers edit the selected group in place before pushing it with
 * updateGroup.
 */
package com.galrato.module.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.carmanager.Driver
import com.galrato.basemodule.data.network.model.carmanager.Group
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.ezoom.ExceptionReporter
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

class DriverGroupViewModel : BaseViewModel {
    
    constructor(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : super(dataManager, compositeDisposable)
    
    // 当前数据
    var groups = MutableLiveData<List<Group>>()
    /**
     * Observers get the group instance from the latest list, not the one they originally selected,
     * because loadGroups swaps it by id after each reload.
     */
    var selectedGroup = MutableLiveData<Group>()
    
    /**
     * These are string labels for the totals: "--" means unknown or failed, and "0" means no list
     * is loaded.
     */
    val driverCount = MutableLiveData("--")
    val vinCount = MutableLiveData("--")
    val drivers = MutableLiveData<List<Driver>>()
    /**
     * Becomes true only after a successful add; addGroup resets it to false first so that a
     * repeated add emits a fresh change.
     */
    var groupAddSucceeded = MutableLiveData(false)

    /**
     * Builds two fixed groups in memory, each with drivers and a remark, without any network call.
     */
    private fun createMockGroups(): List<Group> {
        val mockGroups = mutableListOf<Group>()
        
        // 创建模拟司机数据
        val drivers1 = listOf(
            Driver(1, "张三", "13800138001"),
            Driver(2, "李四", "13800138002"),
            Driver(3, "王五", "13800138003")
        )
        val vins1 = listOf("VIN001", "VIN002", "VIN003")
        
        // 创建分组1
        val group1 = Group(1, "分组1", 3, 3)
        group1.drivers = drivers1
        group1.remark = "主要运输车辆"
        mockGroups.add(group1)
        
        val drivers2 = listOf(
            Driver(4, "赵六", "13800138004"),
            Driver(5, "钱七", "13800138005"),
            Driver(6, "孙八", "13800138006"),
            Driver(7, "周九", "13800138007")
        )
        val vins2 = listOf("VIN004", "VIN005", "VIN006", "VIN007", "VIN008")
        
        // 创建分组2
        val group2 = Group(2, "分组2", 5, 4)
        group2.drivers = drivers2
        group2.remark = "备用车队"
        mockGroups.add(group2)
        
        return mockGroups
    }

    // 刷新统计数据
    private fun refreshCounts(failed: Boolean) {
        // A failure takes precedence over any stale list, so the totals show as unknown rather
        // than as a possibly wrong sum.
        if (failed) {
            driverCount.value = "--"
            vinCount.value = "--"
            return
        }
        
        if (groups.value == null) {
            driverCount.value = "0"
            vinCount.value = "0"
            return
        }

        // These locals shadow the LiveData fields of the same name, which is why the assignments
        // below use this. For example, groups with driverCount 3 and 4 and vinCount 3 and 5
        // produce the labels "7" and "8".
        var driverCount = 0
        var vinCount = 0
        groups.value!!.forEach {
            driverCount += it.driverCount
            vinCount += it.vinCount
        }

        this.driverCount.value = driverCount.toString()
        this.vinCount.value = vinCount.toString()
    }

    fun loadGroups() {
        addDisposable(dataManager
                .postRequest("/mobilex/group/list/", HashMap(), GroupListTypeToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe({ listHttpResult ->
                    groups.value = listHttpResult.data
                    // Rebinds the selection to the matching object in the new list; if the group
                    // no longer exists, find returns null and the selection clears.
                    if (selectedGroup.value != null) {
                        selectedGroup.value = groups.value?.find {
                            it.id == selectedGroup.value!!.id
                        }
                    }
                    // Must run after groups.value is assigned, because refreshCounts reads it.
                    refreshCounts(false)
                }, { throwable ->
                    groups.value = null
                    if (selectedGroup.value != null) {
                        selectedGroup.value = null
                    }
                    refreshCounts(true)
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }))
    }

    fun addGroup(name: String, vins: List<GarageBean>, driverIds: List<Driver>, remark: String) {
        groupAddSucceeded.value = false
        val param = HashMap<String, Any>()
        param["name"] = name
        // The server takes plain VIN strings and driver ids, not the objects themselves.
        param["vins"] = vins.map { it.vin }
        param["driverIds"] = driverIds.map { it.driverId }
        param["remark"] = remark
        addDisposable(dataManager
                .postRequest("/mobilex/group/add", param, AddGroupTypeToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe({
                    // The reload runs asynchronously, so the flag turns true before the new list
                    // arrives; the response body is not read.
                    loadGroups()
                    groupAddSucceeded.value = true
                }, { throwable ->
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }))
    }

    fun updateGroup() {
        // Does nothing when no group is selected. Inside apply, this refers to the Group, which is
        // why the view model is referred to as this@DriverGroupViewModel.
        selectedGroup.value?.apply {
            val param = HashMap<String, Any>()
            param["id"] = id
            param["name"] = name
            // Sends the group's current in-memory lists, which include any edits made by the
            // add/remove helpers below.
            param["vins"] = vins.map { it.vin }
            param["driverIds"] = drivers.map { it.driverId }
            addDisposable(dataManager
                    .postRequest("/mobilex/group/update", param, UpdateGroupTypeToken())
                    .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this@DriverGroupViewModel, getString(R.string.base_loading)))
                    .subscribe({ loadGroups() }, { throwable ->
                        ResultTransformers.showError(this@DriverGroupViewModel, throwable)
                        ExceptionReporter.reportException(Exception(throwable))
                        // Reloading on failure replaces the locally edited group with the server's
                        // state, so edits the server rejected disappear from the UI.
                        loadGroups()
                    }))
        }
    }

    fun deleteGroup(group: Group) {
        val param = HashMap<String, Any>()
        param["id"] = group.id
        addDisposable(dataManager
                .postRequest("/mobilex/group/del", param, DeleteGroupTypeToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe({
                    loadGroups()
                }, { throwable ->
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }))
    }

    fun loadDrivers() {
        // Requests the list using the login nickname and mobile, with dataManager.themeIndex sent
        // as customerId.
        var param = HashMap<String, Any>();
        param["name"] = CommonUtil.getNickname()
        param["mobile"] = CommonUtil.getLoginMobile()
        param["customerId"] = dataManager.themeIndex
        addDisposable(dataManager
                .postRequest("/mobilex/driver/list", param, DriverListTypeToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe({ listHttpResult ->
                    drivers.value = listHttpResult.data
                }, { throwable ->
                    drivers.value = null
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }))
    }

    fun addDriver(name: String, mobile: String) {
        val param = HashMap<String, Any>()
        param["name"] = name
        param["mobile"] = mobile
        // On success the whole driver list is reloaded rather than the new driver being inserted
        // locally.
        addDisposable(dataManager
                .postRequest("/mobilex/driver/add", param, AddDriverTypeToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe({ loadDrivers() }, { throwable ->
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }))
    }

    fun deleteDriver(driver: Driver) {
        val param = HashMap<String, Any>()
        // Drivers are removed by driver.id, while group payloads send driverId.
        param["id"] = driver.id
        addDisposable(dataManager
                .postRequest("/mobilex/driver/remove", param, RemoveDriverTypeToken())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe({ loadDrivers() }, { throwable ->
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }))
    }

    fun addVinsToGroup(vehicles: List<GarageBean>) {
        selectedGroup.value?.apply {
            // Changes the selected group's list directly. selectedGroup is not re-set, so
            // observers see the change only when loadGroups replaces the selection.
            vins.addAll(vehicles)
            updateGroup()
        }
    }

    fun removeVinFromGroup(vehicle: GarageBean) {
        selectedGroup.value?.apply {
            // remove drops the first element equal to vehicle; if none matches, the list stays
            // unchanged and the update is still sent.
            vins.remove(vehicle)
            updateGroup()
        }
    }

    fun addDriversToGroup(drivers: List<Driver>) {
        selectedGroup.value?.apply {
            // this.drivers is the group's list; without the qualifier, the parameter of the same
            // name would shadow it.
            this.drivers.addAll(drivers)
            updateGroup()
        }
    }

    fun removeDriverFromGroup(driver: Driver) {
        selectedGroup.value?.apply {
            drivers.remove(driver)
            updateGroup()
        }
    }

    /**
     * Each token subclass captures its full generic type so that Gson can deserialize the
     * HttpResult payload; the String-typed ones belong to calls whose success handlers ignore the
     * body.
     */
    internal class GroupListTypeToken : TypeToken<HttpResult<List<Group>>>()

    internal class DeleteGroupTypeToken : TypeToken<HttpResult<String>>()

    internal class UpdateGroupTypeToken : TypeToken<HttpResult<String>>()

    internal class DriverListTypeToken : TypeToken<HttpResult<List<Driver>>>()

    internal class AddDriverTypeToken : TypeToken<HttpResult<String>>()

    internal class RemoveDriverTypeToken : TypeToken<HttpResult<String>>()
    /**
     * Declares a list payload for the add call, although the add success handler does not read it.
     */
    internal class AddGroupTypeToken : TypeToken<HttpResult<List<Group>>>()
}
