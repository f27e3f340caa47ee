/*
 * Pairs a thumbnail bitmap with the timestamp ThumbAdapter turns into seconds.
 */
package com.peldetra.cpp.camera

import android.graphics.Bitmap

class ThumbBean(
    var bitmap: Bitmap,
    var timeStamp: Float,
) {
}
