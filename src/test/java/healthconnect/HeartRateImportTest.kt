package healthconnect

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job J5, the heart-rate import from Health Connect: the SDK status and the read permission are checked first.
// The import itself goes on to the newest stored reading, in the database, whose name is hidden: it stops there.
@RunWith(RobolectricTestRunner::class)
class HeartRateImportTest {

    @Test
    fun importNeedsHealthConnectAndItsReadPermission() {
        assertFalse(runBlocking { HealthConnectManager.hasPermission() })

        HealthConnectClient.host.installed = true
        HealthConnectManager.updateSdkStatus()
        assertEquals(SdkStatus.AVAILABLE, HealthConnectManager.sdkStatus.value)
        assertFalse(runBlocking { HealthConnectManager.hasPermission() })

        HealthConnectClient.host.grantedPermissions += HealthPermission.getReadPermission(HeartRateRecord::class)
        assertTrue(runBlocking { HealthConnectManager.hasPermission() })
    }
}
