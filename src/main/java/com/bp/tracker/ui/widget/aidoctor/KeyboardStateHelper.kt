package com.bp.tracker.ui.widget.aidoctor

import android.graphics.Rect
import android.view.View
import app.ui.aidoctor.KeyboardHeightCache
import com.tencent.mmkv.MMKV
import prefs.PrefsHelper

// The soft keyboard's height under a view's window (0 while it is down); the last height seen is kept for later
class KeyboardStateHelper(private val view: View) {
    var keyboardHeight = 0

    fun updateKeyboardState() {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val screen = view.rootView.height
        val covered = screen - frame.bottom
        keyboardHeight = if (covered > screen / 5) covered else 0
        if (keyboardHeight > 0 && keyboardHeight != KeyboardHeightCache.height) {
            KeyboardHeightCache.height = keyboardHeight
            (PrefsHelper.mmkv ?: MMKV.defaultMMKV()).encode(KeyboardHeightCache.storageKey, keyboardHeight)
        }
    }
}
