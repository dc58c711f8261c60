/*
 * Lists sleep FAQ articles in a RecyclerView built in code. onViewCreated registers the row tap
 * and observes the view model's rows. It keeps only recommendation rows, wraps each as a FaqItem,
 * and then calls loadList(1).
 */
package com.bp.tracker.ui.activity.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.impl.h_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.network.entity.resp.SleepArticles
import com.bp.tracker.ui.viewmodel.FaqDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The sleep FAQ list: the unread articles of the backend's list (kept against the read marks); a row opens its article
class SleepFaqFragment : Fragment() {
    val adapter = FaqAdapter()
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is separate from any
     * FaqDetailViewModel of the host activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[FaqDetailViewModel::class.java] }

    fun hostActivity(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // this@SleepFaqFragment is needed because inside apply, adapter means the
            // RecyclerView's own property.
            adapter = this@SleepFaqFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a row's cl_item view takes taps, and its id must be registered for the child click
        // listener to fire.
        adapter.addChildClickViewIds(R.id.cl_item)
        adapter.setOnItemChildClickListener(h_2(adapter, this, 7))
        // Observed with viewLifecycleOwner, so a recreated view does not gain a second observer;
        // each kept row's info is cast to SleepArticles, and a recommendation row carrying other
        // info throws.
        viewModel.infoListData.observe(viewLifecycleOwner) { rows ->
            adapter.setList(rows.filter { it.type == DataType.Data_Recommend }.map { FaqItem(it.info as SleepArticles) })
        }
        viewModel.loadList(1)
    }

    /**
     * The article is nullable, and a null one shows an empty title.
     */
    class FaqItem(val article: SleepArticles?)

    class FaqAdapter : BaseQuickAdapter<FaqItem, BaseViewHolder>(R.layout.item_sleep_faq) {
        override fun convert(holder: BaseViewHolder, item: FaqItem) {
            holder.setText(R.id.tv_title, item.article?.title)
        }
    }
}
