package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.runBlocking

/** Same as [DataStoreUtil.removeBoolean], but blocks the calling thread. */
fun removeBooleanSync(key: String, storeName: String, context: Context) {
    // Waits for the removal to finish; its exceptions are rethrown to the caller.
    runBlocking {
        DataStoreUtil.removeBoolean(key, storeName, context)
    }
}
