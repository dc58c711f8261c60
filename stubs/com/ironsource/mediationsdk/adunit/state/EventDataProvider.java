// Stands in for the ironSource SDK's ad-unit event data provider (its SDK and event servers can't be had here), written from its ad-unit
// tracker.
package com.ironsource.mediationsdk.adunit.state;

import java.util.Map;

public interface EventDataProvider {
    // The ad unit's own data sent with an event
    Map<String, Object> getEventData(AdUnitEvent event);
}
