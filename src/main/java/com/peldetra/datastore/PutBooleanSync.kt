package com.peldetra.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Put a [Boolean] into the DataStore.
 */
suspend fun CoroutineScope.putBooleanSync(key: String, value: Boolean, storeName: String, context: Context) {
    // Forwards every argument unchanged to DataStoreUtil.putBoolean and adds no logic.
    DataStoreUtil.putBoolean(key, value, storeName, context)
}
