package app.splash

import android.view.View

// Shows or hides an ad's view (the two strings are unused tags)
object AdViewHelper {
    fun setVisibility(tag: String, name: String, view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    fun updateVisibility(tag: String, name: String, view: View?, visibility: Int) = setVisibility(tag, name, view, visibility)
}
