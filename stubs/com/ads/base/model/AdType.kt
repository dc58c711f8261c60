// Stand-in for the in-house ad mediation's model: the kind of ad slot, with the name it is logged under.
package com.ads.base.model

enum class AdType(val text: String) {
    BANNER("banner"),
    OPEN("open")
}
