package app.design.delay;

import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.spam.check.ButtonState;
import app.spam.check.SpamEvent;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import ru.telvolin.design.Button;
import com.telvolin.who_calls.R;

/**
 * Enables the submit button of the spam number input and tints it according to the received state.
 */
public final class SpamNumberButtonBinder implements FlowCollector {

    public final ProtectorSpamInputNumberFragment fragment;

    public SpamNumberButtonBinder(ProtectorSpamInputNumberFragment bottomSheetFragment) {
        this.fragment = bottomSheetFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Throws ClassCastException if obj is not a SpamEvent.
        final SpamEvent event = (SpamEvent) obj;
        // Other SpamEvent types are ignored. Unit.INSTANCE is always returned.
        if (event instanceof ButtonState) {
            KProperty[] properties = ProtectorSpamInputNumberFragment.bindingProperties;
            final Button button = this.fragment.getBinding().button;
            ButtonState state = (ButtonState) event;
            button.setEnabled(state.enabled);
            final ProtectorSpamInputNumberFragment fragment = this.fragment;
            // An enabled button gets the normal_plum tint and a disabled one gets
            // disable_button_background_tint, so the colour always matches the enabled state.
            fragment.getBinding().button.setBackgroundTintList(fragment.requireContext().getColorStateList(state.enabled ? R.color.normal_plum : com.telvolin.who_calls.R.color.disable_button_background_tint));
        }
        return Unit.INSTANCE;
    }
}
