package com.bp.tracker.model

// A notification the app may post, by its kind: the retention reminders after the user engaged with an interstitial
// (RETENTION_3) or a banner/native ad (RETENTION_4).
data class PushObject(val kind: Int) {
    companion object {
        val RETENTION_3 = PushObject(3)
        val RETENTION_4 = PushObject(4)
    }
}
