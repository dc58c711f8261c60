// Stands in for the in-house ad mediation SDK's TopOn platform (com.jalvator.ads; the maker's, not published),
// written from the app's TopOn adapters: platform 26, which keeps the placement ids that hold a loaded ad.
package com.jalvator.ads.adapter.topon;

import java.util.HashSet;
import java.util.Set;

import re.AdPlatform;

public final class ToponPlatform extends AdPlatform {
    public static final int ID = 26;

    private final Set<String> loadedAdIds = new HashSet<>();

    public ToponPlatform() {
        super(ID);
    }

    public boolean hasLoadedAdId(String id) { return loadedAdIds.contains(id); }

    public void addLoadedAdId(String id) { loadedAdIds.add(id); }

    public void removeLoadedAdId(String id) { loadedAdIds.remove(id); }
}
