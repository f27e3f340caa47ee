package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Put a [Long] into the DataStore.
 */
suspend fun CoroutineScope.putLongSync(key: String, value: Long, storeName: String, context: Context) {
    // Forwards every argument unchanged to DataStoreUtil.putLong and adds no logic.
    DataStoreUtil.putLong(key, value, storeName, context)
}
