/*
 * Deletes an uploaded Qiniu file by key and URL, passing null as the final argument.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.qiniuVideoFileDelete(key: String, url: String) =
    userRepository.userQiniuFileDelete(
        loginRepository.token, key, url,
        null
    )
