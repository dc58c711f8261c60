/*
 * Once the Play install-referrer connection is set up, saves the referrer string under the
 * handler's key, has the handler upload it, then closes the connection.
 */
package app.install

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import prefs.PrefsHelper

// Reads the referrer from Google Play once connected, keeps it and sends it on.
class InstallReferrerListener(
    private val handler: ReferrerHandler,
    private val application: Application,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Saved first because upload reads the referrer back from prefs.
                PrefsHelper.putValue(handler.referrerKey, client.installReferrer.installReferrer, true)
                handler.upload(application)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Ended whatever the response or failure, and a disconnect is not retried.
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
