package com.bp.tracker.network.news.entity

import serialization.ApiField

data class CryptResp(
    @field:ApiField("sign_key")
    val sign_key: String?,
    @field:ApiField("encryp_buffer")
    val encryp_buffer: String?
)
