// Stand-in for the in-house ad mediation's model: the ad network that served an ad.
package com.ads.base.model

enum class Platform(val text: String) {
    Admob("admob"),
    Other("other")
}
