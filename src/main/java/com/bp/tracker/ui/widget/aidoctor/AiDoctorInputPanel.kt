package com.bp.tracker.ui.widget.aidoctor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.ui.aidoctor.AiDoctorUiState
import app.ui.aidoctor.ChatStateFactory
import app.ui.aidoctor.ClearInputAction
import app.ui.aidoctor.KeyboardLayoutListener
import app.ui.aidoctor.OpenFaqAction
import app.ui.aidoctor.SendButtonToggle
import app.ui.aidoctor.SendMessageAction
import com.bp.tracker.databinding.LayoutAiDoctorInputPanelBinding

// The AI doctor chat's input: the question field (send only with some text in it), clear, send and the FAQ picker.
// It blocks touches while a question is on its way, and keeps track of the keyboard's height.
class AiDoctorInputPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = LayoutAiDoctorInputPanelBinding.inflate(LayoutInflater.from(context), this, true)

    val ui: AiDoctorUiState by lazy { ChatStateFactory.invoke() as AiDoctorUiState }

    val keyboard = KeyboardStateHelper(this)
    private val keyboardListener = KeyboardLayoutListener(keyboard)

    // Where a question goes (the chat screen)
    var onSend: ((String) -> Unit)? = null

    private var interceptorTouch = false

    init {
        binding.btnSend.isEnabled = false
        binding.btnSend.setOnClickListener(SendMessageAction(this))
        binding.btnClear.setOnClickListener(ClearInputAction(this))
        binding.btnFaq.setOnClickListener(OpenFaqAction(this))
        binding.etInput.doAfterTextChanged { ui.inputText.value = it?.toString() }
        val toggle = SendButtonToggle(this)
        ui.inputText.observeForever { toggle(it.orEmpty()) }
        ui.clearSignal.observeForever { binding.etInput.setText("") }
    }

    fun sendMessage(text: String) {
        onSend?.invoke(text)
    }

    fun setInterceptorTouch(intercept: Boolean) {
        interceptorTouch = intercept
    }

    // While the rewarded ad is on, the question field takes no typing
    fun setInterceptorKeyboard(intercept: Boolean) {
        binding.etInput.isEnabled = !intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = interceptorTouch || super.onInterceptTouchEvent(ev)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        super.onDetachedFromWindow()
    }
}
