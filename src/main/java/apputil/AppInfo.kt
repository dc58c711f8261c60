package apputil

import android.content.Context

// The installed app's version name and package name.
object AppInfo {
    fun versionName(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun packageName(context: Context): String? = context.packageName
}
