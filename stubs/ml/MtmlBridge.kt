// Stands in for the Facebook SDK's on-device model runner (ModelManager): its models are downloaded from Facebook,
// which can't be reached here, so no model is loaded and a prediction gives nothing (null), as the SDK does then.
package ml

object MtmlBridge {
    enum class MtmlFeature { MTML_INTEGRITY_DETECT }

    @JvmField val models = HashMap<MtmlFeature, (Array<FloatArray>, Array<String>) -> Array<String>>()

    fun runFeature(feature: MtmlFeature, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = models[feature]?.invoke(dense, texts)
}
