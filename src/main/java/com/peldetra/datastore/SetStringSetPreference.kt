/*
 * Stores a string set under a string-set key named by the string; the whole set replaces any
 * earlier value.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

fun MutablePreferences.setStringSetPreference(key: String, value: Set<String>) {
    set(stringSetPreferencesKey(key), value)
}
