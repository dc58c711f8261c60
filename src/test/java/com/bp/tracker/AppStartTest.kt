/*
 * Starts the backend server and resolves the launcher intent from the package manager. It then
 * builds each screen from the intent the previous one started: SplashActivity, then MainActivity.
 * NATIVE graphics mode makes the decor view really draw, so the bitmap holds an actual image of
 * the main screen.
 */
package com.bp.tracker

import android.graphics.Bitmap
import android.graphics.Canvas
import api.RepositoryHelper
import backend.BackendServer
import org.robolectric.RuntimeEnvironment
import com.bp.tracker.ui.activity.SplashActivity
import com.bp.tracker.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The start: the manifest's launcher under the app's own Application goes on to the main screen.
// Run alone (README), it prints the screen it reached and writes target/start.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherReachesMainScreen() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as PressureApp
        // Fails here if the manifest declares no launcher activity for the package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Splash starts the main screen during setup alone, with no click or looper idle.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val root = main.window.decorView
        assertNotNull(root.findViewById(com.bloodpressuretracker.bloodbressure.bloodpressurelog.R.id.bottom_bar))
        println("reached: " + main.javaClass.name)

        // The bitmap takes the decor view's laid-out size. The PNG path is relative to the working
        // directory, and its target folder has to exist for the stream to open.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
