// Stands in for the ironSource SDK's event reporter of rewarded-video and offerwall events (its SDK and event servers can't be
// had here).
package com.ironsource.mediationsdk.events;

public final class RewardedEventReporter extends EventReporter {
    private static final RewardedEventReporter INSTANCE = new RewardedEventReporter();

    public static RewardedEventReporter getInstance() {
        return INSTANCE;
    }
}
