/*
 * Turns ad-unit lifecycle events into numeric event records and passes them to a reporter. The
 * constructor fills one lookup table per ad unit kind. Each table maps an AdUnitEvent to a pair of
 * codes: one used when the tracker's source is MEDIATION and one used when it is PROVIDER. The
 * constructor then builds the init, load, show, reload, auction and token modules around the
 * finished tracker. reportEvent picks the table for this tracker's ad unit and resolves the code
 * for the fixed source, returning early when that code is -1. Otherwise it merges provider data
 * with the caller's params into a JSON payload and logs it through the reporter chosen at
 * construction.
 */
package com.ironsource.mediationsdk.adunit.state;

import com.ironsource.environment.events.AdEventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.EventReporter;
import com.ironsource.mediationsdk.events.RewardedEventReporter;
import com.ironsource.mediationsdk.events.StandardEventReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance is bound to one ad unit and one source for its whole life, and both fields are
 * final, so the code chosen for a given event depends only on the event itself.
 */
public final class AdUnitTracker {
    public final IronSource.AD_UNIT adUnit;
    /**
     * Selects which half of every EventCodes pair is read; a null source resolves to the provider
     * code.
     */
    public final SourceType source;
    /**
     * Optional; when null, events carry only the params passed to reportEvent. It is public and
     * mutable, so replacing it after construction changes the data merged into every later report.
     */
    public EventDataProvider dataProvider;
    /**
     * Raw maps from AdUnitEvent to EventCodes, which is why reportEvent casts each value. An event
     * missing from a table and an entry whose chosen code is -1 both end in no report.
     */
    public HashMap interstitialCodes;
    public HashMap rewardedVideoCodes;
    public HashMap bannerCodes;
    public HashMap nativeAdCodes;
    public InitModule initModule;
    public LoadModule loadModule;
    public ShowModule showModule;
    public ReloadModule reloadModule;
    public AuctionModule auctionModule;
    public TokenModule tokenModule;
    /**
     * Chosen once in the constructor from the ad unit; every event this tracker logs goes through
     * it.
     */
    public EventReporter eventReporter;

    /**
     * aAdUnit must be non-null, because the reporter choice calls equals on it. All four tables
     * are filled whatever the ad unit is, though reportEvent only ever reads the one matching
     * adUnit.
     */
    public AdUnitTracker(IronSource.AD_UNIT aAdUnit, SourceType aSrc, EventDataProvider dataProvider) {
        adUnit = aAdUnit;
        source = aSrc;
        this.dataProvider = dataProvider;

        // REWARDED_VIDEO and OFFERWALL get the rewarded reporter singleton; INTERSTITIAL, BANNER,
        // NATIVE_AD and any other ad unit get the standard one.
        eventReporter = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)
        ? RewardedEventReporter.getInstance()
        : StandardEventReporter.getInstance();

        // region interstitial codes
        interstitialCodes = new HashMap();

        // Each pair is (mediation code, provider code), and -1 in a slot means the event is
        // dropped for that source. For example, INIT_STARTED is logged as 82312 by a MEDIATION
        // tracker and not at all by a PROVIDER tracker.
        interstitialCodes.put(AdUnitEvent.INIT_STARTED, new EventCodes(82312, -1));
        interstitialCodes.put(AdUnitEvent.INIT_ENDED, new EventCodes(82313, -1));
        interstitialCodes.put(AdUnitEvent.SESSION_CAPPED, new EventCodes(-1, 2401));
        interstitialCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodes(2400, -1));
        interstitialCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodes(2000, -1));
        interstitialCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodes(2301, -1));
        interstitialCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodes(2300, -1));
        interstitialCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(2310, -1));
        interstitialCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodes(2311, -1));
        // Both slots are -1, so INIT_SUCCESS and INIT_FAILED pass the containsKey check yet are
        // never logged for interstitials; the other three tables treat these two events the same
        // way.
        interstitialCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodes(-1, -1));
        interstitialCodes.put(AdUnitEvent.INIT_FAILED, new EventCodes(-1, -1));
        interstitialCodes.put(AdUnitEvent.SHOW_AD_SUCCESS, new EventCodes(-1, 2202));
        interstitialCodes.put(AdUnitEvent.AD_OPENED, new EventCodes(-1, 2005));
        interstitialCodes.put(AdUnitEvent.AD_CLOSED, new EventCodes(-1, 2204));
        interstitialCodes.put(AdUnitEvent.AD_CLICKED, new EventCodes(-1, 2006));
        // LOAD_AD has a code for each source: a MEDIATION tracker logs 2001 and a PROVIDER tracker
        // logs 2002.
        interstitialCodes.put(AdUnitEvent.LOAD_AD, new EventCodes(2001, 2002));
        interstitialCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodes(2004, 2003));
        interstitialCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(2110, 2200));
        interstitialCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 2213));
        interstitialCodes.put(AdUnitEvent.SHOW_AD, new EventCodes(2100, 2201));
        interstitialCodes.put(AdUnitEvent.SHOW_AD_FAILED, new EventCodes(2111, 2203));
        interstitialCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodes(2303, -1));
        interstitialCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodes(2320, -1));
        interstitialCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodes(2321, -1));
        interstitialCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodes(2322, -1));
        interstitialCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodes(2020, -1));
        interstitialCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodes(2021, -1));
        interstitialCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodes(2022, -1));
        interstitialCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodes(2023, -1));
        // Most troubleshoot entries repeat one number in both slots, so the source does not change
        // the logged code. TROUBLESHOOT_NOTIFICATION_ERROR, at the end of the table, is the
        // exception and has only a mediation code.
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(82040, 82040));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(82041, 82041));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(82050, 82050));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(82051, 82051));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(82060, 82060));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(82061, 82061));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(82070, 82070));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(82071, 82071));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(82074, 82074));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(82075, 82075));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(82073, 82073));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(82072, 82072));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));
        // Only a MEDIATION tracker reports this event; a PROVIDER tracker resolves -1 and skips
        // it.
        interstitialCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(82317, -1));

        // endregion
        // region rewarded video codes
        rewardedVideoCodes = new HashMap();
        // Same layout as the interstitial table. It adds events that interstitials lack, such as
        // AD_VISIBLE, AD_STARTED, AD_ENDED, AD_REWARDED, both availability changes, LOAD_AD_FAILED
        // and SHOW_AD_CHANCE. It has no SHOW_AD_SUCCESS key, so a rewarded tracker drops that
        // event even though interstitials report it.
        rewardedVideoCodes.put(AdUnitEvent.INIT_STARTED, new EventCodes(81312, -1));
        rewardedVideoCodes.put(AdUnitEvent.INIT_ENDED, new EventCodes(81313, -1));
        rewardedVideoCodes.put(AdUnitEvent.SESSION_CAPPED, new EventCodes(-1, 1401));
        rewardedVideoCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodes(1400, -1));
        rewardedVideoCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodes(1300, -1));
        rewardedVideoCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodes(1302, -1));
        rewardedVideoCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodes(1301, -1));
        rewardedVideoCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(1310, -1));
        rewardedVideoCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodes(1311, -1));
        rewardedVideoCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodes(-1, -1));
        rewardedVideoCodes.put(AdUnitEvent.INIT_FAILED, new EventCodes(-1, -1));
        rewardedVideoCodes.put(AdUnitEvent.AD_VISIBLE, new EventCodes(-1, 1206));
        rewardedVideoCodes.put(AdUnitEvent.AD_OPENED, new EventCodes(-1, 1005));
        rewardedVideoCodes.put(AdUnitEvent.AD_CLOSED, new EventCodes(-1, 1203));
        rewardedVideoCodes.put(AdUnitEvent.AD_STARTED, new EventCodes(-1, 1204));
        rewardedVideoCodes.put(AdUnitEvent.AD_ENDED, new EventCodes(-1, 1205));
        rewardedVideoCodes.put(AdUnitEvent.AD_CLICKED, new EventCodes(-1, 1006));
        rewardedVideoCodes.put(AdUnitEvent.AD_REWARDED, new EventCodes(-1, 1010));
        // The availability change is logged by both sources: switching to true gives 1111 for
        // MEDIATION and 1207 for PROVIDER.
        rewardedVideoCodes.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventCodes(1111, 1207));
        rewardedVideoCodes.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventCodes(1112, 1208));
        rewardedVideoCodes.put(AdUnitEvent.LOAD_AD, new EventCodes(1000, 1001));
        rewardedVideoCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodes(1003, 1002));
        rewardedVideoCodes.put(AdUnitEvent.LOAD_AD_FAILED, new EventCodes(-1, 1200));
        rewardedVideoCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(1220, 1212));
        rewardedVideoCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 1213));
        rewardedVideoCodes.put(AdUnitEvent.SHOW_AD, new EventCodes(1100, 1201));
        rewardedVideoCodes.put(AdUnitEvent.SHOW_AD_CHANCE, new EventCodes(-1, 1209));
        rewardedVideoCodes.put(AdUnitEvent.SHOW_AD_FAILED, new EventCodes(1113, 1202));
        rewardedVideoCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodes(1303, -1));
        rewardedVideoCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodes(1320, -1));
        rewardedVideoCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodes(1321, -1));
        rewardedVideoCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodes(1322, -1));
        rewardedVideoCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodes(1020, -1));
        // Unlike the interstitial table, the per-instance token outcomes here also carry a
        // provider code, so a tracker of either source logs them.
        rewardedVideoCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodes(1021, 1021));
        rewardedVideoCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodes(1022, 1022));
        rewardedVideoCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodes(1023, 1023));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(81040, 81040));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(81041, 81041));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(81050, 81050));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(81051, 81051));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(81060, 81060));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(81061, 81061));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(81070, 81070));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(81071, 81071));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(81074, 81074));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(81075, 81075));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        // TROUBLESHOOT_LOAD_FAILED, TROUBLESHOOTING_WATERFALL_OVERHEAD and TROUBLESHOOT_AD_EXPIRED
        // appear only in this table, so trackers for the other ad units drop them.
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_LOAD_FAILED, new EventCodes(81001, 81001));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(81072, 81072));
        // 88001 appears in all four tables and in both slots, so this logged code alone does not
        // identify the ad unit or the source.
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodes(81318, 81318));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(81317, -1));
        rewardedVideoCodes.put(AdUnitEvent.TROUBLESHOOT_AD_EXPIRED, new EventCodes(81323, 81323));
        // endregion
        // region banner codes
        bannerCodes = new HashMap();

        // Banner has no SESSION_CAPPED entry, so a banner tracker never logs that event. It adds
        // RELOAD_AD, RELOAD_AD_SUCCESS, RELOAD_AD_FAILED_WITH_REASON, RELOAD_AD_NO_FILL and
        // SKIP_RELOAD_AD, which no other table maps.
        bannerCodes.put(AdUnitEvent.INIT_STARTED, new EventCodes(83312, -1));
        bannerCodes.put(AdUnitEvent.INIT_ENDED, new EventCodes(83313, -1));
        bannerCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodes(3400, -1));
        bannerCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodes(3500, -1));
        bannerCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodes(3502, -1));
        bannerCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodes(3501, -1));
        bannerCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(3510, -1));
        bannerCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodes(3511, -1));
        bannerCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodes(-1, -1));
        bannerCodes.put(AdUnitEvent.INIT_FAILED, new EventCodes(-1, -1));
        // Here AD_OPENED and AD_CLICKED have mediation codes as well, so unlike interstitial and
        // rewarded, both sources log them; AD_OPENED is 3119 for MEDIATION and 3009 for PROVIDER.
        bannerCodes.put(AdUnitEvent.AD_OPENED, new EventCodes(3119, 3009));
        bannerCodes.put(AdUnitEvent.AD_CLICKED, new EventCodes(3112, 3008));
        bannerCodes.put(AdUnitEvent.LOAD_AD, new EventCodes(3001, 3002));
        bannerCodes.put(AdUnitEvent.RELOAD_AD, new EventCodes(3011, 3012));
        bannerCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodes(3110, 3005));
        bannerCodes.put(AdUnitEvent.RELOAD_AD_SUCCESS, new EventCodes(3116, 3015));
        bannerCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(3111, 3300));
        bannerCodes.put(AdUnitEvent.RELOAD_AD_FAILED_WITH_REASON, new EventCodes(3201, 3301));
        // The no-fill events carry only a provider code, so a MEDIATION banner tracker skips them.
        bannerCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 3306));
        bannerCodes.put(AdUnitEvent.RELOAD_AD_NO_FILL, new EventCodes(-1, 3307));
        bannerCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodes(3506, -1));
        bannerCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodes(3520, -1));
        bannerCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodes(3521, -1));
        bannerCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodes(3522, -1));
        bannerCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodes(3020, -1));
        bannerCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodes(3021, 3021));
        bannerCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodes(3022, 3022));
        bannerCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodes(3023, 3023));
        bannerCodes.put(AdUnitEvent.DESTROY_AD, new EventCodes(3100, 3305));
        // SKIP_RELOAD_AD is logged only by a MEDIATION tracker.
        bannerCodes.put(AdUnitEvent.SKIP_RELOAD_AD, new EventCodes(3200, -1));
        bannerCodes.put(AdUnitEvent.AD_LEFT_APPLICATION, new EventCodes(3115, 3304));
        bannerCodes.put(AdUnitEvent.AD_PRESENT_SCREEN, new EventCodes(3113, 3302));
        bannerCodes.put(AdUnitEvent.AD_DISMISS_SCREEN, new EventCodes(3114, 3303));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(83040, 83040));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(83041, 83041));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(83050, 83050));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(83051, 83051));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(83060, 83060));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(83061, 83061));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(83070, 83070));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(83071, 83071));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new EventCodes(83074, 83074));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new EventCodes(83075, 83075));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(83073, 83073));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventCodes(83076, 83076));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(83072, 83072));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));
        bannerCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(83317, -1));

        // endregion
        // region native ad codes
        nativeAdCodes = new HashMap();

        // Same layout as the banner table, minus the reload entries and the left-application,
        // present-screen and dismiss-screen events, which a native tracker therefore drops.
        nativeAdCodes.put(AdUnitEvent.INIT_STARTED, new EventCodes(84312, -1));
        nativeAdCodes.put(AdUnitEvent.INIT_ENDED, new EventCodes(84313, -1));
        nativeAdCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodes(4400, -1));
        nativeAdCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodes(4500, -1));
        nativeAdCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodes(4502, -1));
        nativeAdCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodes(4501, -1));
        nativeAdCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(4510, -1));
        nativeAdCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodes(4511, -1));
        nativeAdCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodes(-1, -1));
        nativeAdCodes.put(AdUnitEvent.INIT_FAILED, new EventCodes(-1, -1));
        nativeAdCodes.put(AdUnitEvent.AD_OPENED, new EventCodes(4119, 4009));
        nativeAdCodes.put(AdUnitEvent.AD_CLICKED, new EventCodes(4112, 4008));
        nativeAdCodes.put(AdUnitEvent.LOAD_AD, new EventCodes(4001, 4002));
        nativeAdCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodes(4110, 4005));
        nativeAdCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(4111, 4300));
        // A MEDIATION tracker resolves -1 here and skips LOAD_AD_NO_FILL; a PROVIDER tracker logs
        // 4306.
        nativeAdCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 4306));
        nativeAdCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodes(4506, -1));
        nativeAdCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodes(4520, -1));
        nativeAdCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodes(4521, -1));
        nativeAdCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodes(4522, -1));
        nativeAdCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodes(4020, -1));
        nativeAdCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodes(4021, 4021));
        nativeAdCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodes(4022, 4022));
        nativeAdCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodes(4023, 4023));
        nativeAdCodes.put(AdUnitEvent.DESTROY_AD, new EventCodes(4100, 4305));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(84040, 84040));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(84041, 84041));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(84050, 84050));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(84051, 84051));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(84060, 84060));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(84061, 84061));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(84070, 84070));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(84071, 84071));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(84073, 84073));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventCodes(84076, 84076));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(84072, 84072));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));
        nativeAdCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(84317, -1));

        // endregion

        initModule = new InitModule(this);
        // Like initModule, each module is built only after the tables and reporter are assigned,
        // so it receives a fully set-up tracker.
        loadModule = new LoadModule(this);
        showModule = new ShowModule(this);
        reloadModule = new ReloadModule(this);
        auctionModule = new AuctionModule(this);
        tokenModule = new TokenModule(this);
    }

    /**
     * Chooses the column of each EventCodes pair: MEDIATION reads mediationCode and PROVIDER reads
     * providerCode.
     */
    public enum SourceType {
        MEDIATION,
        PROVIDER
    }

    /**
     * Logs aEvent with aStartTime when this tracker's table maps it to a code other than -1, and
     * does nothing otherwise. Each check puts the constant on the receiver side of equals, so the
     * comparison itself does not throw on a null adUnit. Example: a BANNER tracker with source
     * PROVIDER reporting LOAD_AD_SUCCESS finds the pair (3110, 3005) and logs event 3005.
     */
    public final void reportEvent(AdUnitEvent aEvent, Map<String, Object> params, long aStartTime) {
        // -1 is the not-reportable marker. It stays -1 when no branch matches, which includes
        // OFFERWALL and any other ad unit without a table here.
        int eventId = -1;
        try {
            // containsKey keeps an unmapped event from reaching the cast and codeFor, so eventId
            // simply stays -1.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && this.interstitialCodes.containsKey(aEvent)) {
                EventCodes eventCodes = (EventCodes) this.interstitialCodes.get(aEvent);
                eventId = eventCodes.codeFor(source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && this.rewardedVideoCodes.containsKey(aEvent)){
                EventCodes eventCodes = (EventCodes) this.rewardedVideoCodes.get(aEvent);
                eventId = eventCodes.codeFor(source);
            } else if (IronSource.AD_UNIT.BANNER.equals(adUnit) && this.bannerCodes.containsKey(aEvent)){
                EventCodes eventCodes = (EventCodes) this.bannerCodes.get(aEvent);
                eventId = eventCodes.codeFor(source);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(adUnit) && this.nativeAdCodes.containsKey(aEvent)){
                EventCodes eventCodes = (EventCodes) this.nativeAdCodes.get(aEvent);
                eventId = eventCodes.codeFor(source);
            }
        } catch (Exception e) {
            // Any exception during lookup is printed and swallowed. eventId is assigned only as
            // the last step of a branch, so it then remains -1 and the event is skipped.
            e.printStackTrace();
        }

        // events without a code for this ad unit and source are not reported
        if (-1 == eventId) {
            // Early exit keeps the provider from being asked for data about an event that will not
            // be logged.
            return;
        }

        // A fresh map per call, so the merge writes into neither the provider's result nor params.
        final Map<String, Object> data = new HashMap<>();

        // Provider data goes in first so that caller params with the same keys overwrite it.
        if (dataProvider != null) {
            data.putAll(dataProvider.getEventData(aEvent));
        }

        // Null or empty params add nothing. With no provider and no params, the event is still
        // logged with an empty JSON object.
        if (params != null && !params.isEmpty())
            data.putAll(params);

        // eventId here is always a resolved code other than -1, and aStartTime is passed through
        // unchanged.
        final AdEventData eventData = new AdEventData(eventId, aStartTime, new JSONObject(data));
        // Delivery is left to the reporter chosen in the constructor; the caller gets no result or
        // error back.
        eventReporter.log(eventData);
    }

    /**
     * Immutable pair of codes for one event, where -1 in a slot marks the event as not reported
     * for that source.
     */
    public static final class EventCodes {
        public final int mediationCode;
        public final int providerCode;

        public EventCodes(int aMediationCode, int aProviderCode) {
            mediationCode = aMediationCode;
            providerCode = aProviderCode;
        }

        public final int codeFor(SourceType source) {
            // Any source other than MEDIATION, including null, falls through to providerCode.
            return SourceType.MEDIATION.equals(source) ? mediationCode : providerCode;
        }
    }
}
