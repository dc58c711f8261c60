/*
 * Handles four callbacks whose collaborators are fixed at construction: target and payload are
 * cast to the types each override needs, so an instance serves only the callback it was created
 * for. A paid event on a native ad is converted and passed to the ad wrapper. Config loading
 * starts or finishes secondary ad loading, a day tap swaps the medication time list, and a
 * finished file is attached to a media preloader slave before its ready action runs.
 */
package androidx.health.platform.client.impl

import admob.AdPaidConverter
import admob.AdmobNativeAd
import android.content.Context
import android.util.Log
import android.view.View
import cache.FileFetcher
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.ui.widget.MedicationReminderCard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvator.ads.ad.model.AdPaid
import config.ConfigLoader
import com.chad.library.adapter.base.listener.OnItemClickListener
import loader.AdLoader
import media.MediaPreloader
import media.MediaSource
import java.io.File

class j_2(@JvmField val target: Any, @JvmField val payload: Any, @JvmField val kind: Int) : OnItemClickListener, FileFetcher.Callback, OnPaidEventListener, ConfigLoader.Callback {
    // The datatransport, Health Connect, ExoPlayer and AppLovin cases were those libraries' own lambdas merged here: they go

    override fun onPaidEvent(value: AdValue) {
        val ad = target as AdmobNativeAd
        val nativeAd = payload as NativeAd
        nativeAd.getResponseInfo()
        // The ad value is converted with the fixed type argument 3, and the same AdPaid object
        // goes to both onAdPaid and trackAdPaid.
        val adPaid: AdPaid = AdPaidConverter.convert(3, value)
        ad.onAdPaid(adPaid)
        ad.trackAdPaid(adPaid)
    }

    override fun onLoaded(list: List<*>?) {
        val loader = target as AdLoader
        val context = payload as Context
        Log.d("algorithm", StringBuilder().append("[").append(loader.name).append("").toString())
        if (loader.secondaryItems.isEmpty()) {
            Log.d("algorithm", StringBuilder("[").append(loader.name).append("").toString())
            loader.finishSecondary(false, false)
        } else {
            // Unlike the primary path, secondary items load on the calling thread, and no start
            // time is stamped.
            loader.loadItems(context, loader.secondaryItems, true, false, false)
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val medicationReminderCard = target as MedicationReminderCard.DayAdapter
        val reminderCard = payload as MedicationReminderCard
        // The selection is stored before both adapters refresh, so the redrawn day list shows it.
        medicationReminderCard.selectedPosition = position
        val list = medicationReminderCard.items[position].times as List<MedicationTimeEntity?>
        reminderCard.timeAdapter.setList(list)
        reminderCard.timeAdapter.notifyDataSetChanged()
        medicationReminderCard.notifyDataSetChanged()
    }

    override fun onFileReady(file: File) {
        val slave = target as MediaPreloader.Slave
        val source = payload as MediaSource
        // source and file are set before onReady runs, so the ready action sees both. If onReady
        // is null, they stay set and nothing runs.
        slave.source = source
        slave.file = file
        val runnable = slave.onReady
        if (runnable != null) {
            runnable.run()
        }
    }
}
