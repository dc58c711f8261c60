/*
 * Pairs a video url and type with a mutable downloaded flag.
 */
package com.bp.tracker.network.entity.resp

/**
 * Not a data class, so instances compare by reference.
 */
class VideoEntity(
    val url: String,
    val type: Int,
    var downloaded: Boolean
)
