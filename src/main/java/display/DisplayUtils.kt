/*
 * Converts dp to pixels with the given context's density, rounding to the nearest pixel by adding
 * 0.5 before truncating. The View and Fragment overloads only supply a context. round uses
 * BigDecimal with HALF_UP and is also exposed as a Float extension.
 */
package display

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import java.math.RoundingMode

// Screen size, dp to px, and rounding of shown values.
object DisplayUtils {
    /**
     * For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(context: Context, dp: Int): Int = dp2px(context, dp)

    fun dpToPx(view: View, dp: Int): Int = dp2px(view.context, dp)

    /**
     * requireContext throws when the fragment is not attached.
     */
    fun dpToPx(fragment: Fragment, dp: Int): Int = dp2px(fragment.requireContext(), dp)

    // For callers without a context: the system's density.
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(fragment: Fragment): Int = fragment.resources.displayMetrics.heightPixels

    /**
     * The float is widened to its exact double value first, so a value stored just below a half,
     * such as 2.675f, rounds down to 2.67.
     */
    fun round(value: Float, digits: Int): Float = BigDecimal(value.toDouble()).setScale(digits, RoundingMode.HALF_UP).toFloat()
}

fun Float.round(digits: Int): Float = DisplayUtils.round(this, digits)
