/*
 * Lists the stored medication plans and switches between browsing and an edit mode. The Model
 * reads the plans from the database on an IO coroutine and posts them. The activity observes that
 * list and wraps each plan in an Item with a selection flag for RvAdapter. The editMode LiveData
 * decides which bottom button is shown and clears all selections when it turns off. Row taps come
 * back through onItemTap, and deleteTreatments removes the chosen plans, leaves edit mode and
 * reloads.
 */
package com.bp.tracker.ui.activity.medication

import androidx.health.platform.client.impl.SwitchingCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ads.AdLogger
import android.widget.TextView
import app.ui.listeners.SelectAllCancelStepClickListener
import app.ui.listeners.HomeClickListener
import app.ui.listeners.MultiClickListener
import app.ui.listeners.NavigationClickListener
import app.ui.listeners.TreatmentActionClickListener
import app.ui.listeners.TreatmentAdCallback
import app.ui.listeners.TreatmentTouchListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityTreatmentListBinding
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.TreatmentEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The medication plans: add one, tap one to open it; in edit mode tap rows (or select all) and delete them.
class TreatmentListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTreatmentListBinding
    /**
     * Fetched lazily through ViewModelProvider, so the same Model, with its edit mode and loaded
     * list, survives a configuration change.
     */
    private val model by lazy { ViewModelProvider(this).get(Model::class.java) }
    private val rvAdapter = RvAdapter()
    /**
     * Records which select-all icon is shown; only updateSelectAllIcon changes it, so the recorded
     * value and the shown image stay in step.
     */
    var selectAllIconRes = R.drawable.svg_adopt_0
        private set

    fun getBinding(): ActivityTreatmentListBinding = binding
    fun getViewModel(): Model = model
    fun getRvAdapter(): RvAdapter = rvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTreatmentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter needs its activity before any row is bound, because row taps reach onItemTap
        // through it; while it is null a tap does nothing.
        rvAdapter.activity = this
        binding.rvTreatment.adapter = rvAdapter
        binding.ivSelectAll.setOnClickListener(SelectAllCancelStepClickListener(this, 0))
        binding.addButton.setOnClickListener(HomeClickListener(this, 1))
        binding.btnConfirm.setOnClickListener(MultiClickListener(this, 0))
        binding.tvNotice.setOnClickListener(NavigationClickListener(this, 0))
        // Shown while the list is empty, so the user can add a first plan.
        rvAdapter.setEmptyView(TextView(this).apply {
            setText(R.string.treatment_add)
            setOnClickListener(TreatmentActionClickListener(binding, 0))
        })
        // Edit mode shows the confirm button in place of the add button. Leaving edit mode clears
        // every selection and resets the select-all icon. The rows are redrawn in both cases so
        // their selected state matches.
        model.editMode.observe(this) { on ->
            binding.btnConfirm.visibility = if (on) View.VISIBLE else View.GONE
            binding.addButton.visibility = if (on) View.GONE else View.VISIBLE
            if (!on) {
                rvAdapter.items.forEach { it.isSel = false }
                updateSelectAllIcon(R.drawable.svg_adopt_0)
            }
            rvAdapter.notifyDataSetChanged()
        }
        // Each reload wraps the plans in new Items, so any earlier selection is dropped.
        model.treatments.observe(this) { list -> rvAdapter.setNewInstance(list.mapTo(ArrayList()) { Item(it) }) }
        // onCreate never calls model.load() itself; the list fills only when something such as
        // continueAfterAd triggers it.
        AdLogger.instance.showInterstitial(this, "", TreatmentAdCallback(this))
    }

    fun updateSelectAllIcon(res: Int) {
        selectAllIconRes = res
        binding.ivSelectAll.setImageResource(res)
    }

    // A row tapped: in edit mode it is (un)selected, else its plan opens
    fun onItemTap(item: Item) {
        if (model.editMode.value == true) {
            item.isSel = !item.isSel
            // Confirm is enabled only while at least one row is selected; unselecting the last
            // selected row disables it.
            binding.btnConfirm.isEnabled = rvAdapter.items.any { it.isSel }
            rvAdapter.notifyDataSetChanged()
        } else {
            // The current row count is passed along with the plan's id.
            CreateTreatmentActivity.start(this, rvAdapter.items.size, CreateTreatmentActivity.Companion.OpenMode.FROM_LIST, item.treatment.id)
        }
    }

    class Item(val treatment: TreatmentEntity, var isSel: Boolean = false)

    class Model : ViewModel() {
        val editMode = MutableLiveData(false)
        val treatments = MutableLiveData<List<TreatmentEntity>>()

        /**
         * Runs the query on Dispatchers.IO and uses postValue, because setValue may not be called
         * off the main thread.
         */
        fun load() = viewModelScope.launch(Dispatchers.IO) {
            treatments.postValue(SQLDatabase.getInstance().getTreatmentsDao().query().map { it.treatment })
        }

        /**
         * The delete runs on IO, and withContext then returns to the caller's dispatcher. editMode
         * is set with setValue, so callers must be on the main thread. Turning edit mode off fires
         * the observer that clears selections, and load() then refreshes the list.
         */
        suspend fun deleteTreatments(list: List<TreatmentEntity>) {
            withContext(Dispatchers.IO) { SQLDatabase.getInstance().getTreatmentsDao().delete(*list.toTypedArray()) }
            editMode.value = false
            load()
        }
    }

    // Rows remember where a touch went down, so a tap is told from a swipe
    class RvAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_treatment_text) {
        var downX = 0
        var downY = 0
        var activity: TreatmentListActivity? = null
        /**
         * A read-only view of the adapter's own data, so indexes here match the rows shown.
         */
        val items: List<Item> get() = data

        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setText(R.id.tv_text, item.treatment.name)
            holder.itemView.isSelected = item.isSel
            // A new touch listener is attached at every bind. Its callback looks the row up by
            // reference, because Item does not override equals, so the index is the one current at
            // tap time.
            holder.itemView.setOnTouchListener(TreatmentTouchListener(this) {
                activity?.let { SwitchingCallback(it, this, 6).onItemChildClick(this, holder.itemView, items.indexOf(item)) }
            })
        }
    }

    companion object {
        enum class TreatmentSource { HOME, REMINDER_CARD, PUSH }

        // A row tapped (its plan opens, or in edit mode it is (un)selected)
        fun handleItemClick(activity: TreatmentListActivity, adapter: RvAdapter, position: Int) =
            activity.onItemTap(adapter.items[position])

        /**
         * The source travels as the enum's name under the "source" extra.
         */
        fun start(context: Context, source: TreatmentSource) =
            context.startActivity(Intent(context, TreatmentListActivity::class.java).putExtra("source", source.name))

        fun bindingOf(activity: TreatmentListActivity) = activity.binding

        // After the interstitial (or without one): the plans are (re)loaded
        fun continueAfterAd(activity: TreatmentListActivity) {
            // The loaded plans arrive through the treatments observer registered in onCreate.
            activity.model.load()
        }
    }
}
