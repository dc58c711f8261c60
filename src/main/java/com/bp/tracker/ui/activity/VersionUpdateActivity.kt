package com.bp.tracker.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.splash.ActionClickListener
import app.splash.DialogClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.CheckVersionInfo

// The version update screen: update (the store or the version's link) or decline; the listener set by the update
// checker hears which, for the version it set
class VersionUpdateActivity : AppCompatActivity() {
    interface UpdateListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_update)
        // Nothing to offer without a version
        val info = versionInfo ?: return finish()
        requireViewById<View>(R.id.tv_update).setOnClickListener(DialogClickListener(info, this, 0))
        requireViewById<View>(R.id.tv_cancel).setOnClickListener(ActionClickListener(this, 0))
    }

    companion object {
        var updateListener: UpdateListener? = null
        var versionInfo: CheckVersionInfo? = null
    }
}
