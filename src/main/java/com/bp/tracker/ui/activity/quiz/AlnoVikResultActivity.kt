/*
 * Quiz result screens that share one binding. QuizResultBaseActivity inflates it, reads the text
 * and quote from the intent into QuizResultModel, and shows the text. Each subclass wires its own
 * buttons after super.onCreate, which must run first because binding is set there. The result
 * screen wires close, source, done and the result text. The MBTI screen wires the same except the
 * text, the topic info screen only close and source, and the dismiss actions just finish their
 * screen.
 */
package com.bp.tracker.ui.activity.quiz

import alnovik.result.MbtiResultAdClick
import alnovik.result.MbtiResultCloseClick
import alnovik.result.MbtiResultSourceClick
import alnovik.result.ResultAdClick
import alnovik.result.ResultBindingClick
import alnovik.result.ResultCloseClick
import alnovik.result.ResultSourceClick
import alnovik.result.TopicInfoBackClick
import alnovik.result.TopicInfoSourceClick
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bp.tracker.databinding.ActivityAlnoVikResultBinding
import ext.click
import quizaction.ClickTracker

// A quiz result (its text and the source it quotes), given in the screen's intent.
class QuizResult(val text: String?, val quote: String?)

class QuizResultModel : ViewModel() {
    var result: QuizResult? = null

    /**
     * Throws if called before onCreate has stored a result.
     */
    fun data(): QuizResult = result!!
}

// The quiz result screens: the result, its source, close, and an "ad" button that closes after the ad.
abstract class QuizResultBaseActivity : AppCompatActivity() {
    lateinit var binding: ActivityAlnoVikResultBinding
    private val model by lazy { ViewModelProvider(this).get(QuizResultModel::class.java) }

    fun result(): QuizResultModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlnoVikResultBinding.inflate(layoutInflater)
        // The tracker is set before the view is shown, so bound click handlers have it from the
        // start.
        binding.tracker = ClickTracker()
        setContentView(binding.root)
        // Rebuilt from the intent on every onCreate, even when the model survived a rotation; a
        // missing extra gives null text.
        model.result = QuizResult(intent.getStringExtra(EXTRA_TEXT), intent.getStringExtra(EXTRA_QUOTE))
        binding.tvResult.text = model.data().text
    }

    companion object {
        const val EXTRA_TEXT = "text"
        const val EXTRA_QUOTE = "quote"
    }
}

class AlnoVikResultActivity : QuizResultBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.click(ResultCloseClick(this))
        binding.tvSource.click(ResultSourceClick(this))
        binding.tvDone.click(ResultAdClick(this))
        binding.tvResult.click(ResultBindingClick(binding))
    }
}

class AlnoVikResultMBTIActivity : QuizResultBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.click(MbtiResultCloseClick(this))
        binding.tvSource.click(MbtiResultSourceClick(this))
        binding.tvDone.click(MbtiResultAdClick(this))
    }
}

class AlnoVikTopicInfoActivity : QuizResultBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.click(TopicInfoBackClick(this))
        binding.tvSource.click(TopicInfoSourceClick(this))
    }
}

// After the result screen's ad: the screen closes
class QuizDismissAction(private val activity: AlnoVikResultActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}

class QuizMbtiDismissAction(private val activity: AlnoVikResultMBTIActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
