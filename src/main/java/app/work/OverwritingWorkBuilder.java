/*
 * Builder for OverwritingWorkRequest whose spec names OverwritingInputMerger as its input merger;
 * getThis returns the builder itself.
 */
package app.work;

import androidx.work.OverwritingInputMerger;

public final class OverwritingWorkBuilder extends ActionClickListener {
    public OverwritingWorkBuilder(Class cls) {
        super(cls);
        workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    @Override
    public final TypeButtonClickListener build() {
        return new OverwritingWorkRequest(this);
    }

    @Override
    public final ActionClickListener getThis() {
        return this;
    }
}
