/*
 * Opens MainActivity's settings tab and clicks MeFragment's rows, checking what each one starts or
 * changes. BackendServer runs for every test, and teardown clears the billing catalogue and
 * BillingHelper's product map so goods never carry over between tests. openMe sets main, which
 * started() and the shadow checks read, so openMe must run first. Choice lists are answered
 * through pick, which clicks an item of the latest AlertDialog.
 */
package com.bp.tracker.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.health.connect.client.HealthConnectClient
import api.RepositoryHelper
import backend.BackendServer
import billing.CallbackDispatcher
import billing.GooglePayManager
import billing.PayEvents
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.AppUtils
import com.bp.tracker.ui.activity.NoticeSetEditActivity
import com.bp.tracker.ui.activity.SubscribeActivity
import com.bp.tracker.ui.activity.VersionUpdateActivity
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.news.ReadNewsActivity
import com.bp.tracker.ui.dialog.ScoreGuideDialog
import com.google.gson.JsonParser
import config.AdFlags
import healthconnect.HealthConnectManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pay.BillingHelper
import testutil.waitFor
import usercenter.init.UserPowerManager

// Jobs of the Me tab's rows, from the main screen: read history, the reminder times of each kind, rating, gender,
// Health Connect (its permission refused, then granted), the version check (the same and a newer version) and the
// subscription screen (two goods on sale, priced by the store; a tap buys, the store closes the purchase unpaid).
@RunWith(RobolectricTestRunner::class)
class MeTabRowsTest {
    /**
     * lateinit: reading it before openMe throws.
     */
    private lateinit var main: MainActivity

    @Before
    fun backend() {
        RepositoryHelper.baseUrl = BackendServer.start()
    }

    @After
    fun stop() {
        BackendServer.stop()
        BillingClient.catalogue.clear()
        BillingHelper.productDetailsMap.clear()
    }

    /**
     * Runs every task due on the main looper, so dialogs and fragments shown by a click exist
     * before they are looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openMe(): MeFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.requireBinding().bottomBar.getChildAt(0) as ViewGroup).getChildAt(main.tabs.indexOf(MainActivity.Tab.SETTINGS)).performClick()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
    }

    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        idle()
    }

    private fun started(): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun readHistoryRowOpensReadNews() {
        openMe().binding!!.itemNewsReaded.performClick()
        assertEquals(ReadNewsActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun reminderRowOpensEachKindsTimes() {
        val b = openMe().binding!!
        // Each Setting is taken in declaration order, and the list item at the same index is
        // picked, so the dialog's items must follow the enum's order.
        NoticeSetEditActivity.Setting.values().forEachIndexed { index, setting ->
            b.itemNoticeSet.performClick()
            pick(index)
            val editor = Robolectric.buildActivity(NoticeSetEditActivity::class.java, started()).setup().get()
            assertEquals(setting, editor.currentSetting())
        }
    }

    @Test
    fun ratingRowShowsTheStars() {
        openMe().binding!!.itemRating.performClick()
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag(ScoreGuideDialog::class.java.name))
    }

    @Test
    fun genderRowChangesTheGender() {
        val b = openMe().binding!!
        // The row reads Male before any change; picking item 1 must store FEMALE's ordinal and
        // relabel the row.
        assertEquals("blood_pressure_Male", b.itemGender.text.toString())
        b.itemGender.performClick()
        pick(1)
        assertEquals(UserPowerManager.Gender.FEMALE.ordinal, AdFlags.gender)
        assertEquals("blood_pressure_Female", b.itemGender.text.toString())
    }

    // The import itself stops at the database's hidden name: a granted permission is asked for no more
    @Test
    fun connectRowAsksForTheReadPermissionUntilGranted() {
        HealthConnectClient.host = HealthConnectClient.Host().apply { installed = true }
        val b = openMe().binding!!
        val granted = Intent().putExtra("granted_permissions_string", HealthConnectManager.permissions.toTypedArray())
        // The first round refuses with no data, so no full grant is held and the next click asks
        // again. The second round grants every requested permission, after which a further click
        // starts nothing.
        for ((result, answer) in listOf(Activity.RESULT_CANCELED to null, Activity.RESULT_OK to granted)) {
            b.itemConnect.performClick()
            val ask = shadowOf(main).nextStartedActivityForResult
            assertEquals(HealthConnectManager.permissions.toList(), ask.intent.getStringArrayExtra("requested_permissions_string")!!.toList())
            shadowOf(main).receiveResult(ask.intent, result, answer)
            assertEquals(answer != null, HealthConnectClient.host.grantedPermissions.containsAll(HealthConnectManager.permissions))
        }
        b.itemConnect.performClick()
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun versionRowSaysLatestOrOpensTheUpdate() {
        val b = openMe().binding!!
        // The main screen's own check is done before the backend publishes another version
        waitFor { main.updateChecker != null }
        // Both published versions are built from the installed code. The same code must give the
        // latest-version toast and start no screen; code + 1 must start VersionUpdateActivity.
        val current = AppUtils.getAppVersionCode()
        BackendServer.version = JsonParser.parseString("""{"version_code": $current, "update_method": 2, "force_update": 0}""")
        b.itemAppVersion.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Setup_AppVersion_LatestVersion" }
        assertNull(shadowOf(main).peekNextStartedActivity())

        BackendServer.version = JsonParser.parseString("""{"version_code": ${current + 1}, "update_method": 2, "force_update": 0}""")
        b.itemAppVersion.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(VersionUpdateActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun subscribeRowListsTheGoodsAndBuys() {
        // The same two ids are listed by the backend, offered by the billing client's catalogue
        // and cached in BillingHelper's map, so each row can be priced.
        BackendServer.goods = JsonParser.parseString("""[{"product_id": "standin.monthly", "product_type": 1, "month_type": 1},
            {"product_id": "standin.yearly", "product_type": 1, "month_type": 12}]""")
        val store = listOf(ProductDetails("standin.monthly", "subs", "$4.99", "USD"), ProductDetails("standin.yearly", "subs", "$29.99", "USD"))
        BillingClient.catalogue.addAll(store)
        store.forEach { BillingHelper.productDetailsMap[it.productId] = it }
        // Records each payment error as a pair of product and response code.
        val events = PayEvents().also { CallbackDispatcher.instance.listeners.add(it) }
        openMe().binding!!.clSubscribe.performClick()
        val screen = Robolectric.buildActivity(SubscribeActivity::class.java, started()).setup().get()
        val rows = screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The wait ends only when both rows exist and the yearly row ends with its store price.
        waitFor { rows.childCount == 2 && (rows.getChildAt(1) as TextView).text.endsWith("$29.99") }
        assertEquals("standin.monthly $4.99", (rows.getChildAt(0) as TextView).text.toString())

        // Buying the monthly row sets its sku. The store answers USER_CANCELED for it, so exactly
        // one such error is recorded for that product and the user stays unpaid.
        rows.getChildAt(0).performClick()
        idle()
        assertEquals("standin.monthly", GooglePayManager.instance!!.sku)
        assertEquals(listOf(BillingClient.USER_CANCELED), events.errors.filter { it.first?.productId == "standin.monthly" }.map { it.second })
        assertFalse(UserPowerManager.isPaid())
    }
}
