// Stands in for the TopOn (AnyThink) SDK's download-confirm info (its SDK can't be had here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
