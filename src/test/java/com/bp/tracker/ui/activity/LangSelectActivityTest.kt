/*
 * Opens LangSelectActivity with a from extra and lays its language list out by hand so rows exist.
 * It taps the third row, then the confirm view. It checks the selection, the stored language, and
 * the intent that goes on to MainActivity.
 */
package com.bp.tracker.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.main.MainActivity
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the language list (select, go on to the main screen with the incoming extras).
@RunWith(RobolectricTestRunner::class)
class LangSelectActivityTest {
    @Test
    fun pickedLanguageIsKeptAndMainOpensWithExtras() {
        val intent = Intent().putExtra("from", "splash")
        val activity = Robolectric.buildActivity(LangSelectActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_lan)!!
        // Measuring and laying out make the RecyclerView create its row views; without this,
        // getChildAt(2) would be null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(2).performClick()
        // Lets anything the row click posts to the main looper run before the selection is read.
        shadowOf(Looper.getMainLooper()).idle()
        // In the list's order the third row, index 2, is French, code fr.
        assertEquals("fr", activity.selectedCode)
        assertTrue(list.getChildAt(2).isSelected)

        activity.findViewById<android.view.View>(R.id.tv_confirm)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("splash", next.getStringExtra("from"))
        // After confirm the code is stored in AdFlags.language, the incoming from extra is passed
        // on, and the list screen closes.
        assertEquals("fr", AdFlags.language)
        assertTrue(activity.isFinishing)
    }
}
