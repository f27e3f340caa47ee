/*
 * Wraps request failures in an exception that carries a numeric code. build derives that code from
 * the thrown type, and toApiBean copies it into an ApiBean with no data.
 */
package com.peldetra.network.core

import com.fasterxml.jackson.core.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 异常收口类 接口请求中出现的异常需要通过此方法进行收口返回对应的错误码和错误信息
 */
class ApiException(private val code: Int, override val message: String? = null) : Exception(message) {

    fun <T> toApiBean(): ApiBean<T> {
        return ApiBean(status = code, message = message)
    }

    companion object {
        const val CODE_TOKEN_INVALID_401 = 401
        const val CODE_TOKEN_INVALID_403 = 403
        const val CODE_TOKEN_INVALID_401000 = -401000
        const val CODE_TOKEN_INVALID_204003 = 204003
        const val CODE_UNKNOWN_ERROR = -1
        const val CODE_JSON_ERROR = -1000
        const val CODE_NETWORK_ERROR = -1001
        const val CODE_TIMEOUT_ERROR = -1002

        fun build(e: Throwable): ApiException {
            // Branch order matters: SocketTimeoutException and Jackson's JsonParseException are
            // both IOException subclasses, so they must be tested before the IOException branch.
            val code = when (e) {
                is HttpException -> {
                    // Only HTTP 401 keeps its own code; any other status, e.g. 403 or 500, becomes
                    // CODE_NETWORK_ERROR (-1001).
                    when (e.code()) {
                        CODE_TOKEN_INVALID_401 -> CODE_TOKEN_INVALID_401
                        else -> CODE_NETWORK_ERROR
                    }
                }
                is SocketTimeoutException -> CODE_TIMEOUT_ERROR
                is JsonParseException ,is JSONException-> CODE_JSON_ERROR
                is UnknownHostException, is ConnectException, is SocketException, is IOException -> CODE_NETWORK_ERROR
                else -> CODE_UNKNOWN_ERROR
            }
            // The message is the class name, code and original message, e.g.
            // "SocketTimeoutException:-1002:timeout".
            return ApiException(code, e::class.java.simpleName + ":" + code + ":" + e.message)
        }

    }

}
