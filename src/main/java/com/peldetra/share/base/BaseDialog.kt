/*
 * AppCompatDialog subclass that takes its theme as a style resource.
 */
package com.peldetra.share.base

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

open class BaseDialog(context: Context, @StyleRes theme: Int) : AppCompatDialog(context, theme)
