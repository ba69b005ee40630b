/*
 * Finishes sign-in once a result arrives. Kind 0 forwards the SignInResponse held in state, and
 * any other kind builds a response from a ProviderResult. Both branches then pass the response and
 * the result target to KickoffActivity.X.k and finish the activity, and invoke always returns
 * UnitValue.INSTANCE.
 */
package app.actions;

import auth.SignInResponse;
import auth.SignInResponseBuilder;

import authusers.ProviderUser;

import providers.ProviderResult;

import results.ResultTarget;

import android.app.Activity;
import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;

import functions.ResultFunction;

import units.UnitValue;

public final class SignInCallback implements ResultFunction {
  public final int kind;
  public final Object state;
  public final AuthMethodPickerActivity activity;

  public SignInCallback(Object state, AuthMethodPickerActivity activity, int kind) {
    this.kind = kind;
    this.state = state;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object result) {
    UnitValue unit = UnitValue.INSTANCE;
    Activity activity = this.activity;
    Object state = this.state;
    int kind = this.kind;
    // The argument must be a ResultTarget, or this cast throws before either branch runs.
    ResultTarget target = (ResultTarget) result;
    switch (kind) {
        case 0: {
            int pickerValue = AuthMethodPickerActivity.a0;
            KickoffActivity.X.k((SignInResponse) state, target);
            activity.finish();
            break;
        }
        default: {
            int pickerValue = AuthMethodPickerActivity.a0;
            ProviderResult providerResult = (ProviderResult) state;
            // extras must be non-null; a missing email key gives a null email, and the
            // ProviderUser gets provider id google.com with no other profile fields.
            Bundle extras = (Bundle) providerResult.extras;
            String email = extras.getString("email");
            ProviderUser user = new ProviderUser("google.com", email, null, null, null);
            SignInResponseBuilder builder = new SignInResponseBuilder(user);
            builder.token = providerResult.token;
            SignInResponse response = builder.build();
            KickoffActivity.X.k(response, target);
            activity.finish();
        }
    }

    return unit;
  }
}
