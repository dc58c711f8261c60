package base

import android.content.Context
import com.frame.mvvm.base.Ktx

// The application's context, for code that holds none
object BaseApp {
    fun instance(): Context? = Ktx.app
}
