package com.bp.tracker.db.entity

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.lang.ref.WeakReference
import kotlin.jvm.Transient

// A health science article
@Entity
data class ArticlesEntity(
    @PrimaryKey
    var id: Long = 0L,
    var title: String? = null,
    var type: Int = 0,// 1 text, 2 video, 3 audio
    var bgColor: String? = null,// its card's colour, "#RRGGBB"
) {
    @Ignore
    @Transient  //不进行序列化
    var imageBmp: WeakReference<Bitmap>? = null

    @Ignore
    var content: String? = null// its text, from the backend's detail
}
