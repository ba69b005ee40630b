/*
 * Saves and restores a pager's position and adapter state through a Parcel, on top of the base
 * saved state.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.AbstractSavedState;

import parcels.StateCreator;

public final class PagerSavedState extends AbstractSavedState {
  public Parcelable adapterState;
  public int position;
  public ClassLoader loader;

  public PagerSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    if (loader == null) {
      loader = getClass().getClassLoader();
    }

    // Read order must match writeToParcel: base state, then position, then the adapter parcelable,
    // read with the given loader or this class's own when none is passed.
    position = source.readInt();
    adapterState = source.readParcelable(loader);
    this.loader = loader;
  }

  @Override
  public String toString() {
    return "FragmentPager.SavedState{" + Integer.toHexString(System.identityHashCode(this))
        + " position=" + position + "}";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(position);
    out.writeParcelable(adapterState, flags);
  }

  public static final Parcelable.Creator<PagerSavedState> CREATOR = new StateCreator(1);

  /**
   * Wraps only the superstate; position stays 0 and adapterState null until assigned.
   */
  public PagerSavedState(Parcelable superState) {
    super(superState);
  }
}
