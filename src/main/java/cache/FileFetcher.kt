package cache

import java.io.File

// Downloads a media file into the cache
object FileFetcher {
    fun interface Callback {
        fun onFileReady(file: File)
    }
}
