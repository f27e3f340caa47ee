/*
 * Requests a signature for reqBean from the common repository, bound to the video censor endpoint.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.getVideoCensorSign(reqBean: String) =
    commonRepository.obsQnGetSign(reqBean, "https://ai.qiniuapi.com/v3/video/censor")
