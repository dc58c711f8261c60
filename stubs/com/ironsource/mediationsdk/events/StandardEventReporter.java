// Stands in for the ironSource SDK's event reporter of other ad units' events (its SDK and event servers can't be
// had here).
package com.ironsource.mediationsdk.events;

public final class StandardEventReporter extends EventReporter {
    private static final StandardEventReporter INSTANCE = new StandardEventReporter();

    public static StandardEventReporter getInstance() {
        return INSTANCE;
    }
}
