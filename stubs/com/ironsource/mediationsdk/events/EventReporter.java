// Stands in for the ironSource SDK's event reporter (its SDK and event servers can't be had here): it keeps the events
// logged, in order, as they would be queued for the server.
package com.ironsource.mediationsdk.events;

import com.ironsource.environment.events.AdEventData;

import java.util.ArrayList;
import java.util.List;

public class EventReporter {
    public final List<AdEventData> events = new ArrayList<>();

    public void log(AdEventData event) {
        events.add(event);
    }
}
