package app.premium;

import params.TokenParams;

import purchases.QueryPurchasesRequest;

import queries.ProductQueryParams;

import billing.BillingClient;
import billing.BillingEvent;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.OfferDetails;
import billing.ProductDetails;
import billing.ProductDetailsParams;
import billing.TimeoutRunnable;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzb;
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity;

import ads.AdStateManager;

import app.signin.DelegatingHandler;

import builders.ParamsBuilder;

import config.RemoteConfigHelper;

import host.HostActivity;

import tasks.ActivityTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PremiumViewModel extends AndroidViewModel {

    public final BillingClient billingClient;

    public final MutableLiveData subscriptionDetails = new MutableLiveData();

    public final MutableLiveData inAppDetails = new MutableLiveData();

    public final MutableLiveData premiumPurchased;

    public final MutableLiveData removeAdsPurchased;

    public final MutableLiveData billingConnected;

    public static final List PREMIUM_SKUS;

    static {
        ProductIdList temp = new ProductIdList();
        temp.add("hazard.remove.ads");
        temp.add("hazard.premium.member.left.time");
        temp.add("hazard.premium.member.monthly");
        temp.add("hazard.premium.member.yearly");
        PREMIUM_SKUS = Collections.unmodifiableList(temp);
    }

    public PremiumViewModel(Application application) {
        super(application);
        new MutableLiveData();
        premiumPurchased = new MutableLiveData();

        removeAdsPurchased = new MutableLiveData();

        billingConnected = new MutableLiveData();

        ActivityTask taskExecutor = new ActivityTask(9);
        billingClient = new BillingClient(taskExecutor, application, this);

        if (!billingClient.isReady()) {
            Log.d("PremiumViewModel", "BillingClient: Start connection...");
            // Binds the Play Store billing service directly
            if (billingClient.isReady()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClient.logSuccess(BillingEvent.success(6));
                onBillingSetupFinished(BillingResults.OK);
            } else {
                int state = billingClient.connectionState;
                int errorCode = 1;
                if (state == 1) {
                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingResult alreadyConnecting = BillingResults.ALREADY_CONNECTING;
                    billingClient.logFailure(BillingEvent.failure(37, 6, alreadyConnecting));
                    onBillingSetupFinished(alreadyConnecting);
                } else if (billingClient.connectionState == 3) {
                    zzb.zzk("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    BillingResult disconnected = BillingResults.SERVICE_DISCONNECTED;
                    billingClient.logFailure(BillingEvent.failure(38, 6, disconnected));
                    onBillingSetupFinished(disconnected);
                } else {
                    billingClient.connectionState = 1;
                    zzb.zzj("BillingClient", "Starting in-app billing setup.");
                    billingClient.serviceConnection = new BillingServiceConnection(billingClient, this);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName componentName = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                                if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                                    billingConnected.j(2);
                                    premiumPurchased.j(false);
                                    return;
                                }
                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    billingClient.connectionState = 0;
                    zzb.zzj("BillingClient", "Billing service unavailable on device.");
                    BillingResult unavailable = BillingResults.BILLING_UNAVAILABLE;
                    billingClient.logFailure(BillingEvent.failure(errorCode, 6, unavailable));
                    onBillingSetupFinished(unavailable);
                }
            }
        }

        billingConnected.j(2);
        premiumPurchased.j(false);
    }

    public final void handlePurchase(Purchase purchase) {
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            boolean contains = purchase.a().toString().contains("premium");
            if (contains) {
                Boolean bool = true;
                premiumPurchased.h(bool);
            }
            if (purchase.a().toString().contains("hazard.remove.ads")) {
                Boolean bool2 = true;
                removeAdsPurchased.h(bool2);
            }
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject jsonObj = purchase.c;
                String s = jsonObj.optString("token", jsonObj.optString("purchaseToken"));
                if (s == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                TokenParams tokenParams = new TokenParams();
                tokenParams.value = s;
                OperationWrapper operationWrapper = new OperationWrapper(this, purchase);
                BillingClient billingClient1 = billingClient;
                if (!billingClient1.isReady()) {
                    BillingResult billingResult = BillingResults.SERVICE_DISCONNECTED;
                    billingClient1.logFailure(BillingEvent.failure(2, 3, billingResult));
                    operationWrapper.onAcknowledgeResponse(billingResult);
                } else if (TextUtils.isEmpty(tokenParams.value)) {
                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                    BillingResult billingResult2 = BillingResults.INVALID_PURCHASE_TOKEN;
                    billingClient1.logFailure(BillingEvent.failure(26, 3, billingResult2));
                    operationWrapper.onAcknowledgeResponse(billingResult2);
                } else {
                    if (!billingClient1.supportsAcknowledge) {
                        BillingResult billingResult3 = BillingResults.API_NOT_SUPPORTED;
                        billingClient1.logFailure(BillingEvent.failure(27, 3, billingResult3));
                        operationWrapper.onAcknowledgeResponse(billingResult3);
                    } else if (billingClient1.executeAsync(new work.ConsumeTask(billingClient1, tokenParams, operationWrapper, 7), 30000L, new TimeoutRunnable(0, billingClient1, operationWrapper), billingClient1.getResponseHandler()) == null) {
                        BillingResult billingResult4 = billingClient1.getConnectionResult();
                        billingClient1.logFailure(BillingEvent.failure(25, 3, billingResult4));
                        operationWrapper.onAcknowledgeResponse(billingResult4);
                    }
                }
            }
        }
    }

    public final void launchBillingFlow(PremiumActivity activity, String str) {
        BillingClient billingClient1 = billingClient;
        if (!billingClient1.isReady()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        LiveData subscriptionDetails = this.subscriptionDetails;
        if (subscriptionDetails.d() == null) {
            return;
        }
        AdStateManager.getInstance().appOpenResumeEnabled = false;
        Map skuDetailsMap = (Map) subscriptionDetails.d();
        ProductDetails selectedProductDetails = (ProductDetails) skuDetailsMap.get(str);
        if (selectedProductDetails != null) {
            List offerDetails = selectedProductDetails.subscriptionOfferDetails;
            OfferDetails offer = (OfferDetails) offerDetails.get(0);
            String offerToken = offer.offerToken;
            ArrayList productDetailsParamsList = new ArrayList();
            ParamsBuilder paramsBuilder = new ParamsBuilder(16);
            paramsBuilder.item = selectedProductDetails;
            if (selectedProductDetails.getOneTimeOffer() != null) {
                selectedProductDetails.getOneTimeOffer().getClass();
                String oneTimeToken = selectedProductDetails.getOneTimeOffer().offerToken;
                if (oneTimeToken != null) {
                    paramsBuilder.option = oneTimeToken;
                }
            }
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.option = offerToken;
            zzaa.zzc((ProductDetails) paramsBuilder.item, "ProductDetails is required for constructing ProductDetailsParams.");
            if (((ProductDetails) paramsBuilder.item).subscriptionOfferDetails != null) {
                zzaa.zzc((String) paramsBuilder.option, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            ProductDetailsParams params = new ProductDetailsParams(paramsBuilder);
            productDetailsParamsList.add(params);
            ParamsBuilder flowParamsBuilder = new ParamsBuilder(15);
            flowParamsBuilder.option = new extras.BillingFlowExtras(9);
            flowParamsBuilder.item = new ArrayList(productDetailsParamsList);
            BillingResult billingResult = billingClient1.launchBillingFlow(activity, flowParamsBuilder.build());
            int response = billingResult.responseCode;
        }
    }

    public final void launchBillingFlowFromHost(HostActivity activity, String str) {
        BillingClient billingClient1 = billingClient;
        if (!billingClient1.isReady()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        AdStateManager.getInstance().appOpenResumeEnabled = false;
        LiveData inAppDetails = this.inAppDetails;
        if (inAppDetails.d() == null) {
            return;
        }
        Map skuDetailsMap = (Map) inAppDetails.d();
        ProductDetails selectedProductDetails = (ProductDetails) skuDetailsMap.get(str);
        if (selectedProductDetails != null) {
            ArrayList productDetailsParamsList = new ArrayList();
            ParamsBuilder paramsBuilder = new ParamsBuilder(16);
            paramsBuilder.item = selectedProductDetails;
            if (selectedProductDetails.getOneTimeOffer() != null) {
                selectedProductDetails.getOneTimeOffer().getClass();
                String oneTimeToken = selectedProductDetails.getOneTimeOffer().offerToken;
                if (oneTimeToken != null) {
                    paramsBuilder.option = oneTimeToken;
                }
            }
            zzaa.zzc((ProductDetails) paramsBuilder.item, "ProductDetails is required for constructing ProductDetailsParams.");
            if (((ProductDetails) paramsBuilder.item).subscriptionOfferDetails != null) {
                zzaa.zzc((String) paramsBuilder.option, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            ProductDetailsParams params = new ProductDetailsParams(paramsBuilder);
            productDetailsParamsList.add(params);
            ParamsBuilder flowParamsBuilder = new ParamsBuilder(15);
            flowParamsBuilder.option = new extras.BillingFlowExtras(9);
            flowParamsBuilder.item = new ArrayList(productDetailsParamsList);
            BillingResult billingResult = billingClient1.launchBillingFlow(activity, flowParamsBuilder.build());
            int response = billingResult.responseCode;
        }
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult == null) {
            Log.d("PremiumViewModel", "billingResult is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onBillingSetupFinished: ");
        sb.append(billingResult.responseCode);
        sb.append(" ");
        sb.append(billingResult.debugMessage);
        Log.d("PremiumViewModel", sb.toString());

        BillingClient billingClient1 = billingClient;
        if (!billingClient1.isReady()) {
            Log.e("PremiumViewModel", "queryPurchases: BillingClient is not ready");
        }

        premiumPurchased.h(false);
        removeAdsPurchased.h(false);

        Log.d("PremiumViewModel", "queryPurchases: SUBS");
        TokenParams params = new TokenParams();
        params.value = "subs";
        billingClient1.queryPurchasesAsync(new QueryPurchasesRequest(params), this);
        params = new TokenParams();
        params.value = "inapp";
        billingClient1.queryPurchasesAsync(new QueryPurchasesRequest(params), this);
        Log.d("PremiumViewModel", "BillingClient: querySkuDetails...");

        ArrayList pids = new ArrayList();
        products.ProductBuilder builder = new products.ProductBuilder();
        builder.productId = "hazard.premium.member.monthly";
        builder.productType = "subs";
        pids.add(builder.build());
        products.ProductBuilder builder2 = new products.ProductBuilder();
        builder2.productId = "hazard.premium.member.yearly";
        builder2.productType = "subs";
        pids.add(builder2.build());
        ProductQueryParams productQueryParams = new ProductQueryParams(25, false);
        productQueryParams.setList(pids);
        DelegatingHandler delegatingHandler = new DelegatingHandler(productQueryParams);
        HashMap hashMap = new HashMap();
        billingClient1.queryProductDetailsAsync(delegatingHandler, new ProductDetailsListener(this, hashMap, 0));

        ArrayList pids2 = new ArrayList();
        products.ProductBuilder builder3 = new products.ProductBuilder();
        builder3.productId = "hazard.premium.member.left.time";
        builder3.productType = "inapp";
        pids2.add(builder3.build());
        products.ProductBuilder builder4 = new products.ProductBuilder();
        builder4.productId = "hazard.remove.ads";
        builder4.productType = "inapp";
        pids2.add(builder4.build());
        ProductQueryParams productQueryParams2 = new ProductQueryParams(25, false);
        productQueryParams2.setList(pids2);
        DelegatingHandler delegatingHandler2 = new DelegatingHandler(productQueryParams2);
        HashMap hashMap2 = new HashMap();
        billingClient1.queryProductDetailsAsync(delegatingHandler2, new ProductDetailsListener(this, hashMap2, 1));
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        String str = "FEATURE_NOT_SUPPORTED";
        int response = billingResult.responseCode;
        if (response == 0) {
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    handlePurchase(purchase);
                }
            }
        } else if (response == 1) {
            Log.e("HAHA", "Canceled");
        } else if (response != 7) {
            Application context = getApplication();
            switch(response) {
                case -2:
                    break;
                case -1:
                    str = "SERVICE_DISCONNECTED";
                    break;
                case 0:
                    str = "OK";
                    break;
                case 1:
                    str = "USER_CANCELED";
                    break;
                case 2:
                    str = "SERVICE_UNAVAILABLE";
                    break;
                case 3:
                    str = "BILLING_UNAVAILABLE";
                    break;
                case 4:
                    str = "ITEM_UNAVAILABLE";
                    break;
                case 5:
                    str = "DEVELOPER_ERROR";
                    break;
                case 6:
                    str = "ERROR";
                    break;
                case 7:
                    str = "ITEM_ALREADY_OWNED";
                    break;
                case 8:
                    str = "ITEM_NOT_OWNED";
                    break;
                default:
                    str = "Not Know??";
                    break;
            }
            Toast.makeText(context, "unsuccessful-" + str, 0).show();
        } else {
            Application context = getApplication();
            switch(response) {
                case -2:
                    break;
                case -1:
                    str = "SERVICE_DISCONNECTED";
                    break;
                case 0:
                    str = "OK";
                    break;
                case 1:
                    str = "USER_CANCELED";
                    break;
                case 2:
                    str = "SERVICE_UNAVAILABLE";
                    break;
                case 3:
                    str = "BILLING_UNAVAILABLE";
                    break;
                case 4:
                    str = "ITEM_UNAVAILABLE";
                    break;
                case 5:
                    str = "DEVELOPER_ERROR";
                    break;
                case 6:
                    str = "ERROR";
                    break;
                case 7:
                    str = "ITEM_ALREADY_OWNED";
                    break;
                case 8:
                    str = "ITEM_NOT_OWNED";
                    break;
                default:
                    str = "Not Know??";
                    break;
            }
            Toast.makeText(context, "unsuccessful-" + str, 0).show();
            processPurchases(list);
        }
        if (RemoteConfigHelper.getInstance().getBoolean("app_open_resume")) {
            AdStateManager.getInstance().appOpenResumeEnabled = true;
        }
    }

    public final void onPurchasesQueried(BillingResult billingResult, List list) {
        if (billingResult.responseCode == 0) {
            processPurchases(list);
        }
    }

    public final void processPurchases(List list) {
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                boolean contains = purchase.a().toString().contains("premium");
                if (contains) {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        Boolean bool = true;
                        premiumPurchased.h(bool);
                        Log.d("PremiumViewModel", "premium is purchased");
                    } else {
                        handlePurchase(purchase);
                    }
                } else if (purchase.a().toString().contains("hazard.remove.ads")) {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        Log.d("PremiumViewModel", "remove ad is purchased");
                        Boolean bool2 = true;
                        removeAdsPurchased.h(bool2);
                    } else {
                        handlePurchase(purchase);
                    }
                }
            }
            int acknowledged = 0;
            int unacknowledged = 0;
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Purchase purchase = (Purchase) it2.next();
                if (purchase.c.optBoolean("acknowledged", true)) {
                    acknowledged++;
                } else {
                    unacknowledged++;
                }
            }
            Log.d("PremiumViewModel", "logAcknowledgementStatus: acknowledged=" + acknowledged + " unacknowledged=" + unacknowledged);
        }
    }
}
