package com.bp.tracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

// The resident notification's circular scale (the notifications step draws it)
class CircleScaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
