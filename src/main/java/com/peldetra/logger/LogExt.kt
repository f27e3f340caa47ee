/*
 * Mix-in that gives any implementing class logging helpers tagged with its own simple class name
 * unless a tag is passed; logP and log print to standard output, while the level helpers go
 * through LogUtil and its level filter.
 */
package com.peldetra.logger

interface LogExt {
    /**
     * Computed on each access from the runtime class, so a subclass gets its own name rather than
     * the declaring class's.
     */
    val TAG get() = this.javaClass.simpleName

    fun logP(msg: String, tag: String? = null) {
        println("${tag ?: TAG}:$msg")
    }

    fun log(msg: String) = println(msg)

    fun logD(msg: String, tag: String? = null) {
        com.peldetra.logger.LogUtil.d(msg, tag ?: TAG)
    }

    fun logW(msg: String, tag: String? = null) {
        com.peldetra.logger.LogUtil.w(msg, tag ?: TAG)
    }

    fun logE(msg: String, tag: String? = null) {
        com.peldetra.logger.LogUtil.e(msg, tag ?: TAG)
    }

    fun logV(msg: String, tag: String? = null) {
        com.peldetra.logger.LogUtil.v(msg, tag ?: TAG)
    }

    fun logI(msg: String, tag: String? = null) {
        LogUtil.i(msg, tag ?: TAG)
    }
}
