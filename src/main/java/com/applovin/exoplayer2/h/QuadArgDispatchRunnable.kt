/*
 * Fills the sleep FAQ detail screen once its article items are ready, then starts a follow-up task
 * for that article type. The article body is rendered into the text view only when the activity
 * has an article, while the loading view is removed, the refresh indicator stopped and the same
 * item list handed to the adapter in every case. Every type value takes this one path.
 */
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
    val activity: Any?,
    val loadingView: Any?,
    val articleItems: Any?,
    val contentView: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // 0 was AppLovin's own lambda merged here: it goes
            else -> {
                val sleepFaqDetailActivity = activity as SleepFaqDetailActivity
                val view = loadingView as View?
                val items = articleItems as ArrayList<*>
                val textView = contentView as TextView?
                val sleepArticles = sleepFaqDetailActivity.getArticle()
                if (sleepArticles != null) {
                    // Article type 1 selects one pair of HTML and CSS resources and any other type
                    // the second pair; each call rereads the article instead of using
                    // sleepArticles.
                    val htmlRes = if (sleepFaqDetailActivity.getArticle()?.getType() == 1)
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                    val cssRes = if (sleepFaqDetailActivity.getArticle()?.getType() == 1)
                        StringDecoder.decode("", "")
                    else
                        StringDecoder.decode("", "")
                    // The text view must be non-null whenever an article exists, or the !! throws.
                    ContentBuilder.render(
                        textView!!,
                        items,
                        sleepArticles,
                        htmlRes,
                        cssRes,
                        true
                    )
                }
                val faqActivity = sleepFaqDetailActivity
                (faqActivity.getBinding() as ActivitySleepFaqDetailBinding).container.removeView(view)
                (faqActivity.getBinding() as ActivitySleepFaqDetailBinding).refreshLayout.setRefreshing(false)
                (faqActivity.adapterLazy.value as SleepFaqDetailActivity.ArticleAdapter).setItems(items)
                val faqDetailViewModel = faqActivity.getViewModel()
                val articles = faqActivity.getArticle()
                // With no article the task gets type 1; it launches in viewModelScope, which uses
                // the main dispatcher and is cancelled with the view model.
                val articleType = articles?.getType() ?: 1
                faqDetailViewModel.viewModelScope.launch(
                    block = FaqArticlesTask(articleType, items, faqDetailViewModel, null)
                )
            }
        }
    }
}
