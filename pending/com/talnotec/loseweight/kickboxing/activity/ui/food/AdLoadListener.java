package com.talnotec.loseweight.kickboxing.activity.ui.food;

import C3.F0_2;
import C3.G0_2;
import C3.j1_2;
import C3.s_2;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import ads.NativeAdCallback;
import ads.NativeAdHelper;
import tasks.ActivityTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbgi;
import com.google.android.gms.internal.ads.zzbhk;
import com.talnotec.loseweight.kickboxing.activity.DietActivity;
import com.talnotec.loseweight.kickboxing.activity.MealDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.RestTimeActivity;
import com.talnotec.loseweight.kickboxing.activity.TipActivity;
import com.talnotec.loseweight.kickboxing.activity.TipDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.report.ReportActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;

/**
 * type picks which screen's ad view is revealed on load or hidden on failure. owner must be the
 * class that matches the type, or the cast throws ClassCastException.
 */
public final class AdLoadListener extends u3.c_2 {

    public final Object owner;
    public final int type;

    public AdLoadListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        // Every branch calls super first. Types 6, 15, 16 and unknown values fall to default and
        // only call super.
        switch (type) {
            case 1:
                super.onAdLoaded();
                ((AdView) ((DietActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 0:
                super.onAdLoaded();
                ((AddFoodActivity) owner).binding.adView.setVisibility(View.VISIBLE);
                break;
            case 2:
                super.onAdLoaded();
                ((MealDetailActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 4:
                super.onAdLoaded();
                ((TipActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 3:
                super.onAdLoaded();
                ((RestTimeActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 5:
                super.onAdLoaded();
                ((AdView) ((TipDetailActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 7:
                super.onAdLoaded();
                ((HistoryActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 8:
                super.onAdLoaded();
                ((AdView) ((ReportActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 9:
                super.onAdLoaded();
                ((AdView) owner).setVisibility(View.VISIBLE);
                break;
            case 10:
                super.onAdLoaded();
                ((AdView) ((CustomMyWorkoutActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 11:
                super.onAdLoaded();
                ((AdView) ((MyWorkoutActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 12:
                super.onAdLoaded();
                ((AdView) ((PreviewActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 13:
                super.onAdLoaded();
                ((SelectExerciseActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 14:
                super.onAdLoaded();
                ((AdView) ((WeekActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(u3.l_2 adError) {
        // Only types 6 and 12 hide their banner on failure. Type 16 retries a native ad, type 15
        // reports that the retry failed, and all other types ignore the failure.
        switch (type) {
            case 6:
                ((AdView) ((UserFirstSetupActivity) owner).binding.adView).setVisibility(View.GONE);
                break;
            case 12:
                ((AdView) ((PreviewActivity) owner).binding.adView).setVisibility(View.GONE);
                break;

            // For type 16, owner is a NativeAdHelper. A new loader is built with the same context
            // and ad unit id. Its failure listener is type 15 with this listener as owner, so a
            // second failure ends in case 15 and the retry happens at most once.
            case 16:
                // Retry loading a native ad
                NativeAdHelper holder = (NativeAdHelper) owner;
                u3.e_2 builder = new u3.e_2(holder.context, holder.adUnitId);
                ActivityTask main = holder.task;
                builder.b(new NativeAdCallback(main, 2));
                AdLoadListener callBack = new AdLoadListener(this, 15);
                builder.c(callBack);
                try {
                    int i = 1;
                    // j is always 0 and is passed as the last option argument.
                    int j = i-1;
                    zzbhk opt = new zzbhk(4, false, -1, false, 1, null, false, 0, 0, false, j);
                    builder.b.zzo(opt);
                } catch (RemoteException e) {
                    G3.j.h("Failed to specify native ad options", e);
                }
                u3.f_2 loader = builder.a();
                F0_2 builder2 = new F0_2();
                builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                G0_2 adRequest = new G0_2(builder2);
                Context context = loader.a;
                zzbep.zza(context);
                // When both checked flags are true, the load is queued on an executor and the
                // method returns. The return keeps the direct load below from sending the request
                // a second time.
                if (((Boolean) zzbgi.zzc.zze()).booleanValue()) {
                    if (((Boolean) s_2.d.c.zza(zzbep.zzlg)).booleanValue()) {
                        G3.c_2.b.execute(new X1.q_2(15, loader, adRequest));
                        return;
                    }
                }
                try {
                    loader.b.zzg(j1_2.a(context, adRequest));
                } catch (RemoteException e2) {
                    G3.j.e("Failed to load ad.", e2);
                }
                break;
            case 15:
                // The owner of a type-15 listener is the type-16 listener, whose owner is the
                // helper.
                NativeAdHelper holder2 = (NativeAdHelper) ((AdLoadListener) owner).owner;
                holder2.task.onNativeAdFailed();
                break;


            default:
                break;
        }
    }
}
