package core

import android.content.Context
import com.bp.tracker.PressureApp

// The application context, for code that has none at hand.
object AppContextHolder {
    @JvmStatic
    fun getInstance(): AppContextHolder = this

    fun getContext(): Context = PressureApp.appContext()
}
