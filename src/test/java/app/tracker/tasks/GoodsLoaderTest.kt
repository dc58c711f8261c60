/*
 * Runs loadGoods against the backend server, with store product details put into
 * BillingHelper.productDetailsMap first. The prices and currency asserted are the ones put in that
 * map. Each test builds a fresh SubscribeViewModel through load() and reads its goodsList and
 * selectedGoods LiveData. The server is stopped after each test.
 */
package app.tracker.tasks

import api.RepositoryHelper
import backend.BackendServer
import com.android.billingclient.api.ProductDetails
import com.bp.tracker.model.UserPower
import com.bp.tracker.ui.viewmodel.SubscribeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pay.BillingHelper
import usercenter.init.UserPowerManager

// Job: the subscription screen's goods with store prices (subs: first pricing phase of the first offer; in-app: the
// one-time offer); a paid user sees upgrades only.
@RunWith(RobolectricTestRunner::class)
class GoodsLoaderTest {
    @After
    fun stop() = BackendServer.stop()

    /**
     * Order matters: the base URL and the product details must be in place before loadGoods runs,
     * and runBlocking waits for it so the LiveData can be read straight after.
     */
    private fun load(): SubscribeViewModel {
        RepositoryHelper.baseUrl = BackendServer.start()
        BillingHelper.productDetailsMap["standin.monthly"] = ProductDetails("standin.monthly", "subs", "$4.99", "USD")
        BillingHelper.productDetailsMap["standin.yearly"] = ProductDetails("standin.yearly", "subs", "$29.99", "USD")
        BillingHelper.productDetailsMap["standin.lifetime"] = ProductDetails("standin.lifetime", "inapp", "$59.99", "USD")
        return SubscribeViewModel().also { runBlocking { loadGoods(it) } }
    }

    @Test
    fun goodsWithStorePrices() {
        val goods = load().goodsList.value!!
        // Prices follow the list's order (monthly, yearly, lifetime), each taken from the matching
        // entry in the map.
        assertEquals(listOf("$4.99", "$29.99", "$59.99"), goods.map { it.formattedPrice })
        assertEquals("USD", goods[2].currency)
    }

    @Test
    fun paidUserSeesUpgradesOnly() {
        // The user is marked as holding the monthly product before loading, so the loader selects
        // it and drops it from the list, leaving yearly and lifetime.
        UserPowerManager.updateUserPower(UserPower(1, "standin.monthly"), true)
        val model = load()
        assertEquals("standin.monthly", model.selectedGoods.value!!.productId)
        assertEquals(listOf("standin.yearly", "standin.lifetime"), model.goodsList.value!!.map { it.productId })
    }
}
