/*
 * On app start, sets up the data store, router, API client and image pipeline. This runs only when
 * the current process is the main one, so any secondary process skips it.
 */
package com.peldetra.cpp

import com.facebook.drawee.backends.pipeline.Fresco
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.network.ApiUtil
import com.peldetra.router.RouterUtil
import com.peldetra.utils.AppUtil
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class CppApplication : Hilt_CppApplication() {

    override fun onCreate() {
        super.onCreate()
        if (AppUtil.isMainProcess(this)) {
            DataStoreUtil.initDefaultStore(this)
            RouterUtil.init(this)
            ApiUtil.init(this)
            Fresco.initialize(this)
        }
    }
}
