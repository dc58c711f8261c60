/*
 * Wraps Toast.makeText with LENGTH_SHORT and shows it at once.
 */
package toast

import android.content.Context
import android.widget.Toast

// Shows a short message.
object ToastHelper {
    fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
