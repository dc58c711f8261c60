/*
 * Opens a package's store details page through a market: view intent.
 */
package market

import android.app.Activity
import android.content.Intent
import android.net.Uri

object MarketLauncher {
    // The app's page in the store
    fun openMarket(activity: Activity, packageName: String) {
        // If no app handles market: links, startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
