package app.analytics

import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.CoroutineScope

// Consent given: start the analytics that wait for it.
class GrantConsentTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsManager.initIfNeeded(Ktx.app)
    }
}
