package app.callerid.tasks;

import android.view.View;

import androidx.lifecycle.s0_2;

import app.design.property.Property;
import app.design.ref.PropertyGetterReference;
import app.design.ref.ReflectionFactory;
import ui.holders.ImageTextHolder;
import app.ui.recycler.ViewHolder;

import by.kirich1409.viewbindingdelegate.d_2;

public final class OnboardingViewHolder extends ViewHolder {
  public OnboardingViewHolder(View view) {
    super(view);
  }

  /**
   * The binding is read through the field delegate, with PROPERTIES[0] passed as the property key.
   */
  public final ImageTextHolder getBinding() {
    Property[] propertyArr = PROPERTIES;
    Property property = propertyArr[0];
    Object value = binding.a(this, property);
    return (ImageTextHolder) value;
  }

  public final d_2 binding = new d_2(new s0_2(18));

  /**
   * The static block fills slot 0 before any instance exists. The descriptor names getBinding and
   * its return type and must stay in step with that getter.
   */
  public static final Property[] PROPERTIES = new Property[1];

  static {
    Class clazz = OnboardingViewHolder.class;
    String name = "getBinding()Lcom/telvolin/who_calls/databinding/ProtectorOnboardingItemViewBinding;";
    PropertyGetterReference getterReference = new PropertyGetterReference(clazz, name);
    ReflectionFactory factory = ReflectionFactory.factory;
    factory.getClass();
    PROPERTIES[0] = getterReference;
  }
}
