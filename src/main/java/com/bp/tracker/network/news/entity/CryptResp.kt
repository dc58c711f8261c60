/*
 * Gson fills both nullable fields from the JSON keys sign_key and encryp_buffer.
 */
package com.bp.tracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class CryptResp(
    @field:SerializedName("sign_key")
    val sign_key: String?,
    @field:SerializedName("encryp_buffer")
    val encryp_buffer: String?
)
