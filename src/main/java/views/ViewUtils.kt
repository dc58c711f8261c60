package views

import android.view.View

object ViewUtils {
    // Sets a view's visibility (the two names say where, for a log)
    fun setVisibility(owner: String, name: String, view: View?, visibility: Int) {
        view?.visibility = visibility
    }
}
