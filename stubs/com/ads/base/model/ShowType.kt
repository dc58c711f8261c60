// Stand-in for the in-house ad mediation's model: the ad format shown, with the name it is reported under.
package com.ads.base.model

enum class ShowType(val report: String) {
    Banner("banner"),
    Inter("interstitial"),
    Mix("mix"),
    Open("app_open"),
    Reward("rewarded")
}
