/*
 * Shows the form for entering or editing a delivery address, backed by MineNewAddressViewModel,
 * which the component built in initParams injects. The layout calls into AddressActions, set as
 * its event listener, to pick a contact, choose an area, save, or close with a result. The contact
 * name and phone, the area code and the default flag all go into LiveData fields on the view
 * model. saveAddress hands that same actions object to the view model.
 */
package com.belsaren.tab.minelibrary.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import ch.ielse.view.SwitchView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.utils.ContactPicker
import com.galrato.basemodule.utils.PermissionUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.belsaren.bean.mine.GoodsAddressListBean
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.addressSelector.AddressSelectDialog
import com.belsaren.tab.minelibrary.databinding.ActivityNewAddressBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.MineNewAddressViewModel

@Route(path = "/mineModule/mine_newaddress_activity")
class NewAddressActivity : BaseActivity<ActivityNewAddressBinding, MineNewAddressViewModel>() {

    /**
     * District code of the last area chosen in the selector; it is 0 until the user picks one and
     * is passed back to the selector as its preselection.
     */
    private var areaCode: Int = 0
    var addressActions = AddressActions()
    /**
     * Created on the first pickContact call; until then onActivityResult has nothing to forward
     * to.
     */
    private var contactPicker: ContactPicker? = null

    override fun getBindingVariableId(): Int {
        return BR.viewModel // the id this screen's binding takes its view model by
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_address
    }

    override fun initParams() {
        ActivityComponentImpl.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .mineViewModelProvider(MineViewModelProvider(this)).build().injectNewAddressActivity(this)
    }

    override fun initViews() {
        binding.setEventListener(addressActions)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the picker whatever its request code; an empty name or phone leaves
        // the current field as it is rather than clearing it.
        contactPicker?.onActivityResult(requestCode, resultCode, data
        ) { name, phone ->
            if (!TextUtils.isEmpty(name)) {
                viewModel.receiverName.value = name
            }
            if (!TextUtils.isEmpty(phone)) {
                viewModel.receiverPhone.value = phone
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extra is optional: without it the form starts empty, and with it fillAddress loads
        // the existing address.
        val address = intent.getParcelableExtra<GoodsAddressListBean>("addressBean")
        binding.titleBarLayout.findViewById<TextView>(R.id.main_title).text = "新建地址"
        binding.titleBarLayout.findViewById<View>(R.id.main_back).setOnClickListener { finish() }
        address?.let { viewModel.fillAddress(it) }
        // Both callbacks set the switch position themselves before writing the flag.
        binding.switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.setOpened(true)
                viewModel.defaultAddress.value = true
            }

            override fun toggleToOff(view: SwitchView) {
                view.setOpened(false)
                viewModel.defaultAddress.value = false
            }
        })
        // Keeps the switch in line with the flag, so a value the view model writes moves the
        // switch as well as a tap does.
        viewModel.defaultAddress.observe(this) { aBoolean ->
            binding.switchView.setOpened(aBoolean)
        }
    }

    inner class AddressActions {
        fun pickContact() {
            if (contactPicker == null) {
                contactPicker = ContactPicker.fromActivity(this@NewAddressActivity)
            }
            // With the permission granted, the system contact picker starts with request code 0
            // and its result returns through onActivityResult to contactPicker.
            if (PermissionUtils.isGranted(this@NewAddressActivity, Manifest.permission.READ_CONTACTS)) {
                val intent = Intent()
                intent.setAction(Intent.ACTION_PICK)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
                startActivityForResult(intent, 0)
            } else {
                // Without the permission, a dialog first explains why contacts are read;
                // setCancelable(false) leaves its two buttons as the way to close it.
                val dialog = MessageDialog.build()
                    .setStyle(MIUIStyle.style())
                    .setCancelable(false)
                    .setTitle("【读取联系人】使用权限说明")
                    .setMessage("示例出行即将申请读取联系人信息权限，我们将用于导入联系人，点击确认以请求权限")
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                    .setCancelTextInfo(TextInfo().setFontColor(-0xfdf3dd))
                    .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                    .setCancelButton("取消") { baseDialog, v ->
                        baseDialog.dismiss()
                        false
                    }
                dialog.setOkButton("确定") { baseDialog, v ->
                    baseDialog.dismiss()
                    // contactPicker was set at the top of pickContact, so it is non-null here; the
                    // callback fills name and phone the same way onActivityResult does.
                    contactPicker!!.readContact { name, phone ->
                        if (!TextUtils.isEmpty(name)) {
                            viewModel.receiverName.value = name
                        }
                        if (!TextUtils.isEmpty(phone)) {
                            viewModel.receiverPhone.value = phone
                        }
                    }
                    false
                }.show()
            }
        }

        fun showAddressSelector() {
            val dialog = AddressSelectDialog(this@NewAddressActivity)
            dialog.setSelectedAreaCode(areaCode)
            dialog.setOnAddressSelectedListener { provinceBean, cityBean, districtBean, streetBean ->
                val code = districtBean.code
                val addressString =
                    provinceBean.name + cityBean.name + districtBean.name
                binding.areaText.text = addressString
                areaCode = code
                // The view model takes the code as a string, so 110101 becomes "110101".
                viewModel.areaCode.value = areaCode.toString()
                dialog.dismiss()
            }
            dialog.show()
        }

        fun saveAddress() {
            viewModel.saveAddress(addressActions)
        }

        fun finishWithResult() {
            // Result code 1 equals Activity.RESULT_FIRST_USER; no data intent is attached.
            setResult(1)
            finish()
        }
    }
}
