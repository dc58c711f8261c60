package storage

// The folder under the cache root that holds the downloaded audio files.
class CacheFileNames {
    fun folderName(): String = "audio"

    companion object {
        val instance = CacheFileNames()
    }
}
