package ids

import com.bp.tracker.PressureApp
import java.util.UUID

// The id this install reports itself under, made once and kept.
object CacheFileNames {
    fun deviceId(): String {
        val prefs = PressureApp.appContext().getSharedPreferences("device", 0)
        return prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
    }
}
