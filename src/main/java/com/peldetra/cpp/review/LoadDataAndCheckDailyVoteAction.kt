/*
 * Callback that reloads review data, then refreshes the daily vote task UI.
 */
package com.peldetra.cpp.review

internal class LoadDataAndCheckDailyVoteAction(private val fragment: ReviewFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.loadData()
        fragment.checkDailyVoteTaskUi()
    }
}
