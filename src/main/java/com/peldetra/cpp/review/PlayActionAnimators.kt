/*
 * Picks which of the passed animators run for the review action screen and plays them together on
 * the fragment's shared animatorSet. It then starts the danmu animations.
 */
package com.peldetra.cpp.review

import android.animation.ObjectAnimator

import kotlinx.coroutines.delay

// Title animations start after a one second delay; the bottom bar joins only when requested.
internal suspend fun ReviewFragment.playActionAnimators(
    hasTitleAnim: Boolean,
    hasBottomBarAnim: Boolean,
    animBgTop: ObjectAnimator,
    animBgBottom: ObjectAnimator,
    animTitle: ObjectAnimator,
    animVS: ObjectAnimator,
    animCoverTop: ObjectAnimator,
    animCoverBottom: ObjectAnimator,
    animBottomBar: ObjectAnimator,
    animProgress: ObjectAnimator,
) {
    // There are four cases. Both flags give all eight animators. Title only drops the bottom bar.
    // Bottom bar only drops the title and takes no delay. Neither flag leaves the six background,
    // VS, cover and progress animators.
    val animators = if (hasTitleAnim && hasBottomBarAnim) {
        delay(1000)
        listOf(
            animBgTop,
            animBgBottom,
            animTitle,
            animVS,
            animCoverTop,
            animCoverBottom,
            animBottomBar,
            animProgress
        )
    } else if (hasTitleAnim) {
        delay(1000)
        listOf(
            animBgTop,
            animBgBottom,
            animTitle,
            animVS,
            animCoverTop,
            animCoverBottom,
            animProgress
        )
    } else if (hasBottomBarAnim) {
        listOf(
            animBgTop,
            animBgBottom,
            animVS,
            animCoverTop,
            animCoverBottom,
            animBottomBar,
            animProgress
        )
    } else {
        listOf(
            animBgTop,
            animBgBottom,
            animVS,
            animCoverTop,
            animCoverBottom,
            animProgress
        )
    }
    // When animatorSet is null nothing plays here, but showDanmuAnimators still runs.
    animatorSet?.playTogether(animators)
    animatorSet?.start()
    showDanmuAnimators()
}
