package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.runBlocking

/** Same as [DataStoreUtil.putString], but blocks the calling thread. */
fun putStringSync(key: String, value: String, storeName: String, context: Context) {
    // Waits for the write to finish; its exceptions are rethrown to the caller.
    runBlocking {
        DataStoreUtil.putString(key, value, storeName, context)
    }
}
