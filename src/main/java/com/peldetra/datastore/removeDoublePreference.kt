/*
 * Deletes the Double preference named by key from preferences being edited; an absent key is
 * ignored.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

fun MutablePreferences.removeDoublePreference(key: String) {
    remove(doublePreferencesKey(key))
}
