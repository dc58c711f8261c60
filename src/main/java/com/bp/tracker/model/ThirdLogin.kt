package com.bp.tracker.model

// The third-party account signed in with (type: the sign-in service)
data class ThirdLogin(val type: Int, val accountId: String)
