/*
 * Generic response envelope; only status 0 counts as success, and errorInfo renders as e.g.
 * "fail(3)".
 */
package com.peldetra.network.core

//返回值的数据模型
data class ApiBean<T>(val status: Int = -1,
                      val message: String? = "",
                      val data: T? = null) {

    val isSuccess: Boolean
        get() = status == 0

    //错误信息
    val errorInfo: String
        get() = "$message($status)"
}
