/*
 * Holds user profile and session state as LiveData that views observe, with setters that skip the
 * write when the value is unchanged. Some setters assign value, which must happen on the main
 * thread, and others use postValue, which delivers later from any thread; setOnAnyThread chooses
 * between them by checking the current looper. The plain var fields near the end hold session
 * values, and setting url or limited mirrors the value into avatarUrl or limitEnabled. reset
 * clears the observed profile fields and the login flag, and clear does that and also drops the
 * held values and the user id.
 */
package app.report

import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.tencent.bugly.crashreport.CrashReport

class UserInfoViewModel {
    private val selectedTab = MutableLiveData<Int?>()
    fun setSelectedTab(selectedTab: Int) {
        // The write is synchronous, so callers must be on the main thread; an unchanged tab leaves
        // observers untouched.
        if (this.selectedTab.value == null || this.selectedTab.value != selectedTab) {
            this.selectedTab.value = selectedTab
        }
    }

    @JvmField
    val address = MutableLiveData<String?>()
    fun setAddress(address: String?) {
        // TextUtils.equals treats two nulls as equal, so clearing an address that is already null
        // posts nothing.
        if (!TextUtils.equals(address, this.address.value)) {
            this.address.postValue(address)
        }
    }

    private val carModel = MutableLiveData<String?>()
    fun setCarModel(carModel: String?) {
        if (!TextUtils.equals(carModel, this.carModel.value)) {
            this.carModel.postValue(carModel)
        }
    }

    private val account = MutableLiveData<String?>()
    fun setAccount(account: String?) {
        if (!TextUtils.equals(account, this.account.value)) {
            this.account.value = account
        }
    }

    /**
     * It starts at false, so the !! in isHadCar holds unless a LiveData without a value is swapped
     * in through setHadCarData.
     */
    private var hadCar: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)


    val isHadCar: Boolean
        get() {
            return hadCar.value!!
        }

    private var login: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * 此字段弃用，请自行实现逻辑
     */
    @Deprecated(
        "该字段弃用，请自行实现逻辑",
        ReplaceWith("getIsLogin and getHadCar")
    )
    val isLoginAndHadCar: Boolean
        get() = false

    val isLogin: Boolean
        get() {
            return login.value!!
        }

    private var userId = MutableLiveData<String?>()

    @JvmField
    val phone = MutableLiveData<String?>()

    private val name = MutableLiveData<String?>()

    /** The user's name under the name the Me tab's garage header observes. */
    @JvmField
    val garageName: MutableLiveData<String?> = name

    @JvmField
    val avatarUrl = MutableLiveData<String?>()

    /** Follows [limited]. */
    val limitEnabled = MutableLiveData(false)

    fun setUserId(userId: String?) {
        if (userId != null) {
            // The crash-report id is set before the change check, so it is set again even when the
            // id is unchanged; a null id leaves the earlier one in place.
            CrashReport.setUserId(userId)
        }
        if (!TextUtils.equals(userId, this.userId.value)) {
            this.userId.postValue(userId)
        }
    }

    fun setPhone(phone: String?) {
        if (!TextUtils.equals(phone, this.phone.value)) {
            this.phone.postValue(phone)
        }
    }

    fun setName(name: String?) {
        if (!TextUtils.equals(name, this.name.value)) {
            this.name.postValue(name)
        }
    }

    val userIdData: MutableLiveData<String?>
        get() {
            return userId
        }

    /**
     * Swaps in a different LiveData object. Observers still attached to the old one get no further
     * updates from this class, and userIdData returns the new one.
     */
    fun setUserIdData(userId: MutableLiveData<String?>) {
        this.userId = userId
    }

    val hadCarData: MutableLiveData<Boolean>
        get() {
            return hadCar
        }

    fun setHadCarData(hadCar: MutableLiveData<Boolean>) {
        this.hadCar = hadCar
    }

    fun setHadCar(hadCar: Boolean) {
        this.hadCar.value = hadCar
    }

    @Deprecated(
        "该字段弃用，请自行实现逻辑",
        ReplaceWith("setIsLogin and setHadCar")
    )
    fun setLoginAndHadCar( loginAndHadCar: Boolean) {

    }

    fun setLogin(login: Boolean) {
        this.login.value = login
    }

    val isLoginData: MutableLiveData<Boolean>
        get() {
            return login
        }

    fun setIsLoginData(isLogin: MutableLiveData<Boolean>) {
        this.login = isLogin
    }





    fun getUserId() = userId.value

    fun getPhone() = phone.value

    fun getName() = name.value

    fun getSelectedTab() = selectedTab.value

    fun getAddress() = address.value

    fun getCarModel() = carModel.value

    fun getAccount() = account.value

    @JvmField
    val count = MutableLiveData(0)
    fun getIsAuthorizedData(): MutableLiveData<Boolean> {
        return isAuthorized
    }
    private var isAuthorized = MutableLiveData(false)

    /**
     * Every write here is synchronous, so this runs on the main thread only. userId, carModel,
     * hadCar, avatarUrl, count, isAuthorized and limitEnabled keep their values.
     */
    fun reset() {
        selectedTab.value = null
        account.value = null
        phone.value = null
        address.value = null
        name.value = null
        login.value = false
    }



    fun increaseCount() {
        // Reads the current value and posts one more. For example, with a count of 3 this posts 4,
        // but until the main thread delivers it, count.value still reads 3.
        count.postValue(count.value!!+1)
    }
    fun setIsAuthorizedData(isAuthorized: MutableLiveData<Boolean>) {
        this.isAuthorized = isAuthorized
    }




    /**
     * Values AppDataManager holds in front of the preference store; null (or empty) means not
     * held, and its getters read the store.
     */
    var token: String? = null
    var password: String? = null
    var url: String? = null
        set(value) {
            field = value
            // Every assignment is pushed to avatarUrl, including the null that clear sets.
            setOnAnyThread(avatarUrl, value)
        }
    var emergency: String? = null
    var limited = false
        set(value) {
            field = value
            setOnAnyThread(limitEnabled, value)
        }
    var modeEnabled = false

    /**
     * The id is converted to text, so 42 becomes "42", and then it takes the String path,
     * including the crash-report id.
     */
    fun setUserId(userId: Int) = setUserId(userId.toString())

    /** A user with a current vehicle has a car. */
    fun setVehicleBound(bound: Boolean) = setOnAnyThread(hadCar, bound)

    /** Forgets the signed-out user: what reset forgets, plus the held id and session values. */
    fun clear() {
        // reset writes synchronously, so clear needs the main thread even though the user id write
        // below adapts to any thread.
        reset()
        token = null
        password = null
        url = null
        emergency = null
        setOnAnyThread(userId, null)
    }

    private fun <T> setOnAnyThread(live: MutableLiveData<T>, value: T) {
        // On the main thread the value lands at once and observers run now. Elsewhere, postValue
        // hands it to the main thread, and of several posts made before delivery only the last is
        // seen.
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }
}
