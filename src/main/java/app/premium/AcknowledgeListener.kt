/*
 * Handles the billing library's answer to a purchase acknowledgement. On success it sets the view
 * model's premium or remove-ads flag, chosen by the purchase's product ids; on failure it only
 * logs the response code.
 */
package app.premium

import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The billing role of OperationWrapper (handleAcknowledge), whose other roles are library
 * internals: sets the flags of an acknowledged purchase.
 */
class AcknowledgeListener(val viewModel: PremiumViewModel, val purchase: Purchase) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Response code 0 is the billing library's OK code.
        if (billingResult.responseCode == 0) {
            // The product list is matched in its string form, so any product id that contains
            // "premium" counts. A purchase that also passes the check below sets both flags.
            if (purchase.products.toString().contains("premium")) {
                Log.d("PremiumViewModel", "premium is acknowledgePurchase")
                viewModel.premiumPurchased.setValue(true)
            }
            if (purchase.products.toString().contains("hazard.remove.ads")) {
                Log.d("PremiumViewModel", "remove ad is acknowledgePurchase")
                viewModel.removeAdsPurchased.setValue(true)
            }
        } else {
            // A failed acknowledgement leaves both flags as they were.
            Log.e("HAHA", "acknowledgeNonConsumablePurchasesAsync ${billingResult.responseCode}")
        }
    }
}
