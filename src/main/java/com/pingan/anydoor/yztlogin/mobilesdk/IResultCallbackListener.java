package com.pingan.anydoor.yztlogin.mobilesdk;

/**
 * 结果返回监听
 */
public interface IResultCallbackListener {

    /**
     * @param success -是否成功
     * @param msg     -成功时为token json，失败时为错误信息
     */
    void resultCallBack(boolean success, String msg);
}
