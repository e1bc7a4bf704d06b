/*
 * Collects static helpers for text formatting and highlighting, weather icon lookup, Glide image
 * loading, a single-image picker with Luban compression and sandbox copying, and saving vehicle
 * state. The vehicle helpers share state through DataManager and through the PreferenceStore
 * reached from BaseApplication. changeCurrentVehicle copies a garage entry into DataManager and
 * calls saveVehicleSeries, which derives a battery level and vehicle type; resetVehicleInfo clears
 * the same fields. Vehicle snapshots from the network message become UserVehicleInfoEntity rows
 * whose userId and vin come from DataManager, so the current vehicle must be set before a snapshot
 * is saved.
 */
package com.galrato.basemodule.utils

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.ResultCallback
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.preference.PreferenceStore
import com.galrato.basemodule.utils.compress.GlideEngine
import com.galrato.basemodule.utils.spState.AppSpState
import com.galrato.library.bluetooth.NotifyType
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Log
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object CommonUtil {

    /**
     * Keys must match the weather description exactly, with no trimming or partial matching.
     * Several descriptions share one icon, for example every fog variant maps to weather_wu. Read
     * only through getWeatherIcon, which falls back to the sun icon for any key not listed here.
     */
    private val weatherIconMap = mapOf(
        "晴" to R.mipmap.weather_sun,
        "少云" to R.mipmap.weather_sun_cloud,
        "晴间多云" to R.mipmap.weather_sun_cloud,
        "多云" to R.mipmap.weather_sun_cloud,
        "阴" to R.mipmap.weather_yin,
        "有风" to R.mipmap.weather_feng,
        "平静" to R.mipmap.weather_yin,
        "微风" to R.mipmap.weather_feng,
        "和风" to R.mipmap.weather_feng,
        "清风" to R.mipmap.weather_feng,
        "强风/劲风" to R.mipmap.weather_feng2,
        "疾风" to R.mipmap.weather_feng2,
        "大风" to R.mipmap.weather_feng2,
        "烈风" to R.mipmap.weather_feng2,
        "风暴" to R.mipmap.weather_feng3,
        "狂爆风" to R.mipmap.weather_feng3,
        "飓风" to R.mipmap.weather_feng3,
        "热带风暴" to R.mipmap.weather_feng3,
        "霾" to R.mipmap.weather_mai,
        "中度霾" to R.mipmap.weather_mai,
        "小雨" to R.mipmap.weather_rain1,
        "小雨-中雨" to R.mipmap.weather_rain2,
        "中雨" to R.mipmap.weather_rain2,
        "中雨-大雨" to R.mipmap.weather_rain3,
        "大雨" to R.mipmap.weather_rain3,
        "大雨-暴雨" to R.mipmap.weather_rain4,
        "暴雨" to R.mipmap.weather_rain4,
        "暴雨-大暴雨" to R.mipmap.weather_rain5,
        "大暴雨" to R.mipmap.weather_rain6,
        "特大暴雨" to R.mipmap.weather_rain6,
        "雨" to R.mipmap.weather_rain1,
        "毛毛雨/细雨" to R.mipmap.weather_rain1,
        "阵雨" to R.mipmap.weather_rain2,
        "雷阵雨" to R.mipmap.weather_rain_lei,
        "雷阵雨并伴有冰雹" to R.mipmap.weather_rain_bingbao,
        "强阵雨" to R.mipmap.weather_rain2,
        "强雷阵雨" to R.mipmap.weather_rain_lei2,
        "极端降雨" to R.mipmap.weather_rain_lei2,
        "重度霾" to R.mipmap.weather_mai,
        "严重霾" to R.mipmap.weather_mai,
        "大暴雨-特大暴雨" to R.mipmap.weather_rain6,
        "雨雪天气" to R.mipmap.weather_rain_snow,
        "雨夹雪" to R.mipmap.weather_rain_snow,
        "阵雨夹雪" to R.mipmap.weather_rain_snow,
        "冻雨" to R.mipmap.weather_dong,
        "雪" to R.mipmap.weather_snow1,
        "小雪" to R.mipmap.weather_snow1,
        "阵雪" to R.mipmap.weather_snow2,
        "中雪" to R.mipmap.weather_snow2,
        "大雪" to R.mipmap.weather_snow3,
        "小雪-中雪" to R.mipmap.weather_snow2,
        "中雪-大雪" to R.mipmap.weather_snow3,
        "暴雪" to R.mipmap.weather_snow4,
        "大雪-暴雪" to R.mipmap.weather_snow4,
        "浮尘" to R.mipmap.weather_foucheng,
        "扬沙" to R.mipmap.weather_sha,
        "沙尘暴" to R.mipmap.weather_sha,
        "强沙尘暴" to R.mipmap.weather_sha,
        "龙卷风" to R.mipmap.weather_feng4,
        "雾" to R.mipmap.weather_wu,
        "浓雾" to R.mipmap.weather_wu,
        "强浓雾" to R.mipmap.weather_wu,
        "轻雾" to R.mipmap.weather_wu,
        "大雾" to R.mipmap.weather_wu,
        "特强浓雾" to R.mipmap.weather_wu,
        "热" to R.mipmap.weather_sun,
        "冷" to R.mipmap.weather_yin,
    )

    /**
     * Rebuilds content so the first occurrence of tip gets the given colour and an absolute text
     * size, and the text before and after it stays unstyled. Precondition: content contains tip,
     * because the split must yield at least two pieces. Example: content "Battery 80% left", tip
     * "80%" gives "Battery " + styled "80%" + " left".
     */
    @JvmStatic
    fun spanTipText(
        content: String,
        tip: String,
        tipColor: Int,
        tipSize: Float,
    ): SpannableStringBuilder? {
        // tip is passed to Regex, so it is matched as a pattern here, while the styled text is tip
        // taken literally.
        val beforeTip = Regex(tip).split(content)[0]
        val afterTip = Regex(tip).split(content)[1]
        val ssb = SpannableStringBuilder(beforeTip)
        var p = SpannableStringBuilder(tip)
        val foregroundSpan = ForegroundColorSpan(tipColor)
        // AbsoluteSizeSpan with an int takes a pixel size, and toInt truncates, so a tipSize of
        // 14.9 becomes 14 px.
        val sizeSpan = AbsoluteSizeSpan(tipSize.toInt())
        // EXCLUSIVE_EXCLUSIVE keeps the afterTip text appended later from taking on the tip's size and
        // colour.
        p.setSpan(
            sizeSpan,
            0,
            tip.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        p.setSpan(
            foregroundSpan,
            0,
            tip.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Appends the styled tip, then p is reused to hold the plain trailing text.
        ssb.append(p)
        p = SpannableStringBuilder(afterTip)
        ssb.append(p)
        return ssb
    }

    /**
     * Returns the input unchanged in every case: an empty string stays empty and "--" is kept as
     * is, so only non-null, already formatted text reaches the caller.
     */
    @JvmStatic
    fun formatValue(value: String): String {
        var formattedValue = value
        if (TextUtils.isEmpty(value)) {
            formattedValue = ""
        } else if (value == "--") {
            formattedValue = value
        }
        return formattedValue
    }


    /**
     * Appends the degree sign only to real readings: "25" becomes "25℃". The "--" placeholder is
     * returned bare and an empty string stays empty.
     */
    @JvmStatic
    fun formatTemperature(temperature: String): String {
        var formatTemperature = temperature
        if (TextUtils.isEmpty(temperature)) {
            formatTemperature = ""
        } else if (temperature != "--") {
            formatTemperature = "$temperature℃"
        }
        return formatTemperature
    }

    /**
     * Switches DataManager to the given garage vehicle, but only when its VIN differs from the
     * current one. Choosing the same VIN again changes nothing, even if other garage fields
     * differ. The call stack is logged first so each switch records who requested it.
     */
    @JvmStatic
    fun changeCurrentVehicle(dataManager: DataManager, garageBean: GarageBean) {
        logStackTrace()
        Log.i("CommonUtil", "changeCurUserVehicle $garageBean")
        if (!TextUtils.equals(dataManager.vin, garageBean.vin)) {
            dataManager.setLicenseNo(garageBean.licenseNo)
            dataManager.setBleMac(garageBean.bleMac)
            dataManager.setBleIccid(garageBean.bleIccid)
            dataManager.isOwnerBle = garageBean.isOwnerBle
            // The second argument false is passed on every call of setBleFlag in this file; its
            // meaning lives in DataManager.
            dataManager.setBleFlag(garageBean.isBleFlag, false)
            dataManager.isShareKey = garageBean.isShareKey
            val series = garageBean.series
            dataManager.vin = garageBean.vin
            // The series preferences are rewritten only for a non-empty series, so a vehicle with
            // no series keeps the previous vehicle's type, level and model.
            if (series != null && series != "") {
                saveVehicleSeries(series, garageBean.seriesName)
            }
        }
    }

    /**
     * Clears the current-vehicle fields in DataManager and the preferences. saveVehicleSeries("",
     * "") stores type "EXXXX", battery level 5 and an empty model. The BLE MAC and ICCID are left
     * as they are.
     */
    @JvmStatic
    fun resetVehicleInfo(dataManager: DataManager) {
        dataManager.setLicenseNo("")
        dataManager.isOwnerBle = false
        dataManager.setBleFlag(false, false)
        dataManager.isShareKey = false
        saveVehicleSeries("", "")
        dataManager.vin = ""
    }

    /**
     * Turns a value stored in hundredths into text, dropping a zero fraction. For example, 1250
     * becomes 12.5 and prints as "12.5", while 1200 becomes 12.0 and prints as "12". The fraction
     * test is for non-negative inputs.
     */
    fun formatScaledValue(value: Int): String {
        val floatValue = value / 100.0
        val intValue = floatValue.toInt()
        return if (floatValue - intValue > 0) {
            floatValue.toString()
        } else {
            intValue.toString()
        }
    }

    /**
     * Prints a trace to standard error without rethrowing. The new Exception wraps e, so e's own
     * trace appears under "Caused by".
     */
    @JvmStatic
    fun logException(e: Exception) {
        try {
            e.stackTrace
            throw Exception(e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Caches the Android ID in SPUtils under "sp_android_id". The first call reads it from
     * DeviceUtils and stores it, and later calls return the stored value. A null result becomes an
     * empty string.
     */
    @JvmStatic
    fun getDeviceId(): String {
        var androidId = SPUtils.getInstance().getString("sp_android_id")
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceUtils.getAndroidID()
            SPUtils.getInstance().put("sp_android_id", androidId)
        }
        Log.i("TAG", "getDeviceId $androidId")
        return androidId ?: ""
    }

    /**
     * Prefers the mobile number saved under "sp_login_mobile". When that is empty, it falls back
     * to the mobile in AppSpState's user info, and returns an empty string if that is missing too.
     */
    @JvmStatic
    fun getLoginMobile(): String {
        val savedMobile = SPUtils.getInstance().getString("sp_login_mobile", "")
        return if (TextUtils.isEmpty(savedMobile)) {
            val userName = AppSpState.getInstance()?.userInfo?.mobile
            userName ?: ""
        } else savedMobile
    }


    @JvmStatic
    fun getNickname(): String {
        val userNickname = AppSpState.getInstance()?.userInfo?.nickname
        return userNickname ?: ""
    }

    /**
     * Returns weather_sun for any description not in weatherIconMap, including an empty string.
     */
    @JvmStatic
    fun getWeatherIcon(bean: String): Int {
        return weatherIconMap[bean] ?: R.mipmap.weather_sun
    }

    /**
     * Only these three exact descriptions count as sunny. "少云" and "多云" share a sun-and-cloud icon
     * in weatherIconMap but return false here.
     */
    @JvmStatic
    fun isSunnyWeather(weather: String): Boolean {
        return when (weather) {
            "晴", "晴间多云", "热" -> true
            else -> false
        }
    }

    /**
     * Loads the image into imageView, first showing a thumbnail at 20% of full size. The
     * placeholder is shown both while loading and when the load fails.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(
        context: Context,
        url: String?,
        placeholderId: Int,
        imageView: ImageView
    ) {
        val thumbnailRequest =
            Glide.with(context).load(url).thumbnail(0.2f).placeholder(placeholderId)
                .error(placeholderId)
        thumbnailRequest.into(imageView)
    }

    /**
     * Unlike loadImageWithPlaceholder, no thumbnail and no error drawable are set; the placeholder
     * is shown only while loading.
     */
    @JvmStatic
    fun loadImage(context: Context, url: String?, placeholderId: Int, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(placeholderId).into(imageView)
    }

    /**
     * Copies the status fields of a fetched vehicle snapshot into a new entity without saving it.
     * userId and vin come from dataManager rather than from data, so the entity belongs to
     * whatever vehicle is current when this runs. saveFullVehicleInfo builds the same entity and
     * also copies batteryVoltage, allPressureState and allTemperature.
     */
    @JvmStatic
    fun toVehicleEntity(
        data: RespFetchVehicleInfoMessage.DataBean,
        dataManager: DataManager
    ): UserVehicleInfoEntity {
        val vehicleEntity = UserVehicleInfoEntity()
        vehicleEntity.auditing = data.auditing
        vehicleEntity.userId = dataManager.userId
        vehicleEntity.vin = dataManager.vin
        vehicleEntity.airConditionerSwitch = data.airConditionerSwitch
        vehicleEntity.cabin = data.cabin
        vehicleEntity.chargingStatus = data.chargingStatus
        vehicleEntity.autoDisinfectionSwitch = data.autoDisinfectionSwitch
        vehicleEntity.keepWarm = data.keepWarm
        vehicleEntity.chargingSwitch = data.chargingSwitch
        vehicleEntity.loop = data.loop
        vehicleEntity.mon = data.mon
        vehicleEntity.tue = data.tue
        vehicleEntity.wed = data.wed
        vehicleEntity.thur = data.thur
        vehicleEntity.fri = data.fri
        vehicleEntity.sat = data.sat
        vehicleEntity.sun = data.sun
        vehicleEntity.startTimeHour = data.startTimeHour
        vehicleEntity.startTimeMinute = data.startTimeMinute
        vehicleEntity.endTimeHour = data.endTimeHour
        vehicleEntity.endTimeMinute = data.endTimeMinute
        vehicleEntity.maxCharge = data.maxCharge
        vehicleEntity.enduranceMileage = data.enduranceMileage
        vehicleEntity.fourDoorLock = data.fourDoorLock
        vehicleEntity.highBeam = data.highBeam
        vehicleEntity.inVehicleTemperature = data.inVehicleTemperature
        vehicleEntity.leftFrontDoor = data.leftFrontDoor
        vehicleEntity.leftFrontTirePressure = data.leftFrontTirePressure
        vehicleEntity.leftFrontTirePressureStatus = data.leftFrontTirePressureStatus
        vehicleEntity.leftFrontTireTemperature = data.leftFrontTireTemperature
        vehicleEntity.leftFrontTireTemperatureStatus = data.leftFrontTireTemperatureStatus
        vehicleEntity.leftFrontWindowStroke = data.leftFrontWindowStroke
        vehicleEntity.leftRearDoor = data.leftRearDoor
        vehicleEntity.leftRearTirePressure = data.leftRearTirePressure
        vehicleEntity.leftRearTirePressureStatus = data.leftRearTirePressureStatus
        vehicleEntity.leftRearTireTemperature = data.leftRearTireTemperature
        vehicleEntity.leftRearTireTemperatureStatus = data.leftRearTireTemperatureStatus
        vehicleEntity.leftRearWindowStroke = data.leftRearWindowStroke
        vehicleEntity.lowBeam = data.lowBeam
        vehicleEntity.motorLock = data.motorLock
        vehicleEntity.parkingLamp = data.parkingLamp
        vehicleEntity.rightFrontDoor = data.rightFrontDoor
        vehicleEntity.rightFrontTirePressure = data.rightFrontTirePressure
        vehicleEntity.rightFrontTirePressureStatus = data.rightFrontTirePressureStatus
        vehicleEntity.rightFrontTireTemperature = data.rightFrontTireTemperature
        vehicleEntity.rightFrontTireTemperatureStatus = data.rightFrontTireTemperatureStatus
        vehicleEntity.rightFrontWindowStroke = data.rightFrontWindowStroke
        vehicleEntity.rightRearDoor = data.rightRearDoor
        vehicleEntity.rightRearTirePressure = data.rightRearTirePressure
        vehicleEntity.rightRearTirePressureStatus = data.rightRearTirePressureStatus
        vehicleEntity.rightRearTireTemperature = data.rightRearTireTemperature
        vehicleEntity.rightRearTireTemperatureStatus = data.rightRearTireTemperatureStatus
        vehicleEntity.rightRearWindowStroke = data.rightRearWindowStroke
        vehicleEntity.soc = data.soc
        vehicleEntity.tailDoor = data.tailDoor
        vehicleEntity.timestamp = data.timestamp
        vehicleEntity.offline = data.offline
        vehicleEntity.tireWarningSet = data.tireWarningSet
        vehicleEntity.totalCurrent = data.totalCurrent
        vehicleEntity.totalMileage = data.totalMileage
        vehicleEntity.totalVoltage = data.totalVoltage
        vehicleEntity.vehicleRealtimeWarningSet = data.vehicleRealtimeWarningSet
        vehicleEntity.vehicleStatus = data.vehicleStatus
        return vehicleEntity
    }

    /**
     * Opens the gallery for one image, with the camera allowed. Each picked file passes through
     * compressImages and copyToSandbox before the result arrives. callBack runs only when
     * something was picked; on cancel or an empty result it is never called.
     */
    @JvmStatic
    fun openImagePicker(fragment: Fragment, callBack: ResultCallback) {
//        打开本地相册选择图片，显示相机按钮，单选。
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(true)
            .setMaxSelectNum(1)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                copyToSandbox(context, srcPath, mineType, call)
            }
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        val media = result[0]!!
                        // The picked item's availablePath is passed on, or an empty string if it
                        // is null.
                        callBack.onResult(result[0]?.availablePath ?: "")
                        android.util.Log.e("TAG", "OnResultCallbackListener ${result[0]?.availablePath}")
                    }
                }

                override fun onCancel() {

                }
            })
    }
    /**
     * Compresses each source Uri with Luban and reports a source-to-output pair through call.
     * Luban's ignoreBy(1000) leaves files under 1000 KB uncompressed.
     */
    private fun compressImages(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        Luban.with(context)
            .load(source)
            .ignoreBy(1000)
            .setCompressListener(object : OnNewCompressListener {
                override fun onError(source: String?, e: Throwable?) {
                    e?.printStackTrace()
                    // On failure the source is reported with a null value instead of a compressed
                    // path.
                    call.onCallback(source, null)
                }

                override fun onSuccess(source: String, compressFile: File) {
                    android.util.Log.e("TAG", "OnNewCompressListener onSuccess ${compressFile.absolutePath}")
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onStart() {
                    android.util.Log.e("TAG", "OnNewCompressListener onStart ")
                }
            })
            .launch()
    }

    /**
     * Copies srcPath into the app's sandbox through the picture library and reports the
     * srcPath-to-sandbox-path pair. It runs on whatever thread the picker calls it from, and a
     * null call is skipped.
     */
    private fun copyToSandbox(
        context: Context,
        srcPath: String,
        mineType: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        val sandboxPath = SandboxTransformUtils.copyPathToSandbox(
            context, srcPath, mineType)
        android.util.Log.e("TAG", "setSandboxFileEngine ${sandboxPath}")
        call?.onCallback(srcPath, sandboxPath)
    }
    /**
     * Writes the stack trace to the xlog error log, then posts it to Bugly as a caught exception,
     * so the app keeps running.
     */
    @JvmStatic
    fun reportException(e: Exception) {
        Log.printErrStackTrace("Exception", e, null, null)
        CrashReport.postCatchedException(e)
    }

    /**
     * Builds an exception only to capture the current call stack and logs it at info level.
     * Nothing is thrown.
     */
    @JvmStatic
    fun logStackTrace() {
        val throwable: Throwable =
            Exception().fillInStackTrace()
        Log.i("CommonUtil", throwable.stackTraceToString())
    }

    /**
     * Maps a series code to a battery level and stores the level, the vehicle type and the model
     * name. A null or empty series is stored as "EXXXX" and gets the default level 5, as does any
     * unlisted code. Examples: "E300N" gives 7, and "EV5" and "E400" both give 4. Requires
     * BaseApplication's component to be ready, because the PreferenceStore is taken from it.
     */
    @JvmStatic
    fun saveVehicleSeries(series: String?, seriesName: String?) {
        val temp: String = if (series == null || "" == series) {
            "EXXXX"
        } else {
            series
        }
        var level: Int
        level = when (temp) {
            "EV3" -> {
                3
            }
            "EV5" -> {
                4
            }
            "E180" -> {
                1
            }
            "E300" -> {
                2
            }
            "E400" -> {
                4
            }
            "D180" -> {
                6
            }
            "E300N" -> {
                7
            }
            "E300P" -> {
                8
            }
            "S01" -> {
                9
            }
            "E300G" -> {
                10
            }
            else -> {
                5
            }
        }
        val preferenceStore: PreferenceStore =
            BaseApplication.getInstance().getAppComponent().preferenceStore
        preferenceStore.batteryLevel = level
        // The series code is the vehicle type, the series name the vehicle model.
        preferenceStore.setVehicleType(temp)
        // A null or empty model name is stored as an empty string.
        preferenceStore.vehicleModel = if (seriesName.isNullOrEmpty()) "" else seriesName

    }

    /**
     * Inserts the entity on the IO scheduler and returns at once without waiting. The observer
     * does nothing on completion or error, so callers get no result, and the Disposable is not
     * kept.
     */
    @JvmStatic
    fun saveVehicleInfo(vehicleEntity: UserVehicleInfoEntity?, dataManager: DataManager) {
        dataManager.insertUserVehicleInfo(vehicleEntity)
            .subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Builds the entity from the snapshot like toVehicleEntity, adding batteryVoltage,
     * allPressureState and allTemperature. It then inserts it on the IO scheduler in the same
     * fire-and-forget way as saveVehicleInfo. userId and vin again come from dataManager.
     */
    @JvmStatic
    fun saveFullVehicleInfo(data: RespFetchVehicleInfoMessage.DataBean, dataManager: DataManager) {
        val vehicleEntity = UserVehicleInfoEntity()
        vehicleEntity.batteryVoltage = data.batteryVoltage
        vehicleEntity.auditing = data.auditing
        vehicleEntity.userId = dataManager.userId
        vehicleEntity.vin = dataManager.vin
        vehicleEntity.airConditionerSwitch = data.airConditionerSwitch
        vehicleEntity.cabin = data.cabin
        vehicleEntity.chargingStatus = data.chargingStatus
        vehicleEntity.autoDisinfectionSwitch = data.autoDisinfectionSwitch
        vehicleEntity.keepWarm = data.keepWarm
        vehicleEntity.chargingSwitch = data.chargingSwitch
        vehicleEntity.loop = data.loop
        vehicleEntity.mon = data.mon
        vehicleEntity.tue = data.tue
        vehicleEntity.wed = data.wed
        vehicleEntity.thur = data.thur
        vehicleEntity.fri = data.fri
        vehicleEntity.sat = data.sat
        vehicleEntity.sun = data.sun
        vehicleEntity.startTimeHour = data.startTimeHour
        vehicleEntity.startTimeMinute = data.startTimeMinute
        vehicleEntity.endTimeHour = data.endTimeHour
        vehicleEntity.endTimeMinute = data.endTimeMinute
        vehicleEntity.maxCharge = data.maxCharge
        vehicleEntity.enduranceMileage = data.enduranceMileage
        vehicleEntity.fourDoorLock = data.fourDoorLock
        vehicleEntity.highBeam = data.highBeam
        vehicleEntity.inVehicleTemperature = data.inVehicleTemperature
        vehicleEntity.leftFrontDoor = data.leftFrontDoor
        vehicleEntity.leftFrontTirePressure = data.leftFrontTirePressure
        vehicleEntity.leftFrontTirePressureStatus = data.leftFrontTirePressureStatus
        vehicleEntity.leftFrontTireTemperature = data.leftFrontTireTemperature
        vehicleEntity.leftFrontTireTemperatureStatus = data.leftFrontTireTemperatureStatus
        vehicleEntity.leftFrontWindowStroke = data.leftFrontWindowStroke
        vehicleEntity.leftRearDoor = data.leftRearDoor
        vehicleEntity.leftRearTirePressure = data.leftRearTirePressure
        vehicleEntity.leftRearTirePressureStatus = data.leftRearTirePressureStatus
        vehicleEntity.leftRearTireTemperature = data.leftRearTireTemperature
        vehicleEntity.leftRearTireTemperatureStatus = data.leftRearTireTemperatureStatus
        vehicleEntity.leftRearWindowStroke = data.leftRearWindowStroke
        vehicleEntity.lowBeam = data.lowBeam
        vehicleEntity.motorLock = data.motorLock
        vehicleEntity.parkingLamp = data.parkingLamp
        vehicleEntity.rightFrontDoor = data.rightFrontDoor
        vehicleEntity.rightFrontTirePressure = data.rightFrontTirePressure
        vehicleEntity.rightFrontTirePressureStatus = data.rightFrontTirePressureStatus
        vehicleEntity.rightFrontTireTemperature = data.rightFrontTireTemperature
        vehicleEntity.rightFrontTireTemperatureStatus = data.rightFrontTireTemperatureStatus
        vehicleEntity.rightFrontWindowStroke = data.rightFrontWindowStroke
        vehicleEntity.rightRearDoor = data.rightRearDoor
        vehicleEntity.rightRearTirePressure = data.rightRearTirePressure
        vehicleEntity.rightRearTirePressureStatus = data.rightRearTirePressureStatus
        vehicleEntity.rightRearTireTemperature = data.rightRearTireTemperature
        vehicleEntity.rightRearTireTemperatureStatus = data.rightRearTireTemperatureStatus
        vehicleEntity.rightRearWindowStroke = data.rightRearWindowStroke
        vehicleEntity.soc = data.soc
        vehicleEntity.tailDoor = data.tailDoor
        vehicleEntity.timestamp = data.timestamp
        vehicleEntity.offline = data.offline
        vehicleEntity.tireWarningSet = data.tireWarningSet
        vehicleEntity.totalCurrent = data.totalCurrent
        vehicleEntity.totalMileage = data.totalMileage
        vehicleEntity.totalVoltage = data.totalVoltage
        vehicleEntity.vehicleRealtimeWarningSet = data.vehicleRealtimeWarningSet
        vehicleEntity.vehicleStatus = data.vehicleStatus
        vehicleEntity.auditing = data.auditing
        vehicleEntity.allPressureState = data.allPressureState
        vehicleEntity.allTemperature = data.allTemperature
        dataManager.insertUserVehicleInfo(vehicleEntity)
            .subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Splits text into prefix, keyword1, middle, keyword2 and suffix, and makes both keywords bold
     * in their own colours. This assumes keyword1 appears before keyword2. Example: text "Charge
     * 80% in 2h now", keyword1 "80%", keyword2 "2h" gives "Charge " + "80%" + " in " + "2h" + "
     * now".
     */
    @JvmStatic
    fun buildDualHighlight(
        text: String,
        keyword1: String,
        keyword2: String,
        color1: Int,
        color2: Int
    ): SpannableStringBuilder {
        // 第一部分（无高亮）
        val prefix = Regex(keyword1).split(text)[0]
        // 第一部分（无高亮）
        val firstPart = SpannableStringBuilder(prefix)
        // 关键词1（加粗+color1）
        val keyword1SpannableBuilder = SpannableStringBuilder(keyword1).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, keyword1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color1), 0, keyword1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 关键词2（加粗+color2）
        val keyword2SpannableBuilder = SpannableStringBuilder(keyword2).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, keyword2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color2), 0, keyword2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The suffix is the text after the first keyword2 match. When keyword2 is absent, split
        // returns a single element, indexing [1] throws, and suffix becomes null so no trailing
        // part is added.
        val suffix = try {
            Regex(keyword2).split(text)[1]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // 第三部分（无高亮）
        val part3 = if (suffix != null) {
            SpannableStringBuilder(suffix)
        } else {
            null
        }

        // 第二部分（无高亮）
        val part2 = text.replace(keyword1, "")
            .replace(prefix, "")
            .replace(keyword2, "")
            .let { if (suffix != null) it.replace(suffix, "") else it }

        val part2SpannableBuilder = SpannableStringBuilder(part2.toString())

        // 组合所有部分
        return if (part3 != null) {
            firstPart.append(keyword1SpannableBuilder).append(part2SpannableBuilder)
                .append(keyword2SpannableBuilder).append(part3)
        } else {
            firstPart.append(keyword1SpannableBuilder).append(part2SpannableBuilder)
                .append(keyword2SpannableBuilder)
        }
    }

    /**
     * Uses the same split-and-delete steps as buildDualHighlight. part1 is the prefix, part2 and
     * part3 are the styled keywords, part4 is the middle and part3B is the optional suffix. Only
     * color1 and color2 are applied to spans.
     */
    @JvmStatic
    fun buildQuadHighlight(
        text: String,
        keyword1: String,
        keyword2: String,
        color1: Int,
        color2: Int, color3: Int, color4: Int
    ): SpannableStringBuilder {
        // 第一部分（无高亮）
        val prefix = Regex(keyword1).split(text)[0]
        // 第一部分（无高亮）
        val part1 = SpannableStringBuilder(prefix)
        // 关键词1（加粗+color1）
        val part2 = SpannableStringBuilder(keyword1).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, keyword1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color1), 0, keyword1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 关键词2（加粗+color2）
        val part3 = SpannableStringBuilder(keyword2).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, keyword2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color2), 0, keyword2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val suffix = try {
            Regex(keyword2).split(text)[1]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // 第三部分（无高亮）
        val part3B = if (suffix != null) {
            SpannableStringBuilder(suffix)
        } else null

        // 第二部分（无高亮）
        val part4 = text.replace(keyword1, "")
            .replace(prefix, "")
            .replace(keyword2, "")
            .let { if (suffix != null) it.replace(suffix, "") else it }

        val part2HighlightBuilder = SpannableStringBuilder(part4.toString())

        // 组合所有部分
        return if (part3B != null) {
            part1.append(part2).append(part2HighlightBuilder)
                .append(part3).append(part3B)
        } else {
            part1.append(part2).append(part2HighlightBuilder)
                .append(part3)
        }
    }

    @JvmStatic
    fun updateLiveData(live: MutableLiveData<String>?, newText: String?) {
        // Intentionally does nothing.
    }

    /**
     * Turns a notify state code into a label for logs. Codes fall in groups: -1 to 4, 100 to 102,
     * 200 to 205 and 500 to 502. Example: 204 gives "STATE_CONNECTED". Any other code gives
     * "UNKNOWN_STATE", which differs from the "STATE_UNKNOWN" returned for -1.
     */
    @JvmStatic
    fun getStateName(@NotifyType connectState: Int): String {
        var name = "UNKNOWN_STATE"
        when (connectState) {
            -1 -> name = "STATE_UNKNOWN"
            0 -> name = "STATE_CHECKING"
            1 -> name = "STATE_UNINITIALIZED"
            2 -> name = "STATE_INITIALIZING"
            3 -> name = "STATE_INITIALIZE_ERROR"
            4 -> name = "STATE_INITIALIZED"

            100 -> name = "STATE_INACTIVATED"
            101 -> name = "STATE_ACTIVATED"
            102 -> name = "STATE_ACTIVATING"

            200 -> name = "STATE_NOT_CONNECTED"
            201 -> name = "STATE_CONNECTING"
            202 -> name = "STATE_PAIRING"
            203 -> name = "STATE_PAIRED"
            204 -> name = "STATE_CONNECTED"
            205 -> name = "STATE_CONNECT_FAIL"

            500 -> name = "STATE_SHARED"
            501 -> name = "STATE_DOWNLOADING"
            502 -> name = "STATE_DOWNLOADED"
        }
        return name
    }

    /**
     * Lets Java callers turn a nullable string into a non-null one.
     */
    @JvmStatic
    fun nullToEmpty(value: String?): String {
        return value ?: ""
    }

    fun bindMain(main: android.app.Activity, s: String) {
        // Intentionally empty.
    }

}
