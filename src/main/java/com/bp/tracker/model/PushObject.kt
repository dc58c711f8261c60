/*
 * Fixed push kinds shared as constants, each pairing its push id with a notification id; all use
 * the push channel at high importance unless given otherwise.
 */
package com.bp.tracker.model

import android.app.NotificationManager

// One kind of push: its id, the id it is posted under, its channel, and whether it stays (ongoing)
data class PushObject(
    val id: Int,
    var notifyId: Int,
    val channelId: String = CHANNEL_PUSH,
    val importance: Int = NotificationManager.IMPORTANCE_HIGH,
    val ongoing: Boolean = false,
) {
    companion object {
        const val CHANNEL_PUSH = "push"
        const val KEY_ID = "push_id"
        const val KEY_SOURCE = "push_source"

        /**
         * resident and PLAYER differ from the rest: their own channels, lower importance, and
         * ongoing.
         */
        @JvmField val resident = PushObject(1, 1000, "resident", NotificationManager.IMPORTANCE_DEFAULT, true)
        /**
         * notifyId is a var, so a kind's posting id can be changed at run time on these shared
         * instances.
         */
        @JvmField val MEASURE_PRESSURE = PushObject(2, 2000)
        @JvmField val MEASURE_HEART_RATE = PushObject(3, 2001)
        @JvmField val MEASURE_SUGAR = PushObject(4, 2002)
        @JvmField val MEDICATION = PushObject(5, 2003)
        @JvmField val WEATHER = PushObject(11, 4010)
        @JvmField val SLEEP = PushObject(15, 5000)
        @JvmField val PLAYER = PushObject(19, 6000, "player", NotificationManager.IMPORTANCE_LOW, true)
        @JvmField val RETENTION_3 = PushObject(21, 7003)
        @JvmField val RETENTION_4 = PushObject(22, 7004)
    }
}
