/*
 * Suspends for one second, then reloads the review fragment's data.
 */
package com.peldetra.cpp.review

import kotlinx.coroutines.delay

internal suspend fun ReviewFragment.loadDataAfterDelay() {
    delay(1000)
    loadData()
}
