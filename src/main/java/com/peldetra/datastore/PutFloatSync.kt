package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Put a [Float] into the DataStore.
 */
suspend fun CoroutineScope.putFloatSync(key: String, value: Float, storeName: String, context: Context) {
    // Forwards every argument unchanged to DataStoreUtil.putFloat and adds no logic.
    DataStoreUtil.putFloat(key, value, storeName, context)
}
