/*
 * Checks ByteLimitFilter on an EditText. CJK characters count 2 bytes and Latin ones 1, and text
 * that would pass the limit is cut at the last whole character that fits. byteLength gives the
 * same count the filter uses.
 */
package text

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The job "input limited by byte length": CJK counts as 2, Latin as 1, input past the limit is cut.
@RunWith(RobolectricTestRunner::class)
class ByteLimitFilterTest {

    private fun field(maxBytes: Int) = EditText(RuntimeEnvironment.getApplication()).apply {
        filters = arrayOf(ByteLimitFilter(maxBytes))
    }

    @Test
    fun inputPastTheLimitIsCut() {
        val edit = field(4)
        edit.setText("ab血压cd")
        // With a limit of 4: a(1)+b(1)+血(2) makes 4, and adding 压 would make 6, so the text stops
        // at "ab血".
        assertEquals("ab血", edit.text.toString())
        edit.text.append("x")
        // The field is already at 4 bytes, so the appended "x" is dropped.
        assertEquals("ab血", edit.text.toString())
    }

    @Test
    fun inputWithinTheLimitStaysWhole() {
        val edit = field(6)
        edit.setText("é血压")
        assertEquals("é血压", edit.text.toString())
        // é(1)+血(2)+压(2) makes 5, within 6, so nothing is cut.
        assertEquals(5, "é血压".byteLength())
    }

    @Test
    fun emptyInputAddsNothing() {
        val edit = field(4)
        edit.setText("")
        assertEquals("", edit.text.toString())
        // Empty text stays empty and counts 0 bytes.
        assertEquals(0, "".byteLength())
    }
}
