package capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File

// Draws a list's rows, a page of them at a time, on the background of the screen that holds the list, and saves
// each page as a PNG picture in the app's pictures folder.
object PageCapture {
    const val pageSize = 10

    // The pictures saved by this capture, in page order
    val pages = ArrayList<File>()

    fun capturePage(rootGroup: ViewGroup, recyclerView: RecyclerView, offset: Int, isLast: Boolean): Bitmap? {
        val adapter = recyclerView.adapter ?: return null
        val width = recyclerView.width.takeIf { it > 0 } ?: return null
        val end = if (isLast) adapter.itemCount else minOf(adapter.itemCount, offset + pageSize)
        val rows = (offset until end).map { position ->
            val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            holder.itemView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                layout(0, 0, measuredWidth, measuredHeight)
            }
        }
        val height = rows.sumOf { it.measuredHeight }.takeIf { it > 0 } ?: return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        (recyclerView.background ?: rootGroup.background)?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        for (row in rows) {
            row.draw(canvas)
            canvas.translate(0f, row.measuredHeight.toFloat())
        }
        return bitmap
    }

    fun savePage(context: Context, bitmap: Bitmap) {
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        folder.mkdirs()
        val file = File(folder, "ai_doctor_" + System.currentTimeMillis() + "_" + pages.size + ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pages.add(file)
    }

    // The capture is over: the next one starts its own list of pages
    fun finish() {
        pages.clear()
    }
}
