/*
 * Adds an after-text-changed hook to EditText that forwards each finished edit as a String and
 * returns the watcher so the caller can remove it later.
 */
package com.peldetra.cpp.base.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object EditTextExt {
    /**
     * text change listener
     * @param function (String) -> Unit
     * @return TextWatcher
     */
    fun EditText.afterTextChanged(function: (String) -> Unit): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable reaches the callback as the text "null" through toString().
                function(editable.toString())
            }
        }
        addTextChangedListener(textWatcher)
        return textWatcher
    }
}
