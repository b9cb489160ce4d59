/*
 * One click-listener class serves three buttons of a SimpleMTSModalCard. The index given at
 * construction picks which of the card's click LiveData receives an empty-string value when a
 * click arrives.
 */
package ru.telvolin.design;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleMTSModalCardClickListener implements View.OnClickListener {
    public final int index;
    public final SimpleMTSModalCard card;

    public SimpleMTSModalCardClickListener(SimpleMTSModalCard simpleMTSModalCard, int i) {
        this.index = i;
        this.card = simpleMTSModalCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SimpleMTSModalCard simpleMTSModalCard = this.card;
        // Index 0 fires primaryClickEvent and 1 fires closeClickEvent. Every other index,
        // including negatives and 2, fires secondaryClickEvent. The emitted value is always "", so
        // observers react to the event itself, not to its content.
        switch (i) {
            case 0:
                int i2 = SimpleMTSModalCard.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(simpleMTSModalCard, "this$0");
                simpleMTSModalCard.primaryClickEvent.setValue("");
                return;
            case 1:
                int i3 = SimpleMTSModalCard.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(simpleMTSModalCard, "this$0");
                simpleMTSModalCard.closeClickEvent.setValue("");
                return;
            default:
                int i4 = SimpleMTSModalCard.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(simpleMTSModalCard, "this$0");
                simpleMTSModalCard.secondaryClickEvent.setValue("");
                return;
        }
    }
}
