/*
 * Submits a work's media URL, description, tags, slogans, sticker IDs and key with the login token
 * through the user repository.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.submitWorkResult(
    mediaUrl: String,
    desc: String,
    tag: List<String>,
    slogans: List<String>,
    stickerIds: List<Long>,
    key: String
) = userRepository.userSubmitWork(
    loginRepository.token, mediaUrl, desc, tag, slogans, stickerIds, key
)
