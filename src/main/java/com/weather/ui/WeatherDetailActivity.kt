/*
 * Builds its whole content as one RecyclerView with WeatherNewsAdapter. It routes clicks on the
 * news row and the more view to one child-click listener, then observes NewsViewModel and asks it
 * for the default news.
 */
package com.weather.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.health.platform.client.impl.k_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.ContentBuilder
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.model.NewsBean
import com.bp.tracker.ui.adapter.WeatherNewsAdapter
import com.bp.tracker.ui.viewmodel.NewsViewModel

// The weather detail page: the newest news from the backend, then "more" (the main screen's news); a row opens its
// article
class WeatherDetailActivity : AppCompatActivity() {
    val adapter = WeatherNewsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@WeatherDetailActivity) }
        setContentView(list)
        list.adapter = adapter
        // Only views with these ids report child clicks to the listener set on the next line.
        adapter.addChildClickViewIds(R.id.layout_news, R.id.tv_more)
        adapter.setOnItemChildClickListener(k_2(adapter, this, 3))
        val model = ViewModelProvider(this)[NewsViewModel::class.java]
        // Takes the second element of each result and appends one More row (id 0) at the end.
        // setList replaces the previous list, so the More row is always last and never duplicated.
        model.newsResult.observe(this) { adapter.setList(it.second + NewsBean(0, DataType.More_RADIUS0)) }
        model.fetchNews(ContentBuilder.Type.DEFAULT, true)
    }
}
