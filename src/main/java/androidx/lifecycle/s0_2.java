/*
 * Packs many one-argument functions into one class and picks the behaviour by the integer caseId
 * fixed at construction. invoke switches on caseId: most cases cast the argument, make one call on
 * it and return the result. Cases 13 to 18 and 22 to 27 hand off to bindActivity, bindFragment or
 * bindViewHolder, which switch on the same caseId again to choose a layout. Each binder looks up
 * that layout's child views in a fixed order, builds a binding object from the views it found, and
 * on the first absent view throws a NullPointerException naming that view's resource. caseId is
 * the only field an instance declares, and it is final.
 */
package androidx.lifecycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.storage.ActivityContentView;

import ui.holders.ButtonHolder;
import ui.holders.CallerIdEnableBinding;
import ui.holders.CallerIdErrorBinding;
import ui.holders.CallerIdSettingsBinding;
import ui.holders.CallerIdTurnOnBinding;
import ui.holders.ImageHolder;
import ui.holders.ImageTextHolder;
import ui.holders.InputButtonHolder;
import ui.holders.SecondaryButtonHolder;
import ui.holders.ShimmerListHolder;
import bindings.SpamCallDateBinding;
import ui.holders.SpamCallItemBinding;
import ui.holders.SpamProtectorFragmentBinding;

import com.telvolin.who_calls.CornerTextView;
import com.telvolin.who_calls.R;

import functions.ClickListenerHolder;

import h1.t1_2;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

import lambdas.ArityFunction;

import logging.LogFlusher;
import logging.Logger2;

import pairs.CertificateResource;

import results.ValueHolder;

import ru.telvolin.design.Button;
import ru.telvolin.design.Input;
import ru.telvolin.design.cells.MTSCell;

import sqlite.SqlDatabase;
import sqlite.SqlSession;

import viewmodels.InitializerBuilder;

import app.design.viewfinder.ViewFinder;

/**
 * invoke receives a plain Object and each caseId casts it to the type that case expects. A wrong
 * argument type therefore fails with ClassCastException inside invoke itself. The binders are
 * public, so calling one directly with an id meant for another binder falls into that binder's
 * default layout.
 */
public final class s0_2 extends ArityFunction implements ClickListenerHolder {
    /**
     * Ready-made shared instances for ids 0, 7, 9, 10, 11, 12, 20, 28 and 29; any other id needs
     * new s0_2(id). caseId is final and invoke keeps no state between calls, so one instance of
     * this class can serve every caller.
     */
    public static final s0_2 initializerFactory = new s0_2(0);
    public static final s0_2 workSpecTypeLabel = new s0_2(7);
    /**
     * Id 9 makes the labelled call with "<anonymous parameter 0>" and then returns the shared unit
     * value.
     */
    public static final s0_2 unitSupplier = new s0_2(9);
    /**
     * Id 10 returns whatever value() reports for the ValueHolder it is given.
     */
    public static final s0_2 sessionSpecLabel = new s0_2(10);
    /**
     * Id 11 formats a single byte as two lowercase hex digits; see case 11 for how wider numbers
     * and negatives come out.
     */
    public static final s0_2 hexByteFormatter = new s0_2(11);
    /**
     * Id 12 expects a list of at least two CertificateResource entries and yields an Integer or
     * null; see case 12.
     */
    public static final s0_2 pairedStringFilter = new s0_2(12);
    /**
     * Id 20 takes a Throwable and returns unit after the logging calls in case 20.
     */
    public static final s0_2 throwableLogger = new s0_2(20);
    /**
     * Ids 28 and 29 have no top-level case label, so both reach the default branch of invoke, cast
     * the argument to byte[] and return unit.
     */
    public static final s0_2 byteArrayValidator = new s0_2(28);
    public static final s0_2 defaultByteArrayValidator = new s0_2(29);
    // Selects which of the bundled functions this instance performs.
    public final int caseId;

    /**
     * Runs the function chosen by caseId on obj. Cases that make no result of their own return
     * unit. Case 4 returns null, and case 12 may return null.
     */
    @Override
    public final Object invoke(Object obj) {
        // The value returned by cases 8, 9, 19 and 20 and by the default branch.
        z7.h_2 unit = z7.h_2.a;
        int caseId = this.caseId;
        // Stays null in case 12 unless both names pass the test, so anyone using
        // pairedStringFilter must handle a null result.
        Integer num = null;
        switch (caseId) {
            case 0:
                // The builder is only handed to a7.b_2.m with its label. Each call returns a new
                // v0_2, so no two calls get the same instance.
                a7.b_2.m((InitializerBuilder) obj, "$this$initializer");
                return new v0_2();
            case 1:
                SqlDatabase database = (SqlDatabase) obj;
                a7.b_2.m(database, "obj");
                // Cases 1 to 3 each make one call on the database and return its result unchanged.
                // They differ only in the method called and the label text.
                return database.read();
            case 2:
                SqlDatabase db = (SqlDatabase) obj;
                a7.b_2.m(db, "db");
                return db.check();
            case 3:
                SqlDatabase describedDatabase = (SqlDatabase) obj;
                a7.b_2.m(describedDatabase, "obj");
                return describedDatabase.describe();
            case 4:
                // Case 4 makes the labelled call like the others but always returns null, whatever
                // the database holds.
                a7.b_2.m((SqlDatabase) obj, "it");
                return null;
            case 5:
                SqlSession updateSession = (SqlSession) obj;
                a7.b_2.m(updateSession, "obj");
                // Cases 5 and 6 mirror cases 1 to 3 for a session, returning update() or execute()
                // directly.
                return updateSession.update();
            case 6:
                SqlSession executeSession = (SqlSession) obj;
                a7.b_2.m(executeSession, "obj");
                return executeSession.execute();
            case 7:
                e2.r_2 workSpec = (e2.r_2) obj;
                a7.b_2.m(workSpec, "spec");
                // Maps the spec to a label by d(): for example, a spec whose d() returns true
                // gives "Periodic", and any other spec gives "OneTime".
                return workSpec.d() ? "Periodic" : "OneTime";
            case 8:
            case 9:
                // The nested switch on the same caseId only chooses the label string. Both 8 and 9
                // end by returning unit.
                switch (caseId) {
                    case 8:
                        a7.b_2.m((s1.a_2) obj, "it");
                        break;
                    default:
                        a7.b_2.m((s1.a_2) obj, "<anonymous parameter 0>");
                        break;
                }
                return unit;
            case 10:
                ValueHolder valueHolder = (ValueHolder) obj;
                a7.b_2.m(valueHolder, "it");
                return valueHolder.value();
            case 11:
                // There is no labelled call here, so a null argument fails while unboxing with a
                // NullPointerException. The Number is cut to a byte first: 300 becomes 44 and
                // prints "2c". Formatter prints negative bytes as their unsigned value, so -1
                // gives "ff" and 10 gives "0a".
                return String.format("%02x", Byte.valueOf(((Number) obj).byteValue()));
            case 12:
                List list = (List) obj;
                a7.b_2.m(list, "it");
                // Element 0 is read only for its name, and element 1 for both its name and its
                // value. A list shorter than two throws IndexOutOfBoundsException, and a name that
                // is not a String throws ClassCastException.
                String str = (String) ((CertificateResource) list.get(0)).name;
                CertificateResource certificateResource = (CertificateResource) list.get(1);
                String str2 = (String) certificateResource.name;
                // The value is unboxed before the names are tested, so a value that is not a
                // Number fails even when the names would be rejected.
                int intValue = ((Number) certificateResource.value).intValue();
                // Both names must pass n0. For example, if both pass and the second value is 7,
                // the result is Integer 7; if either fails, num keeps null.
                if (kotlin.text.s_2.n0(str) && kotlin.text.s_2.n0(str2)) {
                    num = Integer.valueOf(intValue);
                }
                return num;
            case 13:
                // Cases 13 to 17 all call bindActivity, which switches on caseId again. Id 13
                // binds the error layout, 14 the enable layout, 15 the settings layout, 16 the
                // launch layout, and 17 the turn-on layout.
                return bindActivity((androidx.activity.k_2) obj);
            case 14:
                return bindActivity((androidx.activity.k_2) obj);
            case 15:
                return bindActivity((androidx.activity.k_2) obj);
            case 16:
                return bindActivity((androidx.activity.k_2) obj);
            case 17:
                return bindActivity((androidx.activity.k_2) obj);
            case 18:
                // Cases 18, 23 and 24 bind a holder's item view through bindViewHolder. Id 18
                // gives the image-and-text page, 23 the date row and 24 the call item row.
                return bindViewHolder((t1_2) obj);
            case 19:
                // Case 19 ignores its argument completely, null included, and returns unit.
                return unit;
            // Although this label appears before case 20 in the source, it only catches ids with
            // no case label: 28, 29 and any value outside 0 to 27.
            default:
                switch (caseId) {
                    case 28:
                        // Both inner paths make the same labelled call. A non-array argument
                        // throws ClassCastException before that call.
                        a7.b_2.m((byte[]) obj, "it");
                        break;
                    default:
                        a7.b_2.m((byte[]) obj, "it");
                        break;
                }
                return unit;
            case 20:
                // The throwable goes to a7.b_2.j. Calling getClass on Logger2.logger dereferences
                // that static field, so a null logger throws NullPointerException before
                // LogFlusher.e runs.
                a7.b_2.j((Throwable) obj);
                Logger2.logger.getClass();
                LogFlusher.e();
                return unit;
            case 21:
                List list2 = (List) obj;
                a7.b_2.m(list2, "it");
                // Returns the same list object, now typed as Iterable; no new collection is built.
                return (Iterable) list2;
            case 22:
                // Cases 22, 25, 26 and 27 bind fragment layouts through bindFragment. Id 22 is the
                // spam list screen, 25 the error sheet, 26 the number input sheet and 27 the
                // success sheet.
                return bindFragment((Fragment) obj);
            case 23:
                return bindViewHolder((t1_2) obj);
            case 24:
                return bindViewHolder((t1_2) obj);
            case 25:
                return bindFragment((Fragment) obj);
            case 26:
                return bindFragment((Fragment) obj);
            case 27:
                return bindFragment((Fragment) obj);
        }
    }

    /**
     * Accepts any int. Ids with no matching case in invoke reach its default branch and must then
     * be given a byte array.
     */
    public s0_2(int caseId) {
        // super(1) goes to ArityFunction; invoke takes exactly one argument.
        super(1);
        this.caseId = caseId;
    }

    // Binds the activity layout chosen by caseId; throws naming the first missing view.
    public final s1.a_2 bindActivity(androidx.activity.k_2 activity) {
        // Every branch either returns a new binding or throws, so callers never receive null from
        // this method.
        int caseId = this.caseId;
        // Fallback id for the error message. In case 13 it stays textCallerIdDownloadTitle when
        // the title is the first view missing after percents was found. In case 15 it stays the
        // same when the final title lookup fails.
        int missingId = R.id.textCallerIdDownloadTitle;
        // Fallback id for cases 14 and default. It stays viewPager when every earlier lookup
        // succeeds and only the pager is missing.
        int missingPagerId = R.id.viewPager;
        switch (caseId) {
            case 13:
                a7.b_2.m(activity, "activity");
                // The root view must be a ConstraintLayout, because the binding constructor casts
                // it. A root of another type throws ClassCastException after all lookups pass.
                View errorRoot = ActivityContentView.rootOf(activity);
                // errorCheckedId tracks the id currently being looked up so that each else branch
                // can copy it into missingId. The numbers image and progress view instead set
                // missingId directly.
                int errorCheckedId = R.id.containerCallerIdError;
                ConstraintLayout errorContainer = (ConstraintLayout) ViewFinder.findById(errorRoot, R.id.containerCallerIdError);
                if (errorContainer != null) {
                    errorCheckedId = R.id.imageCallerIdDownloadErrorImage;
                    ImageView errorImage = (ImageView) ViewFinder.findById(errorRoot, R.id.imageCallerIdDownloadErrorImage);
                    if (errorImage != null) {
                        // No checked id is set before this lookup, so a missing numbers image
                        // writes its id straight into missingId.
                        ImageView numbersImage = (ImageView) ViewFinder.findById(errorRoot, R.id.imageCallerIdDownloadNumbers);
                        if (numbersImage == null) {
                            missingId = R.id.imageCallerIdDownloadNumbers;
                        } else {
                            errorCheckedId = R.id.textCallerIdDownloadDescription;
                            TextView downloadDescription = (TextView) ViewFinder.findById(errorRoot, R.id.textCallerIdDownloadDescription);
                            if (downloadDescription != null) {
                                errorCheckedId = R.id.textCallerIdDownloadErrorDescription;
                                TextView errorDescription = (TextView) ViewFinder.findById(errorRoot, R.id.textCallerIdDownloadErrorDescription);
                                if (errorDescription != null) {
                                    errorCheckedId = R.id.textCallerIdDownloadErrorTitle;
                                    TextView errorTitle = (TextView) ViewFinder.findById(errorRoot, R.id.textCallerIdDownloadErrorTitle);
                                    if (errorTitle != null) {
                                        errorCheckedId = R.id.textCallerIdDownloadPercents;
                                        CornerTextView percents = (CornerTextView) ViewFinder.findById(errorRoot, R.id.textCallerIdDownloadPercents);
                                        if (percents != null) {
                                            TextView downloadTitle = (TextView) ViewFinder.findById(errorRoot, R.id.textCallerIdDownloadTitle);
                                            if (downloadTitle != null) {
                                                // missingId is set before the lookup, so a null
                                                // progress view leaves it naming
                                                // viewCallerIdDownloadProgress.
                                                missingId = R.id.viewCallerIdDownloadProgress;
                                                View downloadProgress = ViewFinder.findById(errorRoot, R.id.viewCallerIdDownloadProgress);
                                                if (downloadProgress != null) {
                                                    // Reached only when all nine child lookups succeed.
                                                    // The views are passed in the order they were looked
                                                    // up, after the cast root.
                                                    return new CallerIdErrorBinding((ConstraintLayout) errorRoot, errorContainer, errorImage, numbersImage, downloadDescription, errorDescription, errorTitle, percents, downloadTitle, downloadProgress);
                                                }
                                            }
                                        } else {
                                            missingId = errorCheckedId;
                                        }
                                    } else {
                                        missingId = errorCheckedId;
                                    }
                                } else {
                                    missingId = errorCheckedId;
                                }
                            } else {
                                missingId = errorCheckedId;
                            }
                        }
                    } else {
                        missingId = errorCheckedId;
                    }
                } else {
                    missingId = errorCheckedId;
                }
                // Runs on the first absent view. getResourceName returns the full package:id/name
                // form, so a missing numbers image reads "Missing required view with ID: "
                // followed by that package's id/imageCallerIdDownloadNumbers.
                throw new NullPointerException("Missing required view with ID: ".concat(errorRoot.getResources().getResourceName(missingId)));
            case 14:
                a7.b_2.m(activity, "activity");
                View enableRoot = ActivityContentView.rootOf(activity);
                // Same pattern as case 13. enableCheckedId follows the current lookup, while the
                // onboarding views write their ids straight into missingPagerId.
                int enableCheckedId = R.id.buttonCallerIdEnableSendReport;
                Button sendReportButton = (Button) ViewFinder.findById(enableRoot, R.id.buttonCallerIdEnableSendReport);
                if (sendReportButton != null) {
                    enableCheckedId = R.id.buttonCallerIdUpdate;
                    Button updateButton = (Button) ViewFinder.findById(enableRoot, R.id.buttonCallerIdUpdate);
                    if (updateButton != null) {
                        // Each onboarding lookup has no checked id set before it, so a null here
                        // names its own id directly.
                        ImageView showOnboardingButton = (ImageView) ViewFinder.findById(enableRoot, R.id.buttonShowOnboarding);
                        if (showOnboardingButton == null) {
                            missingPagerId = R.id.buttonShowOnboarding;
                        } else {
                            enableCheckedId = R.id.imageCallerIdEnableImage;
                            ImageView enableImage = (ImageView) ViewFinder.findById(enableRoot, R.id.imageCallerIdEnableImage);
                            if (enableImage != null) {
                                ImageView closeButton = (ImageView) ViewFinder.findById(enableRoot, R.id.onboardingCloseButton);
                                if (closeButton == null) {
                                    missingPagerId = R.id.onboardingCloseButton;
                                } else {
                                    ConstraintLayout onboardingContainer = (ConstraintLayout) ViewFinder.findById(enableRoot, R.id.onboardingContainer);
                                    if (onboardingContainer == null) {
                                        missingPagerId = R.id.onboardingContainer;
                                    } else {
                                        ImageView onboardingTitle = (ImageView) ViewFinder.findById(enableRoot, R.id.onboardingTitle);
                                        if (onboardingTitle == null) {
                                            missingPagerId = R.id.onboardingTitle;
                                        } else {
                                            ImageView onboardingTooltip = (ImageView) ViewFinder.findById(enableRoot, R.id.onboardingTooltip);
                                            if (onboardingTooltip == null) {
                                                missingPagerId = R.id.onboardingTooltip;
                                            } else {
                                                ImageView paginationDots = (ImageView) ViewFinder.findById(enableRoot, R.id.paginationDots);
                                                if (paginationDots == null) {
                                                    missingPagerId = R.id.paginationDots;
                                                } else {
                                                    enableCheckedId = R.id.protectorCallerIdProgress;
                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findById(enableRoot, R.id.protectorCallerIdProgress);
                                                    if (progressBar != null) {
                                                        enableCheckedId = R.id.textCallerIdEnableDescription;
                                                        TextView enableDescription = (TextView) ViewFinder.findById(enableRoot, R.id.textCallerIdEnableDescription);
                                                        if (enableDescription != null) {
                                                            enableCheckedId = R.id.textCallerIdEnableTitle;
                                                            TextView enableTitle = (TextView) ViewFinder.findById(enableRoot, R.id.textCallerIdEnableTitle);
                                                            if (enableTitle != null) {
                                                                enableCheckedId = R.id.textCallerIdUpdateStage;
                                                                TextView updateStage = (TextView) ViewFinder.findById(enableRoot, R.id.textCallerIdUpdateStage);
                                                                if (updateStage != null) {
                                                                    enableCheckedId = R.id.textCallerIdUpdateStatus;
                                                                    TextView updateStatus = (TextView) ViewFinder.findById(enableRoot, R.id.textCallerIdUpdateStatus);
                                                                    if (updateStatus != null) {
                                                                        enableCheckedId = R.id.updateCallerIdContainer;
                                                                        LinearLayout updateContainer = (LinearLayout) ViewFinder.findById(enableRoot, R.id.updateCallerIdContainer);
                                                                        if (updateContainer != null) {
                                                                            // If only the pager is missing, missingPagerId keeps
                                                                            // its initial viewPager id and the throw below names
                                                                            // it.
                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findById(enableRoot, R.id.viewPager);
                                                                            if (viewPager2 != null) {
                                                                                // Takes the cast root plus all sixteen looked-up
                                                                                // views in lookup order. Adding a view means adding
                                                                                // a lookup, a failure path and a constructor
                                                                                // argument in matching positions.
                                                                                return new CallerIdEnableBinding((ConstraintLayout) enableRoot, sendReportButton, updateButton, showOnboardingButton, enableImage, closeButton, onboardingContainer, onboardingTitle, onboardingTooltip, paginationDots, progressBar, enableDescription, enableTitle, updateStage, updateStatus, updateContainer, viewPager2);
                                                                            }
                                                                        } else {
                                                                            missingPagerId = enableCheckedId;
                                                                        }
                                                                    } else {
                                                                        missingPagerId = enableCheckedId;
                                                                    }
                                                                } else {
                                                                    missingPagerId = enableCheckedId;
                                                                }
                                                            } else {
                                                                missingPagerId = enableCheckedId;
                                                            }
                                                        } else {
                                                            missingPagerId = enableCheckedId;
                                                        }
                                                    } else {
                                                        missingPagerId = enableCheckedId;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                missingPagerId = enableCheckedId;
                            }
                        }
                    } else {
                        missingPagerId = enableCheckedId;
                    }
                } else {
                    missingPagerId = enableCheckedId;
                }
                // Names the first view found missing in the order above, so a layout lacking
                // several views reports only one of them.
                throw new NullPointerException("Missing required view with ID: ".concat(enableRoot.getResources().getResourceName(missingPagerId)));
            case 15:
                a7.b_2.m(activity, "activity");
                View settingsRoot = ActivityContentView.rootOf(activity);
                // settingsCheckedId follows each lookup for the failure message in the same way as
                // errorCheckedId in case 13.
                int settingsCheckedId = R.id.buttonCloseCallerIdPrepare;
                Button closePrepareButton = (Button) ViewFinder.findById(settingsRoot, R.id.buttonCloseCallerIdPrepare);
                if (closePrepareButton != null) {
                    settingsCheckedId = R.id.buttonEnableCallerId;
                    Button enableCallerIdButton = (Button) ViewFinder.findById(settingsRoot, R.id.buttonEnableCallerId);
                    if (enableCallerIdButton != null) {
                        // The numbers image must exist but is not passed to
                        // CallerIdSettingsBinding. Its failure sets missingId directly.
                        if (((ImageView) ViewFinder.findById(settingsRoot, R.id.imageCallerIdDownloadNumbers)) == null) {
                            missingId = R.id.imageCallerIdDownloadNumbers;
                        } else {
                            settingsCheckedId = R.id.protectorSettingsCallerIdContacts;
                            MTSCell contactsCell = (MTSCell) ViewFinder.findById(settingsRoot, R.id.protectorSettingsCallerIdContacts);
                            if (contactsCell != null) {
                                settingsCheckedId = R.id.protectorSettingsCallerIdOverlay;
                                MTSCell overlayCell = (MTSCell) ViewFinder.findById(settingsRoot, R.id.protectorSettingsCallerIdOverlay);
                                if (overlayCell != null) {
                                    settingsCheckedId = R.id.protectorSettingsCallerIdSpamProtect;
                                    MTSCell spamProtectCell = (MTSCell) ViewFinder.findById(settingsRoot, R.id.protectorSettingsCallerIdSpamProtect);
                                    if (spamProtectCell != null) {
                                        // The title must exist but is not kept. If it is missing,
                                        // missingId still holds its initial
                                        // textCallerIdDownloadTitle, so no else branch is needed.
                                        if (((TextView) ViewFinder.findById(settingsRoot, R.id.textCallerIdDownloadTitle)) != null) {
                                            // Binds the cast root with the two buttons and the
                                            // three cells.
                                            return new CallerIdSettingsBinding((ConstraintLayout) settingsRoot, closePrepareButton, enableCallerIdButton, contactsCell, overlayCell, spamProtectCell);
                                        }
                                    } else {
                                        missingId = settingsCheckedId;
                                    }
                                } else {
                                    missingId = settingsCheckedId;
                                }
                            } else {
                                missingId = settingsCheckedId;
                            }
                        }
                    } else {
                        missingId = settingsCheckedId;
                    }
                } else {
                    missingId = settingsCheckedId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(settingsRoot.getResources().getResourceName(missingId)));
            case 16:
                a7.b_2.m(activity, "activity");
                View launchRoot = ActivityContentView.rootOf(activity);
                int launchCheckedId = R.id.launchEllipse;
                ImageView launchEllipse = (ImageView) ViewFinder.findById(launchRoot, R.id.launchEllipse);
                if (launchEllipse != null) {
                    launchCheckedId = R.id.launchRectangle;
                    // The rectangle must exist, but only the ellipse goes into ImageHolder. If the
                    // rectangle is missing, launchCheckedId already names launchRectangle.
                    if (((ImageView) ViewFinder.findById(launchRoot, R.id.launchRectangle)) != null) {
                        return new ImageHolder((ConstraintLayout) launchRoot, launchEllipse);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(launchRoot.getResources().getResourceName(launchCheckedId)));
            default:
                // Handles id 17 and any other id outside 13 to 16. invoke only routes 13 to 17 to
                // this method.
                a7.b_2.m(activity, "activity");
                View turnOnRoot = ActivityContentView.rootOf(activity);
                int turnOnCheckedId = R.id.buttonSendReport;
                Button sendButton = (Button) ViewFinder.findById(turnOnRoot, R.id.buttonSendReport);
                if (sendButton != null) {
                    ImageView onboardingButton = (ImageView) ViewFinder.findById(turnOnRoot, R.id.buttonShowOnboarding);
                    if (onboardingButton == null) {
                        missingPagerId = R.id.buttonShowOnboarding;
                    } else {
                        turnOnCheckedId = R.id.buttonTurnOnCallerId;
                        ImageView turnOnButton = (ImageView) ViewFinder.findById(turnOnRoot, R.id.buttonTurnOnCallerId);
                        if (turnOnButton != null) {
                            turnOnCheckedId = R.id.buttonTurnOnCallerIdShadow;
                            ImageView turnOnShadow = (ImageView) ViewFinder.findById(turnOnRoot, R.id.buttonTurnOnCallerIdShadow);
                            if (turnOnShadow != null) {
                                ImageView onboardingClose = (ImageView) ViewFinder.findById(turnOnRoot, R.id.onboardingCloseButton);
                                if (onboardingClose == null) {
                                    missingPagerId = R.id.onboardingCloseButton;
                                } else {
                                    ConstraintLayout turnOnContainer = (ConstraintLayout) ViewFinder.findById(turnOnRoot, R.id.onboardingContainer);
                                    if (turnOnContainer == null) {
                                        missingPagerId = R.id.onboardingContainer;
                                    } else {
                                        ImageView turnOnTitle = (ImageView) ViewFinder.findById(turnOnRoot, R.id.onboardingTitle);
                                        if (turnOnTitle == null) {
                                            missingPagerId = R.id.onboardingTitle;
                                        } else {
                                            ImageView turnOnTooltip = (ImageView) ViewFinder.findById(turnOnRoot, R.id.onboardingTooltip);
                                            if (turnOnTooltip == null) {
                                                missingPagerId = R.id.onboardingTooltip;
                                            } else {
                                                ImageView turnOnDots = (ImageView) ViewFinder.findById(turnOnRoot, R.id.paginationDots);
                                                if (turnOnDots == null) {
                                                    missingPagerId = R.id.paginationDots;
                                                } else {
                                                    turnOnCheckedId = R.id.textTurnOnCallerId;
                                                    // The text view must exist but is not kept. Its
                                                    // failure reports textTurnOnCallerId through
                                                    // turnOnCheckedId.
                                                    if (((TextView) ViewFinder.findById(turnOnRoot, R.id.textTurnOnCallerId)) != null) {
                                                        ViewPager2 turnOnPager = (ViewPager2) ViewFinder.findById(turnOnRoot, R.id.viewPager);
                                                        if (turnOnPager != null) {
                                                            // Binds the cast root with the ten views kept from
                                                            // the lookups above, in lookup order.
                                                            return new CallerIdTurnOnBinding((ConstraintLayout) turnOnRoot, sendButton, onboardingButton, turnOnButton, turnOnShadow, onboardingClose, turnOnContainer, turnOnTitle, turnOnTooltip, turnOnDots, turnOnPager);
                                                        }
                                                    } else {
                                                        missingPagerId = turnOnCheckedId;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                missingPagerId = turnOnCheckedId;
                            }
                        } else {
                            missingPagerId = turnOnCheckedId;
                        }
                    }
                } else {
                    missingPagerId = turnOnCheckedId;
                }
                // As in the other layouts, this reports only the first missing view in lookup
                // order.
                throw new NullPointerException("Missing required view with ID: ".concat(turnOnRoot.getResources().getResourceName(missingPagerId)));
        }
    }

    // Binds the fragment layout chosen by caseId; throws naming the first missing view.
    public final s1.a_2 bindFragment(Fragment fragment) {
        int caseId = this.caseId;
        // Fallback id for cases 25, 26 and default. It is the message id when the indicator lookup
        // is the first to fail, because no branch assigns it before that lookup.
        int missingIndicatorId = R.id.imageIndicator;
        switch (caseId) {
            case 22:
                a7.b_2.m(fragment, "fragment");
                // requireView throws IllegalStateException when the fragment has no view, for
                // example before onCreateView has returned one or after the view is destroyed.
                View spamRoot = fragment.requireView();
                int spamCheckedId = R.id.emptyViewButton;
                Button emptyViewButton = (Button) ViewFinder.findById(spamRoot, R.id.emptyViewButton);
                if (emptyViewButton != null) {
                    spamCheckedId = R.id.emptyViewContainer;
                    ConstraintLayout emptyViewContainer = (ConstraintLayout) ViewFinder.findById(spamRoot, R.id.emptyViewContainer);
                    if (emptyViewContainer != null) {
                        spamCheckedId = R.id.emptyViewDescription;
                        TextView emptyViewDescription = (TextView) ViewFinder.findById(spamRoot, R.id.emptyViewDescription);
                        if (emptyViewDescription != null) {
                            spamCheckedId = R.id.emptyViewTitle;
                            TextView emptyViewTitle = (TextView) ViewFinder.findById(spamRoot, R.id.emptyViewTitle);
                            if (emptyViewTitle != null) {
                                spamCheckedId = R.id.protectorSpamCalls;
                                RecyclerView spamCalls = (RecyclerView) ViewFinder.findById(spamRoot, R.id.protectorSpamCalls);
                                if (spamCalls != null) {
                                    spamCheckedId = R.id.protectorSpamCallsShimmering;
                                    // The shimmer child is fetched as a plain View and then
                                    // searched for its own list.
                                    View shimmering = ViewFinder.findById(spamRoot, R.id.protectorSpamCallsShimmering);
                                    if (shimmering != null) {
                                        RecyclerView shimmeringList = (RecyclerView) ViewFinder.findById(shimmering, R.id.personalDataInputShimmeringList);
                                        if (shimmeringList == null) {
                                            // This inner failure throws at once and names the list
                                            // through the child's resources, without going through
                                            // spamCheckedId.
                                            throw new NullPointerException("Missing required view with ID: ".concat(shimmering.getResources().getResourceName(R.id.personalDataInputShimmeringList)));
                                        }
                                        // The shimmer child must be a ShimmerLayout or the cast
                                        // throws. It is wrapped together with its list as one
                                        // nested holder.
                                        ShimmerListHolder shimmerListHolder = new ShimmerListHolder((ShimmerLayout) shimmering, shimmeringList);
                                        spamCheckedId = R.id.protectorSpamCallsTitle;
                                        TextView spamCallsTitle = (TextView) ViewFinder.findById(spamRoot, R.id.protectorSpamCallsTitle);
                                        if (spamCallsTitle != null) {
                                            spamCheckedId = R.id.protectorSpamReportNumberSendButton;
                                            Button reportSendButton = (Button) ViewFinder.findById(spamRoot, R.id.protectorSpamReportNumberSendButton);
                                            if (reportSendButton != null) {
                                                spamCheckedId = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewFinder.findById(spamRoot, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // The nested shimmer holder sits in the position of
                                                    // the shimmer child, between the call list and the
                                                    // title.
                                                    return new SpamProtectorFragmentBinding((ConstraintLayout) spamRoot, emptyViewButton, emptyViewContainer, emptyViewDescription, emptyViewTitle, spamCalls, shimmerListHolder, spamCallsTitle, reportSendButton, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure path for every top-level lookup in case 22. spamCheckedId holds
                // the id of the lookup that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(spamRoot.getResources().getResourceName(spamCheckedId)));
            case 25:
                a7.b_2.m(fragment, "fragment");
                View errorRoot = fragment.requireView();
                // Id 25 checks five views but keeps only the root and the retry button in
                // ButtonHolder.
                if (((ImageView) ViewFinder.findById(errorRoot, R.id.imageIndicator)) != null) {
                    missingIndicatorId = R.id.protectorSpamErrorRetryButton;
                    Button retryButton = (Button) ViewFinder.findById(errorRoot, R.id.protectorSpamErrorRetryButton);
                    if (retryButton != null) {
                        missingIndicatorId = R.id.protectorSpamReportNumberAlert;
                        if (((TextView) ViewFinder.findById(errorRoot, R.id.protectorSpamReportNumberAlert)) != null) {
                            missingIndicatorId = R.id.protectorSpamReportNumberImage;
                            if (((ImageView) ViewFinder.findById(errorRoot, R.id.protectorSpamReportNumberImage)) != null) {
                                missingIndicatorId = R.id.protectorSpamReportNumberTitle;
                                if (((TextView) ViewFinder.findById(errorRoot, R.id.protectorSpamReportNumberTitle)) != null) {
                                    return new ButtonHolder((ConstraintLayout) errorRoot, retryButton);
                                }
                            }
                        }
                    }
                }
                // For example, if the indicator and retry button exist but the alert text does
                // not, missingIndicatorId is protectorSpamReportNumberAlert here.
                throw new NullPointerException("Missing required view with ID: ".concat(errorRoot.getResources().getResourceName(missingIndicatorId)));
            case 26:
                a7.b_2.m(fragment, "fragment");
                View inputRoot = fragment.requireView();
                // Id 26 first requires the background view, untyped and not kept. If it is
                // missing, the else branch below names it.
                if (ViewFinder.findById(inputRoot, R.id.bottomSheetBackground) != null) {
                    if (((ImageView) ViewFinder.findById(inputRoot, R.id.imageIndicator)) != null) {
                        missingIndicatorId = R.id.protectorSpamInputNumber;
                        Input input = (Input) ViewFinder.findById(inputRoot, R.id.protectorSpamInputNumber);
                        if (input != null) {
                            missingIndicatorId = R.id.protectorSpamInputNumberAlert;
                            if (((TextView) ViewFinder.findById(inputRoot, R.id.protectorSpamInputNumberAlert)) != null) {
                                missingIndicatorId = R.id.protectorSpamInputNumberSendButton;
                                Button inputSendButton = (Button) ViewFinder.findById(inputRoot, R.id.protectorSpamInputNumberSendButton);
                                if (inputSendButton != null) {
                                    missingIndicatorId = R.id.protectorSpamInputNumberTitle;
                                    if (((TextView) ViewFinder.findById(inputRoot, R.id.protectorSpamInputNumberTitle)) != null) {
                                        // Keeps the root, the number input and the send button;
                                        // the indicator, alert and title must only exist.
                                        return new InputButtonHolder((ConstraintLayout) inputRoot, input, inputSendButton);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingIndicatorId = R.id.bottomSheetBackground;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inputRoot.getResources().getResourceName(missingIndicatorId)));
            // Handles id 27 and any id other than 22, 25 and 26, binding the success layout.
            default:
                a7.b_2.m(fragment, "fragment");
                View successRoot = fragment.requireView();
                if (((ImageView) ViewFinder.findById(successRoot, R.id.imageIndicator)) != null) {
                    missingIndicatorId = R.id.protectorSpamSuccessAlert;
                    if (((TextView) ViewFinder.findById(successRoot, R.id.protectorSpamSuccessAlert)) != null) {
                        missingIndicatorId = R.id.protectorSpamSuccessCloseButton;
                        Button successCloseButton = (Button) ViewFinder.findById(successRoot, R.id.protectorSpamSuccessCloseButton);
                        if (successCloseButton != null) {
                            missingIndicatorId = R.id.protectorSpamSuccessImage;
                            if (((ImageView) ViewFinder.findById(successRoot, R.id.protectorSpamSuccessImage)) != null) {
                                missingIndicatorId = R.id.protectorSpamSuccessTitle;
                                if (((TextView) ViewFinder.findById(successRoot, R.id.protectorSpamSuccessTitle)) != null) {
                                    // Keeps only the root and the close button; the other four
                                    // views must exist but are not stored.
                                    return new SecondaryButtonHolder((ConstraintLayout) successRoot, successCloseButton);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(successRoot.getResources().getResourceName(missingIndicatorId)));
        }
    }

    // Binds the item view of the holder chosen by caseId; throws naming the first missing view.
    public final s1.a_2 bindViewHolder(t1_2 viewHolder) {
        switch (this.caseId) {
            case 18:
                a7.b_2.m(viewHolder, "viewHolder");
                // The item view is read from the holder's field a and must be a ConstraintLayout
                // for the cast in the binding constructor.
                View view = viewHolder.a;
                int onboardingCheckedId = R.id.imageOnboarding;
                ImageView imageView = (ImageView) ViewFinder.findById(view, R.id.imageOnboarding);
                if (imageView != null) {
                    onboardingCheckedId = R.id.privacyPolicy;
                    TextView textView = (TextView) ViewFinder.findById(view, R.id.privacyPolicy);
                    if (textView != null) {
                        return new ImageTextHolder((ConstraintLayout) view, imageView, textView);
                    }
                }
                // onboardingCheckedId names imageOnboarding or privacyPolicy, whichever lookup
                // failed first.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(onboardingCheckedId)));
            case 23:
                a7.b_2.m(viewHolder, "viewHolder");
                View dateView = viewHolder.a;
                // The date row has a single child to check, so its failure throws directly without
                // a tracking variable.
                TextView dateText = (TextView) ViewFinder.findById(dateView, R.id.protectorSpamCallsDate);
                if (dateText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(dateView.getResources().getResourceName(R.id.protectorSpamCallsDate)));
                }
                return new SpamCallDateBinding((ConstraintLayout) dateView, dateText);
            // Handles id 24 and any id other than 18 and 23, binding the call item row.
            default:
                a7.b_2.m(viewHolder, "viewHolder");
                View view2 = viewHolder.a;
                int itemCheckedId = R.id.protectorSpamCallsIcon;
                // The icon image must exist but is not passed to SpamCallItemBinding. Its failure
                // reports protectorSpamCallsIcon.
                if (((ImageView) ViewFinder.findById(view2, R.id.protectorSpamCallsIcon)) != null) {
                    itemCheckedId = R.id.protectorSpamCallsItemDescription;
                    TextView itemDescription = (TextView) ViewFinder.findById(view2, R.id.protectorSpamCallsItemDescription);
                    if (itemDescription != null) {
                        itemCheckedId = R.id.protectorSpamCallsItemIcon;
                        TextView itemIcon = (TextView) ViewFinder.findById(view2, R.id.protectorSpamCallsItemIcon);
                        if (itemIcon != null) {
                            itemCheckedId = R.id.protectorSpamCallsItemSubtitle;
                            TextView itemSubtitle = (TextView) ViewFinder.findById(view2, R.id.protectorSpamCallsItemSubtitle);
                            if (itemSubtitle != null) {
                                itemCheckedId = R.id.protectorSpamCallsItemTitle;
                                TextView itemTitle = (TextView) ViewFinder.findById(view2, R.id.protectorSpamCallsItemTitle);
                                if (itemTitle != null) {
                                    itemCheckedId = R.id.protectorSpamCallsTime;
                                    TextView itemTime = (TextView) ViewFinder.findById(view2, R.id.protectorSpamCallsTime);
                                    if (itemTime != null) {
                                        // Keeps the root and the five text views in lookup order.
                                        return new SpamCallItemBinding((ConstraintLayout) view2, itemDescription, itemIcon, itemSubtitle, itemTitle, itemTime);
                                    }
                                }
                            }
                        }
                    }
                }
                // itemCheckedId is moved forward before each lookup, so it always names the first
                // absent child.
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(itemCheckedId)));
        }
    }
}
