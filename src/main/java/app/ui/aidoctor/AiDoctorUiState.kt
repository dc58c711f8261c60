/*
 * Shared LiveData holders through which the AI doctor input panel and its actions exchange
 * send-button state, input text and a clear signal.
 */
package app.ui.aidoctor

import androidx.lifecycle.MutableLiveData

class AiDoctorUiState {
    val sendEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val inputText: MutableLiveData<String?> = MutableLiveData()
    val clearSignal: MutableLiveData<Unit> = MutableLiveData()
}
