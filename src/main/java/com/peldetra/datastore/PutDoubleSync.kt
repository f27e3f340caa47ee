package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Put a [Double] into the DataStore.
 */
suspend fun CoroutineScope.putDoubleSync(key: String, value: Double, storeName: String, context: Context) {
    // Forwards every argument unchanged to DataStoreUtil.putDouble and adds no logic.
    DataStoreUtil.putDouble(key, value, storeName, context)
}
