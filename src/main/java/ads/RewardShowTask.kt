/*
 * Shows the cached reward ad for a placement, or requests a load when nothing is ready. It
 * registers the RewardListener on CollectionOverflow first, so both the onAdShow call and later ad
 * events reach it. The shown ad receives a RewardAdListener built from the ready item's platform.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import app.ads.banner.UserApi
import adcore.CollectionOverflow
import adcore.RewardAdListener
import com.ads.base.model.ShowType
import kotlin.jvm.internal.Ref

class RewardShowTask(
    private val activity: AppCompatActivity,
    private val placement: String,
    private val callback: RewardListener
) : Runnable {

    override fun run() {
        val activity = activity
        val placementKey = placement
        val listener = callback

        val rewardWrapper = CollectionOverflow.reward
        // Without a reward wrapper, nothing is registered or loaded.
        if (rewardWrapper == null) {
            return
        }

        CollectionOverflow.listener = listener

        val isReady = CollectionOverflow.isReady()
        if (!isReady) {
            // When the ad is not ready, only a load is started and nothing is shown on this run.
            CollectionOverflow.loadReward(activity, placementKey)
            return
        }

        val reported = Ref.BooleanRef()
        val rewardItem = CollectionOverflow.reward
        val readyWrapper = rewardItem?.isReady()

        val platformId = readyWrapper?.platformId
        val platform = UserApi.toPlatform(platformId)

        val proxy = RewardAdListener(reported, platform)

        val callback = CollectionOverflow.listener
        callback?.onAdShow(ShowType.Reward)

        val finalRewardItem = CollectionOverflow.reward
        finalRewardItem?.show(activity, placementKey, proxy)
    }
}
