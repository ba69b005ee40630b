/*
 * Holds mutable sign-in option values, which start either empty or copied from an existing
 * GoogleSignInOptions.
 */
package app.auth;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.H_2;

import java.util.HashMap;
import java.util.HashSet;

public final class SignInOptionsBuilder {
  public Account account;
  public boolean forceCodeRequested;
  public String hostedDomain;
  public boolean idTokenRequested;
  public String logInHint;
  public boolean offlineAccessRequested;
  public String serverClientId;
  /**
   * The copy constructor replaces this with a new HashSet built from the base, so adding scopes
   * here leaves the base's own collection unchanged.
   */
  public HashSet scopes = new HashSet();
  public HashMap extensions = new HashMap();

  public SignInOptionsBuilder() {
  }

  public SignInOptionsBuilder(GoogleSignInOptions base) {
    H_2.h(base);
    this.scopes = new HashSet(base.b);
    this.offlineAccessRequested = base.e;
    this.forceCodeRequested = base.f;
    this.idTokenRequested = base.d;
    this.serverClientId = base.z;
    this.account = base.c;
    this.hostedDomain = base.A;
    this.extensions = GoogleSignInOptions.B(base.B);
    this.logInHint = base.C;
  }
}
