// Stands in for the Pangle SDK's native-ad request (its SDK and ad servers can't be had here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
