/*
 * Backs the help and feedback screens: a list of common problems, a two-level picker for feedback
 * types, a feedback form with image slots and an optional log file, the user's own feedback list
 * and the detail of one entry. Each load method starts an RxJava request through DataManager and
 * registers it with addDisposable. A private handler then writes the result into one of the
 * MutableLiveData fields that the UI observes. The form fields are plain LiveData. validateContact
 * and validateDescription report a failure through setErrorMsg and return false. loadPrimaryTypes
 * clears both the primary and secondary selections and lists, while loadSecondaryTypes fills only
 * secondaryTypes for the parent code it is given.
 */
package com.galrato.module.mine.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ApiErrorCodes
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.CommonProblemBean
import com.galrato.basemodule.data.network.model.FeedBackType
import com.galrato.basemodule.data.network.model.FeedbackBeans
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.ezoom.ExceptionReporter
import com.galrato.module.mine.R
import com.galrato.module.mine.ui.feedback.FilePath
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * Lint's MissingPermission check is suppressed for the whole class, and that covers the
 * NetworkUtils.isConnected calls in loadProblems and loadFeedbackList.
 */
@SuppressLint("MissingPermission")
class HelpFeedbackViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable) {

    /**
     * loadProblems skips its request while this holds a non-null value, so a successful load
     * happens at most once.
     */
    @JvmField
    var problems = androidx.lifecycle.MutableLiveData<List<com.galrato.basemodule.data.network.model.CommonProblemBean>>()

    /** Selected primary type. */
    var primaryType = androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.FeedBackType>()

    /** Selected secondary type. */
    var secondaryType = androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.FeedBackType>()

    /**
     * loadFeedbackDetail resets this to null before each request, so it stays null if that request
     * fails.
     */
    var feedbackDetail = androidx.lifecycle.MutableLiveData<com.galrato.basemodule.data.network.model.FeedbackBeans>()

    /**
     * Cleared by loadPrimaryTypes and left null if that request fails, because the error handler
     * only prints.
     */
    var primaryTypes = androidx.lifecycle.MutableLiveData<List<com.galrato.basemodule.data.network.model.FeedBackType>>()

    /**
     * Set to null when a secondary-type request fails.
     */
    var secondaryTypes = androidx.lifecycle.MutableLiveData<List<com.galrato.basemodule.data.network.model.FeedBackType>>()

    // --- Form fields ---
    @JvmField
    var title = androidx.lifecycle.MutableLiveData<String>()

    @JvmField
    var contact = androidx.lifecycle.MutableLiveData<String>()

    /**
     * validateDescription needs at least MIN_DESCRIPTION_CHARS characters here once the value is
     * trimmed.
     */
    @JvmField
    var description = androidx.lifecycle.MutableLiveData<String>()

    @JvmField
    var photo = androidx.lifecycle.MutableLiveData<String>()

    @JvmField
    var contactInfo = androidx.lifecycle.MutableLiveData<String>()

    @JvmField
    var extraInfo = androidx.lifecycle.MutableLiveData<String>()

    var inputText = androidx.lifecycle.MutableLiveData<String>()

    /** Contact name (the phone field is the contact's number). */
    @JvmField
    var phone = androidx.lifecycle.MutableLiveData<String>()

    /** Province, city and county picked for the address row. */
    @JvmField
    var address = androidx.lifecycle.MutableLiveData<String>()

    @JvmField
    var uploadLog = androidx.lifecycle.MutableLiveData<Boolean>()

    /** The current car's model, shown in the car row and sent as series. */
    var car = androidx.lifecycle.MutableLiveData<String>(dataManager?.modelName)

    /**
     * Starts as true, and nothing in this class changes it.
     */
    @JvmField
    var submitEnabled = androidx.lifecycle.MutableLiveData<Boolean>(true)

    /**
     * Both submit handlers reset this to null, whether the request succeeds or fails.
     */
    var imageFile: File? = null

    var dataPicker: CountyEntity? = null
    var firstPicker: CityEntity? = null
    var thirdPicker: ProvinceEntity? = null

    /**
     * Grid slots built by buildImageItems: one entry per URL, plus a trailing null placeholder
     * while there are fewer than MAX_IMAGE_COUNT images.
     */
    var imageItems = androidx.lifecycle.MutableLiveData<List<com.galrato.module.mine.ui.feedback.FilePath>>()

    /**
     * Set to true by a successful submit and back to false by a failed one.
     */
    var submitSuccess = androidx.lifecycle.MutableLiveData<Boolean>(false)

    @JvmField
    var feedbackList = androidx.lifecycle.MutableLiveData<List<com.galrato.basemodule.data.network.model.FeedbackBeans>>()

    /**
     * This class only ever sets it to false, and only when a list response carries non-null data.
     */
    @JvmField
    var refreshing = androidx.lifecycle.MutableLiveData<Boolean>(false)

    /**
     * loadFeedbackList sets this to true before its request, and every path that follows sets it
     * back to false: no network, data, null data or an error.
     */
    @JvmField
    var listLoading = androidx.lifecycle.MutableLiveData<Boolean>(false)

    /**
     * True on an error, on null data or on an empty list; only a non-empty list sets it to false.
     */
    @JvmField
    var listEmpty = androidx.lifecycle.MutableLiveData<Boolean>(false)

    private var pageNumber = 1

    /**
     * Null or empty input returns true. Any other value must match either the project's mobile
     * pattern or Blankj's telephone pattern. For example, "abc" matches neither, so the contact
     * error message is posted and the method returns false.
     */
    fun validateContact(contactValue: String?): Boolean {
        return if (!contactValue.isNullOrEmpty() &&
            !com.galrato.basemodule.utils.RegexUtils.isMobile(contactValue) &&
            !RegexUtils.isTel(contactValue)
        ) {
            setErrorMsg(getString(R.string.mine_feedback_contact_error))
            false
        } else true
    }

    /**
     * Trims characters at or below space from both ends and then requires at least 10 characters.
     * For example, "  too short " trims to 9 characters and fails. Null also fails, and every
     * failure posts the short-description message.
     */
    fun validateDescription(): Boolean {
        val raw = description.value
        if (raw != null) {
            val trimmed = raw.trim { it <= ' ' }.toString()
            if (trimmed.length >= MIN_DESCRIPTION_CHARS) {
                return true
            }
        }
        setErrorMsg(getString(R.string.mine_feedback_description_short))
        return false
    }

    /**
     * Contact, the type selections and the other fields are left as they are. Passing null to
     * setImageUrls leaves the grid holding only the add placeholder.
     */
    fun clearForm() {
        title.value = null
        description.value = null
        photo.value = null
        setImageUrls(null)
    }

    /**
     * Sends the form map, the images as an array (null when image is null) and the optional log
     * file. The transformer shows a loading state labelled with base_commit. Both outcomes delete
     * logFile, so callers must not reuse that file once the request ends.
     */
    fun submitFeedback(hashMap: HashMap<String, String>, image: List<File>?, logFile: File?) {
        val files = image?.toTypedArray()
        addDisposable(
            dataManager.submitFeedback(hashMap, files, logFile)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_commit)))
                .subscribe(
                    { result -> handleSubmitSuccess(logFile, result) },
                    { throwable -> handleSubmitError(logFile, throwable) },
                ),
        )
    }

    /**
     * secondaryType and secondaryTypes are not cleared before the request, so the old list stays
     * visible until the response replaces it.
     */
    fun loadSecondaryTypes(parentCode: String) {
        addDisposable(
            dataManager.postRequest(
                "/mobilexservice/dict/typeList",
                hashMapOf("parentCode" to parentCode),
                DictTypeListToken(),
            )
                .map { httpResult -> httpResult }
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { httpResult -> handleSecondaryTypesResult(httpResult) },
                    { throwable -> handleSecondaryTypesError(throwable) },
                ),
        )
    }

    /**
     * Without a network connection it posts the ApiErrorCodes message for code 10000 and makes no
     * request. Errors from the request are only printed.
     */
    fun loadProblems() {
        if (problems.value != null) return
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(ApiErrorCodes.getErrorMessage(10000))
            return
        }
        addDisposable(
            dataManager.commonProblems
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { result -> handleProblemsResult(result) },
                    { throwable -> printError(throwable) },
                ),
        )
    }

    fun setImageUrls(imageUrls: List<String>?) {
        imageItems.value = buildImageItems(imageUrls)
    }

    /**
     * Shows a loading state labelled with base_modify. Errors are only printed, which leaves
     * feedbackDetail null.
     */
    fun loadFeedbackDetail(id: String) {
        feedbackDetail.value = null
        addDisposable(
            dataManager.postRequest(
                "/mobilexservice/feedbook/selectById",
                hashMapOf("id" to id),
                FeedbackDetailToken(),
            )
                .map { httpResult -> httpResult }
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(
                    { result -> handleDetailResult(result) },
                    { throwable -> handleDetailError(throwable) },
                ),
        )
    }

    /**
     * The reset happens before the request is sent, so a failure leaves every primary and
     * secondary list and selection null.
     */
    fun loadPrimaryTypes(parentCode: String) {
        // Reset all upstream selections and lists before reloading the primary list
        primaryTypes.value = null
        secondaryType.value = null
        primaryType.value = null
        secondaryTypes.value = null
        addDisposable(
            dataManager.postRequest(
                "/mobilexservice/dict/typeList",
                hashMapOf("parentCode" to parentCode),
                FeedBackTypeListToken(),
            )
                .map { httpResult -> httpResult }
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { result -> handlePrimaryTypesResult(result) },
                    { throwable -> handlePrimaryTypesError(throwable) },
                ),
        )
    }

    /**
     * Requests every feedback entry created by the mobile number from CommonUtil.getLoginMobile,
     * with no paging parameter. When offline it only turns off the loading flag and posts the
     * network error message.
     */
    fun loadFeedbackList() {
        if (!NetworkUtils.isConnected()) {
            listLoading.value = false
            setErrorMsg(ApiErrorCodes.getErrorMessage(10000))
            return
        }
        listLoading.value = true
        addDisposable(
            dataManager.postRequest(
                "/mobilexservice/feedbook/selectList",
                hashMapOf("createdBy" to CommonUtil.getLoginMobile()),
                FeedbackListToken(),
            )
                .map { httpResult -> httpResult }
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { result -> handleListResult(result) },
                    { throwable -> handleListError(throwable) },
                ),
        )
    }

    // No-op.
    fun onLoadMore() {}

    // --- Private handlers ---

    private fun handleListResult(httpResult: com.galrato.basemodule.data.network.model.HttpResult<List<com.galrato.basemodule.data.network.model.FeedbackBeans>>) {
        // Null data is handled like an empty list: loading stops and listEmpty becomes true, but
        // feedbackList and refreshing keep their previous values.
        if (httpResult.getData() != null) {
            feedbackList.value = httpResult.getData()
            refreshing.value = false
            listLoading.value = false
            if (httpResult.getData().isEmpty()) {
                listEmpty.value = true
            } else {
                listEmpty.value = false
            }
        } else {
            listLoading.value = false
            listEmpty.value = true
        }
    }

    /**
     * Shows the error through ResultTransformers and marks the list as empty; feedbackList keeps
     * whatever it held before.
     */
    private fun handleListError(throwable: Throwable?) {
        ResultTransformers.showError(this, throwable)
        listLoading.value = false
        listEmpty.value = true
    }

    private fun handleProblemsResult(result: com.galrato.basemodule.data.network.model.HttpResult<List<com.galrato.basemodule.data.network.model.CommonProblemBean>>) {
        problems.value = result.getData()
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun handleSubmitSuccess(
        logFile: File?,
        result: com.galrato.basemodule.data.network.model.HttpResult<*>,
    ) {
        submitSuccess.value = true
        logFile?.delete()
        imageFile = null
    }

    /**
     * Cleans up the same way the success path does, then shows the error and passes it to
     * ExceptionReporter wrapped in a new Exception.
     */
    private fun handleSubmitError(logFile: File?, throwable: Throwable?) {
        logFile?.delete()
        imageFile = null
        submitSuccess.value = false
        ResultTransformers.showError(this, throwable)
        ExceptionReporter.reportException(Exception(throwable))
    }

    private fun handleSecondaryTypesResult(httpResult: com.galrato.basemodule.data.network.model.HttpResult<List<com.galrato.basemodule.data.network.model.FeedBackType>>) {
        secondaryTypes.value = httpResult.getData()
    }

    /**
     * Clearing the list here means the UI offers no stale secondary options after a failure.
     */
    private fun handleSecondaryTypesError(throwable: Throwable?) {
        secondaryTypes.value = null
        throwable?.printStackTrace()
    }

    private fun handleDetailResult(httpResult: com.galrato.basemodule.data.network.model.HttpResult<com.galrato.basemodule.data.network.model.FeedbackBeans>) {
        feedbackDetail.value = httpResult.getData()
    }

    private fun handleDetailError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    private fun handlePrimaryTypesResult(httpResult: com.galrato.basemodule.data.network.model.HttpResult<List<com.galrato.basemodule.data.network.model.FeedBackType>>) {
        primaryTypes.value = httpResult.getData()
    }

    private fun handlePrimaryTypesError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * For example, null or an empty list gives [placeholder], and three URLs give [u1, u2, u3,
     * placeholder]. Five or more URLs give only the URLs, because 5 is not below MAX_IMAGE_COUNT.
     */
    private fun buildImageItems(imageUrls: List<String>?): List<com.galrato.module.mine.ui.feedback.FilePath> {
        val items: MutableList<com.galrato.module.mine.ui.feedback.FilePath> =
            if (imageUrls.isNullOrEmpty()) {
                ArrayList<com.galrato.module.mine.ui.feedback.FilePath>().apply {
                    // No image yet: show only the add placeholder (index 0)
                    add(com.galrato.module.mine.ui.feedback.FilePath(null))
                }
            } else {
                ArrayList<com.galrato.module.mine.ui.feedback.FilePath>().apply {
                    imageUrls.forEach { url -> add(com.galrato.module.mine.ui.feedback.FilePath(url)) }
                    if (imageUrls.size < MAX_IMAGE_COUNT) {
                        // Append add placeholder at end once max not reached
                        add(com.galrato.module.mine.ui.feedback.FilePath(null))
                    }
                }
            }
        return items
    }

    /**
     * These Gson TypeToken subclasses capture the full generic HttpResult type that postRequest
     * deserializes each response into.
     */
    private class DictTypeListToken : TypeToken<com.galrato.basemodule.data.network.model.HttpResult<List<com.galrato.basemodule.data.network.model.FeedBackType>>>()

    private class FeedBackTypeListToken : TypeToken<com.galrato.basemodule.data.network.model.HttpResult<List<com.galrato.basemodule.data.network.model.FeedBackType>>>()

    private class FeedbackDetailToken : TypeToken<com.galrato.basemodule.data.network.model.HttpResult<com.galrato.basemodule.data.network.model.FeedbackBeans>>()

    private class FeedbackListToken : TypeToken<com.galrato.basemodule.data.network.model.HttpResult<List<com.galrato.basemodule.data.network.model.FeedbackBeans>>>()

    /**
     * MAX_IMAGE_COUNT is public, while MIN_DESCRIPTION_CHARS is private and used only by
     * validateDescription.
     */
    companion object {
        const val MAX_IMAGE_COUNT = 5
        private const val MIN_DESCRIPTION_CHARS = 10
    }
}
