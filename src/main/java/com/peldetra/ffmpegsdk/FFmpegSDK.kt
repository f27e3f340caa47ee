/*
 * Loads FFmpeg's native libraries and the ffmpegsdk wrapper on first use, then hands command
 * arguments to native code.
 */
package com.peldetra.ffmpegsdk

object FFmpegSDK {

    init {
        System.loadLibrary("avcodec")
        System.loadLibrary("avdevice")
        System.loadLibrary("avfilter")
        System.loadLibrary("avformat")
        System.loadLibrary("avutil")
        System.loadLibrary("swresample")
        System.loadLibrary("swscale")

        System.loadLibrary("ffmpegsdk")
    }

    external fun runCmd(cmd: Array<String>): Int
    external fun openLog()

    fun runCmd(cmd: String): Int {
        println("FFmpegSDK:cmd:$cmd")
        // Splits at each space: "-i a.mp4" becomes ["-i", "a.mp4"]; arguments containing spaces
        // need the List overload.
        return runCmd(cmd.split(" ").toTypedArray())
    }

    fun runCmd(cmd: List<String>): Int {
        return runCmd(cmd.toTypedArray())
    }
}
