/*
 * Supplies a ComponentActivity's default view model creation extras as a Function0. Every kind, 0
 * through 4 and any other value, returns the same owner.getDefaultViewModelCreationExtras()
 * result, so kind only tells instances apart and never changes the value.
 */
package app.callerid.tasks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  public final CreationExtras getDefaultCreationExtras() {
    ComponentActivity componentActivity = owner;
    switch (kind) {
      case 0:
        return componentActivity.getDefaultViewModelCreationExtras();
      case 1:
        return componentActivity.getDefaultViewModelCreationExtras();
      case 2:
        return componentActivity.getDefaultViewModelCreationExtras();
      case 3:
        return componentActivity.getDefaultViewModelCreationExtras();
      case 4:
        return componentActivity.getDefaultViewModelCreationExtras();
      default:
        return componentActivity.getDefaultViewModelCreationExtras();
    }
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return this.getDefaultCreationExtras();
      case 1:
        return this.getDefaultCreationExtras();
      case 2:
        return this.getDefaultCreationExtras();
      case 3:
        return this.getDefaultCreationExtras();
      case 4:
        return this.getDefaultCreationExtras();
      default:
        return this.getDefaultCreationExtras();
    }
  }

  public final int kind;

  /**
   * The activity queried on each call; the extras are read fresh each time rather than cached.
   */
  public final ComponentActivity owner;

  public CreationExtrasProvider(ComponentActivity owner, int kind) {
    // super(0) marks the lambda as taking no arguments.
    super(0);
    this.kind = kind;
    this.owner = owner;
  }
}
