/*
 * Wraps a plain WebView in AdUnitWebView and runs WebViewScriptInjector with a script and an id.
 * It then reads back, through the WebView's shadow, the last JavaScript evaluated, which must be
 * the script unchanged.
 */
package app.fentador

import android.webkit.WebView
import com.ironsource.sdk.AdUnitWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job: the script injected into an ad's WebView.
@RunWith(RobolectricTestRunner::class)
class WebViewScriptInjectorTest {
    @Test
    fun scriptEvaluatedInAdWebView() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        // run is called directly and no looper is idled, so the evaluation must happen before run
        // returns.
        WebViewScriptInjector(AdUnitWebView(webView, "ad"), "window.x = 1", "ad1").run()
        assertEquals("window.x = 1", shadowOf(webView).lastEvaluatedJavascript)
    }
}
