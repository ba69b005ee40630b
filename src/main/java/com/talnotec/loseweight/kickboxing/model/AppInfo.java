/*
 * Holds one app entry that Gson reads or writes as JSON. Each field maps to a key of the same name
 * through @SerializedName. Each is also marked @Expose, so it is kept even by a Gson instance
 * built to skip fields without that annotation. Callers fill and read the fields only through the
 * final getters and setters.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfo {
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("descriptions")
    @Expose
    private String descriptions;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("promotion")
    @Expose
    private String promotion;

    public AppInfo() {
    }

    /**
     * Takes an int it ignores and sets nothing, so it gives the same empty object as the
     * no-argument constructor.
     */
    public AppInfo(int i) {
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getDescriptions() {
        return this.descriptions;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getPromotion() {
        return this.promotion;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
