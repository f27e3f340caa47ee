/*
 * Enters the given work into the given cup, sending costSalmonAmount with the login token.
 */
package com.peldetra.cpp.camera

suspend fun WorkPublishViewModel.cupTakePartResult(
    cupNo: String,
    workNo: String,
    costSalmonAmount: Long
) = cupRepository.cupTakePart(loginRepository.token, cupNo, workNo, costSalmonAmount)
