package com.bp.tracker.ui.activity.sleep

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.story.StoryFragment
import com.bp.tracker.ui.viewmodel.BreatheViewModel

// The sleep aids (sleep home's entry): the sleep music list, whose tracks are the sounds the breathing exercise's
// view model fetches from the backend (a tap plays them in the player), and the sleep stories
class SleepAidsActivity : AppCompatActivity() {
    val music = SleepMusicListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_aids)
        supportFragmentManager.beginTransaction().replace(R.id.layout_music, music)
            .replace(R.id.layout_story, StoryFragment()).commitNow()
        ViewModelProvider(this)[BreatheViewModel::class.java].sounds.observe(this) { music.setMusic(null, it) }
    }

    companion object {
        fun start(activity: AppCompatActivity) = activity.startActivity(Intent(activity, SleepAidsActivity::class.java))
    }
}
