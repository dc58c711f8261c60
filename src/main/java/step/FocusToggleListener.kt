/*
 * Shows both labels while the watched view holds focus and hides them with GONE, freeing their
 * space, once focus leaves.
 */
package step

import android.view.View
import android.widget.TextView

internal class FocusToggleListener(
    private val focusLabel: TextView,
    private val hintLabel: TextView
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        focusLabel.visibility = if (hasFocus) View.VISIBLE else View.GONE
        hintLabel.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }
}
