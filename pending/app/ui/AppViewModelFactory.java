package app.ui;

import android.app.Application;

/**
 * Adds nothing to its superclass; it only passes the Application through to the super constructor.
 */
public class AppViewModelFactory extends N2.a {
  public AppViewModelFactory(Application application) {
    super(application);
  }

}
