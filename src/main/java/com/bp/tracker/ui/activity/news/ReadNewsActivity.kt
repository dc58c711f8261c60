package com.bp.tracker.ui.activity.news

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.health.platform.client.impl.SwitchingCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.ui.adapter.ReadNewsAdapter
import i4.ActionClickListener

// The read history: the articles read so far (from the database); "retry" loads them again, a tap opens one
class ReadNewsActivity : AppCompatActivity() {
    private val model by lazy { ViewModelProvider(this)[Model::class.java] }
    val adapter = ReadNewsAdapter()

    // the row opened last, refreshed when the user comes back
    var clickPosition = -1

    fun viewModel(): Model = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_news)
        requireViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener(SwitchingCallback(adapter, this, 7))
        val retry = requireViewById<View>(R.id.tv_retry)
        retry.setOnClickListener(ActionClickListener(this, 0))
        model.readNews.observe(this) { adapter.setList(it) }
        retry.performClick()
    }

    class Model : ViewModel() {
        val readNews = MutableLiveData<List<InfoDetailBean>>()
    }
}
