/*
 * The states a download flow emits: whole-percent progress, a failure, or the finished file path.
 */
package com.peldetra.network.download

sealed class DownloadStatus {
    data class Progress(val value: Int) : DownloadStatus()
    data class Error(val throwable: Throwable) : DownloadStatus()
    data class Done(val filePath: String) : DownloadStatus()
}
