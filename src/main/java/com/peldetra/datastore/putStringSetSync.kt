package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.runBlocking

/** Same as [DataStoreUtil.putStringSet], but blocks the calling thread. */
fun putStringSetSync(key: String, value: Set<String>, storeName: String, context: Context) {
    // Waits for the write to finish; its exceptions are rethrown to the caller.
    runBlocking {
        DataStoreUtil.putStringSet(key, value, storeName, context)
    }
}
