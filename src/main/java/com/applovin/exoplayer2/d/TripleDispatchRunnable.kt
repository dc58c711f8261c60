package com.applovin.exoplayer2.d

import android.os.Bundle
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import http.CallAdapters
import http.CallCallback
import http.CallResponse
import media.UpsertCallback
import platform.SdkException
import java.io.IOException

class TripleDispatchRunnable(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                g_2.a_2.a(p0 as g_2.a_2, p1 as g_2, p2 as Exception)
            }

            1 -> {
                val loginHandler = p0 as com.facebook.login.b_2
                val request = p1 as com.facebook.login.p_2.d_2
                val bundle = p2 as Bundle
                try {
                    loginHandler.j(request, bundle)
                    loginHandler.o(request, bundle, null)
                } catch (e: SdkException) {
                    loginHandler.o(request, null, e)
                }
            }

            2 -> {
                OfflineLicenseHelper.e(
                    p0 as OfflineLicenseHelper,
                    p1 as UpsertCallback,
                    p2 as DrmSession
                )
            }

            else -> {
                val forwarder = p0 as CallAdapters.ExecutorCall.ForwardingCallback
                val callback = p1 as CallCallback
                val response = p2 as CallResponse?
                if (forwarder.`this$0`.delegate.isCanceled()) {
                    callback.onFailure(forwarder.`this$0`, IOException("Canceled"))
                } else {
                    callback.onResponse(forwarder.`this$0`, response)
                }
            }
        }
    }
}
