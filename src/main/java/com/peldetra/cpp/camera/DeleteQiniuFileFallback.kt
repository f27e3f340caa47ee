/*
 * Sends the same delete request: login token, key, url and a null censor result.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.deleteQiniuFileFallback(key: String, url: String) = userRepository.userQiniuFileDelete(loginRepository.token, key, url, null)
