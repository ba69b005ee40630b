/*
 * Routes clicks from several dialog fragments to one handler. It picks the dialog by the kind
 * given at construction, then the action by the clicked view's id. Each branch casts the stored
 * owner to that kind's dialog type, reads the dialog's public fields (rating, binding views,
 * settings, view model), writes preferences or logs analytics events, and dismisses the dialog.
 * The rating branch can open a second dialog. The weight and height branch validates and saves
 * both values, refreshes a fragment found by tag, inserts a record, then calls the dialog's
 * listener.
 */
package app.dialog;

import settings.SettingsStore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import ads.AdStateManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import app.ui.listeners.WorkoutTickListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;
import com.talnotec.loseweight.kickboxing.fragment.BMIFragment;
import com.talnotec.loseweight.kickboxing.model.UserObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 pre-rating, 1 rating feedback, 2 speed picker, 3 confirm, 4
     * weight and height entry, and any other value the exercise video dialog. The owner must be of
     * the matching type, or the cast in that branch throws ClassCastException.
     */
    public final int kind;
    public final DialogFragment owner;

    public DialogClickListener(DialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PreRatingDialog dialog = (PreRatingDialog) owner;
                int id = view.getId();
                // A click on any view other than the close and rate buttons passes both checks and
                // does nothing.
                if (id != R.id.btClose) {
                    if (id == R.id.btnYes) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Rate", dialog.rating);
                        FirebaseAnalytics.getInstance(dialog.getContext()).logEvent("click_rate_scr_pre_rating", bundle);
                        // Only a five-star rating goes to the store listing; any lower rating
                        // opens the feedback dialog instead. PreRatingDialog starts rating at 5
                        // and changes it only when its star bar reports a change.
                        if (dialog.rating == 5) {
                            FragmentActivity activity = dialog.getActivity();
                            new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            // commit writes synchronously, so IS_RATED is stored before the store
                            // activity is started.
                            editor.putBoolean("IS_RATED", true);
                            editor.commit();
                            // Flag on the shared ad state, set just before leaving the app for the
                            // store listing.
                            AdStateManager.getInstance().storeOpened = true;
                            Uri uri = Uri.parse("market://details?id=" + dialog.getActivity().getPackageName());
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.addFlags(1207959552);
                            try {
                                dialog.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No store app installed: fall back to the web listing
                                dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + dialog.getActivity().getPackageName())));
                            }
                        } else {
                            new RatingFeedbackDialog().show(dialog.getActivity().getSupportFragmentManager(), "rating");
                        }
                        // Runs after either the store launch or showing the feedback dialog, so
                        // the pre-rating dialog does not stay open behind them.
                        dialog.dismiss();
                    }
                    return;
                }
                FirebaseAnalytics.getInstance(dialog.getContext()).logEvent("click_close_scr_pre_rating", new Bundle());
                dialog.dismiss();
                return;
            case 1:
                RatingFeedbackDialog dialog2 = (RatingFeedbackDialog) owner;
                Bundle bundle2 = new Bundle();
                // The star count is cast to int, so any fractional part is dropped before logging,
                // e.g. 3.5 is logged as 3.
                bundle2.putInt("RATE", (int) ((CustomRatingBar) dialog2.binding.fourth).getStars());
                bundle2.putString("Feedback", ((EditText) dialog2.binding.third).getText().toString());
                FirebaseAnalytics.getInstance(dialog2.getContext()).logEvent("click_submit_scr_rating_feedback", bundle2);
                dialog2.dismiss();
                return;
            case 2:
                SpeedDialogFragment dialog3 = (SpeedDialogFragment) owner;
                int id2 = view.getId();
                if (id2 != R.id.btCancel) {
                    if (id2 == R.id.btnOk) {
                        SettingsStore settings = dialog3.settings;
                        // The picker value is an index into speedValues, so the picker's positions
                        // must line up with that array; the chosen float is stored under
                        // EXERCISE_SPEED.
                        int value = ((NumberPicker) dialog3.binding.thirdView).getValue();
                        float f = dialog3.speedValues[value];
                        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) settings.editor;
                        editor2.putFloat("EXERCISE_SPEED", f);
                        editor2.commit();
                        dialog3.dismiss();
                    }
                    return;
                }
                // Cancel closes without writing, so the stored speed stays as it was.
                dialog3.dismiss();
                return;
            case 3:
                ConfirmDialog dialog4 = (ConfirmDialog) owner;
                // Only the confirm button dismisses; other clicks on this dialog are ignored.
                if (view.getId() == R.id.btnConfirm) {
                    dialog4.dismiss();
                }
                return;
            case 4:
                RepsDialogFragment dialog5 = (RepsDialogFragment) owner;
                // Dispatches on raw resource ids: one closes, one validates and saves, three set
                // the height unit to 0, 1 or 2, and two set weight to kg or not. Each unit change
                // calls updateViews so the fields redraw in the new unit.
                switch (view.getId()) {
                    case 2131361956:
                        dialog5.dismiss();
                        return;
                    case 2131361960:
                        // Weight is checked in kg
                        try {
                            // An empty field is rejected before parsing; every failure shows a
                            // toast and returns without saving anything.
                            if (((EditText) dialog5.views.caloriesText).getText().toString().isEmpty()) {
                                Toast.makeText(dialog5.getActivity(), "Invalid weight", 0).show();
                                return;
                            }
                            float weight = Float.valueOf(((EditText) dialog5.views.caloriesText).getText().toString());
                            if (!dialog5.settings.isWeightInKg()) {
                                // Pounds are converted here only for the range check, e.g. 150 lb
                                // gives 150 × 0.453592 ≈ 68.0 kg, inside 15–500.
                                weight = (float) (weight * 0.453592);
                            }
                            if (weight < 15.0f || weight > 500.0f) {
                                Toast.makeText(dialog5.getActivity(), "Invalid weight", 0).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(dialog5.getActivity(), "Invalid weight", 0).show();
                            return;
                        }
                        // Height is checked in cm (unit 1 = feet, unit 2 = inches)
                        try {
                            if (((EditText) dialog5.views.timeText).getText().toString().isEmpty()) {
                                Toast.makeText(dialog5.getActivity(), "Invalid height", 0).show();
                                return;
                            }
                            float height = Float.valueOf(((EditText) dialog5.views.timeText).getText().toString());
                            // For example 5.5 ft becomes 167.64 cm and 70 in becomes 177.8 cm,
                            // both inside 80–250; unit 0 keeps the value as cm.
                            if (dialog5.settings.getHeightUnit() == 1) {
                                height = (float) (height * 30.48);
                            } else if (dialog5.settings.getHeightUnit() == 2) {
                                height = (float) (height * 2.54);
                            }
                            if (height < 80.0f || height > 250.0f) {
                                Toast.makeText(dialog5.getActivity(), "Invalid height", 0).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(dialog5.getActivity(), "Invalid height", 0).show();
                            return;
                        }
                        SettingsStore store = dialog5.settings;
                        // The text is parsed again because the checked values were local to the
                        // try blocks above; both fields are known to parse by this point.
                        float enteredWeight = Float.valueOf(((EditText) dialog5.views.caloriesText).getText().toString());
                        // Weight is always saved in kg, e.g. 150 lb is stored as about 68.04.
                        float savedWeight = !store.isWeightInKg() ? enteredWeight * 0.45359236f : enteredWeight;
                        SharedPreferences.Editor editor3 = (SharedPreferences.Editor) store.editor;
                        editor3.putFloat("CURRENT_WEIGHT", savedWeight);
                        editor3.commit();
                        // The height text is handed over in cm, converted as it was checked above.
                        int heightUnit = dialog5.settings.getHeightUnit();
                        dialog5.settings.saveHeight(Float.valueOf(((EditText) dialog5.views.timeText).getText().toString()) * (heightUnit == 1 ? 30.48f : heightUnit == 2 ? 2.54f : 1f));
                        ((BMIFragment) dialog5.getActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT")).refreshBmi();
                        // Once both values are saved, the fragment tagged BMI_FRAGMENT is
                        // refreshed and a history record is built from the stored values.
                        UserObject userObject = new UserObject();
                        // The record's date is whole days since the epoch, derived from the
                        // current time in milliseconds.
                        userObject.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
                        userObject.setWeight(dialog5.settings.getWeight());
                        // Height is read back from CURRENT_HEIGHT, with 175 used when nothing is
                        // stored.
                        userObject.setHeight(((SharedPreferences) dialog5.settings.preferences).getFloat("CURRENT_HEIGHT", 175.0f));
                        dialog5.viewModel.uiState.insert(userObject);
                        WorkoutTickListener callback = dialog5.listener;
                        // The listener is optional; when it is null the dialog is just dismissed.
                        if (callback != null) {
                            callback.onUpdate();
                        }
                        dialog5.dismiss();
                        return;
                    case 2131362820:
                        dialog5.settings.setHeightUnit(0);
                        dialog5.updateViews();
                        return;
                    case 2131362852:
                        dialog5.settings.setHeightUnit(1);
                        dialog5.updateViews();
                        return;
                    case 2131362862:
                        dialog5.settings.setHeightUnit(2);
                        dialog5.updateViews();
                        return;
                    case 2131362867:
                        dialog5.settings.setWeightInKg(true);
                        dialog5.updateViews();
                        return;
                    case 2131362869:
                        dialog5.settings.setWeightInKg(false);
                        dialog5.updateViews();
                        return;
                    default:
                        return;
                }
            default:
                // Any kind outside 0–4 lands here: the video dialog is dismissed and its view
                // model is set to not paused.
                ExerciseVideoDialogFragment dialog6 = (ExerciseVideoDialogFragment) owner;
                dialog6.dismiss();
                dialog6.viewModel.setPaused(Boolean.FALSE);
                return;
        }
    }
}
