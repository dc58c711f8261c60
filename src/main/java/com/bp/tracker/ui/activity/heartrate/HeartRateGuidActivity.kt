package com.bp.tracker.ui.activity.heartrate

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.databinding.ActivityHeartRateGuidBinding
import permission.PermissionHelper

// Before the heart-rate measure: how it works and the camera it needs. Held already, the measure opens at once;
// otherwise the camera dialog asks first.
class HeartRateGuidActivity : AppCompatActivity() {

    lateinit var binding: ActivityHeartRateGuidBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeartRateGuidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvKnow.setOnClickListener {
            HeartRateActivity.start(this, HeartRateActivity.Source.GUIDE)
            finish()
        }
        val canAsk = PermissionHelper.canAsk(this, Manifest.permission.CAMERA)
        val callback = HeartRateGuidPermissionCallback(canAsk, this)
        if (PermissionHelper.isGranted(this, Manifest.permission.CAMERA)) {
            callback.onResult(false)
        } else {
            callback.onRationale(canAsk)
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, HeartRateGuidActivity::class.java))
    }
}
