package com.bp.tracker.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import ads.AdLogger
import app.splash.SplashAdCheckTask
import app.splash.SplashAdListener
import app.splash.SplashAnimationStarter
import app.splash.SplashProgressUpdater
import com.bp.tracker.databinding.ActivitySplashBinding
import com.bp.tracker.ui.activity.main.MainActivity
import notification.NotificationPermission
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

// The launcher screen's base: it starts the ad SDK, runs its progress bar while the open ad loads, shows the ad when
// it is ready (or gives up after maxWaitMillis), then opens the main screen and closes itself.
abstract class SplashSecondBaseActivity : AppCompatActivity() {
    val logTag: String = javaClass.simpleName
    val maxWaitMillis = 8000L
    var adLoadPending = true
    var isAdShowing = false
    var progressAnimator: ValueAnimator? = null
    var finishAnimator: ValueAnimator? = null
    private lateinit var binding: ActivitySplashBinding
    // The flow's clock is the main looper's (its progress animator and posted checks run on it), so the wait for the
    // ad is measured on it too, not on the wall clock
    private val startTime = SystemClock.uptimeMillis()
    private val progress = IntRef()
    private val sdkReady = ObjectRef<Boolean?>()
    private var finished = false

    // Polls the ads' readiness on each step of the progress. Its two ways to show (the ready ad, or the open ad once
    // the wait is over) share one "shown" state: the splash shows one ad, and no second show fails the one covering it
    val progressRunnable: Runnable by lazy {
        val timing = IntRef().also { it.element = maxWaitMillis.toInt() }
        val onShown = Runnable {
            isAdShowing = true
            SplashAnimationStarter(this, progress, startTime).run()
        }
        val shown = ObjectRef<Boolean?>()
        SplashAdCheckTask(sdkReady, startTime, progress, timing, this, BooleanRef(), BooleanRef(), BooleanRef(),
            BooleanRef(), shown, onShown, shown)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdLogger.initAds(this, SplashFlowCallback(this))
    }

    fun requireBinding(): ViewBinding = binding

    fun adPlacement(): String = AdLogger.getOpenAdUnitId()

    fun updateProgress(value: Int) {
        binding.progressBar.progress = value
    }

    // The SDK has started: the open ad loads while the progress runs
    fun nextPage() {
        sdkReady.element = true
        AdLogger.loadOpenAd(this, SplashAdListener(this) { finishSplash(false) })
        if (finished) return
        progressAnimator = ValueAnimator.ofInt(0, 100).also {
            it.duration = maxWaitMillis
            it.addUpdateListener(SplashProgressUpdater(this, progress))
            it.start()
        }
    }

    fun cancelPendingTasks() {
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
    }

    // Goes on to the main screen, once, and not while an ad covers the splash
    fun finishSplash(adShown: Boolean) {
        if (finished || isAdShowing || isFinishing) return
        finished = true
        cancelPendingTasks()
        finishAnimator?.removeAllUpdateListeners()
        finishAnimator?.cancel()
        startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NotificationPermission.onResult(NotificationPermission.isGranted(this))
    }
}
