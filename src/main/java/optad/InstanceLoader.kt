package optad

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener

// One network instance's load in a unit, and who hears how it ends
class InstanceLoader(val listener: OptAdLoadListener?)
