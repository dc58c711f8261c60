package g6

import com.bumptech.glide.request.RequestOptions

// The Glide options list images load with.
object LoadOptions {
    fun create(): RequestOptions = RequestOptions.centerCropTransform()
}
