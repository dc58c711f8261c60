package callbacks

// What a dialog with an ad area hears: whether it is still shown, the ad's state changed, the user leaves
abstract class DialogHelperBase {
    abstract fun isDialogVisible(): Boolean

    abstract fun onStateChanged(state: Int?)

    abstract fun onExit()
}
