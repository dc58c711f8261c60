package util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

// A drawable drawn into a bitmap of its own size
object BitmapUtils {
    fun drawableToBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
