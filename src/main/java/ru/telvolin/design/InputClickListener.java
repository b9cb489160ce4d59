/*
 * Runs one of two optional Input callbacks on click, chosen by actionId: 0 invokes
 * mainButtonAction and any other value invokes stateButtonAction. The callback is read from the
 * Input at click time, so replacing it later takes effect. A null callback makes the click do
 * nothing.
 */
package ru.telvolin.design;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class InputClickListener implements View.OnClickListener {
    public final /* synthetic */ int actionId;
    public final /* synthetic */ Input input;

    public /* synthetic */ InputClickListener(Input input, int i) {
        this.actionId = i;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Input input = this.input;
        switch (i) {
            case 0:
                Function0 action = input.mainButtonAction;
                if (action != null) {
                    action.invoke();
                }
                return;
            default:
                Function0 action2 = input.stateButtonAction;
                if (action2 != null) {
                    action2.invoke();
                }
                return;
        }
    }
}
