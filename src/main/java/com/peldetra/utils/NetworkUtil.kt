package com.peldetra.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

/**
 * 网络工具类
 */
object NetworkUtil {

    /**
     * The first IPv4 address of an interface that is up and not loopback, or null when there is
     * none.
     */
    fun getIpAddress(context: Context): String? {
        return try {
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .filter { it.isUp && !it.isLoopback }
                .flatMap { Collections.list(it.inetAddresses) }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }
}
