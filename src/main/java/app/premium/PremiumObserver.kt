/*
 * Updates the premium screen of a PremiumActivity from observed values, with kind choosing how
 * each value is read. Kind 0 expects a product map for the left-time price, 1 the selected option
 * index, 2 a product map for monthly and yearly subscription prices, and anything else a premium
 * boolean. Each branch casts t unchecked, so an observer must be registered on a source whose
 * values match its kind or onChanged throws. Views are reached through the activity's binding, and
 * the boolean branch also writes flags through the premium manager's preferences editor.
 */
package app.premium

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.android.billingclient.api.ProductDetails as ProductInfo

import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity

import dialog.DialogViews as ObjectHolder

import java.util.regex.Pattern

class PremiumObserver<T>(
    private val activity: PremiumActivity,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(t: T) {
        when(kind){
            0->{
                t as Map<String, ProductInfo>
                // A missing key leaves the text as it was; a present product without one-time
                // offer details throws on the !!.
                t["hazard.premium.member.left.time"]?.let {
                    ((activity.binding.premiumContent as ObjectHolder).leftTimeText as TextView).text =
                        it.oneTimePurchaseOfferDetails!!.formattedPrice
                }
            }
            1->{
                t as Int
                // Marks the chosen option by giving its layout a distinct background and showing
                // only its check icon, while the other two get the stroke background and hidden
                // checks. Values outside 0..2 change nothing.
                when (t) {
                    0 -> {
                        ((activity.binding.premiumContent as ObjectHolder).firstOptionLayout as LinearLayout).setBackgroundResource(2131230871)
                        ((activity.binding.premiumContent as ObjectHolder).secondOptionLayout as LinearLayout).setBackgroundResource(R.drawable.round_bright_purple_stroke)
                        ((activity.binding.premiumContent as ObjectHolder).thirdOptionLayout as LinearLayout).setBackgroundResource(R.drawable.round_bright_purple_stroke)
                        ((activity.binding.premiumContent as ObjectHolder).firstOptionCheck as ImageView).visibility = View.VISIBLE
                        ((activity.binding.premiumContent as ObjectHolder).secondOptionCheck as ImageView).visibility = View.INVISIBLE
                        ((activity.binding.premiumContent as ObjectHolder).thirdOptionCheck as ImageView).visibility = View.INVISIBLE
                    }
                    1 -> {
                        ((activity.binding.premiumContent as ObjectHolder).firstOptionLayout as LinearLayout).setBackgroundResource(R.drawable.round_bright_purple_stroke)
                        ((activity.binding.premiumContent as ObjectHolder).secondOptionLayout as LinearLayout).setBackgroundResource(2131230871)
                        ((activity.binding.premiumContent as ObjectHolder).thirdOptionLayout as LinearLayout).setBackgroundResource(R.drawable.round_bright_purple_stroke)
                        ((activity.binding.premiumContent as ObjectHolder).firstOptionCheck as ImageView).visibility = View.INVISIBLE
                        ((activity.binding.premiumContent as ObjectHolder).secondOptionCheck as ImageView).visibility = View.VISIBLE
                        ((activity.binding.premiumContent as ObjectHolder).thirdOptionCheck as ImageView).visibility = View.INVISIBLE
                    }
                    2 -> {
                        ((activity.binding.premiumContent as ObjectHolder).firstOptionLayout as LinearLayout).setBackgroundResource(R.drawable.round_bright_purple_stroke)
                        ((activity.binding.premiumContent as ObjectHolder).secondOptionLayout as LinearLayout).setBackgroundResource(R.drawable.round_bright_purple_stroke)
                        ((activity.binding.premiumContent as ObjectHolder).thirdOptionLayout as LinearLayout).setBackgroundResource(2131230871)
                        ((activity.binding.premiumContent as ObjectHolder).firstOptionCheck as ImageView).visibility = View.INVISIBLE
                        ((activity.binding.premiumContent as ObjectHolder).secondOptionCheck as ImageView).visibility = View.INVISIBLE
                        ((activity.binding.premiumContent as ObjectHolder).thirdOptionCheck as ImageView).visibility = View.VISIBLE
                    }
                }
            }
            2->{
                t as Map<String, ProductInfo>
                Log.d("HAHA", "Query Done size =${t.size}")
                val discount : Int
                val priceDecimal : Long
                val monthly = t["hazard.premium.member.monthly"]
                Log.d("HAHA", "skuDetailsYearly check")
                if (monthly != null) {
                    // Only the first offer's first pricing phase is read. priceAmountMicros is the
                    // price in millionths of the currency unit, so 9.99 becomes 9,990,000.
                    priceDecimal = monthly.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
                    ((activity.binding.premiumContent as ObjectHolder).monthlyPriceText as TextView).text = monthly.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice + "/" + activity.getString(R.string.month)
                } else {
                    Log.d("HAHA", "skuDetailsMonthly!= null")
                    priceDecimal = 2
                }

                t["hazard.premium.member.yearly"]?.let{
                    val priceYearly = it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
                    // Stripping digits, dots and commas from the formatted price leaves its
                    // currency symbol. For "$96.00" with 96,000,000 micros this gives "$" plus
                    // 8,000,000 / 12-month micros scaled to 8.00, i.e. "$8.00". The value is only
                    // logged.
                    val textPriceMonth = String.format("%s%.2f", Pattern.compile("[0-9.,]").matcher(it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice).replaceAll(""), (it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros/12).toFloat()/1000000)
                    // Percent saved per month, truncated by integer division. A 10,000,000 monthly
                    // price and a 96,000,000 yearly price give (120,000,000 − 96,000,000) × 100 /
                    // 12 / 10,000,000 = 20. It is only logged; the text below shows the full
                    // yearly price.
                    discount = ((( priceDecimal * 12 - priceYearly ) * 100 / 12 ) / priceDecimal).toInt()

                    Log.d("HAHA", "price y to month= $textPriceMonth discount =$discount")
                    ((activity.binding.premiumContent as ObjectHolder).yearlyPriceText as TextView).text = it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice + "/" + activity.getString(R.string.year)
                } ?: run {
                    Log.d("HAHA", "skuDetailsYearly!= null")
                }
            }
            else->{
                t as Boolean
                // Each commit() writes synchronously. True marks premium, turns ads off and shows
                // the premium icon. False clears only the premium flag and leaves IS_SHOW_ADS as
                // it was.
                if(t){
                    (activity.premiumManager.editor as SharedPreferences.Editor).putBoolean("PREMIUM_MEMBER", true).commit()
                    (activity.premiumManager.editor as SharedPreferences.Editor).putBoolean("IS_SHOW_ADS", false).commit()
                    (activity.binding.premiumFab as com.google.android.material.floatingactionbutton.FloatingActionButton).setImageResource(R.drawable.ic_premium)
                }else{
                    (activity.premiumManager.editor as SharedPreferences.Editor).putBoolean("PREMIUM_MEMBER", false).commit()
                    (activity.binding.premiumFab as com.google.android.material.floatingactionbutton.FloatingActionButton).setImageResource(R.drawable.ic_remove_ads_36)
                }
            }
        }
    }
}
