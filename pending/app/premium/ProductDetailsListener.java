package app.premium;

import billing.BillingResult;
import billing.ProductDetails;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsListener {
    public final PremiumViewModel viewModel;
    public final HashMap products;
    public final int listenerType; // 0 for subscriptions, 1 for in-app

    public ProductDetailsListener(PremiumViewModel viewModel, HashMap map, int listenerType) {
        this.listenerType = listenerType;
        this.viewModel = viewModel;
        this.products = map;
    }

    public final void onProductDetailsLoaded(BillingResult billingResult, ArrayList productDetailsList) {
        HashMap products = this.products;
        PremiumViewModel viewModel = this.viewModel;
        if (listenerType == 0) {
            // Subscriptions
            List list = PremiumViewModel.PREMIUM_SKUS;
            viewModel.getClass();
            int responseCode = billingResult.responseCode;
            if (responseCode == 0) {
                Iterator iter = productDetailsList.iterator();
                while (iter.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) iter.next();
                    Log.d("PremiumViewModel", "product title:" + productDetails.title);
                    products.put(productDetails.productId, productDetails);
                }
                viewModel.subscriptionDetails.h(products);
            }
        } else {
            // In-app
            List list = PremiumViewModel.PREMIUM_SKUS;
            viewModel.getClass();
            int responseCode = billingResult.responseCode;
            if (responseCode == 0) {
                Iterator iter = productDetailsList.iterator();
                while (iter.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) iter.next();
                    Log.d("PremiumViewModel", "product title:" + productDetails.title);
                    Log.d("PremiumViewModel", "product inApp price:" + productDetails.getOneTimeOffer().formattedPrice);
                    products.put(productDetails.productId, productDetails);
                }
                viewModel.inAppDetails.h(products);
            }
        }
    }
}
