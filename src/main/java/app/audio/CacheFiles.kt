/*
 * Builds paths for numbered cache files. The root is external app storage when the storage state
 * matches a decoded value, and internal files storage otherwise, followed by a folder name. Each
 * file name wraps the index between two decoded parts.
 */
package app.audio

import android.os.Environment
import com.bp.tracker.PressureApp
import strings.StringDecoder
import storage.CacheFileNames
import java.io.File

//缓存根路径
fun getCacheRoot(): String {
  var cachePath = StringDecoder.decode("", "")
  if (StringDecoder.decode("", "") == Environment.getExternalStorageState()) {
    // If getExternalFilesDir returns null or throws, the path falls back to the internal files
    // directory.
    cachePath = try {
      if (PressureApp.appContext().getExternalFilesDir(cachePath) != null) {
        PressureApp.appContext().getExternalFilesDir(cachePath)!!
          .absolutePath
      } else {
        PressureApp.appContext().filesDir.absolutePath + File.separator + cachePath
      }
    } catch (e: Exception) {
      PressureApp.appContext().filesDir.absolutePath + File.separator + cachePath
    }
  } else {
    cachePath = PressureApp.appContext().filesDir.absolutePath + File.separator + cachePath
  }
  return cachePath + File.separator + CacheFileNames.instance.folderName()
}
//文件名称，编号
fun fileName(index: Int): String {
  // Index 3 gives the first decoded part, then "3", then the second decoded part.
  return StringDecoder.decode("", "") + index + StringDecoder.decode("", "")
}
//文件路径，编号
fun filePath(index: Int): String {
  return getCacheRoot() + File.separator + fileName(index)
}
