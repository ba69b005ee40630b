/*
 * Extends l_2 with a check that maps the result of ApiAvailability to a small status code and
 * caches it in a static field shared by every instance.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

import app.playservices.ApiAvailability;
import app.playservices.AvailabilityChecker;
import app.modules.PackageUtils;

public final class PlayServicesClient extends l_2 {
  // 1 until checked, then 4, 3 or 2
  public static int sAvailability = 1;

  public final synchronized int getAvailability() {
    if (sAvailability == 1) {
      Context context = this.getApplicationContext();
      AvailabilityChecker apiAvail = ApiAvailability.INSTANCE;
      int availability = apiAvail.getAvailabilityStatus(context, 12451000);
      // A status of 0 maps to 4. Otherwise the code is 3 only when no resolution intent exists and
      // the fallback module reports a nonzero version; every other case becomes 2.
      if (availability == 0) {
        sAvailability = 4;
      } else if (apiAvail.getResolutionIntent(context, null, availability) == null && PackageUtils.getModuleVersion(context, "com.google.android.gms.auth.api.fallback") != 0) {
        sAvailability = 3;
      } else {
        sAvailability = 2;
      }
    }

    return sAvailability;
  }

  public PlayServicesClient(Context context, Activity activity, i_2 api, e_2 apiOptions, k_2 settings) {
    super(context, activity, api, apiOptions, settings);
  }
}
