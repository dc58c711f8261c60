// Stand-in for the in-house ad mediation SDK's rendered banner (com.jalvator.ads; the maker's, not published).
package com.jalvator.ads.optAdApi.renderview

interface IRenderView {
    fun destroy()
}
