/*
 * FileProvider subclass whose authority is the app's package name followed by a fixed suffix.
 */
package com.peldetra.share.fileprovider

import android.content.Context
import androidx.core.content.FileProvider

class PeldeTraFileProvider : FileProvider() {
    companion object {
        fun getAuthority(context: Context) = context.packageName + ".peldetra.fileprovider"
    }
}
