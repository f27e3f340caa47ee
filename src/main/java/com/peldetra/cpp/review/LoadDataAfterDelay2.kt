/*
 * Suspends one second before calling loadData on the review fragment.
 */
package com.peldetra.cpp.review

import kotlinx.coroutines.delay

internal suspend fun ReviewFragment.loadDataAfterDelay2() {
    delay(1000)
    loadData()
}
