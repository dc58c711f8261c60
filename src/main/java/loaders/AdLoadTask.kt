package loaders

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener

// One network instance's load in a unit's waterfall, and who hears how it ends
class AdLoadTask(val loadListener: OptAdLoadListener?)
