/*
 * Builds fixed arrays of permission names for common feature combinations, choosing their contents
 * by the running Android version. Each array is filled once when the companion object initialises,
 * so it reflects the device's SDK level at that moment and does not change afterwards. @JvmField
 * and @JvmStatic expose the members to Java as static fields and methods.
 */
package com.galrato.basemodule.utils

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build

class PermissionGroups {

    companion object {

        const val WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

        /**
         * True on API 30 and later; when it is true, the storage arrays below leave out
         * WRITE_EXTERNAL_STORAGE.
         */
        @JvmStatic
        fun isAndroid11OrLater(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

        /**
         * 判断是否是 Android 12 及以上
         */
        @JvmStatic
        fun isAndroid12OrLater(): Boolean {
            // True on API 31 and later; two arrays below add Bluetooth permissions when it is
            // true.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }


        // 常见权限组合，添加注解处理minSdkVersion问题
        @SuppressLint("InlinedApi")
        @JvmField
        val PHONE_STATE_PERMISSION = if (isAndroid11OrLater()) {
            // This is a single string, fixed at initialisation: READ_PHONE_NUMBERS on API 30 and
            // later, READ_PHONE_STATE on older versions.
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }


        /**
         * 位置和存储权限（动态适配 Android 版本）
         *
         * - 始终包含位置权限和 READ_EXTERNAL_STORAGE
         * - 对于 Android 10 及以下，额外添加 WRITE_EXTERNAL_STORAGE
         * - 对于 Android 12 及以上，添加 BLUETOOTH_CONNECT 权限
         */
        @JvmField
        val LOCATION_AND_STORAGE_PERMISSIONS: Array<String> = mutableListOf<String>().apply {
            // 添加位置权限（所有版本都需要）
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            // Example: on API 31 the array is coarse location, fine location, read storage and
            // Bluetooth connect; on API 29 it is coarse location, fine location, read storage and
            // write storage.
            add(Manifest.permission.ACCESS_FINE_LOCATION)

            // 添加存储读权限（所有版本都需要）
            add(Manifest.permission.READ_EXTERNAL_STORAGE)

            // 对于 Android 10 及以下，添加存储写权限
            if (!isAndroid11OrLater()) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // 对于 Android 12 及以上，添加蓝牙连接权限
            if (isAndroid12OrLater()) {
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }.toTypedArray()

        /**
         * 位置权限（不包含蓝牙权限）
         */
        @JvmField
        val LOCATION_PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * 相机和存储权限（动态适配 Android 版本）
         *
         * - 始终包含 CAMERA 和 READ_EXTERNAL_STORAGE
         * - 对于 Android 10 及以下，额外添加 WRITE_EXTERNAL_STORAGE
         */
        @JvmField
        val CAMERA_STORAGE_PERMISSIONS: Array<String> = mutableListOf<String>().apply {
            // Example: on API 29 this gives camera, read storage and write storage; on API 30 and
            // later write storage is left out.
            add(Manifest.permission.CAMERA)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)

            // 对于 Android 10 及以下，添加存储写权限
            if (!isAndroid11OrLater()) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        /**
         * 相机、存储和音频权限（动态适配 Android 版本）
         */
        @JvmField
        val CAMERA_AUDIO_STORAGE_PERMISSIONS: Array<String> = mutableListOf<String>().apply {
            // This is the only array here that also includes MODIFY_AUDIO_SETTINGS.
            add(Manifest.permission.CAMERA)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.RECORD_AUDIO)
            add(Manifest.permission.MODIFY_AUDIO_SETTINGS)

            // 对于 Android 10 及以下，添加存储写权限
            if (!isAndroid11OrLater()) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        /**
         * 存储和音频权限
         */
        @JvmField
        val AUDIO_STORAGE_PERMISSIONS: Array<String> = mutableListOf<String>().apply {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.RECORD_AUDIO)
            // CAMERA_STORAGE_PERMISSIONS is declared earlier, so it is already built when this
            // line runs. The result contains CAMERA and lists READ_EXTERNAL_STORAGE twice; on API
            // 29 it is read storage, record audio, camera, read storage and write storage.
            addAll(CAMERA_STORAGE_PERMISSIONS) // 包含相机和存储权限
        }.toTypedArray()

        /**
         * 基本存储权限（适配 Android 11 及以上）
         */
        @JvmField
        val STORAGE_PERMISSIONS: Array<String> = mutableListOf<String>().apply {
            // Example: read and write storage on API 29, and read storage only on API 30 and
            // later.
            add(Manifest.permission.READ_EXTERNAL_STORAGE)

            if (!isAndroid11OrLater()) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        /**
         * 固定位置权限
         */
        @JvmField
        val FIXED_LOCATION_PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * 蓝牙和位置权限（适配所有 Android 版本）
         *
         * - 对于 Android 12 (API 31) 及以上，需要 BLUETOOTH_SCAN 和 BLUETOOTH_CONNECT 权限
         */
        @JvmField
        val BLUETOOTH_LOCATION_PERMISSIONS: Array<String> = mutableListOf<String>().apply {
            // Up to API 30 only the two location permissions are returned; BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT are added from API 31.
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            add(Manifest.permission.ACCESS_FINE_LOCATION)

            // 对于 Android 12 及以上，添加新的蓝牙权限
            if (isAndroid12OrLater()) {
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }.toTypedArray()

    }
}
