package media

import java.io.File

// Preloads media files; a slave waits for one file and runs onReady when it is there
object MediaPreloader {
    class Slave(var source: MediaSource?, var file: File?, val onReady: Runnable?)
}
