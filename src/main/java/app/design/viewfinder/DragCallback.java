/*
 * Drives a SideSheetBehavior from drag callbacks, reading and updating only the one behavior given
 * to the constructor. q returns the child's current top, and p derives a left from the proposed
 * value, a.d() and m. W moves a sibling's right margin with the child. X picks state 3 or 5 on
 * release and passes it to s. q0 accepts only the exact view the behavior's o holds, and only
 * while h is not 1.
 */
package app.design.viewfinder;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import p3.f_2;

public final class DragCallback extends a7.b_2 {
   public final SideSheetBehavior behavior;

   public DragCallback(SideSheetBehavior behavior) {
      super();
      this.behavior = behavior;
   }

   @Override
   public final int C(View child) {
      return this.behavior.m;
   }

   @Override
   public final void V(int dragState) {
      SideSheetBehavior sheet = this.behavior;
      if(dragState == 1 && sheet.g) {
         sheet.r(1);
      }

   }

   @Override
   public final void W(View changedView, int left, int top) {
      View sibling = null;
      SideSheetBehavior sheet = this.behavior;
      Reference siblingRef = sheet.p;
      // p is a Reference, so a missing reference and a cleared one both leave sibling null and
      // skip the margin step.
      if(siblingRef != null) {
         sibling = (View)siblingRef.get();
      }

      if(sibling != null) {
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)sibling.getLayoutParams();
         if(layoutParams != null) {
            f_2 delegate = sheet.a;
            int childLeft = changedView.getLeft();
            changedView.getRight();
            int edge = ((SideSheetBehavior)delegate.a).m;
            // Only a child left at or before edge rewrites the margin: edge 1000 and left 700 give
            // rightMargin 300. Past edge the old margin stays, but the params are still set again.
            if(childLeft <= edge) {
               layoutParams.rightMargin = edge - childLeft;
            }

            sibling.setLayoutParams(layoutParams);
         }
      }

      Set callbacks = sheet.t;
      if(!callbacks.isEmpty()) {
         f_2 delegate = sheet.a;
         delegate.e();
         delegate.d();
         Iterator iterator = callbacks.iterator();
         if(iterator.hasNext()) {
            androidx.activity.f_2.u(iterator.next());
            throw null;
         }
      }

   }

   @Override
   public final void X(View releasedChild, float xVelocity, float yVelocity) {
      int targetState;
      f_2 delegate = this.behavior.a;
      delegate.getClass();
      // A negative xVelocity always settles to 3, wherever the child was released.
      if(!(xVelocity < 0.0F)) {
         float right = releasedChild.getRight();
         float velocityFactor = ((SideSheetBehavior)delegate.a).k;
         // For example, k 0.1, xVelocity 2000 and right 900 give 1100, which is over 0.5 and takes
         // the first branch.
         float projected = Math.abs(velocityFactor * xVelocity + right);
         ((SideSheetBehavior)delegate.a).getClass();
         if(projected > 0.5F) {
            boolean flung;
            // A release counts as flung only when horizontal speed beats vertical speed and
            // yVelocity is over 500.
            if(Math.abs(xVelocity) > Math.abs(yVelocity)) {
               ((SideSheetBehavior)delegate.a).getClass();
               if(yVelocity > 500) {
                  flung = true;
               } else {
                  flung = false;
               }
            } else {
               flung = false;
            }

            // Without a fling, a left edge past d + (e - d) / 2 goes to 5, e.g. d 400, e 1000 gives a
            // threshold of 700.
            if(!flung && !(releasedChild.getLeft() > delegate.d() + (delegate.e() - delegate.d()) / 2)) {
               targetState = 3;
            } else {
               targetState = 5;
            }
         } else if(xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
            int childLeft = releasedChild.getLeft();
            if(Math.abs(childLeft - delegate.d()) < Math.abs(childLeft - delegate.e())) {
               targetState = 3;
            } else {
               targetState = 5;
            }
         } else {
            targetState = 5;
         }
      } else {
         targetState = 3;
      }

      this.behavior.s(releasedChild, targetState, true);
   }

   @Override
   public final int p(View child, int left) {
      SideSheetBehavior sheet = this.behavior;
      return j6.c_2.j(left, sheet.a.d(), sheet.m);
   }

   @Override
   public final int q(View child, int top) {
      return child.getTop();
   }

   @Override
   public final boolean q0(View child, int pointerId) {
      SideSheetBehavior sheet = this.behavior;
      if(sheet.h == 1) {
         return false;
      }

      Reference viewRef = sheet.o;
      return viewRef != null && viewRef.get() == child;
   }
}
