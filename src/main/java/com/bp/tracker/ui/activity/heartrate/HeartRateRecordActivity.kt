package com.bp.tracker.ui.activity.heartrate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.databinding.ActivityHeartRateRecordBinding
import com.bp.tracker.ui.fragment.heartrate.HeartRateRecordFragment

// The heart-rate record page on a screen of its own
class HeartRateRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHeartRateRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.container.id, HeartRateRecordFragment()).commit()
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, HeartRateRecordActivity::class.java))
    }
}
