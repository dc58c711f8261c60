// Stands in for Health Connect's permission names (connect-client; see HealthConnectClient).
package androidx.health.connect.client.permission

import kotlin.reflect.KClass

object HealthPermission {
    fun getReadPermission(recordType: KClass<*>): String = "android.permission.health.READ_" + recordType.simpleName
}
