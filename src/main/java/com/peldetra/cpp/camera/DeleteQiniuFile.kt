/*
 * Requests deletion of key and url with the login token and no censor result.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.deleteQiniuFile(key: String, url: String) = userRepository.userQiniuFileDelete(
    loginRepository.token,
    key, url, null
)
