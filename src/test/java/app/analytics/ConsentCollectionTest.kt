/*
 * Starts a real MainActivity under Robolectric and registers a ConsentKeyListener on its "consent"
 * preferences that runs ConsentCollectionLauncher. It then writes two TC strings in turn and waits
 * for Firebase's consent map to follow each one. tcString builds each string with purpose 1
 * consented plus the vendor ids it is given. The first write carries vendor 755 and must grant
 * every consent type; the second carries only vendor 1 and must deny them all. The same listener
 * serves both writes and is removed at the end.
 */
package app.analytics

import android.os.Looper
import com.bp.tracker.ui.activity.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.iabtcf.encoder.TCStringEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant

// Job: the IAB TCF consent string, when its preference changes, becomes Firebase's consent mode.
@RunWith(RobolectricTestRunner::class)
class ConsentCollectionTest {

    /**
     * Vendor ids are added one by one after the fixed header fields; called with no ids, the
     * string carries only the purpose consent.
     */
    private fun tcString(vararg vendors: Int): String {
        val builder = TCStringEncoder.newBuilder().version(2).created(Instant.now()).lastUpdated(Instant.now())
            .cmpId(1).cmpVersion(1).consentLanguage("EN").vendorListVersion(1).tcfPolicyVersion(2)
            .addPurposesConsent(1)
        vendors.forEach { builder.addVendorConsent(it) }
        return builder.encode()
    }

    @Test
    fun consentStringChangeSetsFirebaseConsent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("consent", 0)
        val key = "IABTCF_TCString"
        // held here: the preferences keep their listeners only weakly
        val listener = ConsentKeyListener(key) { ConsentCollectionLauncher(activity, prefs, key).invoke() }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        val firebase = FirebaseAnalytics.getInstance(activity)

        // Polls because the consent update may land after commit returns. Each pass drains the
        // main looper and sleeps 10 ms, until AD_STORAGE reaches the expected status or 15 s pass.
        // A timeout is not itself a failure; the assertEquals after the call reports the mismatch.
        fun settle(expected: ConsentStatus) {
            val deadline = System.currentTimeMillis() + 15000
            while (firebase.consent[ConsentType.AD_STORAGE] != expected && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        prefs.edit().putString(key, tcString(755)).commit()
        settle(ConsentStatus.GRANTED)
        // Only AD_STORAGE is polled, but this compares the whole map, so every ConsentType must
        // already be GRANTED once AD_STORAGE is.
        assertEquals(ConsentType.values().associateWith { ConsentStatus.GRANTED }, firebase.consent)

        prefs.edit().putString(key, tcString(1)).commit()
        settle(ConsentStatus.DENIED)
        assertEquals(ConsentType.values().associateWith { ConsentStatus.DENIED }, firebase.consent)
        // Without this, the listener would stay registered after the test and any later write to
        // the key would launch collection again.
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
