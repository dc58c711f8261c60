package com.bp.tracker.model

// The retention notification due after the user engaged with an ad.
data class RetentionData(val push: PushObject)
