/*
 * Stores a Long under a long-typed key named by the string, replacing any earlier value.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun MutablePreferences.setLongPreference(key: String, value: Long) {
    set(longPreferencesKey(key), value)
}
