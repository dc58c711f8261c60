/*
 * Opens MainActivity, switches to the settings tab and drives MeFragment against BackendServer,
 * which is started before each test and stopped after it. Sign-in follows the device session, then
 * runs an account sign-in and sign-out. Sync runs through SettingsToggleAction, with
 * MeSyncResultHandler capturing its outcome. The version row must fill versionData from the
 * backend.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import api.RepositoryHelper
import app.analytics.AnalyticsManager
import app.tracker.refresh.MeSyncResultHandler
import app.tracker.tasks.SettingsToggleAction
import backend.BackendServer
import com.bp.tracker.ui.activity.main.MainActivity
import config.AdFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import socialsdk.SignInClient
import usercenter.init.UserPowerManager
import java.time.Duration

// Jobs of the Me tab: records synced (the end of it: the uploads and downloads stop at the database), sign-in and
// sign-out, the version check.
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    @Before
    fun backend() {
        RepositoryHelper.baseUrl = BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    /**
     * With the default 0, only tasks already due run; a positive ms also moves the looper clock
     * forward, so delayed posts run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Makes up to 100 rounds of idling and checking, sleeping 50 ms between rounds, which is about
     * five seconds of real time. It gives up silently, so the assertions that follow report the
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun openMe(): MeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.requireBinding().bottomBar.getChildAt(0) as ViewGroup).getChildAt(main.tabs.indexOf(MainActivity.Tab.SETTINGS)).performClick()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
    }

    @Test
    fun signInThenSignOut() {
        SignInClient.deviceAccount = "standin-account-2"
        val me = openMe()
        val b = me.binding!!
        // The device's session first (init), not signed in with an account
        waitFor { UserPowerManager.isLoggedIn() }
        assertTrue(UserPowerManager.isLoggedIn())
        assertEquals(View.GONE, b.llSynData.visibility)
        b.tvLogin.performClick()
        waitFor { me.viewModel.loginResult.value != null }
        // loginResult must be (true, true), and the sync row, hidden before, is shown only once
        // the account is signed in.
        assertEquals(Pair(true, true), me.viewModel.loginResult.value)
        assertEquals("standin-account-2", b.tvLogin.text.toString())
        assertEquals("2", AnalyticsManager.instance.token)
        assertEquals(View.VISIBLE, b.llSynData.visibility)

        b.itemExitLogin.performClick()
        waitFor { me.viewModel.logoutResult.value == true }
        assertNull(UserPowerManager.userInfo().thirdLogin)
        assertNull(SignInClient.signedIn)
        assertEquals(View.GONE, b.llSynData.visibility)
    }

    @Test
    fun syncDoneSavesAndShowsTheSyncTime() {
        val me = openMe()
        var result: Boolean? = null
        SettingsToggleAction(me.viewModel, MeSyncResultHandler(me) { result = it })(true)
        // 1400 ms of looper time lets delayed steps of the sync run; if the handler is never
        // called, result stays null and the assertion fails.
        idle(1400)
        assertEquals(true, result)
        assertTrue(AdFlags.lastSyncTime > 0)
        assertEquals(View.VISIBLE, me.binding!!.tvSynDate.visibility)
    }

    @Test
    fun versionCheckPostsTheBackendsVersion() {
        val me = openMe()
        me.binding!!.itemAppVersion.performClick()
        waitFor { me.viewModel.versionData.value != null }
        assertEquals(1, me.viewModel.versionData.value!!.versionCode)
    }
}
