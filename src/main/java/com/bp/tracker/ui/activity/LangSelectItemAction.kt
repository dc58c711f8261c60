/*
 * A row click stores the tapped language code as the selection, then redraws all rows so the
 * highlight moves.
 */
package com.bp.tracker.ui.activity

import android.view.View

class LangSelectItemAction(private val activity: LangSelectActivity, private val selection: LangSelectActivity.Selection, private val adapter: LangSelectActivity.LanAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        // The !! throws if this selection has no entry.
        activity.selectedCode = selection.entry!!.code
        adapter.notifyDataSetChanged()
    }
}
