/*
 * Loads the purchasable goods, stores them on the subscription view model and fills in their
 * prices from billing product details. The repository result first sets the full goods list and
 * the selected goods. For paid users the list is then narrowed to goods that are not a downgrade,
 * and it is published. Each goods then takes its currency and formatted price from the shared
 * BillingHelper.productDetailsMap cache. If any entry is missing, billing queries run, their
 * callbacks fill the cache and the same list is published again.
 */
package app.tracker.tasks

import androidx.lifecycle.viewModelScope
import com.bp.tracker.ui.viewmodel.SubscribeViewModel
import strings.StringDecoder
import pay.QueryTask as ProductDetailsQuery
import pay.ProductQuery as ProductQueryParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.RepositoryHelper
import usercenter.init.UserPowerManager
import pay.BillingHelper

suspend fun loadGoods(model: SubscribeViewModel) {

    // The following block runs only when the request reports no error; if data is also null,
    // nothing is published.
    val payGoodsResult = RepositoryHelper.request {
        queryPayGoods()
    }

    if (payGoodsResult.error == null) {
        payGoodsResult.data?.let {
            model.allGoods = it.goods

            // Selected goods is the first one whose productId equals the current user power
            // itemId; it is null when there is no power or no match.
            val allGoods = it.goods.filter {
                it.productId == UserPowerManager.getUserPower()?.itemId
            }.firstOrNull()
            model.selectedGoods.value = allGoods
            var goodsList = it.goods
            if (UserPowerManager.isPaid()) {
                //付费用户只展示不降级的商品：商品月数必须大于当前商品月数，或商品类型为 2
                goodsList = ArrayList(it.goods.filter {
                    // With no selected goods the threshold is 0. For example, a selected monthType
                    // of 3 keeps goods with monthType 6 or 12 and any goods with productType 2,
                    // and drops those with 1 or 3.
                    val monthType = allGoods?.monthType ?: 0

                    it.monthType > monthType || it.productType == 2
                })
            }

            // This is published before prices are filled in, so observers may first see goods
            // without currency or formatted price.
            model.goodsList.value = goodsList
            // It republishes the same list instance, whose elements were changed in place, and
            // launches on Dispatchers.Main so the value is set on the main thread whichever thread
            // runs it.
            val onDetailsLoaded = Runnable {
                model.viewModelScope.launch(Dispatchers.Main) {
                    model.goodsList.value = goodsList
                }
            }

            if (goodsList.isNotEmpty()) {
                val subscriptionIds = ArrayList<String>()
                val oneTimeIds = ArrayList<String>()
                var allExists = true
                for (goods in goodsList) {
                    // Goods without a productId are skipped entirely: they are neither queried nor
                    // priced.
                    val productId = goods.productId ?: continue
                    val productDetails = BillingHelper.productDetailsMap[productId]
                    // Only productType 1 counts as a subscription; every other type, including 2,
                    // goes into the one-time ids.
                    if (goods.productType == 1) {
                        subscriptionIds.add(productId)
                    } else {
                        oneTimeIds.add(productId)
                    }

                    // One cache miss is enough to send every id of each type to billing again,
                    // including the ids already cached.
                    if (productDetails == null) {
                        allExists = false
                    } else {
                        if (goods.productType == 1) {
                            //订阅商品取首个优惠方案的首个价格阶段
                            val offer = productDetails.subscriptionOfferDetails?.firstOrNull()
                            val pricingPhases = offer?.pricingPhases
                            val phaseList = pricingPhases?.pricingPhaseList
                            val firstPhase = phaseList?.firstOrNull()
                            // A subscription's price comes from the first pricing phase of its
                            // first offer; without one, the currency becomes the decoded fallback
                            // and the price becomes empty.
                            goods.currency = firstPhase?.priceCurrencyCode ?: StringDecoder.decode("", "")
                            goods.formattedPrice = firstPhase?.formattedPrice ?: ""
                        } else {
                            val price = productDetails.oneTimePurchaseOfferDetails
                            // A one-time goods without offer details keeps its existing currency
                            // but still gets an empty price.
                            goods.currency = price?.priceCurrencyCode ?: goods.currency
                            goods.formattedPrice = price?.formattedPrice ?: ""
                        }
                    }
                }

                // When every entry was cached, the list is republished at once without any billing
                // query.
                if (allExists) {
                    //所有商品详情已查询完成
                    onDetailsLoaded.run()
                } else {
                    // Up to two queries can run, and each callback calls onDetailsLoaded, so the
                    // list can be republished twice.
                    if (subscriptionIds.isNotEmpty()) {
                        val paramsBuilder = ProductQueryParams.Builder()
                        paramsBuilder.productType = StringDecoder.decode("", "")
                        paramsBuilder.setProductIds(subscriptionIds)
                        val params = paramsBuilder.build()
                        val requestBuilder = ProductDetailsQuery.Builder()
                        requestBuilder.params = params
                        // The callback first caches every returned detail by productId, so later
                        // loads find it without a query.
                        requestBuilder.callback = { _, productDetailsList ->
                            for (details in productDetailsList) {
                                BillingHelper.productDetailsMap[details.productId] = details
                            }

                            //更新商品价格与币种
                            goodsList.forEach {
                                // Every goods in the list that has a cached detail is overwritten
                                // here, not only the ids this query asked for.
                                val detail = BillingHelper.productDetailsMap[it.productId]
                                if (detail != null) {
                                    val offer = detail.subscriptionOfferDetails?.firstOrNull()
                                    val pricingPhases = offer?.pricingPhases
                                    val phaseList = pricingPhases?.pricingPhaseList
                                    val firstPhase = phaseList?.firstOrNull()
                                    it.currency = firstPhase?.priceCurrencyCode ?: StringDecoder.decode("", "")
                                    it.formattedPrice = firstPhase?.formattedPrice ?: ""
                                }
                            }
                            onDetailsLoaded.run()
                        }
                        // Results arrive only through the callback set above; nothing here waits
                        // for them.
                        requestBuilder.build().execute()
                    }

                    if (oneTimeIds.isNotEmpty()) {
                        val paramsBuilder = ProductQueryParams.Builder()
                        paramsBuilder.productType = StringDecoder.decode("", "")
                        paramsBuilder.setProductIds(oneTimeIds)
                        val params = paramsBuilder.build()
                        val requestBuilder = ProductDetailsQuery.Builder()
                        requestBuilder.params = params
                        requestBuilder.callback = { _, productDetailsList ->
                            for (details in productDetailsList) {
                                BillingHelper.productDetailsMap[details.productId] = details
                            }

                            //更新商品价格与币种
                            goodsList.forEach {
                                val detail = BillingHelper.productDetailsMap[it.productId]
                                if (detail != null) {
                                    val price = detail.oneTimePurchaseOfferDetails
                                    it.currency = price?.priceCurrencyCode ?: it.currency
                                    it.formattedPrice = price?.formattedPrice ?: ""
                                }
                            }
                            onDetailsLoaded.run()
                        }
                        requestBuilder.build().execute()
                    }
                }
            }
        }
    }

    // Setting null on error lets observers tell a failed load apart from an empty list.
    if (payGoodsResult.error != null) {
        model.goodsList.value = null
    }
}
