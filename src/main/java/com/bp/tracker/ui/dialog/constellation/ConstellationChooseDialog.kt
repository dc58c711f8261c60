/*
 * Fills the adapter with one SignBean per Sign and marks the one whose name matches the string
 * stored under KEY. The signs show in a three-column grid, and taps on an item's tv_text go to the
 * child click listener. SelectionJob stores the chosen sign's name under KEY, then on the main
 * thread tells onChosen and dismisses.
 */
package com.bp.tracker.ui.dialog.constellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.health.platform.client.impl.SwitchingCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefsHelper
import kotlin.coroutines.Continuation

// Choose a zodiac sign: a tap selects one sign; the choice is kept and the dialog closes
class ConstellationChooseDialog : AppCompatDialogFragment() {
    val constellationAdapter = RvConstellationAdapter()
    var onChosen: ((Sign) -> Unit)? = null

    enum class Sign { ARIES, TAURUS, GEMINI, CANCER, LEO, VIRGO, LIBRA, SCORPIO, SAGITTARIUS, CAPRICORN, AQUARIUS, PISCES }

    /**
     * isSelect is read by the adapter when it binds a row.
     */
    class SignBean(val sign: Sign, var isSelect: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val chosen = PrefsHelper.getString(KEY, false)
        /**
         * Rows follow the enum's order, so position n is Sign.values()[n]; if the stored string
         * matches no sign name, no row starts selected.
         */
        constellationAdapter.setList(Sign.values().map { SignBean(it, it.name == chosen) })
        constellationAdapter.addChildClickViewIds(R.id.tv_text)
        constellationAdapter.setOnItemChildClickListener(SwitchingCallback(constellationAdapter, this, 11))
        return RecyclerView(inflater.context).apply {
            // Three columns, so the twelve signs fill four rows.
            layoutManager = GridLayoutManager(inflater.context, 3)
            adapter = constellationAdapter
        }
    }

    class RvConstellationAdapter : BaseQuickAdapter<SignBean, BaseViewHolder>(R.layout.item_news_detail_text) {
        override fun convert(holder: BaseViewHolder, item: SignBean) {
            holder.setText(R.id.tv_text, item.sign.name)
            // The item view's selected state shows the choice.
            holder.itemView.isSelected = item.isSelect
        }
    }

    // Keeps the sign chosen at the position, then tells the caller and closes the dialog
    class SelectionJob(
        private val adapter: RvConstellationAdapter,
        private val position: Int,
        private val dialog: ConstellationChooseDialog,
        continuation: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The position indexes adapter.data; a position outside it throws.
            val sign = adapter.data[position].sign
            // The sign is stored before the switch to the main thread.
            PrefsHelper.putValue(KEY, sign.name, false)
            // The callback and the dismissal run on Dispatchers.Main because they touch the UI.
            withContext(Dispatchers.Main) {
                dialog.onChosen?.invoke(sign)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * The same key is used to read the current sign and to store the chosen one.
         */
        const val KEY = "constellation"
    }
}
