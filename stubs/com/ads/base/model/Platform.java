// Stand-in for the in-house ad mediation's model: the ad network that served an ad.
package com.ads.base.model;

public enum Platform {
    Admob("admob"),
    Other("other");

    private final String text;

    Platform(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
