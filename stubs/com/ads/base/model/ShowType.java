// Stand-in for the in-house ad mediation's model: the ad format shown, with the name it is reported under.
package com.ads.base.model;

public enum ShowType {
    Banner("banner"),
    Inter("interstitial"),
    Mix("mix"),
    Open("app_open"),
    Reward("rewarded");

    private final String report;

    ShowType(String report) {
        this.report = report;
    }

    public String getReport() {
        return report;
    }
}
