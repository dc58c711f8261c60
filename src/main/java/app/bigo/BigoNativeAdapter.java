package app.bigo;

import re.AdPlacement;
import re.AdSource;
import re.BaseAdapter;

/**
 * Native adapter for one native ad source, registered as type 3.
 */
public final class BigoNativeAdapter extends BaseAdapter {
    public final AdSource adSource;

    public BigoNativeAdapter(AdSource adSource) {
        super(new AdPlacement(""), 3);
        this.adSource = adSource;
    }
}
