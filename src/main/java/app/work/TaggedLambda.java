/*
 * Bundles many unrelated one-argument callbacks into one class. invoke switches on tag, casts the
 * captured target to the type that tag expects, and either returns a computed value or performs a
 * side effect and returns the unit instance. Throwable handlers (tag 0, tag 13 and the unlisted
 * tags) go through handleThrowable, screen events (tags 2 and 5) through handleEffect, and byte
 * payloads (tags 7 and 8) through handleBytes, and each helper switches on the same tag again. A
 * tag paired with the wrong kind of target or argument fails with a ClassCastException.
 */
package app.work;

import android.text.Editable;
import android.view.View;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import bindings.ErrorFragmentBinding;
import cleanup.Cleanable;
import app.design.delay.ClampKt;
import core.FailureResult;
import core.UnitValue;
import data.CallerIdDao;
import data.ViewModelScopes;
import disposal.DisposableTask;
import entities.CallerIdRecord;
import events.ScreenEvent;
import events.ShowError;
import events.ShowSuccess;
import fragments.ErrorFragmentFactory;
import functions.UnaryFunction;
import input.NumberStateUpdate;
import app.spam.check.SpamReportViewModel;
import intrinsics.RuntimeHelpers;
import lambdas.ArityLambda;
import launcher.CoroutineLauncher;
import observers.ChangeNotifier;
import app.phone.PhoneNumberFormatter;
import prefs.PreferencesHolder;
import properties.PropertyRef;
import ranges.IndexRange;
import states.UnpackingState;
import storage.PreferenceStore;
import ui.ButtonBinding;
import updates.StateHolder;
import validation.PhoneNumberValidator;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvolin.who_calls.MainActivity;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamSuccessFragment;
import com.telvolin.who_calls.worker.ProtectorDownloadFullWorker;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import ru.telvolin.design.Button;
import ru.telvolin.design.ButtonLoaderState;
import ru.telvolin.design.DesignTags;

/**
 * One-argument function whose behaviour is selected by {@code tag}; {@code target} is the captured object.
 */
public final class TaggedLambda extends ArityLambda implements UnaryFunction {
    /**
     * Selects the branch in invoke and in the helpers; a tag without its own case falls to the
     * default branch, so tag 10 ends at Cleanable.clean.
     */
    public final int tag;
    /**
     * The type of this receiver depends on tag, for example ListenableFutureAdapter for tag 0,
     * CallerIdDao for tag 7 and ProtectorDownloadFullWorker for tag 8.
     */
    public final Object target;

    public TaggedLambda(Object target, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
    }

    /**
     * Reached from tag 0, tag 13 and every tag without its own case in invoke (10, 14 and above).
     */
    public final void handleThrowable(Throwable error) {
        switch (tag) {
            case 0:
                // A null error means the job ended normally; the adapter's future must already be
                // done by then, otherwise this throws IllegalArgumentException.
                if (error == null) {
                    if (!((ListenableFutureAdapter) target).future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (error instanceof CancellationException) {
                    ((ListenableFutureAdapter) target).future.cancel(true);
                } else {
                    // A CancellationException cancels the future instead; any other failure passes
                    // its cause to the future's j, or the error itself when getCause returns null.
                    androidx.work.impl.utils.futures.i_2 future = ((ListenableFutureAdapter) target).future;
                    Throwable cause = error.getCause();
                    future.j(cause != null ? cause : error);
                }
                return;
            // Tag 13 disposes the captured task whatever the argument is, null included.
            case 13:
                ((DisposableTask) target).dispose();
                return;
            // Every remaining tag treats target as Cleanable and ignores the error.
            default:
                ((Cleanable) target).clean();
                return;
        }
    }

    /**
     * Tag 2 expects MainActivity as target; tag 5 falls to the default branch, which expects the
     * error sheet fragment.
     */
    public final void handleEffect(ScreenEvent event) {
        switch (tag) {
            case 2:
                // A success closes both the input sheet and the error sheet; the success sheet is
                // shown only while the static successShown flag is unset, so it appears once until
                // that flag is cleared elsewhere.
                if (event instanceof ShowSuccess) {
                    MainActivity activity = (MainActivity) target;
                    BottomSheetDialogFragment fragment = activity.editTextFragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    BottomSheetDialogFragment errorFragment = activity.errorFragment;
                    if (errorFragment != null) {
                        errorFragment.dismiss();
                    }
                    if (!ProtectorSpamController.successShown) {
                        ProtectorSpamController.successShown = true;
                        new ProtectorSpamSuccessFragment().show(activity.getSupportFragmentManager(), DesignTags.TAG);
                    }
                } else if (event instanceof ShowError) {
                    ShowError error = (ShowError) event;
                    // Errors raised by a retry are left to the error sheet's own tag 5 handler, so
                    // only first errors close the input sheet here.
                    if (!error.fromRetry) {
                        MainActivity activity = (MainActivity) target;
                        BottomSheetDialogFragment fragment = activity.editTextFragment;
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        // The errorShown flag stops sheets from stacking: only the first error
                        // replaces any earlier sheet, and the new sheet is stored so that a later
                        // success can dismiss it.
                        if (!ProtectorSpamController.errorShown) {
                            ProtectorSpamController.errorShown = true;
                            BottomSheetDialogFragment previousError = activity.errorFragment;
                            if (previousError != null) {
                                previousError.dismiss();
                            }
                            // newInstance takes the description first and the title second.
                            ProtectorSpamErrorFragment errorFragment = ErrorFragmentFactory.newInstance(error.description, error.title);
                            errorFragment.show(activity.getSupportFragmentManager(), DesignTags.TAG);
                            activity.errorFragment = errorFragment;
                        }
                    }
                }
                return;
            default:
                // A failed retry from the error sheet: stop the loader and re-enable its button.
                if (event instanceof ShowError && ((ShowError) event).fromRetry) {
                    ProtectorSpamErrorFragment fragment = (ProtectorSpamErrorFragment) target;
                    PropertyRef property = ProtectorSpamErrorFragment.delegatedProperties[0];
                    Button button = ((ErrorFragmentBinding) fragment.bindingDelegate.getValue(fragment, property)).button;
                    button.setEnabled(true);
                    ButtonBinding binding = button.getBinding();
                    // The loader's animation is cleared before the loader is hidden (8 is
                    // View.GONE), and the text container is shown again (0 is View.VISIBLE).
                    binding.progressBar.clearAnimation();
                    View progressBar = binding.progressBar;
                    progressBar.setVisibility(8);
                    View textContainer = binding.textContainer;
                    textContainer.setVisibility(0);
                    button.setLoaderState(ButtonLoaderState.DISABLED);
                    // Resets the button's live region to ACCESSIBILITY_LIVE_REGION_NONE.
                    button.getBinding().root.setAccessibilityLiveRegion(0);
                }
                return;
        }
    }

    /**
     * Both branches decode the payload as windows-1251 text; tag 7 stores a caller record and tag
     * 8 saves the text as an order setting.
     */
    public final void handleBytes(byte[] bytes) {
        switch (tag) {
            case 7:
                {
                    Charset charset = Charset.forName("cp1251");
                    List parts = kotlin.text.s_2.A0(new String(bytes, charset), new String[]{";"}, 0, 6);
                    // The first field is the key, the rest are joined back in pairs.
                    ArrayList pairs = new ArrayList<>();
                    int lastIndex = ClampKt.lastIndex(parts);
                    int index = 1;
                    // The loop visits odd indexes 1, 3 and so on up to lastPairIndex and also
                    // reads index + 1, so the end bound lastIndex - 1 keeps that read inside
                    // parts; when lastPairIndex is below 1 the loop is skipped and the record
                    // keeps only its key.
                    int lastPairIndex = ClampKt.progressionLastElement(1, lastIndex - 1, 2);
                    if (1 <= lastPairIndex) {
                        while (true) {
                            pairs.add((String) parts.get(index) + ";" + (String) parts.get(index + 1));
                            if (index == lastPairIndex) {
                                break;
                            }
                            index += 2;
                        }
                    }
                    // Builds one record per payload, keyed by the first part.
                    CallerIdRecord[] records = {new CallerIdRecord((String) parts.get(0), pairs)};
                    // Room's assertNotSuspendingTransaction check runs before the blocking
                    // transaction is opened.
                    CallerIdDao dao = (CallerIdDao) target;
                    ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
                    ((RoomDatabase) dao.database).beginTransaction();
                    // endTransaction in finally commits only when setTransactionSuccessful was
                    // reached, so a failed insert rolls back and its exception still propagates.
                    try {
                        ((EntityInsertionAdapter) dao.insertAdapter).insert(records);
                        ((RoomDatabase) dao.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.database).endTransaction();
                    }
                    return;
                }
            // Tag 8 keeps the decoded text under CALLER_ID_ORDER; when the worker has no
            // preferences holder the payload is dropped silently.
            default:
                {
                    Charset charset = Charset.forName("cp1251");
                    String order = new String(bytes, charset);
                    PreferencesHolder preferences = ((ProtectorDownloadFullWorker) target).preferences;
                    if (preferences != null) {
                        ((PreferenceStore) preferences.store).putString("CALLER_ID_ORDER", order);
                    }
                    return;
                }
        }
    }

    /**
     * Side-effect tags return the unit instance; tags 1, 9, 11 and 12 return computed values
     * instead.
     */
    @Override
    public final Object invoke(Object o) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (tag) {
            case 0:
                handleThrowable((Throwable) o);
                return unit;
            case 1:
                {
                    // Both bounds are exclusive: bounds [2, 6] give range 3..5 and subList(3, 6),
                    // which is items 3 to 5, while bounds [2, 3] give the empty range 3..2 and
                    // items is not sliced. bounds[1] must not exceed the size of items.
                    List bounds = (List) o;
                    List items = (List) target;
                    int first = ((Number) bounds.get(0)).intValue() + 1;
                    IndexRange range = new IndexRange(first, ((Number) bounds.get(1)).intValue() - 1);
                    return range.isEmpty() ? kotlin.collections.p_2.a
                            : kotlin.collections.n_2.l0((Iterable) items.subList(first, range.last + 1));
                }
            case 2:
                handleEffect((ScreenEvent) o);
                return unit;
            case 3:
                {
                    // Replaces the holder's state with an UnpackingState built from the data
                    // source's current value, with the flag set to true.
                    StateHolder holder = (StateHolder) target;
                    holder.updateState(new UnpackingState(holder.dataSource.current(), true));
                    return unit;
                }
            case 4:
                {
                    // Passes each incoming set straight to the notifier's subject, unfiltered.
                    Set set = (Set) o;
                    ((ChangeNotifier) target).subject.onNext(set);
                    return unit;
                }
            // Tag 5 shares handleEffect with tag 2 but lands in its default branch, which handles
            // retry errors on the error sheet.
            case 5:
                handleEffect((ScreenEvent) o);
                return unit;
            case 6:
                {
                    // Keeps at most the last ten normalized digits: eleven digits 79123456789 take
                    // substring(1), giving 9123456789, while four digits are kept whole; a null
                    // result becomes empty text.
                    Editable editable = (Editable) o;
                    ProtectorSpamInputNumberFragment fragment = (ProtectorSpamInputNumberFragment) target;
                    SpamReportViewModel viewModel = (SpamReportViewModel) fragment.viewModel.getValue();
                    String text = String.valueOf(editable);
                    String digits = PhoneNumberFormatter.normalize(text, false);
                    String lastDigits;
                    if (digits != null) {
                        int length = digits.length();
                        lastDigits = digits.substring(length - (10 > length ? length : 10));
                    } else {
                        lastDigits = null;
                    }
                    if (lastDigits == null) {
                        lastDigits = "";
                    }
                    // The kept digits get a leading 7, are normalized again and are matched
                    // against numberRegex; complete is true only when exactly ten digits were
                    // kept, and matches and complete reach the view model as separate flags.
                    String number = "7".concat(lastDigits);
                    String normalized = PhoneNumberFormatter.normalize(number, false);
                    String candidate = normalized != null ? normalized : "";
                    kotlin.text.l_2 regex = PhoneNumberValidator.numberRegex;
                    boolean matches = regex.a.matcher(candidate).matches();
                    boolean complete = lastDigits.length() == 10;
                    // Each edit launches its own state update in the view model's scope.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new NumberStateUpdate(viewModel, matches, complete, null), 3);
                    return unit;
                }
            // Tags 7 and 8 share handleBytes, which switches on the tag again.
            case 7:
                handleBytes((byte[]) o);
                return unit;
            case 8:
                handleBytes((byte[]) o);
                return unit;
            case 9:
                // When the element is the captured collection itself, a fixed marker is printed
                // instead of converting the collection within its own string form.
                return o == (kotlin.collections.a_2) target ? "(this Collection)" : String.valueOf(o);
            case 11:
                {
                    IndexRange range = (IndexRange) o;
                    return kotlin.text.s_2.E0((CharSequence) target, range);
                }
            case 12:
                {
                    // Rebuilds the exception with the captured factory; keeps the copy only if its message matches.
                    Throwable error = (Throwable) o;
                    UnaryFunction factory = (UnaryFunction) target;
                    Object result;
                    // A null factory result makes copy.getMessage throw, and that is caught the
                    // same way as a factory failure.
                    try {
                        Throwable copy = (Throwable) factory.invoke(error);
                        result = copy;
                        // The copy is kept when its message equals the original message or the
                        // original's toString; otherwise the result is null.
                        if (!RuntimeHelpers.areEqual(error.getMessage(), copy.getMessage()) && !RuntimeHelpers.areEqual(copy.getMessage(), error.toString())) {
                            result = null;
                        }
                    } catch (Throwable failure) {
                        result = RuntimeHelpers.createFailure(failure);
                    }
                    // A caught failure becomes a FailureResult, which is mapped to null, so the
                    // caller gets a usable copy or null and never an exception.
                    return (Throwable) (!(result instanceof FailureResult) ? result : null);
                }
            case 13:
                handleThrowable((Throwable) o);
                return unit;
            // Tag 10 and tags above 13 end here; the argument must be a Throwable and target must
            // be Cleanable.
            default:
                handleThrowable((Throwable) o);
                return unit;
        }
    }
}
