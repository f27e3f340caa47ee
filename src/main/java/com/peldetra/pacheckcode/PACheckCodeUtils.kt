/*
 * Wraps a GT3GeetestUtilsBind captcha helper that the constructor configures once from app
 * metadata, and runs one verification per start call. start clears the stored success flag and
 * dialog result, shows a loading dialog, and passes in an anonymous listener. That listener's
 * callbacks store state in mSuccess and mResult and forward some events to the caller as
 * CheckCodeStatus values. The success flag read from the first response is sent back as the
 * parameters of the second step. After destroy, start does nothing, because every helper call goes
 * through a null-safe reference.
 */
package com.peldetra.pacheckcode

import android.content.Context
import android.util.Log
import com.geetest.gt3unbindsdk.Bind.GT3GeetestBindListener
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind
import com.peldetra.utils.AppUtil
import org.json.JSONObject

/**
 * @description: 验证码
 */
class PACheckCodeUtils(private val context: Context) {
    private val TAG = "PaCheckCodeUtils"
    private var validateURL: String? = null
    private var registerURL: String? = null
    private var mGT3GeetestUtilsBind: GT3GeetestUtilsBind? = null

    /**
     * Holds data.success from the first response, or -1 when that key is absent. It is null until
     * gt3FirstResult runs, and each start resets it.
     */
    private var mSuccess: Int? = null
    /**
     * Holds the raw string last passed to gt3GetDialogResult; DialogSuccessResult reports this
     * value, not the success payload.
     */
    private var mResult: String? = null

    /**
     * Only the close, ready, success and error callbacks reach the caller; the other SDK callbacks
     * are only logged or stored.
     */
    sealed interface CheckCodeStatus {
        object DialogReady : CheckCodeStatus
        data class DialogOnError(val error: String) : CheckCodeStatus
        data class DialogSuccessResult(val result: String?) : CheckCodeStatus
        data class CloseDialog(val num: Int) : CheckCodeStatus
    }

    init {
        // Any missing metadata key yields null, and that null is passed on to the helper
        // unchanged.
        val appMetaDataBundle = AppUtil.getAppMetaDataBundle(context)
        val checkType: String? = appMetaDataBundle.getString("PELDETRA_CKECK_TYPE")
        val getUrl: String? = appMetaDataBundle.getString("PELDETRA_CKECK_GET")
        val ajaxUrl: String? = appMetaDataBundle.getString("PELDETRA_CKECK_AJAX")
        val htmlUrl: String? = appMetaDataBundle.getString("PELDETRA_CKECK_HTML")
        registerURL = appMetaDataBundle.getString("PELDETRA_CKECK_REGISTER_URL")
        validateURL = appMetaDataBundle.getString("PELDETRA_CKECK_VALIDATE_URL")

        mGT3GeetestUtilsBind = GT3GeetestUtilsBind(context).apply {
            setErrorTipsHidden(false)
        }
        mGT3GeetestUtilsBind?.updateURLs(checkType, getUrl, ajaxUrl, htmlUrl)
        mGT3GeetestUtilsBind?.getISonto(false)
        mGT3GeetestUtilsBind?.setCanceledOnTouchOutside(true)
    }

    /**
     * A null listener still runs the whole flow, but no events are reported.
     */
    fun start(listener: ((CheckCodeStatus) -> Unit)?) {
        mSuccess = null
        mResult = null
        mGT3GeetestUtilsBind?.showLoadingDialog(context, null)
        mGT3GeetestUtilsBind?.startGeetest(context, registerURL, validateURL, null,
            object : GT3GeetestBindListener() {
                override fun gt3CaptchaApi1(): Map<String, String> {
                    Log.i(TAG, "gt3CaptchaApi1")
                    // The current time in milliseconds gives each first request a different "t"
                    // value.
                    return mapOf("t" to System.currentTimeMillis().toString())
                }

                override fun gt3SetIsCustom(): Boolean {
                    Log.i(TAG, "gt3SetIsCustom")
                    return false
                }

                override fun gt3FirstResult(jsonObject: JSONObject?) {
                    Log.i(TAG, "gt3FirstResult: $jsonObject")
                    mSuccess = jsonObject?.getJSONObject("data")?.optInt("success", -1)
                }

                override fun gt3SecondResult(): Map<String, String> {
                    Log.i(TAG, "gt3SecondResult")
                    // For example, a first response of {"data":{"success":1}} yields
                    // {"success":"1"}; if gt3FirstResult got null or never ran, the map is empty.
                    return if (mSuccess != null) mapOf("success" to mSuccess.toString())
                    else emptyMap()
                }

                override fun gt3CloseDialog(num: Int) {
                    Log.i(TAG, "gt3CloseDialog: $num")
                    listener?.invoke(CheckCodeStatus.CloseDialog(num))
                }

                override fun gt3DialogReady() {
                    Log.i(TAG, "gt3DialogReady")
                    listener?.invoke(CheckCodeStatus.DialogReady)
                }

                override fun gt3GetDialogResult(result: String) {
                    Log.i(TAG, "gt3GetDialogResult: $result")
                    mResult = result
                }

                override fun gt3DialogSuccessResult(result: String?) {
                    Log.i(TAG, "gt3DialogSuccessResult: $result")
                    if (!result.isNullOrEmpty()) {
                        try {
                            // The lambda parameter mResult shadows the field, so the field keeps
                            // the gt3GetDialogResult value.
                            result.let { mResult ->
                                val status = JSONObject(mResult).optInt("status", -1)
                                // A status of 0 finishes the test; any other value, including -1
                                // when the key is missing, closes it.
                                if (status == 0) mGT3GeetestUtilsBind?.gt3TestFinish()
                                else mGT3GeetestUtilsBind?.gt3TestClose()
                            }
                        } catch (e: Exception) {
                            // If the result is not valid JSON, the dialog is dismissed instead of
                            // finished or closed.
                            e.printStackTrace()
                            mGT3GeetestUtilsBind?.gt3Dismiss()
                        }
                    } else mGT3GeetestUtilsBind?.gt3TestClose()
                    // This is reached on every path, including empty and malformed results.
                    listener?.invoke(CheckCodeStatus.DialogSuccessResult(mResult))
                }

                override fun gt3DialogOnError(error: String) {
                    Log.i(TAG, "gt3DialogOnError: $error")
                    // Pending helper tasks are cancelled before the error reaches the caller.
                    mGT3GeetestUtilsBind?.cancelAllTask()
                    listener?.invoke(CheckCodeStatus.DialogOnError(error))
                }

                override fun gt3GeetestStatisticsJson(result: JSONObject) {
                    Log.i(TAG, "gt3GeetestStatisticsJson: $result")
                }
            })
    }

    fun destroy() {
        // Once the reference is nulled it is never set again, so this instance cannot start
        // another run.
        mGT3GeetestUtilsBind?.cancelUtils()
        mGT3GeetestUtilsBind = null
    }
}
