package popup

import android.content.Context
import android.widget.PopupWindow

// The app's popup window
open class PopupConstants(context: Context) : PopupWindow(context)
