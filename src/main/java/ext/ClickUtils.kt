package ext

import android.view.View

// Click listeners given as plain functions of the clicked view.
object ClickUtils {
    fun setOnClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener { block(it) }
    }
}

fun View.click(block: (View) -> Unit) = ClickUtils.setOnClick(this, block)
