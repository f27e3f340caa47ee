package com.peldetra.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import java.io.File
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.UUID

/**
 * Build.BOARD	String	The name of the underlying board, like "goldfish".
Build.BOOTLOADER	String	The system bootloader version number.
Build.BRAND	String	The consumer-visible brand with which the product/hardware will be associated, if any.
Build.CPU_ABI	String	The name of the instruction set (CPU type + ABI convention) of native code.
Build.CPU_ABI2	String	The name of the second instruction set (CPU type + ABI convention) of native code.
Build.DEVICE	String	The name of the industrial design.
Build.DISPLAY	String	A build ID string meant for displaying to the user
Build.FINGERPRINT	String	A string that uniquely identifies this build.
Build.HARDWARE	String	The name of the hardware (from the kernel command line or /proc).
Build.HOST	String	Comment: HOST corresponds to a device name in the build system.
Build.ID	String	Either a changelist number, or a label like “M4-rc20”.
Build.MANUFACTURER	String	The manufacturer of the product/hardware.
Build.MODEL	String	The end-user-visible name for the end product.
Build.PRODUCT	String	The name of the overall product.
Build.RADIO	String	
Deprecated

The radio firmware version number.
Build.SERIAL	String	A hardware serial number, if available.
Build.TAGS	String	Comma-separated tags describing the build, like "unsigned,debug".
Build.TYPE	String	The type of build, like "user" or "eng".
 *
 */
object DeviceUtil {
    @SuppressLint("MissingPermission")
    fun getDeviceId(context: Context): String? {
        /**
         * 获取手机的IMEI，如果有的话
         */
        var deviceId: String?
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From O on, the IMEI is tried first and the MEID is the fallback. The result can
            // still be null.
            deviceId = tm.imei ?: tm.meid
        } else {
            deviceId = tm.deviceId
        }
        return deviceId
    }

    fun getRandomUUID(): String {
        // Removing the four hyphens from the 36-character UUID leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "")
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSN(): String {
        val serialNumber: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, Build.getSerial replaces the deprecated Build.SERIAL.
            Build.getSerial()
        } else {
            Build.SERIAL
        }
        return serialNumber
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSimSN(context: Context): String? {
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simSerialNumber
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    @Throws(SocketException::class)
    fun getWifiMacAddress(context: Context): String? {
        val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (nif in all) {
            // Only the interface named wlan0, in any letter case, is read. The first match
            // returns.
            if (nif.name.equals("wlan0", ignoreCase = true)) {
                val macBytes = nif.hardwareAddress ?: return null
                val res1 = StringBuilder()

                for (b in macBytes) {
                    // %02X writes each byte as two uppercase hex digits, with negative bytes shown
                    // unsigned. For example, bytes 0x02 and 0xAB become "02:AB:".
                    res1.append(String.format("%02X:", b));
                }

                // drop the trailing separator
                if (res1.isNotEmpty()) {
                    // Removes the final ':' so six bytes give 17 characters, like
                    // "02:00:00:00:00:00".
                    res1.deleteCharAt(res1.length - 1);
                }
                return res1.toString();
            }
        }

        // Returns null when there is no wlan0 interface.
        return null
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getBluetoothMacAddress(context: Context): String? {

            val bluetoothManager: BluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager;
                return bluetoothManager.adapter?.address

    }

    fun getAndroidVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getTargetSdkVersion(context: Context): Int {
        return context.applicationInfo.targetSdkVersion
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getDeviceInfo(): String {
        // The fields are joined by '|' in this fixed order, e.g.
        // "Android|brand|model|sdk|device|id".
        val info = "Android" + "|" +
                Build.BRAND + "|" +
                Build.MODEL + "|" +
                Build.VERSION.SDK_INT + "|" +
                Build.DEVICE + "|" +
                Build.ID
        Log.d("DeviceUtil","getDeviceInfo:$info")
        return info
    }

    private var udid: String? = null

    /**
     * The id is cached in memory after the first call and kept in filesDir/"udid", so it stays the
     * same until the app's files are cleared. An empty file gets a new id.
     */
    fun getUDID(context: Context): String {
        if (udid == null) {
            val file = File(context.filesDir, "udid")
            FileUtil.createFileF(file)
            udid = file.readText()
            if (udid.isNullOrEmpty()) {
                // Two 32-character UUIDs give a 64-character hex id.
                udid = getRandomUUID() + getRandomUUID()
                file.writeText(udid!!)
            }
        }
        return udid!!
    }
}
