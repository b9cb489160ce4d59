/*
 * Supplies a ComponentActivity's ViewModelStore as a Function0. Every kind, 0 through 4 and any
 * other value, takes the same path: read owner.getViewModelStore(), check it is not null and
 * return it. The kind therefore never changes the result.
 */
package app.callerid.tasks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final ViewModelStore getViewModelStore() {
    ComponentActivity componentActivity = owner;
    switch (kind) {
      case 0:
        {
          ViewModelStore viewModelStore = componentActivity.getViewModelStore();
          // A null store fails here with an exception naming viewModelStore, instead of surfacing
          // later inside a view model lookup.
          Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
          return viewModelStore;
        }
      case 1:
        {
          ViewModelStore viewModelStore = componentActivity.getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
          return viewModelStore;
        }
      case 2:
        {
          ViewModelStore viewModelStore = componentActivity.getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
          return viewModelStore;
        }
      case 3:
        {
          ViewModelStore viewModelStore = componentActivity.getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
          return viewModelStore;
        }
      case 4:
        {
          ViewModelStore viewModelStore = componentActivity.getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
          return viewModelStore;
        }
      default:
        {
          ViewModelStore viewModelStore = componentActivity.getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
          return viewModelStore;
        }
    }
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return this.getViewModelStore();
      case 1:
        return this.getViewModelStore();
      case 2:
        return this.getViewModelStore();
      case 3:
        return this.getViewModelStore();
      case 4:
        return this.getViewModelStore();
      default:
        return this.getViewModelStore();
    }
  }

  public final int kind;

  /**
   * The activity whose store is returned; it is read on every call rather than cached.
   */
  public final ComponentActivity owner;

  public ViewModelStoreProvider(ComponentActivity owner, int kind) {
    // super(0) marks the lambda as taking no arguments.
    super(0);
    this.kind = kind;
    this.owner = owner;
  }
}
