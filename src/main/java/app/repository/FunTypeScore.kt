/*
 * Holds one function type's selection score with weight, priority, rank, a timestamp, a weakly
 * held bitmap and free-form extra data. PushRepository reads only the score when it picks among
 * three of these. Every field except type is mutable, and equals and hashCode both read all of
 * them.
 */
package app.repository

import android.graphics.Bitmap
import strings.StringDecoder
import java.lang.ref.WeakReference

class FunTypeScore(
    val type: FunType = FunType.BLOOD_PRESSURE,
    var description: String = StringDecoder.decode("", "")
) {
    /** 分数，值越大越优先被选中，0 表示不参与选择 */
    var score: Int = 0

    /**
     * Neither this nor priority or rank is read by the shown selection logic; they appear only in
     * toString, equals and hashCode.
     */
    var weight: Int = 0

    var priority: Int = 0

    var rank: Int = 0

    /** 时间戳 */
    var timestamp: Long = 0L
    /** 缓存的图片 */
    var bitmapRef: WeakReference<Bitmap>? = null
    /** 其他扩展数据 */
    var extra: Any? = null

    /**
     * The string includes score, weight, priority, rank and description, but not type, timestamp,
     * bitmapRef or extra.
     */
    override fun toString() = StringBuilder().apply {
        append(StringDecoder.decode("", ""))
        append(score).append("").append("")
        append(weight).append("").append("")
        append(priority).append("").append("")
        append(rank).append("").append("")
        append(description)
    }.toString()

    /**
     * bitmapRef is compared with WeakReference's identity equals, so two scores that wrap the same
     * bitmap in different references are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunTypeScore) return false

        if (type != other.type) return false
        if (score != other.score) return false
        if (weight != other.weight) return false
        if (priority != other.priority) return false
        if (rank != other.rank) return false
        if (description != other.description) return false
        if (timestamp != other.timestamp) return false
        if (bitmapRef != other.bitmapRef) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * This uses the same fields as equals, so the hash changes whenever one of them is mutated,
     * including while the object is a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + score
        result = 31 * result + weight
        result = 31 * result + priority
        result = 31 * result + rank
        result = 31 * result + description.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (bitmapRef?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }
}
