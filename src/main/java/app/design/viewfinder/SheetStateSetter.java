/*
 * Applies a requested state to a SideSheetBehavior through c, which rejects states 1 and 2 and
 * returns true for every other state. When the behavior's o reference holds a view, the change
 * runs as an n_2 task built from the behavior and the state. The task is posted to the view if its
 * parent still has a layout requested and e0_2.b accepts the view; otherwise it runs at once. With
 * no view, r is called directly with the state.
 */
package app.design.viewfinder;

import a0.n_2;

import android.view.View;
import android.view.ViewParent;

import androidx.activity.f_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import ui.animation.e0_2;
import ui.animation.r0_2;

import l0.u_2;

public final class SheetStateSetter implements u_2 {
   public final SideSheetBehavior sheet;
   public final int state;

   public SheetStateSetter(SideSheetBehavior sheet, int state) {
      this.sheet = sheet;
      this.state = state;
   }

   @Override
   public final boolean c(View view) {
      SideSheetBehavior behavior = this.sheet;
      int targetState = this.state;
      if(targetState != 1 && targetState != 2) {
         Reference viewRef = behavior.o;
         if(viewRef != null && viewRef.get() != null) {
            View child = (View)behavior.o.get();
            n_2 settleTask = new n_2(behavior, targetState, 1);
            ViewParent parent = child.getParent();
            int layoutPending;
            // Post the change when a layout pass is still pending for an attached child.
            if(parent != null && parent.isLayoutRequested()) {
               WeakHashMap viewMap = r0_2.a;
               if(e0_2.b(child)) {
                  layoutPending = 1;
               } else {
                  layoutPending = 0;
               }
            } else {
               layoutPending = 0;
            }

            if(layoutPending != 0) {
               child.post(settleTask);
            } else {
               settleTask.run();
            }
         } else {
            behavior.r(targetState);
         }

         return true;
      } else {
         // The message joins the STATE_ prefix, DRAGGING for 1 or SETTLING for 2, and the closing
         // sentence.
         StringBuilder builder = new StringBuilder();
         StringBuilder prefix = builder.append("STATE_");
         String stateName;
         if(targetState == 1) {
            stateName = "DRAGGING";
         } else {
            stateName = "SETTLING";
         }

         throw new IllegalArgumentException(f_2.l(prefix, stateName, " should not be set externally."));
      }
   }
}
