package com.bp.tracker.ui.fragment.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The home page's sleep music play/pause control (the sleep step completes it)
class PlayControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var playing = false

    fun onPlayClicked(wasPlaying: Boolean) {
        playing = !wasPlaying
    }
}
