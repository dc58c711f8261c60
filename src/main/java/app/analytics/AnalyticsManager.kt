/*
 * Sets up and drives the app's analytics pipeline. initSdk reads a stored consent flag and
 * configures the TaskRunner and EventDispatcher singletons with the device id, key and server URL.
 * It also persists those settings to SdkStore, installs an install-referrer callback and, when
 * consent is set, enables app events and remote config. The event methods then send each event to
 * the TaskRunner or EventDispatcher queues, to Firebase Analytics and, for some methods, to
 * AppsFlyer, all reading TaskRunner.instance.context, which initSdk sets. State is shared through
 * singletons and MMKV/PrefsHelper flags, and initIfNeeded and refreshSession repeat parts of
 * start-up when consent arrives or the device id changes.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import strings.StringDecoder
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerLib
import com.bp.tracker.notification.item.BloodGlucosePushActivity
import com.bp.tracker.notification.item.DailyPaperPushActivity
import com.bp.tracker.notification.item.EveningNewsPushActivity
import com.bp.tracker.notification.item.HeartRatePushActivity
import com.bp.tracker.notification.item.MorningNewsPushActivity
import com.bp.tracker.notification.item.NewsHotPushActivity
import com.bp.tracker.notification.item.NewsPushActivity
import com.bp.tracker.notification.item.PressurePushActivity
import com.bp.tracker.notification.item.RemindTakePushActivity
import com.bp.tracker.notification.item.SciencePushActivity
import com.bp.tracker.notification.item.VerUpdatePushActivity
import com.frame.mvvm.base.Ktx
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mmkv.MMKV
import concurrent.ImmediateExecutor
import config.AdFlags
import configcache.ConfigSnapshot
import consent.ConsentGrantedTask
import consent.UserAgent
import coroutine.DispatcherProvider
import kotlinx.coroutines.launch
import crash.CrashGuard
import debug.DebugConfig
import gate.ProcessGate
import ids.CacheFileNames
import json.JsonSerializer
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import platform.PlatformApp
import prefs.PrefsHelper
import push.PushSettings
import app.install.InstallReferrerListener
import app.install.ReferrerHandler
import remote.ConfigManager
import com.google.gson.reflect.TypeToken
import remoteconfig.ApplySettingsTask
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigSettings
import runtime.AppLauncher
import runtime.ProcessUtils
import session.SessionStore
import session.SessionTasks
import socialsdk.AppInfo
import socialsdk.LogBehavior
import socialsdk.UserSettings
import statsdk.EventDispatcher
import statsdk.SdkCallbacks
import statsdk.SendEventTask
import statsdk.TaskRunner
import statsdk.UserIdChangeTask
import store.SdkStore
import tasks.IndexedTask
import tracking.EventTask
import app.analytics.ReferrerCallback
import com.google.gson.JsonObject
import tracking.StartCallback
import tracking.StartupTask
import user.UserSession

/**
 * Process-wide singleton, so every field below is shared by all callers and survives repeated
 * initSdk calls.
 */
object AnalyticsManager {
    @JvmField
    var started = false

    @JvmField
    var lastSessionTime: Long = 0

    /**
     * Configures and starts the tracking runner and event dispatcher, persists their settings and
     * returns the device id, which start later compares and saves. It can run more than once,
     * because refreshSession calls it again when the device id changes.
     */
    fun initSdk(application: Application): String {
        // Consent is read from the global prefs scope; when it is false, TaskRunner.disabled stops
        // the session and user-id tasks below from being posted.
        val consented = PrefsHelper.getBoolean(StringDecoder.decode("", ""), global = true)
        started = consented

        Logger.info(StringDecoder.decode("", "") + consented, StringDecoder.decode("", ""))
        if (!consented) TaskRunner.disabled = true

        AppLauncher.run(application, StartupTask(null))

        AdFlags.sdkInitialized = true

        // Writes a true marker to the default MMKV; a failure is only printed, and initialisation
        // carries on.
        val initKey = StringDecoder.decode("", "")
        try {
            val mmkv: MMKV = MMKV.defaultMMKV()
            mmkv.encode(initKey, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        SdkCallbacks.referrerCallback = ReferrerCallback(ConsentGrantedLambda)

        // The same id is given to the runner, checked against the stored id below and returned to
        // the caller.
        val deviceId = CacheFileNames.deviceId()

        val url = StringDecoder.decode("", "")

        val channelKey = StringDecoder.decode("", "")

        val appId = 20146

        // The runner is filled in before any persistence or start; channel is null and subChannel
        // and campaign are empty, so their save blocks below are skipped.
        val runner = TaskRunner.instance
        val context = ProcessUtils.appContext(application)
        runner.context = context
        runner.appId = appId
        runner.appKey = channelKey
        runner.serverUrl = url
        runner.channel = null
        runner.deviceId = deviceId
        runner.subChannel = ""
        runner.campaign = ""
        // The main-process check is computed once and cached: a process name with no ':' counts as
        // main, so "pkg" gives true and "pkg:remote" gives false.
        if (ProcessGate.isMainProcess == null && context != null) {
            val processName = ProcessUtils.processName(context)
            ProcessGate.isMainProcess = !TextUtils.isEmpty(processName) && processName?.lastIndexOf(':') == -1
        }
        // 只允许在主进程初始化
        val mainProcess = ProcessGate.isMainProcess
        // A null result (no context to read a name from) is treated like a secondary process;
        // Error is not an Exception, so callers catching Exception do not stop it.
        if (mainProcess == null || !mainProcess) {
            throw Error("")
        }
        // MMKV is initialised only once; if initialize throws, the flag goes back to false so the
        // next call tries again.
        if (!SdkStore.initialized) {
            SdkStore.initialized = true
            try {
                MMKV.initialize(context)
            } catch (e: Throwable) {
                SdkStore.initialized = false
            }
        }
        val storedAppId = runner.appId
        if (storedAppId != 0 && !TextUtils.isEmpty("")) {
            try {
                SdkStore.storage().putInt("", storedAppId)
            } catch (e: Throwable) {
            }
        }
        // Only non-empty values are written, so a null or empty field leaves the previously stored
        // value in place.
        if (!TextUtils.isEmpty(runner.appKey)) {
            SdkStore.putString("", runner.appKey)
        }
        if (!TextUtils.isEmpty(runner.serverUrl)) {
            TextUtils.isEmpty("" + runner.serverUrl)
            SdkStore.putString("url", runner.serverUrl)
        } else {
            Log.e("", "")
        }
        if (!TextUtils.isEmpty(runner.userId)) {
            SdkStore.putString("", runner.userId)
        }
        if (!TextUtils.isEmpty(runner.subChannel)) {
            SdkStore.putString("", runner.subChannel)
        }
        if (!TextUtils.isEmpty(runner.campaign)) {
            SdkStore.putString("", runner.campaign)
        }
        // The previous id is read before it is overwritten. A new session starts only when an id
        // was already stored and differs: stored "A" and new "B" resets the session, while an
        // empty stored id on first run does not.
        if (!TextUtils.isEmpty(runner.deviceId)) {
            var storedId: String? = ""
            try {
                storedId = SdkStore.getString("")
            } catch (e: Throwable) {
            }
            SdkStore.putString("", runner.deviceId)
            if (!TextUtils.isEmpty(storedId) && storedId != runner.deviceId) {
                Logger.log("" + TaskRunner.sessionInfo(context))
                SessionStore.reset(context)
                if (!TaskRunner.disabled) {
                    TaskRunner.instance.post(SessionTasks.newSessionTask())
                }
            }
        }
        if (DebugConfig.enabled) {
            Log.e("", "")
            TextUtils.isEmpty("" + channelKey + "" + deviceId + "")
            TextUtils.isEmpty("" + url)
            TextUtils.isEmpty("")
        }
        // Started only after every setting has been persisted.
        runner.start(context)

        val dispatcher = EventDispatcher.instance
        // The dispatcher's start-up task is submitted only on the first initSdk; later calls just
        // log.
        if (EventDispatcher.started) {
            Log.e("", "")
        } else {
            EventDispatcher.started = true
            dispatcher.executor.submit(IndexedTask(dispatcher, context, 7))
        }

        // Push-notification activity names are shared with PushSettings and the runner. Clearing
        // the runner list before addAll keeps it free of duplicates when initSdk runs again.
        val activityNames = listOf(
            HeartRatePushActivity::class.java.name,
            BloodGlucosePushActivity::class.java.name,
            PressurePushActivity::class.java.name,
            SciencePushActivity::class.java.name,
            NewsPushActivity::class.java.name,
            NewsHotPushActivity::class.java.name,
            MorningNewsPushActivity::class.java.name,
            EveningNewsPushActivity::class.java.name,
            RemindTakePushActivity::class.java.name,
            VerUpdatePushActivity::class.java.name,
            DailyPaperPushActivity::class.java.name
        )
        PushSettings.activityNames = activityNames.toTypedArray()

        val instance = TaskRunner.instance
        instance.activityNames.clear()
        instance.activityNames.addAll(activityNames)

        // Calls, by reflection, a static method that takes a Context, passing the application; any
        // lookup or invocation failure is swallowed.
        instance.startCallback = StartCallback {
            try {
                val method = Class.forName(StringDecoder.decode("", ""))
                    .getMethod(StringDecoder.decode("", ""), Context::class.java)
                method.invoke(null, application)
            } catch (e: Exception) {
            }
        }

        // Replaces the referrer callback assigned earlier in this method. It records the referrer
        // in AdFlags and MMKV, may launch the consent task and, when the state matches, uploads
        // the referrer once.
        SdkCallbacks.referrerCallback = ReferrerCallback { referrerData ->
            val installReferral = referrerData[StringDecoder.decode("", "")]
            val status = referrerData[StringDecoder.decode("", "")]
            val referrer = installReferral.toString() + "" + status

            AdFlags.installReferrer = referrer
            val referrerKey = StringDecoder.decode("", "")
            try {
                val mmkv: MMKV = MMKV.defaultMMKV()
                mmkv.encode(referrerKey, referrer)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var alreadyInstalled = false

            // The consent task runs only when a user-agent value exists and has not yet been
            // uploaded.
            if (!TextUtils.isEmpty(UserAgent.value) && !UserAgent.uploaded) {
                DispatcherProvider.scope.launch(block = ConsentGrantedTask(null))
            }

            val state = referrerData[StringDecoder.decode("", "")]
            Logger.info(
                StringDecoder.decode("", "") + referrerData + StringDecoder.decode("", "") + state,
                StringDecoder.decode("", "")
            )

            if (state != null && state == StringDecoder.decode("", "")) {
                val referrerHandler = ReferrerHandler()

                // Nothing happens if the handler's done flag is already set in prefs. Otherwise a
                // stored referrer is uploaded directly, and without one a connection to the
                // install-referrer service is opened.
                if (!PrefsHelper.getBoolean(referrerHandler.doneKey, false, true)) {
                    if (!TextUtils.isEmpty(PrefsHelper.getString(referrerHandler.referrerKey, true))) {
                        val doneKey = referrerHandler.doneKey
                        try {
                            val mmkv: MMKV = MMKV.defaultMMKV()
                            alreadyInstalled = mmkv.decodeBool(doneKey, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A second done flag, kept in the default MMKV, also prevents a repeat
                        // upload.
                        if (!alreadyInstalled) referrerHandler.upload(application)
                    } else {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        val client = InstallReferrerClient.newBuilder(application).build()
                        // The listener gets the handler and client, so the result and client
                        // cleanup are handled there asynchronously.
                        client.startConnection(InstallReferrerListener(referrerHandler, application, client))
                    }
                }
            }
        }

        // App events and remote config start here only with consent; without it, initIfNeeded
        // starts them later.
        if (consented) {
            enableAppEvents()
            fetchRemoteConfig(application)
        }
        return deviceId
    }

    /**
     * Replaces the runner's user id. When the id changes, a UserIdChangeTask carrying both the old
     * and new id runs asynchronously unless the runner is disabled.
     */
    fun setToken(event: String) {
        val runner = TaskRunner.instance
        val ctx = runner.context
        // With a null context this only logs when debug is on; with debug off it goes on and
        // passes a null context to the task.
        if (ctx == null && DebugConfig.enabled) {
            Log.e("", "")
        } else {
            // On the first call the stored id is loaded, so old reflects the persisted value and
            // not null.
            if (runner.userId == null) {
                var stored: String? = ""
                try {
                    stored = SdkStore.getString("")
                } catch (e: Throwable) {
                }
                runner.userId = stored
            }
            val old = runner.userId
            runner.userId = event

            // An empty id still replaces runner.userId but is not persisted, so the stored id
            // remains.
            if (!TextUtils.isEmpty(event)) SdkStore.putString("", runner.userId)

            if (!TaskRunner.disabled) {
                val userIdChangeTask = UserIdChangeTask(runner, ctx, event, old)
                ProcessGate.runAsync(userIdChangeTask)
            }
            if (DebugConfig.enabled) {
                Log.e("", "")
            }
        }
    }

    /**
     * Re-runs initSdk when the device id differs from the last saved one. Nothing happens while no
     * id has been saved, or when less than 2000 ms have passed since the last pass.
     */
    fun refreshSession(application: Application, deviceId: String?) {
        if (AdFlags.lastDeviceId != "") {
            if (System.currentTimeMillis() - lastSessionTime < 2000L) return

            // A null argument falls back to the cached device id.
            val deviceId = deviceId ?: CacheFileNames.deviceId()

            if (AdFlags.lastDeviceId != deviceId) {
                AdFlags.saveDeviceId(deviceId)
                Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                // The runner is re-enabled before initSdk, which may disable it again if the
                // consent flag is false.
                TaskRunner.disabled = false
                initSdk(application)
            }
            // Updated even when the id is unchanged, so the 2-second debounce counts from every
            // completed check.
            lastSessionTime = System.currentTimeMillis()
        }
    }

    /**
     * Order matters: refreshSession compares against the id saved on the previous launch before it
     * is overwritten. For example, saved "A" and returned "B" makes refreshSession save "B" and
     * run initSdk a second time; on a first launch nothing is saved yet, so refreshSession does
     * nothing.
     */
    fun start(application: Application) {
        val deviceId = initSdk(application)
        setToken(UserSession.userId().toString())

        refreshSession(application, deviceId)
        AdFlags.saveDeviceId(deviceId)
    }

    /**
     * Turns on automatic event logging in UserSettings with a fresh timestamp, writing it directly
     * when settings are initialised and initialising them otherwise. Failures go to CrashGuard,
     * and the step is skipped while CrashGuard has disabled that class.
     */
    fun enableAppEvents() {
        val userSettings = UserSettings
        if (!CrashGuard.isDisabled(UserSettings::class.java)) {
            try {
                val appSetting = UserSettings.autoLogSetting
                appSetting.value = true

                appSetting.lastUpdated = System.currentTimeMillis()

                if (UserSettings.initialized.get()) {
                    userSettings.write(appSetting)
                } else {
                    userSettings.initialize()
                }
            } catch (e: Throwable) {
                CrashGuard.handle(e, UserSettings::class.java)
            }
        }
        AppInfo.eventsEnabled = true

        // When the two decoded values match, debug logging is enabled and the app-events behaviour
        // is added.
        if (StringDecoder.decode("", "").equals(StringDecoder.decode("", ""), ignoreCase = false)) {
            AppInfo.debugEnabled = true

            val behavior = LogBehavior.APP_EVENTS
            val behaviors = AppInfo.logBehaviors
            // The shared behaviour set is locked so the check-then-add of the warning behaviour
            // happens in one step; the warning is added only alongside the debug-info behaviour
            // and never twice.
            synchronized(behaviors) {
                behaviors.add(behavior)
                if (behaviors.contains(LogBehavior.GRAPH_API_DEBUG_INFO)) {
                    val warning = LogBehavior.GRAPH_API_DEBUG_WARNING
                    if (!behaviors.contains(warning)) {
                        behaviors.add(warning)
                    }
                }
            }
        }
    }

    /**
     * Initialises the platform app and builds settings with a minimum fetch interval of 60 or 3600
     * seconds. It then loads ConfigManager's defaults into the default remote config, applies the
     * settings on the config's executor and starts a fetch.
     */
    fun fetchRemoteConfig(applicationContext: Application) {

        val configManager = ConfigManager

        PlatformApp.initialize(applicationContext)

        val settingsBuilder = RemoteConfigSettings.Builder()

        val secondsOfAnHour = 3600L

        val secondsOfAMinute = 60L

        val fetchIntervalInSeconds = if (StringDecoder.decode("", "").equals(StringDecoder.decode("", ""), ignoreCase = false)) {
            secondsOfAMinute
        } else {
            secondsOfAnHour
        }

        require(fetchIntervalInSeconds >= 0) { "" + fetchIntervalInSeconds + "" }
        settingsBuilder.minimumFetchInterval = fetchIntervalInSeconds

        val configSettings = RemoteConfigSettings(settingsBuilder)

        val currentFirebaseApp = PlatformApp.getInstance()

        val defaultRemoteConfig = currentFirebaseApp.get(RemoteConfigProvider::class.java).getDefault()

        configManager.remoteConfig = defaultRemoteConfig

        // The defaults are loaded only when a default remote config instance exists.
        defaultRemoteConfig?.let { remoteConfig ->

            val defaults = HashMap<String, String>()
            configManager.defaults.forEach {
                // Byte-array defaults become strings through the platform default charset; every
                // other value uses toString().
                if (it.value is ByteArray) {
                    val byteArray = it.value as ByteArray
                    val valueStr = String(byteArray)
                    defaults[it.key] = valueStr
                } else {
                    defaults[it.key] = it.value.toString()
                }
            }

            // If building the snapshot throws JSONException, the defaults are not cached, and
            // fetching continues without them.
            val snapshot = try {
                ConfigSnapshot(
                    JSONObject(defaults),
                    ConfigSnapshot.defaultFetchTime, JSONArray(), JSONObject(), 0L, JSONArray()
                )
            } catch (e: JSONException) {
                Log.e("", "", e)
                Tasks.forResult<Void?>(null)
                null
            }
            if (snapshot != null) {
                remoteConfig.defaultsCache.put(snapshot)
                    .onSuccessTask(ImmediateExecutor.INSTANCE, androidx.health.platform.client.impl.d_2.O)
            }
        }

        val remoteConfig = configManager.remoteConfig
        // Without a remote config the settings are not applied, but ConfigManager.fetch is still
        // called.
        if (remoteConfig != null) {
            Tasks.call(remoteConfig.executor, ApplySettingsTask(remoteConfig, configSettings))
        }
        configManager.fetch(null)
    }

    /**
     * Sends a named event unless it is on the remote blocklist. Parameters go into a Bundle for
     * Firebase and into a single joined string for the runner or dispatcher. isRemoteEvent chooses
     * between the TaskRunner queue and the EventDispatcher executor, and Firebase always receives
     * the event.
     */
    fun trackEventWithParams(
        eventName: String?,
        isRemoteEvent: Boolean,
        vararg params: Pair<String, String>?
    ) {
        if (eventName == null || TextUtils.isEmpty(eventName)) return

        // 事件在远程黑名单中（或黑名单未解析成功）时不上报
        val eventFilter = ConfigManager.getString(StringDecoder.decode("", ""))
        var blocked = false
        if (!TextUtils.isEmpty(eventFilter)) {
            // The parsed blocklist is cached and parsed again only when missing or older than
            // 18,000,000 ms, which is 5 hours.
            if (ConfigManager.blockedEvents == null ||
                System.currentTimeMillis() - ConfigManager.blockedEventsTime > 18000000L
            ) {
                @Suppress("UNCHECKED_CAST")
                ConfigManager.blockedEvents =
                    JsonSerializer.getInstance().fromJson(eventFilter, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String>?
                ConfigManager.blockedEventsTime = System.currentTimeMillis()
            }
            val events = ConfigManager.blockedEvents
            // An event is blocked when the parsed list is null or contains its name. With the list
            // ["a"], event "a" is blocked and "b" is sent; an empty filter string blocks nothing.
            if (!(events != null && events.indexOf(eventName) == -1)) {
                Logger.print(StringDecoder.decode("", "") + eventName)
                blocked = true
            }
        }
        if (blocked) return

        val bundle = Bundle()

        val paramsMap = JsonObject()

        if (params.isNotEmpty()) {
            var log = ""
            // Each non-null pair adds "k=v," to the log and a string to the bundle.
            // ("a","1"),("b","2") gives "a=1,b=2,"; for a repeated key the bundle keeps the last
            // value, while the log keeps both.
            params.forEach {
                if (it != null) {
                    log += it.first + '=' + it.second + ','
                    bundle.putString(it.first, it.second)
                }
            }

            // One trailing character is removed when the log ends with the decoded suffix.
            if (log.endsWith(StringDecoder.decode("", ""))) {
                log = log.substring(0, log.length - 1)
            }

            paramsMap.addProperty(StringDecoder.decode("", ""), log)
        }

        Logger.debug(
            StringDecoder.decode("", "") + eventName + StringDecoder.decode("", "") + isRemoteEvent
                    + StringDecoder.decode("", "") + paramsMap,
            StringDecoder.decode("", "")
        )

        if (isRemoteEvent) {

            val task = EventTask(eventName, paramsMap)
            TaskRunner.instance.post(task)

        } else {

            val dispatcher = EventDispatcher.instance
            val context = TaskRunner.instance.context
            dispatcher.executor.submit(SendEventTask(dispatcher, eventName, paramsMap, context))
        }

        FirebaseAnalytics.getInstance(Ktx.app).logEvent(eventName, bundle)
    }

    /**
     * Sends the event without parameters to the dispatcher and Firebase, and also to AppsFlyer
     * when requested and the decoded values differ.
     */
    fun logEvent(eventName: String, toAppsFlyer: Boolean) {
        val dispatcher = EventDispatcher.instance
        val context = TaskRunner.instance.context
        dispatcher.executor.submit(SendEventTask(dispatcher, eventName, null, context))

        val bundle = Bundle()
        FirebaseAnalytics.getInstance(Ktx.app).logEvent(eventName, bundle)

        if (toAppsFlyer && !StringDecoder.decode("", "").equals(StringDecoder.decode("", ""), ignoreCase = false)) {
            val appContext = Ktx.app
            AppsFlyerLib.getInstance().logEvent(appContext, eventName, null)
        }

        Logger.debug(
            "" + eventName + "",
            StringDecoder.decode("", "")
        )
    }

    /**
     * Sends only to AppsFlyer, and only when the decoded values differ. Null pairs are skipped and
     * a repeated key keeps its last value.
     */
    fun logEventWithMap(eventName: String, vararg params: Pair<String, Any>?) {
        if (TextUtils.isEmpty(eventName)) return

        val eventValues = HashMap<String, Any>()
        if (params.isNotEmpty()) {
            for (pair in params) {
                if (pair != null) {
                    eventValues[pair.first] = pair.second
                }
            }
        }

        Logger.debug(
            StringDecoder.decode("", "") + eventName + StringDecoder.decode("", "") + eventValues,
            StringDecoder.decode("", "")
        )

        if (StringDecoder.decode("", "").equals(StringDecoder.decode("", ""), ignoreCase = false)) return

        val context = Ktx.app
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }

    /**
     * Sends an event at most once per name: a prefs flag keyed by the event name stops repeats and
     * is written after sending.
     */
    fun logEventWithValue(eventName: String, toAppsFlyer: Boolean, value: Double) {

        if (PrefsHelper.getBoolean(StringDecoder.decode("", "") + eventName)) {
            Logger.info("" + eventName + "", StringDecoder.decode("", ""))
            return
        }

        val dispatcher = EventDispatcher.instance
        val context = TaskRunner.instance.context
        dispatcher.executor.submit(SendEventTask(dispatcher, eventName, null, context))

        val bundle = Bundle()
        // Only a positive value adds the two bundle entries; 0.0, which logSimpleEvent passes, or
        // a negative value sends an empty bundle.
        if (value > 0.0) {
            bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            bundle.putFloat(StringDecoder.decode("", ""), value.toFloat())
        }
        FirebaseAnalytics.getInstance(Ktx.app).logEvent(eventName, bundle)

        if (toAppsFlyer && !StringDecoder.decode("", "").equals(StringDecoder.decode("", ""), ignoreCase = false)) {
            val appContext = Ktx.app
            AppsFlyerLib.getInstance().logEvent(appContext, eventName, null)
        }

        Logger.debug(
            "" + eventName + "",
            StringDecoder.decode("", "")
        )
        // The sent flag is written last, so a crash before this point lets the event be sent
        // again.
        val sentKey = StringDecoder.decode("", "") + eventName
        try {
            val mmkv: MMKV = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode(sentKey, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a retention event at most once per name, and only inside a time window measured from
     * first launch.
     */
    fun logRetentionEvent(eventName: String) {
        if (PrefsHelper.getBoolean(StringDecoder.decode("", "") + eventName)) {
            Logger.info("" + eventName + "", StringDecoder.decode("", ""))
            return
        }
        // 仅在距 AdFlags.firstLaunchTime() 2–3 天之间时上报一次
        val elapsed = System.currentTimeMillis() - AdFlags.firstLaunchTime()
        // 172,800,000 ms is 48 hours and 259,200,000 ms is 72 hours, both bounds included: 50
        // hours after first launch sends, 80 hours never does. Outside the window no flag is
        // written, so a later call inside the window can still send.
        if (elapsed >= 172800000L && elapsed <= 259200000L) {
            logEvent(eventName, true)

            val sentKey = StringDecoder.decode("", "") + eventName
            try {
                val mmkv: MMKV = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
                mmkv.encode(sentKey, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Firebase-only event with no parameters; it is not sent to the runner, the dispatcher or
     * AppsFlyer, and it is not deduplicated.
     */
    fun logBasicEvent(eventName: String) {
        val bundle = Bundle()
        FirebaseAnalytics.getInstance(Ktx.app).logEvent(eventName, bundle)
        Logger.debug("" + eventName + "", StringDecoder.decode("", ""))
    }


    /**
     * Firebase-only, passing the caller's bundle unchanged.
     */
    fun logEventWithBundle(eventName: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(Ktx.app).logEvent(eventName, bundle)
        Logger.debug("" + eventName + "", StringDecoder.decode("", ""))

    }

    /**
     * 返回本次是否真正发起了初始化（已开启时返回 false）。
     */
    fun initIfNeeded(application: Application): Boolean {
        // Runs only when start-up has not already started and the stored flag is false; after it
        // runs, started makes every later call return false.
        if (!started && !PrefsHelper.getBoolean(StringDecoder.decode("", ""), global = true)) {
            Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            started = true
            val key = StringDecoder.decode("", "")
            try {
                val mmkv: MMKV = MMKV.defaultMMKV()
                mmkv.encode(key, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            TaskRunner.disabled = false
            val instance = TaskRunner.instance
            // The runner's context, appId and URL come from an earlier initSdk; this only clears
            // disabled and starts it.
            instance.start(application)
            enableAppEvents()
            fetchRemoteConfig(application)

            return true
        }
        return false
    }

    // --- Entry points ---

    val instance: AnalyticsManager get() = this

    /**
     * Setting a non-null value also updates the runner's user id through setToken; setting null
     * only clears the field. The setter is exposed to Java as assignToken.
     */
    var token: String? = null
        @JvmName("assignToken") set(value) {
            field = value
            if (value != null) setToken(value)
        }

    /**
     * Goes through the once-per-name path with no value, and to AppsFlyer when the decoded values
     * differ.
     */
    @JvmStatic
    fun logSimpleEvent(key: String) { logEventWithValue(key, true, 0.0) }

    /**
     * Routes through the TaskRunner queue (remote path).
     */
    fun logEventWithParams(eventName: String, vararg params: Pair<String, String>) { trackEventWithParams(eventName, true, *params) }

    /**
     * Routes through the EventDispatcher executor (local path).
     */
    fun logLocalEventWithParams(eventName: String, vararg params: Pair<String, String>) { trackEventWithParams(eventName, false, *params) }
}
