package imagerequest

import com.bumptech.glide.load.engine.GlideException

// Told when an image load ends: the loaded resource, or Glide's failure.
interface RequestListener<T> {
    fun onResourceReady(resource: T?)

    fun onLoadFailed(e: GlideException?)
}

// Glide's listener telling this one (Glide goes on to show or fail as usual)
fun <T> RequestListener<T>.toGlide() = object : com.bumptech.glide.request.RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<T>?, isFirstResource: Boolean): Boolean {
        this@toGlide.onLoadFailed(e)
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: com.bumptech.glide.request.target.Target<T>?,
                                 dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
        this@toGlide.onResourceReady(resource)
        return false
    }
}
