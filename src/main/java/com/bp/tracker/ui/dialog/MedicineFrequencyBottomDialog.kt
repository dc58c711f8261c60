package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bp.tracker.db.entity.Frequency
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// How often a plan's doses are taken: every day, at an interval, on workdays or at weekends. The one picked goes to
// onSelected and the dialog closes.
class MedicineFrequencyBottomDialog(
    private val frequency: Frequency,
    private val onSelected: (Frequency) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            Frequency.values().forEach { option ->
                addView(TextView(context).apply {
                    text = option.name
                    isSelected = option == frequency
                    setPadding(48, 36, 48, 36)
                    setOnClickListener { selectFrequency(option) }
                })
            }
        }

    fun selectFrequency(frequency: Frequency) {
        onSelected(frequency)
        dismissAllowingStateLoss()
    }

    fun showDialog(fragmentManager: FragmentManager) = show(fragmentManager, javaClass.simpleName)
}
