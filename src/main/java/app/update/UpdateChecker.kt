/*
 * Picks how to offer an app update from versionInfo.updateMethod: method 1 runs the Play in-app
 * update flow, method 2 opens VersionUpdateActivity as a prompt, and any other value reports false
 * through callback. An optional version is skipped when the channel equals DEFAULT_CHANNEL and its
 * code is already in the stored list of declined versions. On the in-app path, the update info
 * task goes to UpdateCompleteListener, UpdateFailureListener and UpdateResultHandler, each given
 * this checker and one shared flag. On the prompt path, the listener and version info reach
 * VersionUpdateActivity through its static fields, which are set before it starts.
 */
package app.update

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.ui.activity.VersionUpdateActivity
import kotlin.jvm.internal.Ref.BooleanRef
import json.JsonSerializer
import logging.Logger
import market.MarketLauncher
import prefs.PrefsHelper
import com.google.gson.reflect.TypeToken
import repository.VersionStore
import strings.StringDecoder
import java.net.URI

/**
 * callback receives true only after the user confirms in the prompt, and false when the update is
 * skipped, declined, dismissed or the method is unknown.
 */
class UpdateChecker(
    internal val activity: AppCompatActivity,
    private val versionInfo: CheckVersionInfo,
    private val channel: String,
    internal val callback: ((Boolean) -> Unit)?
) {
    private val versionStore = VersionStore()
    /**
     * Starts at 0, so the first isRecentlyChecked call sees a huge interval and returns false.
     */
    private var lastCheckTime = 0L

    /**
     * Stays null until the first method-1 check gets past the early returns, so those checks do
     * nothing on the first run.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Created once and reused, so later checks register the same listener instance on their new
     * manager.
     */
    internal var installListener: InstallStateListener? = null

    companion object {
        private val DEFAULT_CHANNEL: String = StringDecoder.decode("", "")
    }

    fun checkUpdate() {
        Logger.d("${StringDecoder.decode("", "")}${channel}${StringDecoder.decode("", "")}$versionInfo")
        val versionList = versionStore.loadVersions()

        when (versionInfo.updateMethod) {
            1 -> {
                Logger.i(StringDecoder.decode("", ""), "PressureLog")
                // Goes on unless all three skip conditions hold; for example, an optional version
                // on DEFAULT_CHANNEL whose code is already recorded falls to the else branch.
                if (((!versionInfo.isNotForce) || channel != DEFAULT_CHANNEL || !versionStore.isVersionRecorded(versionInfo.versionCode.toString()))) {

                    Logger.i(StringDecoder.decode("", ""), "PressureLog")

                    // forceUpdate 1 selects an IMMEDIATE in-app update and any other value selects
                    // FLEXIBLE.
                    val isGraceForceUpdate = versionInfo.forceUpdate == 1

                    // An update check for this version is already running
                    val availableAppUpdateInfo = appUpdateManager?.appUpdateInfo?.result
                    // Returns when the manager from an earlier check already reports this version
                    // code and its info task was not canceled.
                    if (availableAppUpdateInfo?.availableVersionCode() == versionInfo.versionCode && (appUpdateManager?.appUpdateInfo?.isCanceled == false)) {
                        return
                    }

                    if (appUpdateManager?.appUpdateInfo?.result?.availableVersionCode() == versionInfo.versionCode && (appUpdateManager?.appUpdateInfo?.isCanceled == false)) {
                        return
                    }

                    // Falls back to the activity itself if applicationContext is null.
                    appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext ?: activity)

                    appUpdateManager?.let { manager ->
                        val resultHandled = BooleanRef()
                        val appUpdateInfoTask = manager.appUpdateInfo

                        appUpdateInfoTask
                            .addOnCompleteListener(
                                UpdateCompleteListener(
                                    resultHandled,
                                    this,
                                    versionList
                                )
                            )
                            .addOnFailureListener(UpdateFailureListener(this, resultHandled, versionList))

                        // The success handler also gets the manager and the chosen update type.
                        appUpdateInfoTask.addOnSuccessListener(
                            UpdateResultHandler(
                                this@UpdateChecker, resultHandled, manager, if (isGraceForceUpdate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                            )
                        )

                        if (installListener == null) {
                            installListener = InstallStateListener(this, manager)
                        }
                        installListener?.let { manager.registerListener(it) }
                        // The listener goes with the activity, should it finish before the download completes
                        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY) installListener?.let { manager.unregisterListener(it) }
                        })
                    }
                } else {
                    Logger.d("${StringDecoder.decode("", "")}${versionInfo.versionCode}")
                    // Reports false for a version that is skipped.
                    callback?.invoke(false)
                    return
                }
            }

            2 -> {
                Logger.i(StringDecoder.decode("", ""), "PressureLog")
                showUpdateDialog(versionList)
            }

            else -> {
                Logger.i(StringDecoder.decode("", ""), "PressureLog")
                callback?.invoke(false)
            }
        }
    }

    /**
     * Takes the version list loaded at the start of checkUpdate and applies the same skip rule to
     * it before showing anything.
     */
    internal fun showUpdateDialog(versionList: List<String>) {
        if (versionInfo.isNotForce && channel == DEFAULT_CHANNEL && versionList.contains(versionInfo.versionCode.toString())) {
            Logger.i(StringDecoder.decode("", ""), "PressureLog")
            callback?.invoke(false)
            return
        }

        Logger.i(StringDecoder.decode("", ""), "PressureLog")

        // A destroyed activity returns here without invoking callback.
        if (activity.isDestroyed) return

        // The listener is kept in a static field, so it refers to this activity until it is
        // replaced.
        VersionUpdateActivity.updateListener = object : VersionUpdateActivity.UpdateListener {
            override fun onConfirm() {
                versionInfo.directUrl.let {
                    // An empty or null directUrl opens the store page for this app's own package.
                    if (it.isNullOrEmpty()) {
                        MarketLauncher.openMarket(activity, activity.packageName)
                    } else {
                        val uri = URI.create(it)
                        // Take the package id out of a store link, if the URL is one
                        val packageName = if (uri.host == StringDecoder.decode("", "") && uri.path == StringDecoder.decode("", "")) {
                            // For a matching host and path, keeps the second piece of the query
                            // after the first split, then the text before the next delimiter.
                            uri.query?.split(StringDecoder.decode("", ""))?.getOrNull(1)?.split(StringDecoder.decode("", ""))?.firstOrNull()
                        } else null

                        // With no package id, the URL itself is opened in a new task.
                        if (packageName.isNullOrEmpty()) {
                            val intent = Intent(StringDecoder.decode("", ""), Uri.parse(it))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        } else {
                            MarketLauncher.openMarket(activity, packageName)
                        }
                    }
                }
                // Reports true on every confirm path, whichever target was opened.
                callback?.invoke(true)
            }

            override fun onCancel() {
                val versionKey = StringDecoder.decode("", "")
                val storedVersions = ArrayList<String>()
                try {
                    // The declined list is stored as a count entry plus one indexed JSON string
                    // per item.
                    val count = PrefsHelper.getInt(versionKey + StringDecoder.decode("", ""), false)
                    for (i in 0 until count) {
                        val json = PrefsHelper.getString(versionKey + i, false)
                        if (!TextUtils.isEmpty(json)) {
                            val gson = JsonSerializer.getGson()
                            storedVersions.add(gson.fromJson(json, object : TypeToken<String>() {}.type))
                        }
                    }
                } catch (e: Exception) {
                    // A read or parse failure keeps whatever entries were read before it.
                    e.printStackTrace()
                }
                val ignoredVersions = storedVersions.toMutableList()

                // Remember a declined optional version so it is not offered again
                if (!TextUtils.isEmpty(versionInfo.versionCode.toString()) && versionInfo.isNotForce) {
                    val versionCode = versionInfo.versionCode.toString()
                    if (!ignoredVersions.contains(versionCode)) {
                        ignoredVersions.add(versionInfo.versionCode.toString())
                        PrefsHelper.putList(StringDecoder.decode("", ""), ignoredVersions, false)
                    }
                }

                // A full force version closes the calling activity when the user cancels.
                if (versionInfo.isFullForce) {
                    activity.finish()
                }

                callback?.invoke(false)
            }

        }
        // Must be set before startActivity so the prompt can read it.
        VersionUpdateActivity.versionInfo = versionInfo
        val versionUpdate = Intent(activity, VersionUpdateActivity::class.java)
        activity.startActivity(versionUpdate)
    }

    fun dismiss() {
        Logger.i(StringDecoder.decode("", ""), "PressureLog")
        // Unregisters the listener from the current manager only and then reports false.
        installListener?.let { appUpdateManager?.unregisterListener(it) }
        callback?.invoke(false)
    }

    fun isRecentlyChecked(): Boolean {
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastCheckTime
        // Returns true only when 1 to 299 ms have passed since the stored time, which then stays
        // unchanged; for example, calls at 1000 and 1200 ms give false then true, and two calls in
        // the same millisecond both give false.
        if (interval in 1 until 300) return true
        lastCheckTime = currentTime
        return false
    }
}
