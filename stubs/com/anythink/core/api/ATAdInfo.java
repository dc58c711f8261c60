// Stands in for the TopOn (AnyThink) SDK's ad info (its SDK and ad servers can't be had here): the network the loaded
// ad came from (its firm id), its eCPM and its extra info.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final int networkFirmId;
    private final double ecpm;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public ATAdInfo(int networkFirmId, double ecpm) {
        this.networkFirmId = networkFirmId;
        this.ecpm = ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    public double getEcpm() {
        return ecpm;
    }
}
