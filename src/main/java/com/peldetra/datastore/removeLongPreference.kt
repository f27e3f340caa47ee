/*
 * Deletes the Long preference named by key from editable preferences; an absent key changes
 * nothing.
 */
package com.peldetra.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun MutablePreferences.removeLongPreference(key: String) {
    remove(longPreferencesKey(key))
}
