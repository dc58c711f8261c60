// Stand-in for Firebase Analytics (no registry serves it): keeps the events logged and the consent set, so they can
// be read back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    val events = mutableListOf<Pair<String, Bundle>>()
    val consent = mutableMapOf<ConsentType, ConsentStatus>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events += name to (params ?: Bundle()) }
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(consentSettings)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
