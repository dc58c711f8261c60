package ads

// What a rewarded ad shown through AdLogger tells: the reward (and the ad's revenue), or that no ad could be had
abstract class RewardAdListener {
    open fun onRewarded(rewarded: Boolean, type: Double) {}

    open fun onAdFailed() {}
}
