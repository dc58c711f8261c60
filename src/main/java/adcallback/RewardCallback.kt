package adcallback

import listener.FullScreenAdListener

// The reward flow's listeners are the app's full-screen ad listener under the reward names (FullScreenAdListener has them)
typealias AdListener = FullScreenAdListener
typealias RewardCallback = FullScreenAdListener
