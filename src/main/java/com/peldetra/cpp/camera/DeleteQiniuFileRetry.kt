/*
 * Deletes key and url through the user repository, passing the login token and null.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.deleteQiniuFileRetry(key: String, url: String) = userRepository.userQiniuFileDelete(loginRepository.token, key, url, null)
