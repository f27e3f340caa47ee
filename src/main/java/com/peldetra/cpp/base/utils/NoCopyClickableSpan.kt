/*
 * Marks a clickable span as NoCopySpan, so copying its Spannable text leaves it behind.
 */
package com.peldetra.cpp.base.utils

import android.text.NoCopySpan
import android.text.style.ClickableSpan

abstract class NoCopyClickableSpan: ClickableSpan(), NoCopySpan
