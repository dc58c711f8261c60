/*
 * Function object that, when invoked with a toggle value, launches SettingsSyncCoroutine on the
 * main dispatcher in the view model's scope, passing the value and result callback along.
 */
package app.tracker.tasks

import androidx.lifecycle.viewModelScope
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsToggleAction(private val viewModel: SettingsViewModel, private val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            SettingsSyncCoroutine(value, onResult).run()
        }
    }
}
