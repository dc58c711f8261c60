/*
 * Shows ConstellationChooseDialog over a SleepFaqActivity host and child-clicks adapter row 4. LEO
 * must be the only selected sign, onChosen must receive LEO, the dialog must leave the fragment
 * manager, and KEY must hold "LEO" in preferences.
 */
package com.bp.tracker.ui.dialog.constellation

import android.view.View
import com.bp.tracker.ui.activity.sleep.SleepFaqActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PrefsHelper
import testutil.waitFor

// Job: choose a zodiac sign: one sign selected, the choice kept, the dialog closed
@RunWith(RobolectricTestRunner::class)
class ConstellationChooseDialogTest {
    @Test
    fun tappedSignIsTheOneChosen() {
        val host = Robolectric.buildActivity(SleepFaqActivity::class.java).setup().get()
        val dialog = ConstellationChooseDialog()
        var chosen: ConstellationChooseDialog.Sign? = null
        dialog.onChosen = { chosen = it }
        // showNow commits at once, so the adapter can be read on the next line.
        dialog.showNow(host.supportFragmentManager, null)
        val adapter = dialog.constellationAdapter
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, View(host), 4)
        assertEquals(listOf(ConstellationChooseDialog.Sign.LEO), adapter.data.filter { it.isSelect }.map { it.sign })
        // The test polls until the callback has fired and the dialog is no longer added; only then
        // are the choice and the stored key checked.
        waitFor { chosen != null && !dialog.isAdded }
        assertEquals(ConstellationChooseDialog.Sign.LEO, chosen)
        assertEquals("LEO", PrefsHelper.getString(ConstellationChooseDialog.KEY, false))
    }
}
