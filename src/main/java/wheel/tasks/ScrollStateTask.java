/*
 * Runnable posted on a WheelView whose mode picks the work: mode 0 delegates to the static y and
 * mode 1 to x. Any other mode compares getScrollY with L, then either calls A or posts a
 * ScrollToItemTask with action 3 or 4.
 */
package wheel.tasks;

import ru.telvolin.design.wheel.view.WheelView;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollStateTask implements Runnable {
    public final int mode;
    public final WheelView view;

    public ScrollStateTask(final WheelView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WheelView.y(this.view);
                break;
            case 1:
                WheelView.x(this.view);
                break;
            default:
                final WheelView view = this.view;
                final int v = WheelView.V;
                Intrinsics.checkNotNullParameter((Object)view, "this$0");
                // Equal readings mean the position has not changed since L was last stored.
                if (view.getScrollY() == view.L) {
                    final int lastScrollY = view.L;
                    final int itemHeight = view.O;
                    // Remainder within one O step: L 260 and O 100 give 60. A negative L gives a
                    // zero or negative remainder, so it never takes the forward branch. An O of
                    // zero throws ArithmeticException here.
                    final int offset = lastScrollY % itemHeight;
                    if (offset == 0) {
                        view.A();
                        break;
                    }
                    // Snap to the nearer item: forward past the midpoint, otherwise back
                    if (offset > itemHeight / 2) {
                        view.post((Runnable)new ScrollToItemTask(view, offset, 3));
                        break;
                    }
                    view.post((Runnable)new ScrollToItemTask(view, offset, 4));
                    break;
                }
                else {
                    // Scrolling is still in progress; check again shortly
                    view.L = view.getScrollY();
                    // L must take the new reading before K is posted, so the next check after 50
                    // ms compares against it.
                    view.postDelayed(view.K, 50L);
                    break;
                }
        }
    }
}
