// Stands in for the Pangle SDK's rewarded-ad request (its SDK and ad servers can't be had here): the bid response
// a bidding load carries.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
    public String adString;

    public void setAdString(String adString) {
        this.adString = adString;
    }
}
