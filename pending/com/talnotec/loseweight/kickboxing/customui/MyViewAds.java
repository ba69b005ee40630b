/*
 * Renders a promotion banner from XML attributes: name, description, store package, icon file, an
 * optional sale image and a numeric id. Construction reads the attributes, inflates my_banner_ads,
 * fills the texts and loads both images from the assets ads folder through Glide. Clicking install
 * stores STATUS_ADS_ followed by the id as false in AppSettings, then opens the store page for the
 * package. The view is filled only once, during construction.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.R;

import app.fitness.workout.core.StyleableIds;
import app.fitness.workout.core.utils.AppSettings;
import d.b.a.Glide;

@SuppressLint("NonConstantResourceId")
public class MyViewAds extends FrameLayout implements View.OnClickListener{

    /**
     * Is 0 when the attribute is absent; it forms the STATUS_ADS_ key written on click.
     */
    public int appAdsId = 0;
    public String appName = "", adsPackageName = "", appDescription = "", appSale = "", appIcon = "";

    public MyViewAds(Context context) {
        super(context);
        initView(null, 0);
    }

    public MyViewAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public MyViewAds(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    public final void initView(AttributeSet attrs, int defStyle){
        // Every constructor ends up here; with the one-argument constructor attrs is null, so
        // every read falls back to its default.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.MyViewAds, defStyle, 0);

        // Attribute indices within the MyViewAds styleable
        appName = a.getString(3);
        // TypedArray.getString returns null for an attribute that is not set, so these fields can
        // become null despite their "" initializers.
        adsPackageName = a.getString(5);
        appDescription = a.getString(1);
        appIcon = a.getString(2);
        appSale = a.getString(4);
        appAdsId = a.getInt(0, 0);

        // Recycled only after every read above; values cannot be taken from the array afterwards.
        a.recycle();

        // Inflated without a parent, so the layout root's own layout_ attributes are dropped;
        // addView at the end attaches it with this FrameLayout's default parameters.
        View v = inflate(getContext(), R.layout.my_banner_ads, null);
        ImageView imgIcon = v.findViewById(R.id.img_my_ads_icon);
        ImageView imgSale = v.findViewById(R.id.img_my_ads_sale);
        TextView txtName = v.findViewById(R.id.txt_my_ads_app_name);
        TextView txtDes = v.findViewById(R.id.txt_my_ads_description);
        View btn = v.findViewById(R.id.btn_my_ads_install);

        btn.setOnClickListener(this);

        txtName.setText(getAppName());
        txtDes.setText(getAppDescription());

        Glide.with(getContext())
                .load(Uri.parse("file:///android_asset/ads/"+ getAppIcon()))
                .into(imgIcon);

        // A null or empty sale value hides the badge instead of loading anything.
        if (getAppSale() == null || getAppSale().isEmpty()){
            imgSale.setVisibility(GONE);
        }else {
            imgSale.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/ads/"+ getAppSale()))
                    .into(imgSale);
        }

        addView(v);
    }

    @Override
    public void onClick(View v) {
        // Only the install button gets this listener, and the id check keeps any other view from
        // triggering the store launch.
        if (v.getId() == R.id.btn_my_ads_install){

            AppSettings appSettings = AppSettings.getInstance(getContext());

            // For id 3 the key is STATUS_ADS_3; it is committed before the store activity starts.
            appSettings.editor.putBoolean("STATUS_ADS_" + getAppAdsId(), false);
            appSettings.editor.commit();

            Uri uri = Uri.parse("market://details?id=" + getAdsPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Falls back to the web store URL when no app handles the market: scheme.
            try {
                getContext().startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getAdsPackageName())));
            }
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getAdsPackageName() {
        return adsPackageName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppSale() {
        return appSale;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public int getAppAdsId() {
        return appAdsId;
    }

    /**
     * Setters only replace fields, so the views built in initView keep their earlier text and
     * images; the install click, however, reads the current package and id.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAdsPackageName(String adsPackageName) {
        this.adsPackageName = adsPackageName;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppSale(String appSale) {
        this.appSale = appSale;
    }

    public void setAppAdsId(int appAdsId) {
        this.appAdsId = appAdsId;
    }
}
