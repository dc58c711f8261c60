/*
 * Maps a stored TCF consent string onto Firebase Analytics consent. Invoking the launcher starts a
 * coroutine in the activity's lifecycle scope once it is created, reads the preference on the IO
 * dispatcher and decodes it with TCString. All four Firebase consent types get one shared status:
 * granted only when purpose 1 and vendor 755 both have consent, otherwise denied. An empty string
 * leaves Firebase untouched, and any exception is printed.
 */
package app.analytics

import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.iabtcf.decoder.TCString
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Implementing () -> Job lets callers pass the launcher wherever a function returning the
 * coroutine's Job is expected.
 */
class ConsentCollectionLauncher(
    private val activity: AppCompatActivity,
    private val preferences: SharedPreferences,
    private val consentKey: String
) : () -> Job {

    override fun invoke(): Job {
        return activity.lifecycleScope.launchWhenCreated {
            try {
                // On API level 24 and below the coroutine ends here without touching consent.
                if (Build.VERSION.SDK_INT <= 24) return@launchWhenCreated
                val tcString = withContext(Dispatchers.IO) {
                    // A missing key yields the "" default, which the check below treats as no
                    // consent stored yet.
                    preferences.getString(consentKey, "")
                }
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                if (tcString != "") {
                    // Both conditions must hold: purpose 1 consented and vendor 755 consented;
                    // either missing gives DENIED.
                    val canPersonalise = TCString.decode(tcString).purposesConsent
                        .contains(1) &&
                        TCString.decode(tcString).vendorConsent
                            .contains(755)
                    TCString.decode(tcString).vendorLegitimateInterest
                        .contains(755)
                    val consentStatus = if (canPersonalise) {
                        FirebaseAnalytics.ConsentStatus.GRANTED
                    } else {
                        FirebaseAnalytics.ConsentStatus.DENIED
                    }
                    FirebaseAnalytics.getInstance(activity).setConsent(
                        mapOf(
                            Pair(FirebaseAnalytics.ConsentType.AD_STORAGE, consentStatus),
                            Pair(
                                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE,
                                consentStatus
                            ),
                            Pair(FirebaseAnalytics.ConsentType.AD_USER_DATA, consentStatus),
                            Pair(
                                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION,
                                consentStatus
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
