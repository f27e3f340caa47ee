/*
 * Requests the cup slogans, authenticated with the stored login token.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.cupSloganResult() = cupRepository.cupSlogan(loginRepository.token)
