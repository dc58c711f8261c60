/*
 * Dispatches by kind to one of five tasks and casts its two arguments to the types that task
 * needs. The tasks are: recording an app-open ad show, setting up a shared-element transition on
 * an FAQ detail screen, creating and loading a native ad handler, reporting a successful instance
 * load, and handling a subscription purchase. Any kind other than 2, 4, 10 and 11 falls to the
 * purchase branch, so the arguments must match the kind or the casts throw ClassCastException.
 */
package androidx.work.impl.constraints.trackers

import android.content.Context
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.banner.AppOpenAdCache
import app.ads.banner.UserApi
import com.ads.base.model.AdType
import com.ads.base.model.Platform
import com.android.billingclient.api.Purchase
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivitySleepFaqDetailBinding
import com.bp.tracker.ui.activity.sleep.SleepFaqDetailActivity
import com.mbridge.msdk.out.MBNativeHandler
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import strings.StringDecoder
import listener.AdShowListener
import nativead.NativeAdListener
import nativead.NativeAdapter
import nativead.NativeHandlerHolder
import nativead.NativeTrackingListener
import logging.Logger
import optad.InstanceLoader
import billing.GooglePayManager
import animation.EnterTransitionListener

/**
 * Runs one of several small tasks on two arguments; [kind] selects the task.
 */
class a_2(@JvmField val target: Any?, @JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 0, 1, 3 and 5-9 were WorkManager's, AppLovin's, ExoPlayer's, Play Core's and ironSource's own lambdas merged here: they go
            2 -> {
                val adInfo = target as OptAdInfo?
                val placement = payload as String
                // A null adInfo passes a null id to UserApi.toPlatform.
                val platform: Platform = UserApi.toPlatform(adInfo?.platformId)
                Logger.log(AdType.OPEN.text + StringDecoder.decode("", "")
                        + platform.text)
                val appManager: AdShowListener? = AppOpenAdCache.callbacks.get(placement)
                if (appManager != null) {
                    // A missing eCPM is passed as 0.0; with no listener registered for the
                    // placement, nothing is reported.
                    appManager.onAdShown(platform, adInfo?.ecpm ?: 0.0)
                }
            }
            4 -> {
                val binding = target as ActivitySleepFaqDetailBinding
                val activity = payload as SleepFaqDetailActivity
                val layoutManager: RecyclerView.LayoutManager? = binding.recyclerView.layoutManager
                // Only the background view of the item at position 0 is used; if that item is not
                // laid out, no transition is set up.
                val itemView: View? = layoutManager?.findViewByPosition(0)?.findViewById(R.id.iv_bg)
                run {
                    if (itemView != null) {
                        Logger.info(StringDecoder.decode("", ""), "PressureLog")
                        // The name is a decoded prefix plus the article id, so it ends in "null"
                        // when getArticle returns null.
                        ViewCompat.setTransitionName(itemView, StringDecoder.decode("", "")
                                + activity.getArticle()?.id)
                        val fade = Fade()
                        activity.window.enterTransition = fade
                        val fade2 = Fade()
                        activity.window.exitTransition = fade2
                        // The same ChangeBounds-plus-ChangeTransform set, targeted only at
                        // itemView, serves as both the shared-element enter and exit transition.
                        val companion = TransitionSet()
                        companion.addTransition(ChangeBounds())
                        companion.addTransition(ChangeTransform())
                        companion.addTarget(itemView)
                        activity.window.sharedElementEnterTransition = companion
                        activity.window.sharedElementExitTransition = companion
                        val transition: Transition? = activity.window.sharedElementEnterTransition
                        transition?.addListener(EnterTransitionListener())
                        // The postponed enter transition is resumed only after everything is
                        // configured; when itemView is null it is not resumed here.
                        activity.startPostponedEnterTransition()
                    }
                }
            }
            10 -> {
                val adapter = target as NativeAdapter
                val context = payload as Context
                val handler: MBNativeHandler = MBNativeHandler(MBNativeHandler.getNativeProperties("", adapter.unitId), context)
                // Storing the wrapped handler and attaching both listeners before load lets load
                // callbacks reach the adapter.
                adapter.nativeAd = NativeHandlerHolder(handler)
                handler.setAdListener(NativeAdListener(adapter))
                handler.setTrackingListener(NativeTrackingListener(adapter))
                handler.load()
            }
            11 -> {
                val loader = target as InstanceLoader
                val adInfo = payload as OptAdInfo?
                val status = OptStatus.STATUS_SUCCESS
                // Only an OptAdLoadExListener receives the success; a plain OptAdLoadListener or
                // null gets nothing.
                when (val listener: OptAdLoadListener? = loader.listener) {
                    is OptAdLoadExListener -> listener.onInstanceLoadEnd(status, adInfo, null)
                }
            }
            else -> (target as GooglePayManager).handlePurchase(payload as Purchase?, "subs", true, false)
        }
    }

}
