package com.bp.tracker.ui.activity

import androidx.appcompat.app.AppCompatActivity

// The version update screen (minimal here: the listener its buttons answer)
class VersionUpdateActivity : AppCompatActivity() {
    interface UpdateListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        var updateListener: UpdateListener? = null
    }
}
