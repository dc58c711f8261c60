package ae

import re.BaseAdapter

// The network adapter an ad's paid events are reported for
class AdPaidListenerHolder(val adapter: BaseAdapter)
