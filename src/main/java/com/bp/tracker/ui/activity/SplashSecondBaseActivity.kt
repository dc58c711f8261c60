package com.bp.tracker.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.ui.activity.main.MainActivity

// The launcher screen's base: it opens the main screen and closes itself.
abstract class SplashSecondBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nextPage()
    }

    fun nextPage() {
        startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        finish()
    }
}
