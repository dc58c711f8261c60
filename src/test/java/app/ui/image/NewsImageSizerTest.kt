package app.ui.image

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.ui.adapter.ReadNewsAdapter
import com.bp.tracker.ui.adapter.ScienceDetailAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import display.DisplayUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job: list images sized by their ratio: a list image is as wide as its ratio times its row's height; a science
// detail picture takes the screen's width less 32dp, its height from the bitmap's ratio, and the logo goes.
// (The ratio is read from srcImageWh split at a hidden separator: the lists stop there, so the sizers are run here.)
@RunWith(RobolectricTestRunner::class)
class NewsImageSizerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun <T : RecyclerView.Adapter<*>> T.attached() = also {
        RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@attached }
    }

    @Test
    fun listImagesSizedByTheirRatio() {
        val row = LayoutInflater.from(context).inflate(R.layout.item_news, FrameLayout(context), false)
        row.layout(0, 0, 300, 80)
        val image = row.findViewById<ImageView>(R.id.iv_image)!!
        val news = NewsEntity(1, 0, 0, null, "t", null, "news/1.jpg", null, null, null, null, null, 0, null, 0, null, null,
            null, 0, 0, null, null, "640x360", 0, 0, 0, 0, 0)
        NewsImageSizer(row, image, 1.5f, ReadNewsAdapter().attached(), InfoDetailBean(news, DataType.Data)).run()
        assertEquals(120, image.layoutParams.width)
        assertEquals(80, image.layoutParams.height)

        val adapter = ScienceDetailAdapter().attached()
        val holder = BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_science_detail_image, FrameLayout(context), false))
        ScienceDetailBitmapCallback(holder, adapter).onResourceReady(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        val width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 32)
        assertEquals(width, holder.getView<View>(R.id.iv_image).layoutParams.width)
        assertEquals(width / 2, holder.getView<View>(R.id.iv_image).layoutParams.height)
        assertEquals(View.INVISIBLE, holder.getView<View>(R.id.iv_logo).visibility)
    }
}
