package ads

import com.facebook.internal.f0_2
import crash.CrashGuard
import mtml.MtmlBridge
import org.json.JSONObject
import prediction.FeatureExtractor
import prediction.PredictionManager
import prediction.PredictionStore
import sdk.AppInfo
import java.util.Locale

class EventPredictionTask(
    payload: JSONObject,
    buttonText: String,
    predictionManager: PredictionManager,
    predictionKey: String
) : Runnable
{
    private val payload = payload
    private val buttonText = buttonText
    private val predictionManager = predictionManager
    private val predictionKey: String = predictionKey

    override fun run() {
        if (CrashGuard.isDisabled(PredictionManager::class.java)) return

        try {
            try {
                val applicationId = f0_2.n(AppInfo.appKey()).lowercase(Locale.getDefault())
                val features = FeatureExtractor.extract(payload, applicationId)
                val contexts = FeatureExtractor.buildKey(buttonText, predictionManager.key, applicationId)
                if (features == null) return
                val result = MtmlBridge.predict(
                    MtmlBridge.MtmlFeature.MTML_APP_EVENT_PREDICTION,
                    arrayOf(features),
                    arrayOf(contexts)
                ) ?: return

                val prediction = result[0]
                PredictionStore.save(predictionKey, prediction)

                if (prediction != "other") {
                    PredictionManager.record(prediction, buttonText, features)
                }
            }
            catch (err: Exception) {
                // a failed prediction is ignored
            }

        }
        catch (err: Throwable) {
            CrashGuard.reportCrash(err, PredictionManager::class.java)
        }
    }
}
