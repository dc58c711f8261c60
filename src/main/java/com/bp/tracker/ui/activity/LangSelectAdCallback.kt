/*
 * Handles ad events for one language row. A refresh redraws that row at its current adapter
 * position. A shown ad hides the row's placeholder.
 */
package com.bp.tracker.ui.activity

import android.view.View
import adcallback.AdEventListener
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LangSelectAdCallback(val holder: BaseViewHolder, val activity: LangSelectActivity, val adapter: LangSelectActivity.LanAdapter, val selection: LangSelectActivity.Selection) : AdEventListener() {
    override fun onAdRefresh() {
        // The redraw is skipped once the activity is finishing or destroyed, so no adapter update
        // runs on a closed screen.
        if (!activity.isFinishing && !activity.isDestroyed) adapter.notifyItemChanged(adapter.getItemPosition(selection))
    }

    override fun onAdShow(platform: Platform, type: ShowType?, cpm: Double) {
        super.onAdShow(platform, type, cpm)
        // INVISIBLE hides the placeholder but keeps its space in the row layout.
        holder.getView<View>(R.id.placeholderAd).visibility = View.INVISIBLE
    }
}
