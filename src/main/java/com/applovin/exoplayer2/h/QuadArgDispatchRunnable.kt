package com.applovin.exoplayer2.h

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bp.tracker.databinding.ActivitySleepFaqDetailBinding
import com.bp.tracker.ui.activity.sleep.SleepFaqDetailActivity
import app.repository.ContentBuilder
import tasks.FaqArticlesTask
import strings.StringDecoder
import java.util.ArrayList

class QuadArgDispatchRunnable(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // 0 was AppLovin's own lambda merged here: it goes
            else -> {
                val sleepFaqDetailActivity = p0 as SleepFaqDetailActivity
                val view = p1 as View?
                val items = p2 as ArrayList<*>
                val textView = p3 as TextView?
                val sleepArticles = sleepFaqDetailActivity.getArticle()
                if (sleepArticles != null) {
                    val htmlRes = if (sleepFaqDetailActivity.getArticle()?.getType() == 1)
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                    val cssRes = if (sleepFaqDetailActivity.getArticle()?.getType() == 1)
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                    ContentBuilder.render(
                        textView!!,
                        items,
                        sleepArticles,
                        htmlRes,
                        cssRes,
                        true
                    )
                }
                val sleepFaqDetailActivity_native = sleepFaqDetailActivity
                (sleepFaqDetailActivity_native.getBinding() as ActivitySleepFaqDetailBinding).container.removeView(view)
                (sleepFaqDetailActivity_native.getBinding() as ActivitySleepFaqDetailBinding).refreshLayout.setRefreshing(false)
                (sleepFaqDetailActivity_native.adapterLazy.value as SleepFaqDetailActivity.ArticleAdapter).setItems(items)
                val faqDetailViewModel = sleepFaqDetailActivity_native.getViewModel()
                val articles = sleepFaqDetailActivity_native.getArticle()
                val articleType = articles?.getType() ?: 1
                faqDetailViewModel.viewModelScope.launch(
                    block = FaqArticlesTask(articleType, items, faqDetailViewModel, null)
                )
            }
        }
    }
}
