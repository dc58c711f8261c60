package app.analytics

import coroutine.DispatcherProvider
import config.AdFlags
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

object ConsentGrantedLambda : Lambda<Unit>(1), (Map<*, *>) -> Unit {

    override fun invoke(consentParams: Map<*, *>) {
        if (!AdFlags.consentGranted && !AdFlags.consentGranted) {
            AdFlags.updateConsentGranted(true)
            DispatcherProvider.launch(block = GrantConsentTask())
        }
    }
}
