/*
 * Holds a SideSheetBehavior's h value on top of a parent saved state. writeToParcel writes field a
 * and then state, and the Parcel constructor reads state last, so both sides must keep this order.
 */
package app.design.viewfinder;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.g3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SavedState extends r0.b_2 {
   public static final Parcelable.Creator<SavedState> CREATOR = new g3_2(11);
   public final int state;

   public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      this.state = source.readInt();
   }

   public SavedState(AbsSavedState superState, SideSheetBehavior behavior) {
      super(superState);
      this.state = behavior.h;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.a, flags);
      dest.writeInt(this.state);
   }
}
