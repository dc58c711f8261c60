/*
 * Adds a TextWatcher whose only working method passes the text after each change to the callback.
 * The other two methods do nothing.
 */
package edit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Text-change listeners given as plain functions of the new text.
object EditTextUtils {
    fun onTextChanged(editText: EditText, callback: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A null Editable reaches the callback as the string "null".
            override fun afterTextChanged(s: Editable?) = callback(s.toString())
        })
    }
}
