// Stands in for the in-house ad mediation SDK's platform registry (com.jalvator.ads, R8-renamed; not published): the
// network platforms and their adapter factories by platform id, in the order they were registered.
package rf;

import java.util.LinkedHashMap;
import java.util.Map;

import qe.AdFactory;
import re.AdPlatform;

public final class PlatformRegistry {
    private static final PlatformRegistry INSTANCE = new PlatformRegistry();

    public final Map<Integer, AdPlatform> platforms = new LinkedHashMap<>();
    public final Map<Integer, AdFactory> factories = new LinkedHashMap<>();

    public static PlatformRegistry getInstance() {
        return INSTANCE;
    }

    public void register(AdPlatform platform, AdFactory factory) {
        platforms.put(platform.platformId, platform);
        factories.put(platform.platformId, factory);
    }

    public AdPlatform getPlatform(int platformId) {
        return platforms.get(platformId);
    }

    // The name the TopOn adapters ask under
    public AdPlatform getPlatformById(int platformId) {
        return getPlatform(platformId);
    }
}
