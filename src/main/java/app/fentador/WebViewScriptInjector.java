/*
 * Runnable that evaluates a script in an ad unit's WebView when run, discarding the result; any
 * Throwable is logged with the ad id and Android API level instead of being rethrown.
 */
package app.fentador;

import android.os.Build;
import android.util.Log;

import com.ironsource.sdk.AdUnitWebView;

public final class WebViewScriptInjector implements Runnable {
    public AdUnitWebView adUnit;
    public String script;
    public String adId;

    public WebViewScriptInjector(AdUnitWebView adUnit, String script, String adId) {
        this.adUnit = adUnit;
        this.script = script;
        this.adId = adId;
    }

    @Override
    public final void run() {
        try {
            // A null callback means the script's result is ignored.
            adUnit.webView.evaluateJavascript(script, null);
        } catch (Throwable t) {
            Log.e(adUnit.logTag, "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: "
                    + adId + "Android API level: " + Build.VERSION.SDK_INT);
        }
    }
}
