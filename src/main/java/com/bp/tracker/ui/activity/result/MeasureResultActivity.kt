/*
 * Shows a saved blood-pressure reading and a list of rows under it. start turns the record into
 * JSON in the intent extra, and onCreate reads it back, writes the two values and colours them by
 * level. ResultAdapter shows whatever list setItems gives it. It picks each row's layout from the
 * ResultItem ordinal and wires a row's taps once, when the row is created. On bind it refills only
 * the reminder row's times, and onResume rebinds every row.
 */
package com.bp.tracker.ui.activity.result

import app.ui.listeners.ResultClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ads.AdLogger
import app.repository.BloodPressureFunTypeSource
import com.applovin.exoplayer2.h.TripleArgDispatchRunnable
import com.bp.tracker.databinding.ActivityMeasureResultBinding
import com.bp.tracker.databinding.LayoutResultIndexBinding
import com.bp.tracker.databinding.LayoutResultMeasureRemindBinding
import com.bp.tracker.databinding.LayoutResultMoreRecordBinding
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.activity.NoticeSetEditActivity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.tracker.ui.adapter.NoticeTimeAdapter
import config.AdFlags
import json.JsonSerializer
import strings.StringDecoder
import usercenter.init.UserPowerManager

// The result of a blood-pressure record just saved: its values coloured by level, then the level index (locked
// while the chart lock holds; a rewarded ad unlocks it), the measure reminder (its saved times; a tap edits them) and
// the way to more records.
class MeasureResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityMeasureResultBinding
    /**
     * The adapter is a field, so it is created with the activity, and its tap handlers start other
     * screens from this activity.
     */
    private val resultAdapter = ResultAdapter(this)

    /**
     * Gives code outside the class the private adapter, which it can then fill through setItems.
     */
    fun getResultAdapter(): ResultAdapter = resultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeasureResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra holds the JSON that start wrote from a BloodPressureEntity, and both sides go
        // through JsonSerializer.
        val entity = JsonSerializer.getInstance().fromJson(intent.getStringExtra(EXTRA_RECORD), BloodPressureEntity::class.java)
        // Shown as contract over diastole, e.g. 120/80 when contract is 120 and diastole is 80.
        binding.tvValue.text = "${entity.contract}/${entity.diastole}"
        // getLevelAndColor returns a pair, and its second part is used as a colour resource id,
        // resolved against this context.
        binding.tvValue.setBackgroundColor(ContextCompat.getColor(this, BloodPressureFunTypeSource.getLevelAndColor(entity).second))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
        // Only ResultItem values go into this list, which is what getItemViewType casts each item
        // to.
        TripleArgDispatchRunnable(this, arrayListOf(ResultItem.INDEX, ResultItem.REMIND, ResultItem.MORE), binding, 1).run()
        binding.tvDone.setOnClickListener(ResultClickListener(this, 2))
    }

    // Back from the reminder editor: the reminder row shows the times as saved
    override fun onResume() {
        super.onResume()
        // Rebinds every row, but only the reminder row's bind does any work; the other rows keep
        // what was set when they were created.
        resultAdapter.notifyDataSetChanged()
    }

    /**
     * Runs the given action; with a ResultAction, that finishes this activity.
     */
    fun handleAction(action: ResultAction) = action()

    // Closes the result
    class ResultAction(private val activity: MeasureResultActivity) : () -> Unit {
        override fun invoke() = activity.finish()
    }

    /**
     * The ordinal is used as the RecyclerView view type, and values() turns it back into the
     * constant.
     */
    enum class ResultItem { INDEX, REMIND, MORE }

    class ResultAdapter(private val activity: MeasureResultActivity) : RecyclerView.Adapter<ResultAdapter.Holder>() {
        /**
         * Star-typed, so setItems accepts any ArrayList, but every element must be a ResultItem or
         * getItemViewType's cast throws.
         */
        private var items: List<*> = emptyList<Any>()

        /**
         * Holds any row binding; onBindViewHolder tells the kinds apart by checking the binding's
         * class.
         */
        class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        fun setItems(list: ArrayList<*>?) {
            // A null list clears the rows instead of failing.
            items = list ?: emptyList<Any>()
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * E.g. REMIND at position 1 gives view type 1, its ordinal.
         */
        override fun getItemViewType(position: Int) = (items[position] as ResultItem).ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(when (ResultItem.values()[viewType]) {
                ResultItem.INDEX -> LayoutResultIndexBinding.inflate(inflater, parent, false).also {
                    // The mask shows only when the chart lock flag is on, the pressure chart is
                    // not unlocked and the user is not VIP; any one of these failing hides it.
                    it.groupMask.isVisible = AdFlags.chartLockEnabled && !AdFlags.pressureUnlocked && !UserPowerManager.isVip()
                    // The listener keeps this row's binding, so a reward hides this row's own
                    // mask.
                    val unlock = ResultUnlockListener(it)
                    // Tapping the lock starts a rewarded ad with this activity; a reward or a
                    // failure goes to unlock.
                    it.clLock.setOnClickListener { AdLogger.showRewardAd(activity, StringDecoder.decode("", ""), unlock) }
                }
                ResultItem.REMIND -> LayoutResultMeasureRemindBinding.inflate(inflater, parent, false).also {
                    // Tapping the times opens the pressure reminder editor, and onResume redraws
                    // the times on return.
                    it.llTime.setOnClickListener { NoticeSetEditActivity.start(activity, NoticeSetEditActivity.Setting.PRESSURE) }
                }
                ResultItem.MORE -> LayoutResultMoreRecordBinding.inflate(inflater, parent, false).also {
                    // The whole row opens the pressure history.
                    it.root.setOnClickListener { PressureHistoryActivity.start(activity, false) }
                }
            })
        }

        // The blood-pressure reminder's times that ring, from both of its lists
        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The index and more rows need no binding work, so any other binding returns here.
            val remind = holder.binding as? LayoutResultMeasureRemindBinding ?: return
            // Cleared first, because a recycled row would otherwise add times on top of the old
            // ones.
            remind.llTime.removeAllViews()
            // Loads the pressure setting twice, once with false and once with true, joins the two
            // results and keeps only the switched-on entries.
            val setting = NoticeSetEditActivity.Setting.PRESSURE
            (NoticeSetEditActivity.load(setting, false) + NoticeSetEditActivity.load(setting, true)).filter { it.switch }.forEach {
                // Each entry's time becomes text through formatMins, with 24 px of right padding
                // to space the entries.
                remind.llTime.addView(TextView(activity).apply { text = NoticeTimeAdapter.formatMins(it.time); setPadding(0, 0, 24, 0) })
            }
        }
    }

    companion object {
        /**
         * Key shared by start and onCreate for the record's JSON.
         */
        private const val EXTRA_RECORD = "record"

        fun start(activity: Activity, entity: BloodPressureEntity) {
            activity.startActivity(Intent(activity, MeasureResultActivity::class.java).putExtra(EXTRA_RECORD, JsonSerializer.toJson(entity)))
        }
    }
}
