/*
 * Shows prices for the monthly, yearly and left-time premium plans and starts purchases through
 * BillingManager, for which this activity is also the listener. onCreate builds the manager from
 * AdPolicy and connects it. The manager then calls updatePrices, updateLeftTimePrice and the two
 * acknowledgement callbacks, which write the premium and ad flags back to AdPolicy. Back hands the
 * current premium state to the caller, and onDestroy ends the billing connection when it is ready.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.b.c.k;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.loseweight.kickboxing.R;

import e.b.a.b_2;
import fitness.workout.app.core.billing.BillingManager;
import fitness.workout.app.core.data.AdPolicy;

import java.util.Currency;

public class PremiumActivity extends k
        implements View.OnClickListener, BillingManager.BillingListener {

    public AdPolicy settings;
    public BillingManager billingManager;

    @BindView(R.id.fab_restore)
    public FloatingActionButton fabPremium;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.img_platinum)
    public ImageView mPlatinumIntro;
    @BindView(R.id.txt_monthly_price)
    public TextView mMonthlyPrice;
    @BindView(R.id.txt_yearly_price)
    public TextView mYearlyPrice;
    @BindView(R.id.txt_yearly_discount)
    public TextView mYearlyDiscount;
    @BindView(R.id.txt_left_time_price)
    public TextView mLeftTimePrice;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mPremiumProgress;
    @BindView(R.id.txt_plan_progress)
    public TextView mPremiumPrgText;
    @BindView(R.id.txt_yearly_price_nn)
    public TextView mYearlyDiscountDelta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        Toolbar toolbar = findViewById(R.id.toolbar);
        c0(toolbar);

        // ButterKnife fills the @BindView fields from the decor view; fabPremium is then looked up
        // again by the same id.
        ButterKnife.bind(this, getWindow().getDecorView());
        fabPremium = findViewById(R.id.fab_restore);
        X().m(true);

        settings = new AdPolicy(this);
        // The third argument is true only while AdPolicy does not mark the user as premium.
        billingManager = new BillingManager(this, this, !settings.isPremium());
        billingManager.connect();
        b_2.e(getApplicationContext())
                .k(R.drawable.premium_banner)
                .v(mBanner);
        b_2.e(getApplicationContext())
                .k(R.drawable.platinum_intro)
                .v(mPlatinumIntro);

        // The plan progress bar and its text start hidden.
        mPremiumProgress.setVisibility(View.INVISIBLE);
        mPremiumPrgText.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void updatePrices(){
        // The yearly figures are filled in only when the monthly details exist, since the yearly
        // price is compared against twelve monthly payments.
        SkuDetails sku1 = billingManager.getSkuDetails(getString(R.string.txt_premium_monthly));
        if(sku1 != null) {
            mMonthlyPrice.setText(sku1.a());

            String currencyCode = sku1.b.optString("price_currency_code");
            Currency currency = Currency.getInstance(currencyCode);
            // Prices come in micros, millionths of the currency unit, so 4,990,000 means 4.99.
            long price = sku1.b.optLong("price_amount_micros");
            SkuDetails sku2 = billingManager.getSkuDetails(getString(R.string.txt_premium_yearly));

            if(sku2 != null) {
                mYearlyPrice.setText(sku2.a());
                long price2 = sku2.b.optLong("price_amount_micros");
                // Computed in long arithmetic, so the percentage is truncated before it becomes a
                // float. Monthly 4,990,000 and yearly 29,990,000 give (59,880,000 − 29,990,000) ×
                // 100 / 59,880,000 = 49, shown as "49.0%".
                float discount = ((long) price * 12 - price2) * 100 / ((long) price * 12);
                mYearlyDiscount.setText(getString(R.string.txt_saved_money)+" "+discount + "%");

                long delta = (long) price * 12;
                String output =delta + "";
                // Inserting a point six digits from the end turns micros into units: "59880000"
                // becomes "59.880000", which is shown struck through as 59.88 followed by the
                // currency symbol.
                output = new StringBuilder(output).insert(output.length() - 6, ".").toString();

                mYearlyDiscountDelta.setText(Double.parseDouble(output) + " " + currency.getSymbol());
                mYearlyDiscountDelta.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public void updateLeftTimePrice(){
        SkuDetails sku4 = billingManager.getSkuDetails(getString(R.string.txt_premium_left_time));
        if(sku4 != null){
            mLeftTimePrice.setText(sku4.a());
        }
    }

    @Override
    public void onPremiumAcknowledged(boolean flag){
        Log.d("HAHA", "acknowledgedPurchasePremium " + flag);
        if (flag) {
            settings.setPremium(true);
            fabPremium.setImageResource(R.drawable.ic_premium);
        }else{
            settings.setPremium(false);
            fabPremium.setImageResource(R.drawable.img_day_none);
        }
    }

    @Override
    public void onAdRemovalAcknowledged(boolean flag){
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + flag);
        // A confirmed ad-removal purchase turns ads off in AdPolicy, which NutritionFoodActivity
        // checks through isAdsEnabled before loading ads.
        if (flag) {
            settings.setAdsEnabled(false);
            Toast.makeText(this, "Removed all Ads!!", Toast.LENGTH_SHORT).show();
        }else{
            settings.setAdsEnabled(true);
        }
    }

    @Override
    @OnClick({R.id.ln_premium_left_time, R.id.ln_premium_yearly, R.id.ln_premium_monthly})
    public void onClick(View v) {
        // Each row buys the product whose id is stored in a string resource.
        switch (v.getId()){
            case R.id.ln_premium_monthly:
                billingManager.purchase(getString(R.string.txt_premium_monthly));
                break;
            case R.id.ln_premium_yearly:
                billingManager.purchase(getString(R.string.txt_premium_yearly));
                break;
            case R.id.ln_premium_left_time:
                billingManager.purchase(getString(R.string.txt_premium_left_time));
                break;
        }
    }

    @Override
    public void onDestroy() {
        Log.d("HAHA", "PremiumActivity onDestroy");
        // Ends the connection only when the manager reports it is ready.
        if (billingManager.isReady()) {
            billingManager.endConnection();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Reuses the launching intent to return PREMIUM_MEMBER with RESULT_OK, so the caller sees
        // the current premium flag.
        Intent returnIntent = getIntent();

        Bundle bundle = new Bundle();
        bundle.putBoolean("PREMIUM_MEMBER", settings.isPremium());

        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        finish();
        super.onBackPressed();
    }
}
