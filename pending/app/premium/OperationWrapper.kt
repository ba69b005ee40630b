package app.premium

import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

// Holds two captured values: the view model and the purchase being acknowledged.
class OperationWrapper(val first: Any?, val second: Any?) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val tag = first
        val purchase = second
        tag as PremiumViewModel
        purchase as Purchase
        // Response code 0 marks success; only then are the flags set.
        if (billingResult.responseCode == 0) {
            // A purchase can match both checks and set both flags.
            if(purchase.products.toString().contains("premium")){
                Log.d("PremiumViewModel", "premium is acknowledgePurchase")
                tag.premiumPurchased.setValue(true)
            }
            if(purchase.products.toString().contains("hazard.remove.ads")){
                Log.d("PremiumViewModel", "remove ad is acknowledgePurchase")
                tag.removeAdsPurchased.setValue(true)
            }
        } else {
            Log.e("HAHA", "acknowledgeNonConsumablePurchasesAsync ${billingResult.responseCode}")
        }
    }
}
