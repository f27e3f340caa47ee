/*
 * Stores an Int under an int-typed key named by the string, replacing any earlier value.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

fun MutablePreferences.setIntPreference(key: String, value: Int) {
    set(intPreferencesKey(key), value)
}
