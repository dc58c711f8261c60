// Stands in for the ironSource SDK's event record (its SDK and event servers can't be had here): the event's id, start
// time and data.
package com.ironsource.environment.events;

import org.json.JSONObject;

public class AdEventData {
    public final int eventId;
    public final long startTime;
    public final JSONObject data;

    public AdEventData(int eventId, long startTime, JSONObject data) {
        this.eventId = eventId;
        this.startTime = startTime;
        this.data = data;
    }
}
