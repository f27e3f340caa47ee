/*
 * Fetches the cup points price, authenticated with the current login token.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.cupFetchPointsPriceResult() =
    cupRepository.cupFetchPointsPrice(loginRepository.token)
