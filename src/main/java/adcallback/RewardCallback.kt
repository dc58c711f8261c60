package adcallback

import listener.AdEventListener2

// The reward flow's listeners are the app's full-screen ad listener under the reward names (AdEventListener2 has them)
typealias AdListener = AdEventListener2
typealias RewardCallback = AdEventListener2
