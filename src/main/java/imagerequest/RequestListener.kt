package imagerequest

import com.bumptech.glide.load.engine.GlideException

// Told when an image load ends: the loaded resource, or Glide's failure.
interface RequestListener<T> {
    fun onResourceReady(resource: T?)

    fun onLoadFailed(e: GlideException?)
}
