/*
 * Marks AdFlags.consentGranted once and launches GrantConsentTask through DispatcherProvider; the
 * map argument is not read.
 */
package app.analytics

import coroutine.DispatcherProvider
import config.AdFlags
import kotlinx.coroutines.launch

object ConsentGrantedLambda : (Map<*, *>) -> Unit {

    override fun invoke(consentParams: Map<*, *>) {
        if (!AdFlags.consentGranted && !AdFlags.consentGranted) {
            AdFlags.updateConsentGranted(true)
            DispatcherProvider.launch(block = GrantConsentTask())
        }
    }
}
