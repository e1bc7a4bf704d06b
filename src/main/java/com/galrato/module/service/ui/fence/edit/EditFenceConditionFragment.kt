/*
 * Edits a fence's name, reminder flags, weekday notice and address on an EditFenceViewModel
 * without changing it until the user saves. onCreate copies the view model's committed values into
 * this fragment's LiveData fields and into the view model's working fields formattedAddress,
 * lastLatitude and lastLongitude. The layout changes those copies through ClickHandler. save
 * writes all of them back and navigates up, while goBack navigates up without writing, so any
 * edits are dropped. goToAddress opens the address screen only after location services and
 * location permission both pass checkLocationPermission.
 */
package com.galrato.module.service.ui.fence.edit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.utils.LocationHelper2
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentEditFenceConditionBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.ui.fence.FenceWeekDialogFragment
import com.galrato.module.service.viewmodel.EditFenceViewModel

class EditFenceConditionFragment : BaseFragment<FragmentEditFenceConditionBinding, EditFenceViewModel>() {

    companion object {
        private val LOCATION_PERMISSIONS = PermissionGroups.FIXED_LOCATION_PERMISSIONS
        /**
         * Request code passed to requestPermissions when location permission is missing.
         */
        const val REQUEST_LOCATION_PERMISSION = 4097
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding!!.tvAddress.isSelected = true
    }

    /**
     * These four fields hold the working copies that the layout binds to. If onCreate finds no
     * view model they keep these defaults: no name, enabled true, option false and an empty note.
     */
    var nameData = MutableLiveData<String>()

    var enabledData = MutableLiveData<Boolean>(true)

    var optionData = MutableLiveData<Boolean>(false)

    var noteData = MutableLiveData<String>("")

    inner class ClickHandler {

        fun goBack(view: View?) {
            Navigation.findNavController(view!!).navigateUp()
        }

        // Writes the edited values back to the view model
        fun save() {
            var vm = viewModel!!
            vm.fenceName.value = nameData.value
            vm.enterReminder.value = enabledData.value
            vm.leaveReminder.value = optionData.value
            vm.noticeType.value = noteData.value

            // The working location is committed along with the other fields, replacing address,
            // latitude and longitude.
            vm.address.value = vm.formattedAddress.value
            vm.latitude = vm.lastLatitude
            vm.longitude = vm.lastLongitude

            Navigation.findNavController(view!!).navigateUp()
        }

        // Created once and reused on later clicks. It is given noteData itself, so a weekday
        // choice goes straight into the working copy.
        private var weekDialog: FenceWeekDialogFragment? = null

        fun onWeekClick() {
            showWeekDialog()
        }

        private fun showWeekDialog() {
            if (weekDialog == null) {
                weekDialog = FenceWeekDialogFragment(noteData)
            }

            weekDialog!!.show(activity!!.supportFragmentManager, "week")
        }

        fun toggleEnabled() {
            // Flips the working flag, for example from true to false. save later writes it to
            // enterReminder.
            enabledData.value = !enabledData.value!!
        }

        fun toggleOption() {
            optionData.value = !optionData.value!!
        }

        fun goToAddress(view: View?) {
            // When the check fails, a dialog or a permission request has been shown instead, and
            // the user has to tap again after granting it.
            if (!checkLocationPermission()) {
                return
            }

            Navigation.findNavController(view!!).navigate(R.id.action_editFenceConditionFragment_to_editFenceAddressFragment)
        }

        private fun checkLocationPermission(): Boolean {
            if (activity == null) {
                // Without an attached activity the check is skipped and navigation goes ahead.
                return true
            }

            if (!LocationHelper2.isLocationEnabled(activity)) {
                // Location services are off. The confirm button opens the system location settings
                // through LocationHelper2 with code 0, and false is returned so navigation waits.
                baseActivity.showDialog(
                    DialogUtil.DialogParams()
                        .setContent(getString(R.string.location_request))
                        .setCancelText(getString(R.string.not_open))
                        .setConfirmText(getString(R.string.open))
                        .setCancelListener(View.OnClickListener {
                                baseActivity.showLoading()
                        })
                        .setConfirmListener(View.OnClickListener {
                            baseActivity
                                .showLoading()
                            LocationHelper2.openLocationSettings(baseActivity, 0)
                        })
                )

                return false
            }

            val locationPermissions = LOCATION_PERMISSIONS
            // Both checks test the same LOCATION_PERMISSIONS group that gets requested, along with
            // a rationale and the text for the settings screen.
            if (!PermissionUtils.hasPermissions(activity, *locationPermissions)) {
                val message = getString(R.string.base_permission_rationale)
                val setting = getString(R.string.permission_location_setting)
                val permissions = LOCATION_PERMISSIONS
                requestPermissions(REQUEST_LOCATION_PERMISSION, message, setting, *permissions)
                return false
            }

            return true
        }
    }

    override fun initArguments() {
        // Same injection path as the other service screens, but the module is built from the host
        // activity rather than from this fragment.
        DaggerServiceActivityComponent
            .builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(activity))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_fence_condition
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        // The layout receives the click handler, the fragment itself so it can bind nameData and
        // the other copies, and the view model.
        binding!!.eventListener = clickHandler
        binding!!.conditionFragment = this
        binding!!.viewModel = viewModel
    }

    var clickHandler: ClickHandler = ClickHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edit a copy of the current values until they are saved
        if (viewModel != null) {
            val vm = viewModel!!
            // The working location starts from the committed address and coordinates. Changes made
            // on the address screen only become permanent when save runs.
            vm.formattedAddress.value = vm.address.value
            vm.lastLongitude = vm.longitude
            vm.lastLatitude = vm.latitude

            // The reminder flags and notice type are copied the same way. save maps them back to
            // fenceName, enterReminder, leaveReminder and noticeType.
            nameData.value = vm.fenceName.value
            enabledData.value = vm.enterReminder.value
            optionData.value = vm.leaveReminder.value
            noteData.value = vm.noticeType.value
        }
    }
}
