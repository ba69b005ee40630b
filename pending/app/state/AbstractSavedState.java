/*
 * Parcelable base for saved view state that carries a parent state, using EMPTY_STATE in place of
 * null. A constructor given EMPTY_STATE stores null, and reading a null from a parcel yields
 * EMPTY_STATE, so a null super state comes back from a write and read cycle as EMPTY_STATE.
 */
package app.state;

import app.parcel.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {
    // Stands in for an absent super state.
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public final Parcelable superState;
    public static final Parcelable.Creator<AbstractSavedState> CREATOR = new StateCreator(10);

    public AbstractSavedState() {
        this.superState = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }

    public AbstractSavedState(Parcelable parcelable) {
        if (parcelable != null) {
            this.superState = parcelable == EMPTY_STATE ? null : parcelable;
            return;
        }
        // A null parent state is rejected here, and callers pass EMPTY_STATE to mean none.
        throw new IllegalArgumentException("superState must not be null");
    }

    public AbstractSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }
}
