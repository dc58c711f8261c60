/*
 * Checks that the reminder card starts on its first day's times and swaps the time list when
 * another day is tapped. The day adapter's click listener drives both the selection and the time
 * adapter.
 */
package com.bp.tracker.ui.widget

import com.bp.tracker.db.entity.MedicationTimeEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job J7 (reminder card): tapping a day shows that day's reminder times.
@RunWith(RobolectricTestRunner::class)
class MedicationReminderDayTest {

    @Test
    fun tappedDayShowsItsTimes() {
        val card = MedicationReminderCard(RuntimeEnvironment.getApplication())
        val monday = listOf(MedicationTimeEntity(1L, 8 * 3_600_000L, true))
        // Tuesday's list differs from Monday's in size and content, so the equality checks can
        // only pass on the right day's list.
        val tuesday = listOf(MedicationTimeEntity(1L, 9 * 3_600_000L, true), MedicationTimeEntity(2L, 21 * 3_600_000L, false))
        card.setDays(listOf(MedicationReminderCard.Day("Mon", monday), MedicationReminderCard.Day("Tue", tuesday)))
        // Before any tap the card already shows the first day.
        assertEquals(monday, card.timeAdapter.data)

        // The listener is called directly with position 1, as a tap on the second day would.
        card.dayAdapter.getOnItemClickListener()!!.onItemClick(card.dayAdapter, card, 1)
        assertEquals(1, card.dayAdapter.selectedPosition)
        assertEquals(tuesday, card.timeAdapter.data)
    }
}
