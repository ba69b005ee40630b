/*
 * Creates ViewModels bound to the given Application and adds nothing to its parent factory.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

public class AppViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
  public AppViewModelFactory(Application application) {
    super(application);
  }

}
