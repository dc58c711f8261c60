/*
 * Forwards a chosen timestamp to a callback, then writes it into the date label.
 */
package com.bp.tracker.ui.view

import com.bp.tracker.databinding.LayoutMeasureAttrBinding
import java.util.Date
import time.TimeFormatter
import strings.StringDecoder

class MeasureDateBinder(
    private val callback: (Long) -> Unit,
    private val binding: LayoutMeasureAttrBinding
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        callback.invoke(value)
        // Date(value) treats value as epoch milliseconds, and the pattern comes from
        // StringDecoder.
        binding.tvDate.text = TimeFormatter.formatDate(Date(value), StringDecoder.decode("", ""))
    }
}
