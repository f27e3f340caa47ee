package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Put an [Int] into the DataStore.
 */
suspend fun CoroutineScope.putIntSync(key: String, value: Int, storeName: String, context: Context) {
    // Forwards every argument unchanged to DataStoreUtil.putInt and adds no logic.
    DataStoreUtil.putInt(key, value, storeName, context)
}
