/*
 * Runnable posted on a WheelView that computes one value and passes it to u, chosen by action.
 * Actions 0 and 1 derive it from an item index relative to Q, and 2 multiplies the index by O.
 * Action 3 and any unmatched action, such as the 4 that ScrollStateTask posts, round L to a
 * multiple of O and then call A.
 */
package wheel.tasks;

import android.view.ViewGroup;

import ru.telvolin.design.wheel.view.WheelView;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToItemTask implements Runnable {
    public final int action;
    public final WheelView view;
    public final int index;

    public ScrollToItemTask(final WheelView view, final int index, final int action) {
        this.action = action;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                final WheelView view = this.view;
                final int index = this.index;
                final int v = WheelView.V;
                Intrinsics.checkNotNullParameter((Object)view, "this$0");
                // Here index holds the remainder of L by O, so L 250 with remainder 50 gives 200,
                // the lower multiple.
                view.u(view.L - index);
                view.A();
                break;
            }
            case 3: {
                final WheelView view = this.view;
                final int index = this.index;
                final int v = WheelView.V;
                Intrinsics.checkNotNullParameter((Object)view, "this$0");
                // Adding one O reaches the next multiple: L 260, remainder 60 and O 100 give 300.
                view.u(view.L - index + view.O);
                view.A();
                break;
            }
            case 2: {
                final WheelView view = this.view;
                final int index = this.index;
                final int v = WheelView.V;
                Intrinsics.checkNotNullParameter((Object)view, "this$0");
                view.u(index * view.O);
                break;
            }
            case 0: {
                final WheelView view = this.view;
                final int index = this.index;
                final int v = WheelView.V;
                Intrinsics.checkNotNullParameter((Object)view, "this$0");
                final ViewGroup container = view.J;
                if (container != null) {
                    // Offsets by half the container's child count, using integer division: 5
                    // children, index 3, Q 1 and O 100 give (2+3-1)*100 = 400.
                    view.u((container.getChildCount() / 2 + index - view.Q) * view.O);
                    break;
                }
                // A null container throws as an uninitialized property instead of computing a
                // value.
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            case 1: {
                final WheelView view = this.view;
                final int index = this.index;
                final int v = WheelView.V;
                Intrinsics.checkNotNullParameter((Object)view, "this$0");
                view.u((index - view.Q) * view.O);
                break;
            }
        }
    }
}
