/*
 * Empty open ViewModel that the app's view models can extend.
 */
package com.peldetra.share.base

import androidx.lifecycle.ViewModel

open class BaseVModel : ViewModel()
