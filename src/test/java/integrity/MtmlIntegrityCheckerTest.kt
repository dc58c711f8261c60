package integrity

import ml.MtmlBridge
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Job: the integrity check of a text: flagged when the model predicts anything but "none"; no model, not flagged.
class MtmlIntegrityCheckerTest {
    @Test
    fun textFlaggedByModelPrediction() {
        assertFalse(MtmlIntegrityChecker.check("my address is 1 Main St"))
        MtmlBridge.models[MtmlBridge.MtmlFeature.MTML_INTEGRITY_DETECT] = { _, texts -> arrayOf(if ("address" in texts[0]) "address" else "none") }
        assertTrue(MtmlIntegrityChecker.check("my address is 1 Main St"))
        assertFalse(MtmlIntegrityChecker.check("hello"))
    }
}
