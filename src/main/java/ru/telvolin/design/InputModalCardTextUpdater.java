/*
 * A four-argument callback that takes the current text as its first argument and posts its String
 * form to the card's resultLiveData. Only that first argument affects what is posted.
 */
package ru.telvolin.design;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class InputModalCardTextUpdater extends Lambda implements Function4 {
    public final Bundle bundle;
    public final InputMTSModalCard card;

    public InputModalCardTextUpdater(Bundle bundle, InputMTSModalCard inputMTSModalCard) {
        super(4);
        this.bundle = bundle;
        this.card = inputMTSModalCard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CharSequence charSequence = (CharSequence) obj;
        ((Number) obj2).intValue();
        ((Number) obj3).intValue();
        ((Number) obj4).intValue();
        // A null text is posted as the string "null", because String.valueOf(Object) is the
        // overload that applies here.
        InputMTSModalCard inputMTSModalCard = this.card;
        // The text is published on every change, with or without saved state.
        inputMTSModalCard.resultLiveData.setValue(String.valueOf(charSequence));
        // Returns Unit because the Kotlin function type expects a value.
        return Unit.INSTANCE;
    }
}
