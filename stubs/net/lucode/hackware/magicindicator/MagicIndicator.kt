// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a tab-indicator library no registry serves:
// a frame that holds the tab bar's views.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
