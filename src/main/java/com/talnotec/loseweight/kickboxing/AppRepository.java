package com.talnotec.loseweight.kickboxing;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ads loaded ahead of the screen that shows them: the splash loads the language and
 * onboarding ads, the setup pages the step ad, the workout the result ad for the done screen.
 * Each slot is named as its screens name it.
 */
public final class AppRepository {
    public final MutableLiveData<NativeAd> languageNativeAd = new MutableLiveData<>();
    /**
     * Each paired name is an alias of one LiveData, so a value set through either name reaches the
     * observers of both.
     */
    public final MutableLiveData<NativeAd> nativeLanguageAd = languageNativeAd;
    public final MutableLiveData<NativeAd> onBoardNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAd> nativeOnboardAd = onBoardNativeAd;
    public final MutableLiveData<NativeAd> adState = new MutableLiveData<>();
    public final MutableLiveData<NativeAd> adLiveData = new MutableLiveData<>();
    public final MutableLiveData<NativeAd> nativeAds = adLiveData;

    /** The result ad slot. */
    public MutableLiveData<NativeAd> getValue() {
        return adLiveData;
    }
}
