/*
 * Wraps one arbitrary object and hands it out unchanged through b(). In the shown code the wrapped
 * value is a platform CollectionItemInfo, a Boolean or Map answer from the permission contracts,
 * or, with the no-arg constructor, an AccessibilityProviderBridge built around this very instance.
 * The item, span and action lookups are defaults that return null or false.
 */
package app.activityresult;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.common.cache.h_2;

import app.holder.ValueHolder;

import app.accessibility.AccessibilityNodeInfoWrapper;
import app.accessibility.AccessibilityProviderBridge;

public class CollectionItemInfoCompat implements ValueHolder, h_2 {
  public final Object obj;

  public CollectionItemInfoCompat(Object obj) {
    this.obj = obj;
  }

  public CollectionItemInfoCompat() {
    this.obj = new AccessibilityProviderBridge(this);
  }

  public AccessibilityNodeInfoWrapper getItemAt(int i) {
    return null;
  }

  public AccessibilityNodeInfoWrapper getSpanAt(int i) {
    return null;
  }

  public boolean performAction(int i, int i2, Bundle bundle) {
    return false;
  }

  /**
   * Heading is always passed as false; z becomes the selected flag of the platform
   * obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected).
   */
  public static CollectionItemInfoCompat obtainCollectionItemInfo(int i, int i2, int i3, int i4, boolean z) {
    return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z));
  }

  @Override // com.google.common.cache.h_2
  public Object b() {
    return this.obj;
  }
}
