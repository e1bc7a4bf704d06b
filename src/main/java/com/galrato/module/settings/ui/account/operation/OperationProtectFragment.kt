/*
 * Shows a settings screen of protection toggle switches and hides or shows groups of rows
 * according to the vehicle's control configuration. initArguments injects dependencies through
 * SettingsComponentImpl, and bindExtraVariables hands the ControlClickHandlers instance to the
 * layout as clickHandler. initViews then observes LiveData flags on dataManager.controlConfig to
 * set each section's visibility. Every switch tap reads the switch's checked state and passes it
 * straight to one view model setter, so the fragment keeps no toggle state itself. Sections tied
 * to two flags are hidden only when both flags are false.
 */
package com.galrato.module.settings.ui.account.operation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.navigation.Navigation
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.module.settings.BR
import com.galrato.module.settings.R
import com.galrato.module.settings.databinding.FragmentOperationProtectBinding
import com.galrato.module.settings.di.SettingsComponentImpl
import com.galrato.module.settings.di.SettingsViewModelModule
import com.galrato.module.settings.viewmodel.OperationProtectViewModel

class OperationProtectFragment : BaseFragment<FragmentOperationProtectBinding, OperationProtectViewModel>() {
    /**
     * These handlers are bound to the layout as clickHandler. Each one casts its view to Switch
     * and forwards the switch's checked state to the view model setter of the switch the binding
     * attaches it to (the light switch calls onWindowSwitchToggled, and so on).
     */
    inner class ControlClickHandlers {
        /**
         * The state is read after the tap, so isChecked is the new value. The cast throws
         * ClassCastException if the layout attaches this handler to a view that is not a Switch.
         * viewModel!! throws if injection has not set the view model.
         */
        fun onAirSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setTrajectoryProtect(isChecked)
        }

        fun onAlarmSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setSearchProtect(isChecked)
        }

        fun onLightSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setDoorLockProtect(isChecked)
        }

        fun onLocationSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setWindowProtect(isChecked)
        }

        fun onTrunkSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setTrackProtect(isChecked)
        }

        fun onWhistleSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setMyCarProtect(isChecked)
        }

        fun onChargeSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setChargingProtect(isChecked)
        }

        fun onStartSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setTrunkProtect(isChecked)
        }

        fun onLockSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setAirConProtect(isChecked)
        }

        fun onWindowSwitchToggled(view: View) {
            val isChecked = (view as Switch).isChecked
            viewModel!!.setLightProtect(isChecked)
        }

        /**
         * findNavController locates the NavController through the view's hierarchy, and navigateUp
         * returns to the previous destination. view must be non-null because of the !!.
         */
        fun navigateBack(view: View?) {
            Navigation.findNavController(view!!).navigateUp()
        }
    }

    /**
     * The layout receives this instance once, in bindExtraVariables. Assigning a new instance
     * later does not reach the layout unless that method runs again.
     */
    var handlers = ControlClickHandlers()

    override fun getLayoutId(): Int {
        return R.layout.fragment_operation_protect
    }

    /**
     * Builds the settings component from a view-model module holding this fragment and the
     * application's app component, then injects this fragment's fields. The handlers and initViews
     * dereference viewModel with !!, so they need it to be set by then.
     */
    override fun initArguments() {
        SettingsComponentImpl
            .builder()
            .settingsViewModelModule(
                SettingsViewModelModule(
                    this
                )
            )
            .appComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectOperationProtectFragment(this)
    }

    override fun bindExtraVariables() {
        viewDataBinding!!.clickHandler = handlers
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // run makes controlConfig the receiver so its flags can be used unqualified. That is also
        // why this@OperationProtectFragment is needed as the lifecycle owner, since plain this
        // would be controlConfig.
        viewModel!!.dataManager.controlConfig.run {
            // Lock section rules: unlock=false with lock=false sets GONE, and unlock=true sets
            // VISIBLE. unlock=false with lock=true matches neither branch, so visibility stays as
            // it was. lockEnabled.value!! throws if lockEnabled holds no value yet.
            unlockEnabled.observe(this@OperationProtectFragment) {
                when {
                    !it && !lockEnabled.value!! -> viewDataBinding!!.lockControlLayout.visibility = View.GONE
                    it -> viewDataBinding!!.lockControlLayout.visibility = View.VISIBLE
                }
            }
            // Mirrors the unlock observer with the two flags swapped, so either flag alone being
            // true keeps the lock section on screen.
            lockEnabled.observe(this@OperationProtectFragment) {
                when {
                    !it && !unlockEnabled.value!! -> viewDataBinding!!.lockControlLayout.visibility = View.GONE
                    it -> viewDataBinding!!.lockControlLayout.visibility = View.VISIBLE
                }
            }
            untailgateEnabled.observe(this@OperationProtectFragment) {
                when {
                    !it && !untailgateEnabled.value!! -> viewDataBinding!!.trunkControlLayout.visibility = View.GONE
                    it -> viewDataBinding!!.trunkControlLayout.visibility = View.VISIBLE
                }
            }
            // The window section pairs windowControlEnabled with upccEnabled by the same rule: it
            // is hidden only when both are false.
            windowControlEnabled.observe(this@OperationProtectFragment) {
                when {
                    !it && !upccEnabled.value!! -> viewDataBinding!!.windowControlLayout.visibility = View.GONE
                    it -> viewDataBinding!!.windowControlLayout.visibility = View.VISIBLE
                }
            }
            upccEnabled.observe(this@OperationProtectFragment) {
                when {
                    !it && !windowControlEnabled.value!! -> viewDataBinding!!.windowControlLayout.visibility = View.GONE
                    it -> viewDataBinding!!.windowControlLayout.visibility = View.VISIBLE
                }
            }

            // The light section pairs onlightEnabled with offlightEnabled. It is hidden only when
            // both are false, and reading the partner with !! requires that partner to already
            // hold a value.
            onlightEnabled.observe(this@OperationProtectFragment) {
                when {
                    !it && !offlightEnabled.value!! -> viewDataBinding!!.lightControlLayout.visibility = View.GONE
                    it -> viewDataBinding!!.lightControlLayout.visibility = View.VISIBLE
                }
            }
            offlightEnabled.observe(this@OperationProtectFragment) {
                when {
                    !it && !onlightEnabled.value!! -> viewDataBinding!!.lightControlLayout.visibility = View.GONE
                    it -> viewDataBinding!!.lightControlLayout.visibility = View.VISIBLE
                }
            }

            // Sections with a single flag map directly, so true shows the section and false hides
            // it, independent of the other flags.
            whistleEnabled.observe(this@OperationProtectFragment) {
                viewDataBinding!!.whistleControlLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
            chargeEnabled.observe(this@OperationProtectFragment) {
                viewDataBinding!!.chargeControlLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
            airEnabled.observe(this@OperationProtectFragment) {
                viewDataBinding!!.airControlLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
            // This flag controls three separate views rather than one container, so the text,
            // switch and line image must all change together.
            wysqdEnabled.observe(this@OperationProtectFragment) {
                viewDataBinding!!.startText.visibility = if (it) View.VISIBLE else View.GONE
                viewDataBinding!!.startSwitch.visibility = if (it) View.VISIBLE else View.GONE
                viewDataBinding!!.startLineImage.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Returns the same fixed name for any context.
     */
    override fun getPageName(context: Context): String? {
        return "操作保护"
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }
}
