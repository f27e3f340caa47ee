/*
 * Fetches a BaseVModel subclass from a ViewModelStoreOwner through ViewModelProvider. Repeated
 * calls with the same owner and type return the instance already held in that owner's store.
 */
package com.peldetra.share.ext

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.peldetra.share.base.BaseVModel

object VModelExt {

    /**
     * 获取ViewModel
     * 使用方式: val mVModel = getVModel<ViewModel>(this)
     */
    inline fun <reified T : BaseVModel> getVModel(owner: ViewModelStoreOwner): T = ViewModelProvider(owner).get(T::class.java)

    /**
     * 获取Activity或fragment中的ViewModel
     * 使用方式: val mVModel = getVModelAndroid<ViewModel>(this)
     */
    inline fun <reified T : BaseVModel> getVModelAndroid(owner: ViewModelStoreOwner): T = ViewModelProvider(owner).get(T::class.java)
}
