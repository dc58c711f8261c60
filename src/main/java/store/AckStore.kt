package store

import android.content.SharedPreferences
import com.frame.mvvm.base.Ktx

// Local ack status of purchases (1: confirmed by the pay center)
object AckStore {
    lateinit var prefs: SharedPreferences

    fun ensureInit() {
        if (!::prefs.isInitialized) prefs = Ktx.app.getSharedPreferences("pay_ack", 0)
    }
}
