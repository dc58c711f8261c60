package app.bigo;

import re.AdPlacement;
import re.BaseAdapter;

/**
 * Rewarded adapter, registered as type 4.
 */
public final class BigoRewardedAdapter extends BaseAdapter {
    public BigoRewardedAdapter(AdPlacement adPlacement) {
        super(adPlacement, 4);
    }
}
