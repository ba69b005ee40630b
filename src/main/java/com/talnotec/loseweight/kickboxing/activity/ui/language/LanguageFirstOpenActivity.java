/*
 * Shows the first-launch language picker: a fixed list of seventeen languages in a RecyclerView,
 * with the first entry whose title contains the device language moved to the top. Before any view
 * exists, attachBaseContext wraps the context in the language saved under ST_LANGUAGE or, failing
 * that, the device language. onCreate checks the inflated layout for each required view, then
 * builds the binding, the list and the LanguageAdapter. It observes the application's shared
 * nativeLanguageAd only when ads are allowed and remote config enables native_language, and
 * onDestroy clears that shared value.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.language;

import settings.SettingsStore;

import config.RemoteConfigHelper;

import locale.LocaleHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.ResultObserver;

import app.ui.adapter.LanguageAdapter;

import app.ui.listeners.ClickDispatcher;

import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.databinding.ActivityLanguageFirstOpenBinding;
import com.talnotec.loseweight.kickboxing.model.TitledItem;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageFirstOpenActivity extends AppCompatActivity {

    public ActivityLanguageFirstOpenBinding binding;
    public LanguageAdapter adapter;
    public LanguageAdapter languageSelector;
    public ArrayList languages;
    public SettingsStore settings;

    @Override
    public final void attachBaseContext(final Context context) {
        // Only the first two characters of a stored value longer than two are used, so "pt_PT"
        // gives "pt". An empty value, or one of exactly two characters such as "en", falls back to
        // the device language.
        final String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.wrap(context,
                !language.isEmpty() && language.length() > 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated without a parent, and its root becomes the content view below.
        final View view = this.getLayoutInflater().inflate(2131558444, null, false);
        // missingId is updated before each lookup, so the exception thrown after the nested checks
        // names the first view that was absent.
        int missingId = 2131362224;
        final ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131362224);
        if (backButton != null) {
            missingId = 2131362289;
            final FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362289);
            if (adContainer != null) {
                missingId = 2131362552;
                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362552);
                if (recyclerView != null) {
                    missingId = 2131362612;
                    // These two views are only checked for presence and are not kept in the
                    // binding.
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362612) != null) {
                        missingId = 2131362803;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362803) != null) {
                            final ConstraintLayout rootLayout = (ConstraintLayout) view;
                            this.binding = new ActivityLanguageFirstOpenBinding(rootLayout, backButton, adContainer, recyclerView);
                            this.setContentView(rootLayout);
                            this.settings = new SettingsStore(this);
                            (this.languages = new ArrayList()).add((Object)new TitledItem(2131231041, "en_US", "English"));
                            this.languages.add((Object)new TitledItem(2131231049, "pt_PT", "Portugu\u00eas"));
                            this.languages.add((Object)new TitledItem(2131231052, "es_US", "Espa\u00f1ol"));
                            this.languages.add((Object)new TitledItem(2131231043, "de_DE", "Deutsch"));
                            this.languages.add((Object)new TitledItem(2131231045, "it_IT", "Italiano"));
                            this.languages.add((Object)new TitledItem(2131231042, "fr_FR", "Fran\u00e7ais"));
                            this.languages.add((Object)new TitledItem(2131231048, "pl_PL", "Polski"));
                            this.languages.add((Object)new TitledItem(2131231047, "nl_NL", "Nederlands"));
                            this.languages.add((Object)new TitledItem(2131231046, "ja_JP", "\u65e5\u672c\u8a9e"));
                            this.languages.add((Object)new TitledItem(2131231051, "ko_KR", "\ud55c\uad6d\uc5b4"));
                            this.languages.add((Object)new TitledItem(2131231054, "tr_TR", "T\u00fcrk\u00e7e"));
                            this.languages.add((Object)new TitledItem(2131231039, "ar_EG", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"));
                            this.languages.add((Object)new TitledItem(2131231053, "zh_TW", "\u7e41\u9ad4\u4e2d\u6587"));
                            this.languages.add((Object)new TitledItem(2131231040, "zh_CN", "\u7b80\u4f53\u4e2d\u6587"));
                            this.languages.add((Object)new TitledItem(2131231044, "in_ID", "Indonesia"));
                            this.languages.add((Object)new TitledItem(2131231050, "ru_RU", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"));
                            this.languages.add((Object)new TitledItem(2131231055, "vi_VN", "Ti\u1ebfng Vi\u1ec7t"));
                            // The loop finds the first entry whose title contains the device
                            // language code; n stays -1 when none does.
                            final String language = Locale.getDefault().getLanguage();
                            int i = 0;
                            int n;
                            while (true) {
                                if (i >= this.languages.size()) {
                                    n = -1;
                                    break;
                                }
                                if (((TitledItem) this.languages.get(i)).title.contains((CharSequence)language)) {
                                    n = i;
                                    break;
                                }
                                ++i;
                            }
                            if (n != -1) {
                                // Removing then inserting at 0 keeps the rest in order. With n =
                                // 5, that entry moves to index 0 and entries 0 to 4 shift to 1 to
                                // 5. With no match, the list stays as built.
                                this.languages.add(0, this.languages.remove(n));
                            }
                            final LanguageAdapter languageAdapter = new LanguageAdapter();
                            // The selection starts at -1, which is not a valid row index.
                            languageAdapter.selectedPosition = -1;
                            languageAdapter.items = this.languages;
                            languageAdapter.activity = this;
                            // adapter and languageSelector refer to the same LanguageAdapter
                            // instance.
                            this.adapter = languageAdapter;
                            this.languageSelector = languageAdapter;
                            ((RecyclerView) this.binding.recyclerView).setAdapter(languageAdapter);
                            ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                            ((ImageView) this.binding.backButton).setVisibility(View.INVISIBLE);
                            ((ImageView) this.binding.backButton).setOnClickListener(new ClickDispatcher(this, 16));
                            // All three checks must pass: ads enabled, ads allowed to be
                            // requested, and the native_language flag. Otherwise the ad container
                            // is set to GONE. The observer is bound to this activity's lifecycle.
                            if (this.settings.isAdsEnabled() && this.settings.canRequestAds() && RemoteConfigHelper.getInstance().getBoolean("native_language")) {
                                ((MutableLiveData) ((FitnessApplication)this.getApplicationContext()).appRepository.nativeLanguageAd).observe(this, new ResultObserver(this, 11));
                            }
                            else {
                                ((FrameLayout) this.binding.adContainer).setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // This point is reached only when a required view is missing; getResourceName turns its id
        // into a readable resource name for the message.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // After base teardown, the application-wide nativeLanguageAd is set to null, so a later
        // observer starts from null unless a new value is set.
        super.onDestroy();
        ((MutableLiveData)((FitnessApplication)this.getApplicationContext()).appRepository.nativeLanguageAd).setValue(null);
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        // The flags are reapplied each time the window gains focus; nothing is done when focus is
        // lost.
        if (b) {
            this.getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
