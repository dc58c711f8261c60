/*
 * Builds a fresh AiDoctorUiState on every call, typed as Any, so callers must cast it.
 */
package app.ui.aidoctor

object ChatStateFactory : Function0<Any> {
    override fun invoke(): Any {
        return AiDoctorUiState()
    }
}
