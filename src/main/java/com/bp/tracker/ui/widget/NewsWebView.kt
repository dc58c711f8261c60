package com.bp.tracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

// The web view that shows a news article's original page.
class NewsWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
