// Stands in for Health Connect's client (androidx.health.connect:connect-client): the served one needs newer AndroidX
// than aapt here links, and its host (the Health Connect app) is not on this machine. The host's records and granted
// permissions are those a test puts in HealthConnectClient.host. Asking for permissions opens the host's permission
// screen; the permissions it answers granted are kept as granted.
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse

class HealthConnectClient private constructor() {
    // The Health Connect app: installed or not, the permissions it granted this app, the records it holds
    class Host {
        var installed = false
        val grantedPermissions = mutableSetOf<String>()
        val records = mutableListOf<HeartRateRecord>()
    }

    val permissionController = PermissionController()

    // The records of the request's type whose samples fall in its time range
    suspend fun readRecords(request: ReadRecordsRequest<HeartRateRecord>): ReadRecordsResponse<HeartRateRecord> =
        ReadRecordsResponse(host.records.filter { r -> r.samples.any { request.timeRangeFilter.contains(it.time) } })

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_AVAILABLE = 3

        var host = Host()

        fun getSdkStatus(context: Context): Int = if (host.installed) SDK_AVAILABLE else SDK_UNAVAILABLE

        fun getOrCreate(context: Context): HealthConnectClient {
            check(host.installed) { "Health Connect is not available" }
            return HealthConnectClient()
        }
    }
}

class PermissionController {
    suspend fun getGrantedPermissions(): Set<String> = HealthConnectClient.host.grantedPermissions.toSet()

    companion object {
        // The host's permission screen, asked for the given permissions; it answers those the user granted
        fun createRequestPermissionResultContract() = object : ActivityResultContract<Set<String>, Set<String>>() {
            override fun createIntent(context: Context, input: Set<String>) = Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")
                .setPackage("com.google.android.apps.healthdata").putExtra("requested_permissions_string", input.toTypedArray())

            override fun parseResult(resultCode: Int, intent: Intent?): Set<String> =
                intent?.getStringArrayExtra("granted_permissions_string").orEmpty().toSet().also { HealthConnectClient.host.grantedPermissions += it }
        }
    }
}
