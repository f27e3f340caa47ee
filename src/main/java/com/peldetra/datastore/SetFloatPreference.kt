/*
 * Stores a Float under a float-typed key named by the string, replacing any earlier value.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

fun MutablePreferences.setFloatPreference(key: String, value: Float) {
    set(floatPreferencesKey(key), value)
}
