/*
 * Stores a String under a string-typed key named by the string, replacing any earlier value.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.setStringPreference(key: String, value: String) {
    set(stringPreferencesKey(key), value)
}
