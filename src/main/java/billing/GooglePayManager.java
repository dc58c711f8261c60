/*
 * Wraps a Play Billing client whose inner state manager connects it, retries after disconnects,
 * and holds product-detail queries and one purchase request until setup succeeds. Once connected,
 * it re-handles owned subscriptions, runs the queued queries, and sends the pending PayContext
 * through checkPurchase and then launchPurchase, which builds billing flow params from cached
 * ProductDetails. Purchase updates and queried purchases all go into handlePurchase, which reads a
 * local ack status from AckStore and may send an ack call through HttpExecutor. Results and errors
 * are forwarded to CallbackDispatcher.instance, and the type and sku fields carry the product
 * being bought from launchPurchase to the purchases listener.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.tracker.paysdk.core.model.AckModel;
import com.tracker.paysdk.core.model.GoogleAckModel;
import com.tracker.paysdk.core.model.PayCenterData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import ack.AckModelFactory;
import checker.PendingCheckCallback;
import event.HeartRateUpdatedEvent;
import network.AckCall;
import pay.PayCallback;
import pay.PayContext;
import pay.PayRequest;
import pay.PayResultCallback;
import pay.ProductQuery;
import pay.QueryTask;
import pay.UpdateConfig;
import payflow.PurchaseCheckCallback;
import record.PurchaseRecord;
import runner.RunnableCallback;
import store.AckStore;
import task.HttpExecutor;
import strings.StringDecoder;

/**
 * GooglePayManager 负责处理Google Play订阅，包括连接、商品查询、购买、确认与恢复购买
 */
public final class GooglePayManager implements PayCallback {

    // GooglePay通道准备状态管理
    public final class GooglePayStateManager {
        /**
         * The same client the outer manager builds, passed in by its constructor.
         */
        public final BillingClient billingClient;
        public final GooglePayManager owner = GooglePayManager.this;

        // 状态标记
        public boolean connecting = false; // 正在连接
        /**
         * connecting and connected together keep startConnection from starting a second attempt
         * while one is running or has already succeeded.
         */
        public boolean connected = false;  // 连接成功

        // 重试相关
        public int retryCount;
        /**
         * A single Runnable instance, so removeCallbacks can cancel a retry that is already posted
         * to mainHandler.
         */
        public final Runnable retryRunnable = this::startConnection;

        // 待执行查询
        public final ArrayList<QueryTask> pendingQueries = new ArrayList<>();
        // 待执行购买请求
        public PayContext pendingRequest;

        public GooglePayStateManager(BillingClient billingClient) {
            this.billingClient = billingClient;
            // The field is assigned before the null check, but the throw still prevents any
            // connection attempt with a null client.
            if (billingClient == null) {
                throw new RuntimeException("GooglePayStateManager init, billingClient must not be Null!");
            }
            // 初始化调用1次
            checkRetry("init");
        }

        // 将待处理的商品查询请求加入队列
        public final void enqueueQuery(QueryTask query) {
            // Every enqueue also triggers a connection attempt, and startConnection ignores it
            // when one is already running or done.
            checkRetry("addQueryTask");
            if (connected) {
                queryProductDetails(query);
            } else {
                // Duplicates are detected with QueryTask.equals, so the same task is queued only
                // once while disconnected.
                if (!pendingQueries.contains(query)) {
                    pendingQueries.add(query);
                }
            }
        }

        // 启动连接逻辑
        public final void startConnection() {
            if (connected || connecting) {
                return;
            }
            connecting = true;
            // Cancels any retry scheduled after a disconnect so it cannot fire while this attempt
            // is in progress.
            mainHandler.removeCallbacks(retryRunnable);
            try {
                billingClient.startConnection(connectionListener);
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }

        // 处理待购买的请求
        public final void processPending() {
            // A request whose activity is finishing is dropped without a callback.
            if (pendingRequest != null && pendingRequest.getActivity().isFinishing()) {
                pendingRequest = null;
            }
            if (pendingRequest != null) {
                // The lambda reads pendingRequest when it runs, not when it is created, then
                // launches that request and clears the field.
                Consumer<ProductDetails> resultCallback = details -> {
                    launchPurchase(GooglePayManager.this, pendingRequest, details);
                    pendingRequest = null;
                };
                // The mapped product type is handed to PendingCheckCallback together with the
                // consumer that launches the purchase.
                String productType = StringDecoder.toProductType(pendingRequest.request.type);
                checkPurchase(pendingRequest,
                    new PendingCheckCallback(GooglePayManager.this, resultCallback, productType));
            }
        }

        // 查询商品详情
        public final void queryProductDetails(QueryTask task) {
            // Makes sure a set exists under the query's product type before the asynchronous query
            // starts.
            Set<String> skuSet = productSetMap.get(task.query.type);
            if (skuSet == null) {
                skuSet = new HashSet<>();
                productSetMap.put(task.query.type, skuSet);
            }
            ArrayList<String> productIdList = new ArrayList<>();
            productIdList.addAll(task.query.productIds);

            // 构建商品集合
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            // Each product gets the query's single type, because Play Billing requires a type on
            // every product entry.
            for (String productId : productIdList) {
                QueryProductDetailsParams.Product.Builder productBuilder =
                    QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(productId);
                productBuilder.setProductType(task.query.type);
                productList.add(productBuilder.build());
            }

            // 构建查询参数
            QueryProductDetailsParams.Builder queryParams = QueryProductDetailsParams.newBuilder();
            queryParams.setProductList(productList);
            QueryProductDetailsParams params = queryParams.build();

            // 执行查询
            billingClient.queryProductDetailsAsync(params,
                new androidx.health.platform.client.impl.i_2(this, task, 12));
        }

        /**
         * Resets the counter once it reaches RETRY_MAX_TIMES, so a new enqueue or pay after three
         * failed retries allows three more automatic retries.
         */
        public final void checkRetry(String from) {
            if (retryCount >= RETRY_MAX_TIMES) {
                retryCount = 0;
            }
            startConnection();
        }

        // 连接状态监听器
        public final BillingClientStateListener connectionListener = new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
                connecting = false;
                // Retries at most three times, 5000 ms apart. For example, after three disconnects
                // retryCount is 3, no retry is posted, and only checkRetry restarts the cycle.
                if (retryCount < 3L) {
                    retryCount += 1;
                    mainHandler.removeCallbacks(retryRunnable);
                    mainHandler.postDelayed(retryRunnable, 5000L);
                }
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int code = billingResult.getResponseCode();
                // 0 is BillingResponseCode.OK, meaning setup succeeded.
                if (code == 0) {
                    // 连接成功
                    final GooglePayManager owner = GooglePayManager.this;
                    QueryPurchasesParams.Builder queryParams = QueryPurchasesParams.newBuilder();
                    queryParams.setProductType("subs");
                    // 查询订阅
                    owner.billingClient.queryPurchasesAsync(queryParams.build(), (result, purchases) -> {
                        for (Purchase purchase : purchases) {
                            owner.handlePurchase(purchase, "subs", true, false);
                        }
                    });

                    // A successful setup clears the retry budget, so a later disconnect gets all
                    // three retries again.
                    retryCount = 0;

                    connected = true;
                    connecting = false;

                    // Queued queries run only after connected is set, then the queue is cleared
                    // and the held purchase request is processed.
                    for (QueryTask query : pendingQueries) {
                        if (query != null) {
                            queryProductDetails(query);
                        }
                    }
                    pendingQueries.clear();
                    processPending();
                } else {
                    // A failed setup is reported with a null request and timeout -1, then follows
                    // the disconnect path, which clears the flags and may schedule a retry.
                    GooglePayManager.this.onError(null, -1,
                            code, "google pay connect fail = " + billingResult.getDebugMessage());
                    onBillingServiceDisconnected();
                }
            }
        };

    }

    /**
     * Bound to the main looper, so posted retries run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile BillingClient billingClient;
    public GooglePayStateManager stateManager;

    // SKU商品详情
    public final ConcurrentHashMap<String, ProductDetails>
        skuDetailsMap = new ConcurrentHashMap<>();
    // 按商品类型记录的商品集合
    public final ConcurrentHashMap<String, Set<String>>
        productSetMap = new ConcurrentHashMap<>();
    // The names the merged callbacks use for the two maps above
    public final ConcurrentHashMap<String, ProductDetails> skuDetailsByKey = skuDetailsMap;
    public final ConcurrentHashMap<String, Set<String>> skuIdsByType = productSetMap;

    /**
     * initialized is declared but not read or set anywhere in the code shown.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    // 通道状态恢复重试
    private static final int RETRY_MAX_TIMES = 3;

    /**
     * type and sku are written by launchPurchase just before the billing flow starts and read by
     * purchasesListener when the result arrives.
     */
    public String type;
    public String sku;
    public String appId;
    public boolean restoring;
    public String pendingKey;

    /**
     * Each constructor call overwrites this static reference with the newest manager.
     */
    public static GooglePayManager instance;

    // 购买结果: bought purchases are handled under the type being bought; anything else is an error
    public final PurchasesUpdatedListener purchasesListener = (result, purchases) -> {
        // type comes from the last launchPurchase, so it is null if no flow has been launched yet,
        // and handlePurchase then returns early on the empty type.
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase, type, true, false);
            }
        } else {
            // Failures, including user cancellation, are reported with a scene-0 request built
            // from the last stored type and sku.
            onError(buildPayRequest(type, sku, 0), 0, result.getResponseCode(), result.getDebugMessage());
        }
    };

    public GooglePayManager(Context context) {
        // The static instance is published before the client and state manager are built.
        instance = this;
        billingClient = BillingClient.newBuilder(context).setListener(purchasesListener).enablePendingPurchases().build();
        // Building the state manager starts the first connection attempt right away.
        stateManager = new GooglePayStateManager(billingClient);
    }

    // 发起购买: held until the channel is connected and the product's details are cached
    public final void pay(PayContext context) {
        // Only one request is held at a time, so a second pay before processing replaces the
        // first.
        stateManager.pendingRequest = context;
        if (stateManager.connected) {
            stateManager.processPending();
        } else {
            stateManager.checkRetry("pay");
        }
    }

    // 发起购买流程
    public static void launchPurchase(GooglePayManager manager, PayContext context, ProductDetails details) {
        PayRequest request = context.request;
        int scene = request.scene;
        PurchaseRecord.onPurchaseStart(request.type, details.getProductId(), scene);
        // Scene 1 is a restore: it queries existing purchases instead of opening a billing flow.
        manager.restoring = scene == 1;
        if (scene == 1) {
            manager.restorePurchase(context.request.type, details.getProductId(), false);
        } else if (!context.getActivity().isFinishing()) {
            String productType = details.getProductType();
            String productId = details.getProductId();
            String accountId = context.accountId;
            String profileId = context.profileId;
            UpdateConfig exchangeConfig = context.updateConfig;
            Activity activity = context.getActivity();
            // The details are looked up again in the cache by type and id. If that entry is
            // missing, the method returns silently.
            ProductDetails skuDetails = manager.getProductDetails(productType, productId);
            if (skuDetails != null) {
                // 构建购买活动参数
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                    BillingFlowParams.ProductDetailsParams.newBuilder();
                if ("subs".equals(skuDetails.getProductType())) {
                    // 订阅
                    List<ProductDetails.SubscriptionOfferDetails> offers = skuDetails.getSubscriptionOfferDetails();
                    // A subscription with no offers returns without launching and without a
                    // callback.
                    if (offers == null || offers.isEmpty()) {
                        return;
                    }
                    // The first offer's token is always used.
                    String offerToken = offers.get(0).getOfferToken();
                    paramsBuilder.setProductDetails(skuDetails);
                    paramsBuilder.setOfferToken(offerToken);
                } else {
                    // 内购
                    paramsBuilder.setProductDetails(skuDetails);
                }
                BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.build();
                ArrayList<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
                list.add(productParams);
                // Stored before launching so the purchases listener can file the result under this
                // product.
                manager.type = productType;
                manager.sku = productId;
                BillingFlowParams flowParams;
                // Without an update config it is a plain purchase; with one,
                // SubscriptionUpdateParams replace the old purchase token using the given
                // replacement mode.
                if (exchangeConfig == null) {
                    flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(list)
                        .setObfuscatedAccountId(accountId)
                        .setObfuscatedProfileId(profileId)
                        .build();
                } else {
                    // 订阅升降级
                    int replacementMode = exchangeConfig.replacementMode;
                    String oldToken = exchangeConfig.oldPurchaseToken;
                    BillingFlowParams.SubscriptionUpdateParams updateParams =
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldToken)
                            .setSubscriptionReplacementMode(replacementMode)
                            .build();
                    flowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(updateParams)
                        .setProductDetailsParamsList(list)
                        .setObfuscatedAccountId(accountId)
                        .setObfuscatedProfileId(profileId)
                        .build();
                }
                int responseCode = manager.billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
            }
        }
    }

    public final PayRequest buildPayRequest(String type, String productId, int payScene) {
        PayRequest.Builder payRequestBuilder = new PayRequest.Builder();
        // When type is null, the builder keeps its own default type.
        if (type != null) {
            payRequestBuilder.type = type;
        }
        payRequestBuilder.productId = productId;
        payRequestBuilder.scene = payScene;
        return payRequestBuilder.build();
    }

    // 恢复场景先查询google端已有的Purchase记录, 否则直接回调商品id
    public final void checkPurchase(final PayContext payContext, final PurchaseCheckCallback callback) {
        PayRequest request = payContext.request;
        int scene = request.scene;
        // In a restore, owned purchases of the mapped type go to PurchaseCallback. If the type
        // cannot be mapped, an empty list is passed instead.
        if (scene == 1) {
            final PurchaseCallback deviceCallback = new PurchaseCallback(this,
                request, null, callback);
            String productType = StringDecoder.toProductType(request.type);
            ArrayList<Purchase> purchases = new ArrayList<>();
            if (productType == null) {
                deviceCallback.handlePurchases(purchases);
            } else {
                QueryPurchasesParams.Builder queryPurchaseParams = QueryPurchasesParams.newBuilder();
                queryPurchaseParams.setProductType(productType);
                billingClient.queryPurchasesAsync(queryPurchaseParams.build(),
                    (result, owned) -> deviceCallback.handlePurchases(owned));
            }
        } else {
            // Outside a restore, the requested product id goes straight to the callback without
            // querying Google.
            callback.onChecked(request.productId);
        }
    }

    // 处理订阅订单 公共逻辑
    public final void handlePurchase(Purchase purchase, String productType, boolean isQueryAck, boolean shouldAck) {
        // Only purchases in state 1 (PURCHASED) are handled. Pending purchases, a null purchase or
        // an empty type return with no callback.
        if (purchase == null || TextUtils.isEmpty(productType)
            || purchase.getPurchaseState() != 1) {
            return;
        }
        // accountId stays empty when the purchase carries no account identifiers.
        String accountId = "";
        if (purchase.getAccountIdentifiers() != null) {
            accountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
        }

        // 通知购买回调
        if (isQueryAck) {
            // Only the first product id of a purchase is used, both here and for the store key.
            String productId = purchase.getProducts().get(0);
            PayRequest.Builder payRequestBuilder = new PayRequest.Builder();
            if (productType != null) {
                payRequestBuilder.type = productType;
            }
            payRequestBuilder.productId = productId;
            PayRequest payRequest = payRequestBuilder.build();
            CallbackDispatcher.instance.onPurchase(payRequest, purchase);
        }
        // 本地确认状态, 默认未确认
        final String key = PurchaseRecord.buildKey(productType, purchase.getProducts().get(0));
        AckStore store = AckStore.INSTANCE;
        int ackStatus;
        // Locks the store so that initialization and the read cannot interleave with other users
        // of it. A missing key reads as 0, meaning not acknowledged.
        synchronized (store) {
            store.ensureInit();
            ackStatus = store.prefs.getInt(key, 0);
        }
        // When the local status is not 1, a subscription proceeds only if shouldAck is set or
        // isValidAccount accepts the account, and an in-app purchase proceeds only if
        // isValidAccount accepts the account.
        if (ackStatus != 1) {
            if ("subs".equals(productType)
                && !shouldAck
                && !HeartRateUpdatedEvent.isValidAccount(accountId)) {
                return;
            }

            if ("inapp".equals(productType)
                && !HeartRateUpdatedEvent.isValidAccount(accountId)) {
                return;
            }
        }

        // The ack call is sent if Google has not acknowledged the purchase, if the local status is
        // 1, or if it is forced. The request runs on the IO executor and AckContinuation runs on
        // the notify executor.
        if (!purchase.isAcknowledged()
            || ackStatus == 1
            || shouldAck) {
            // 构造请求数据
            final AckModel model = AckModelFactory.create(purchase,
                ackStatus, productType, appId);
            HttpExecutor.call(new AckCall(model, 1), HttpExecutor.IO_EXECUTOR)
                .continueWith(new AckContinuation(
                    this, model, purchase,
                    productType, ackStatus),
                    HttpExecutor.NOTIFY_EXECUTOR);
        }
    }

    public final void acknowledgePurchase(Purchase purchase, String productType, boolean isQueryAck, boolean shouldAck) {
        handlePurchase(purchase, productType, isQueryAck, shouldAck);
    }

    public final void onPurchaseFailure(PayRequest request, int timeout, int billingResponseCode, String msg) {
        onError(request, timeout, billingResponseCode, msg);
    }

    /**
     * Wraps one sku of the given type in a QueryTask whose callback runs task, then submits it.
     */
    public final void queryProductDetails(@NonNull String type, @NonNull String sku, @NonNull Runnable task) {
        final ArrayList<String> productIdList = new ArrayList<>(1);
        productIdList.add(sku);

        QueryTask.Builder productDetailsQueryParamsBuilder =
            new QueryTask.Builder();
        ProductQuery.Builder productDetailsParamsBuilder =
            new ProductQuery.Builder();
        productDetailsParamsBuilder.type = type;
        productDetailsParamsBuilder.setProductIds(productIdList);
        ProductQuery productDetailsParams =
            productDetailsParamsBuilder.build();

        productDetailsQueryParamsBuilder.query = productDetailsParams;
        productDetailsQueryParamsBuilder.callback = new RunnableCallback(task);
        QueryTask queryTask = productDetailsQueryParamsBuilder.build();
        queryTask.submit();
    }

    // 按商品类型查询并恢复购买
    public final void restorePurchase(final String type, final String skuId,
                   boolean shouldReleaseClient) {
        // A type that StringDecoder cannot map is reported with code -101 and a scene-1 request,
        // and no query is made.
        final String productType = StringDecoder.toProductType(type);
        if (productType == null) {
            onError(buildPayRequest(type, skuId, 1),
                -101, 0, "恢复购买失败");
            return;
        }
        QueryPurchasesParams.Builder queryPurchaseParams =
            QueryPurchasesParams.newBuilder();
        queryPurchaseParams.setProductType(productType);

        // RestoreListener receives both the raw type and the mapped product type, together with
        // the sku and the release flag.
        billingClient.queryPurchasesAsync(queryPurchaseParams.build(), new RestoreListener(
            this, type, skuId, productType, shouldReleaseClient));
    }

    /**
     * state is not used; only a non-null callback is notified.
     */
    public final void notifyFailure(int state, PayResultCallback callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    public final void notifySuccess(PayResultCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public final ProductDetails getProductDetails(String type, String id) {
        // The key comes from StringDecoder.buildProductKey, and the result is null until a query
        // has cached that product.
        return skuDetailsMap.get(StringDecoder.buildProductKey(type, id));
    }

    // 回调数据
    @Override
    public final void onAckResult(PayRequest request, boolean ok, PayCenterData data,
                  @NonNull GoogleAckModel model) {
        // Ack results and errors are forwarded unchanged to the shared dispatcher.
        CallbackDispatcher.instance.onAckResult(request, ok, data, model);
    }

    // 回调状态
    @Override
    public final void onError(PayRequest request, int timeout,
                  int billingResponseCode, String msg) {
        CallbackDispatcher.instance.onError(request, timeout, billingResponseCode, msg);
    }

    @Override
    public final void onPurchase(PayRequest request, Purchase purchase) {
        CallbackDispatcher.instance.onPurchase(request, purchase);
    }

}
