// Stands in for the ironSource SDK's ad unit held in a WebView (the SDK is not served): the web view and its log tag.
package com.ironsource.sdk

import android.webkit.WebView

class AdUnitWebView(@JvmField val webView: WebView, @JvmField val logTag: String)
