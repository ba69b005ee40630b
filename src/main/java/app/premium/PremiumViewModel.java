/*
 * Tracks Google Play purchases of premium and ad-removal products and exposes the results as
 * LiveData. The constructor builds the BillingClient with this object as purchase listener and
 * starts connecting. onBillingSetupFinished then resets both purchase flags, queries owned
 * subscriptions and in-app items, and requests product details through two ProductDetailsListener
 * instances that fill subscriptionDetails and inAppDetails. The launch methods do nothing until
 * those maps hold the requested id. Purchases pass through processPurchases or handlePurchase,
 * which set the flags and acknowledge purchases not yet acknowledged. Launching clears
 * AdStateManager's app-open resume flag, and onPurchasesUpdated may set it again.
 */
package app.premium;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import ads.AdStateManager;

import config.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PremiumViewModel extends AndroidViewModel
        implements PurchasesUpdatedListener, BillingClientStateListener, PurchasesResponseListener {

    /**
     * Built once in the constructor; pending purchases are accepted, and handlePurchase leaves
     * them alone while they are PENDING.
     */
    public final BillingClient billingClient;

    /**
     * Maps product id to details for the monthly and yearly subscriptions; it is null until the
     * first successful details response, and launchBillingFlow returns early while it is null.
     */
    public final MutableLiveData<Map<String, ProductDetails>> subscriptionDetails = new MutableLiveData<>();

    /**
     * Maps product id to details for the two one-time products, filled the same way;
     * launchBillingFlowFromHost reads it.
     */
    public final MutableLiveData<Map<String, ProductDetails>> inAppDetails = new MutableLiveData<>();

    /**
     * Set true when a non-pending purchase whose product ids contain "premium" is seen, which
     * covers both subscriptions and hazard.premium.member.left.time.
     */
    public final MutableLiveData<Boolean> premiumPurchased;

    /**
     * Set true for a non-pending purchase of hazard.remove.ads.
     */
    public final MutableLiveData<Boolean> removeAdsPurchased;

    public final MutableLiveData<Integer> billingConnected;

    /** Premium status text ("PREMIUM_STATUS_VALID"/"PREMIUM_STATUS_INVALID") the main screen observes. */
    public final MutableLiveData<String> billingLiveData = new MutableLiveData<>();

    /**
     * The four product ids this class sells; onBillingSetupFinished asks for details on the same
     * four ids, two as subs and two as inapp.
     */
    public static final List PREMIUM_SKUS;

    static {
        ArrayList temp = new ArrayList();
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

        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();

        if (!billingClient.isReady()) {
            Log.d("PremiumViewModel", "BillingClient: Start connection...");
            // Binds the Play Store billing service; without one, onBillingSetupFinished gets
            // BILLING_UNAVAILABLE
            billingClient.startConnection(this);
        }

        billingConnected.postValue(2);
        premiumPurchased.postValue(false);
    }

    /**
     * Records and acknowledges one purchase. A PENDING purchase is skipped entirely, so neither
     * flag changes and no acknowledgement is sent. Product ids are matched against the list's
     * toString: for example "[hazard.premium.member.monthly]" contains "premium". The two checks
     * are independent, so a purchase that holds both kinds of product sets both flags.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            boolean contains = purchase.getProducts().toString().contains("premium");
            if (contains) {
                Boolean bool = true;
                premiumPurchased.setValue(bool);
            }
            if (purchase.getProducts().toString().contains("hazard.remove.ads")) {
                Boolean bool2 = true;
                removeAdsPurchased.setValue(bool2);
            }
            // An unacknowledged purchase gets an acknowledgement carrying its token;
            // AcknowledgeListener receives the result together with this purchase.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, new AcknowledgeListener(this, purchase));
            }
        }
    }

    /**
     * Starts the purchase of a subscription by product id. It returns without doing anything if
     * subscription details have not arrived yet or if the id is not among them. The readiness
     * check only logs, and execution continues either way.
     */
    public final void launchBillingFlow(Activity activity, String str) {
        BillingClient billingClient1 = billingClient;
        if (!billingClient1.isReady()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        LiveData subscriptionDetails = this.subscriptionDetails;
        if (subscriptionDetails.getValue() == null) {
            return;
        }
        // Cleared before the purchase screen opens; onPurchasesUpdated sets it back only when the
        // remote config key "app_open_resume" is true.
        AdStateManager.getInstance().appOpenResumeEnabled = false;
        Map skuDetailsMap = (Map) subscriptionDetails.getValue();
        ProductDetails selectedProductDetails = (ProductDetails) skuDetailsMap.get(str);
        if (selectedProductDetails != null) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = selectedProductDetails.getSubscriptionOfferDetails();
            // Subscriptions are launched with an offer token, and this uses the token of the first
            // listed offer.
            ProductDetails.SubscriptionOfferDetails offer = offerDetails.get(0);
            String offerToken = offer.getOfferToken();
            ArrayList productDetailsParamsList = new ArrayList();
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(selectedProductDetails).setOfferToken(offerToken).build());
            BillingResult billingResult = billingClient1.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build());
            int response = billingResult.getResponseCode();
        }
    }

    /**
     * Runs the same flow for one-time products, looked up in inAppDetails and launched without an
     * offer token. Unlike launchBillingFlow, this clears the ad resume flag before the null check,
     * so the flag stays cleared even when details have not loaded.
     */
    public final void launchBillingFlowFromHost(Activity activity, String str) {
        BillingClient billingClient1 = billingClient;
        if (!billingClient1.isReady()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        AdStateManager.getInstance().appOpenResumeEnabled = false;
        LiveData inAppDetails = this.inAppDetails;
        if (inAppDetails.getValue() == null) {
            return;
        }
        Map skuDetailsMap = (Map) inAppDetails.getValue();
        ProductDetails selectedProductDetails = (ProductDetails) skuDetailsMap.get(str);
        if (selectedProductDetails != null) {
            ArrayList productDetailsParamsList = new ArrayList();
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(selectedProductDetails).build());
            BillingResult billingResult = billingClient1.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build());
            int response = billingResult.getResponseCode();
        }
    }

    /**
     * Runs once the connection attempt finishes. The purchase and product queries below are issued
     * whatever the response code is.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult == null) {
            Log.d("PremiumViewModel", "billingResult is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onBillingSetupFinished: ");
        sb.append(billingResult.getResponseCode());
        sb.append(" ");
        sb.append(billingResult.getDebugMessage());
        Log.d("PremiumViewModel", sb.toString());

        BillingClient billingClient1 = billingClient;
        if (!billingClient1.isReady()) {
            Log.e("PremiumViewModel", "queryPurchases: BillingClient is not ready");
        }

        // Both flags are reset first, so only purchases found by the queries below can set them
        // true again.
        premiumPurchased.setValue(false);
        removeAdsPurchased.setValue(false);

        Log.d("PremiumViewModel", "queryPurchases: SUBS");
        // Both owned-purchase queries report to onQueryPurchasesResponse on this object.
        billingClient1.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), this);
        billingClient1.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), this);
        Log.d("PremiumViewModel", "BillingClient: querySkuDetails...");

        ArrayList pids = new ArrayList();
        QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
        builder.setProductId("hazard.premium.member.monthly");
        builder.setProductType("subs");
        pids.add(builder.build());
        QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
        builder2.setProductId("hazard.premium.member.yearly");
        builder2.setProductType("subs");
        pids.add(builder2.build());
        QueryProductDetailsParams productQueryParams = QueryProductDetailsParams.newBuilder().setProductList(pids).build();
        HashMap hashMap = new HashMap();
        // Each details query gets its own fresh map; type 0 makes the listener publish into
        // subscriptionDetails, and type 1 below makes it publish into inAppDetails.
        billingClient1.queryProductDetailsAsync(productQueryParams, new ProductDetailsListener(this, hashMap, 0));

        ArrayList pids2 = new ArrayList();
        QueryProductDetailsParams.Product.Builder builder3 = QueryProductDetailsParams.Product.newBuilder();
        builder3.setProductId("hazard.premium.member.left.time");
        builder3.setProductType("inapp");
        pids2.add(builder3.build());
        QueryProductDetailsParams.Product.Builder builder4 = QueryProductDetailsParams.Product.newBuilder();
        builder4.setProductId("hazard.remove.ads");
        builder4.setProductType("inapp");
        pids2.add(builder4.build());
        QueryProductDetailsParams productQueryParams2 = QueryProductDetailsParams.newBuilder().setProductList(pids2).build();
        HashMap hashMap2 = new HashMap();
        billingClient1.queryProductDetailsAsync(productQueryParams2, new ProductDetailsListener(this, hashMap2, 1));
    }

    /**
     * Receives the result of a billing flow. On OK, each returned purchase goes to handlePurchase,
     * and a null list is ignored. USER_CANCELED (1) only logs. ITEM_ALREADY_OWNED (7) shows a
     * toast and then runs processPurchases on the list, so an owned item still updates the flags.
     * Any other code shows "unsuccessful-" plus the code's name.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Default text, which only code -2 keeps because its case leaves it unchanged.
        String str = "FEATURE_NOT_SUPPORTED";
        int response = billingResult.getResponseCode();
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
            // Duration 0 is Toast.LENGTH_SHORT.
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
        // Runs after every response code and re-enables the app-open resume ads that the launch
        // methods cleared.
        if (RemoteConfigHelper.getInstance().getBoolean("app_open_resume")) {
            AdStateManager.getInstance().appOpenResumeEnabled = true;
        }
    }

    /**
     * Does nothing, so no reconnection is attempted here after the service drops.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    /**
     * Only an OK result is processed; on any other code the flags stay at the false set in
     * onBillingSetupFinished.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            processPurchases(list);
        }
    }

    /**
     * Sets the flags for acknowledged purchases and sends unacknowledged ones through
     * handlePurchase, which acknowledges them and, unless they are pending, sets the flag too.
     * Here the premium check wins: a purchase matching "premium" is never checked for
     * hazard.remove.ads. Products matching neither check are skipped. A null list does nothing.
     */
    public final void processPurchases(List list) {
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                boolean contains = purchase.getProducts().toString().contains("premium");
                if (contains) {
                    if (purchase.isAcknowledged()) {
                        Boolean bool = true;
                        premiumPurchased.setValue(bool);
                        Log.d("PremiumViewModel", "premium is purchased");
                    } else {
                        handlePurchase(purchase);
                    }
                } else if (purchase.getProducts().toString().contains("hazard.remove.ads")) {
                    if (purchase.isAcknowledged()) {
                        Log.d("PremiumViewModel", "remove ad is purchased");
                        Boolean bool2 = true;
                        removeAdsPurchased.setValue(bool2);
                    } else {
                        handlePurchase(purchase);
                    }
                }
            }
            // Counts over the whole list, including products matching neither check; for example,
            // three purchases with two acknowledged log acknowledged=2 unacknowledged=1.
            int acknowledged = 0;
            int unacknowledged = 0;
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Purchase purchase = (Purchase) it2.next();
                if (purchase.isAcknowledged()) {
                    acknowledged++;
                } else {
                    unacknowledged++;
                }
            }
            Log.d("PremiumViewModel", "logAcknowledgementStatus: acknowledged=" + acknowledged + " unacknowledged=" + unacknowledged);
        }
    }
}
