/*
 * Looks up one of seven components on an EditButtonClickListener, chosen by an index fixed at
 * construction. For indexes 0 to 5, invoke() returns the OnboardingCoroutine,
 * BottomSheetSlideListener, DateTextWatcher, InputActionTypeCompanion, ContactsReader and
 * PrefixTextWatcher, each read through the matching container field's getValue().
 */
package app.fingerprint;

import components.BottomSheetSlideListener;
import components.ContactsReader;
import components.DateTextWatcher;
import components.EditButtonClickListener;
import components.InputActionTypeCompanion;
import components.OnboardingCoroutine;
import components.PrefixTextWatcher;
import components.TextFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GraphProviderC extends Lambda implements Function0 {
    public final int index;
    public final EditButtonClickListener container;

    public GraphProviderC(EditButtonClickListener container, int index) {
        // Arity 0, as Function0's invoke() takes no arguments.
        super(0);
        this.index = index;
        this.container = container;
    }

    // Returns the lazily created component selected by the index.
    @Override
    public final Object invoke() {
        int i = this.index;
        EditButtonClickListener editButtonClickListener = this.container;
        switch (i) {
            case 0:
                return (OnboardingCoroutine) editButtonClickListener.onboardingCoroutine.getValue();
            case 1:
                return (BottomSheetSlideListener) editButtonClickListener.bottomSheetSlideListener.getValue();
            case 2:
                return (DateTextWatcher) editButtonClickListener.dateTextWatcher.getValue();
            case 3:
                return (InputActionTypeCompanion) editButtonClickListener.inputActionTypeCompanion.getValue();
            case 4:
                return (ContactsReader) editButtonClickListener.contactsReader.getValue();
            case 5:
                return (PrefixTextWatcher) editButtonClickListener.prefixTextWatcher.getValue();
            // Index 6 and every index outside 0 to 6, negatives included, return the
            // TextFormatter.
            default:
                return (TextFormatter) editButtonClickListener.textFormatter.getValue();
        }
    }
}
