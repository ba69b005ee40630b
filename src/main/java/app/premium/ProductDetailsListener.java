/*
 * Receives product details from Play and publishes them to the PremiumViewModel that asked for
 * them. onBillingSetupFinished creates one instance per query, each with a fresh map and a type.
 * Type 0 stores subscription details into subscriptionDetails, and any other type stores one-time
 * product details into inAppDetails.
 */
package app.premium;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final PremiumViewModel viewModel;
    /**
     * Supplied by the caller and published as the LiveData value itself, so observers receive this
     * same map object.
     */
    public final HashMap products;
    public final int listenerType; // 0 for subscriptions, 1 for in-app

    public ProductDetailsListener(PremiumViewModel viewModel, HashMap map, int listenerType) {
        this.listenerType = listenerType;
        this.viewModel = viewModel;
        this.products = map;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        HashMap products = this.products;
        PremiumViewModel viewModel = this.viewModel;
        if (listenerType == 0) {
            // Subscriptions
            List list = PremiumViewModel.PREMIUM_SKUS;
            viewModel.getClass();
            int responseCode = billingResult.getResponseCode();
            // Only an OK response fills and publishes the map; otherwise the LiveData keeps its
            // previous value, which is null at first.
            if (responseCode == 0) {
                Iterator iter = productDetailsList.iterator();
                while (iter.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) iter.next();
                    Log.d("PremiumViewModel", "product title:" + productDetails.getTitle());
                    products.put(productDetails.getProductId(), productDetails);
                }
                // Published even when the list is empty. That gives an empty map rather than null,
                // so launchBillingFlow gets past its null check and then finds no entry.
                viewModel.subscriptionDetails.setValue(products);
            }
        } else {
            // In-app
            List list = PremiumViewModel.PREMIUM_SKUS;
            viewModel.getClass();
            int responseCode = billingResult.getResponseCode();
            if (responseCode == 0) {
                Iterator iter = productDetailsList.iterator();
                while (iter.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) iter.next();
                    Log.d("PremiumViewModel", "product title:" + productDetails.getTitle());
                    // Reads the one-time offer price; this branch receives the inapp products
                    // queried in onBillingSetupFinished.
                    Log.d("PremiumViewModel", "product inApp price:" + productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    products.put(productDetails.getProductId(), productDetails);
                }
                viewModel.inAppDetails.setValue(products);
            }
        }
    }
}
