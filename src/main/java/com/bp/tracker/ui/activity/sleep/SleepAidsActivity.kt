package com.bp.tracker.ui.activity.sleep

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.splash.PageSwitchClickListener
import com.bp.tracker.databinding.FragmentAidsBinding
import com.bp.tracker.ui.story.StoryFragment
import com.bp.tracker.ui.viewmodel.BreatheViewModel

// The sleep aids (sleep home's entry), a page each under its title: the sleep music list, whose tracks are the sounds
// the breathing exercise's view model fetches from the backend (a tap plays them in the player), and the sleep stories
class SleepAidsActivity : AppCompatActivity() {
    val music = SleepMusicListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentAidsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = if (position == 0) music else StoryFragment()
        }
        binding.tvMusic.setOnClickListener(PageSwitchClickListener(binding, 0, 1))
        binding.tvStory.setOnClickListener(PageSwitchClickListener(binding, 1, 1))
        ViewModelProvider(this)[BreatheViewModel::class.java].sounds.observe(this) { music.setMusic(null, it) }
    }

    companion object {
        fun start(activity: AppCompatActivity) = activity.startActivity(Intent(activity, SleepAidsActivity::class.java))
    }
}
