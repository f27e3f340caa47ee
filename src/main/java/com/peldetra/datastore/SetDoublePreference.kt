/*
 * Stores a Double under a double-typed key named by the string, replacing any earlier value.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

fun MutablePreferences.setDoublePreference(key: String, value: Double) {
    set(doublePreferencesKey(key), value)
}
