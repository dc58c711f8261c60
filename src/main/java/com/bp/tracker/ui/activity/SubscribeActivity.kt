/*
 * Lists the backend's goods as tappable rows of product id and store price, and buys a tapped one
 * through the Google Play billing manager. The view model's goods LiveData drives the rows: each
 * emission rebuilds them, and loadGoods, launched once in onCreate, is what fills it. A purchase
 * builds its PayContext first, asks the billing manager for the product's details, and calls pay
 * only from that query's callback.
 */
package com.bp.tracker.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.tracker.tasks.loadGoods
import billing.GooglePayManager
import com.bp.tracker.network.entity.resp.ProductGoods
import com.bp.tracker.ui.viewmodel.SubscribeViewModel
import kotlinx.coroutines.launch
import pay.PayContext
import usercenter.init.UserPowerManager

// The subscription screen: the backend's goods with their store prices; a tap buys one through Google Play
class SubscribeActivity : AppCompatActivity() {
    val viewModel by lazy { ViewModelProvider(this)[SubscribeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(list)
        // Reuses the shared billing manager if there is one; otherwise a new one is given the
        // application context rather than the activity.
        val billing = GooglePayManager.instance ?: GooglePayManager(applicationContext)
        viewModel.goodsList.observe(this) { goods ->
            list.removeAllViews()
            goods.orEmpty().forEach { item ->
                list.addView(TextView(this).apply {
                    text = "${item.productId} ${item.formattedPrice}"
                    setPadding(32, 24, 32, 24)
                    setOnClickListener { buy(billing, item) }
                })
            }
        }
        lifecycleScope.launch { loadGoods(viewModel) }
    }

    // The product's store details first (a purchase launches with them only), then the purchase for the backend's user
    private fun buy(billing: GooglePayManager, goods: ProductGoods) {
        // productType 1 maps to the Play Billing subscription type; any other value, null
        // included, maps to a one-time in-app product.
        val type = if (goods.productType == 1) "subs" else "inapp"
        // Null when no user model is loaded; the purchase then carries no account id.
        val account = UserPowerManager.userInfo().model?.user?.id?.toString()
        val context = PayContext(this, billing.buildPayRequest(type, goods.productId, 0), account, null, null)
        // The product id must be non-null here; pay runs only inside the details callback, after
        // the query for this id answers.
        billing.queryProductDetails(type, goods.productId!!) { billing.pay(context) }
    }
}
