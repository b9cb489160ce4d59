/*
 * Holds one onboarding page and exposes its view binding, which is created on first access from
 * itemView and reused for later binds.
 */
package app.callerid.tasks;

import android.view.View;


import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import ui.holders.ImageTextHolder;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
  public OnboardingViewHolder(View view) {
    super(view);
  }

  public final ImageTextHolder getBinding() {
    KProperty[] propertyArr = PROPERTIES;
    KProperty property = propertyArr[0];
    // PROPERTIES[0] is the property reference the lazy delegate is keyed by. The first call binds
    // itemView, and later calls return the same binding.
    Object value = binding.getValue(this, property);
    return (ImageTextHolder) value;
  }

  public final LazyViewBindingProperty binding = new LazyViewBindingProperty(holder -> ImageTextHolder.bind(((RecyclerView.ViewHolder) holder).itemView));

  public static final KProperty[] PROPERTIES = new KProperty[1];

  static {
    Class clazz = OnboardingViewHolder.class;
    String name = "getBinding()Lcom/telvolin/who_calls/databinding/ProtectorOnboardingItemViewBinding;";
    // Built once in the static block, so every getBinding call passes the same KProperty instance.
    PropertyReference1Impl getterReference = new PropertyReference1Impl(clazz, "binding", name, 0);
    PROPERTIES[0] = Reflection.property1(getterReference);
  }
}
