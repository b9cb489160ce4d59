/*
 * Builds analytics hits and hands them to the app-wide provider in App.analytics. The report
 * methods turn each fixed UI situation into an EventParams and pass it to sendEvent, which derives
 * the event name from category, action, label and content. reportScreen sends a screen hit under
 * the name "scrn" instead. Both paths attach the same identity block: caller id, client id, device
 * id, session id, hit id and a millisecond timestamp. Any failure, including a missing provider,
 * is caught and logged through Timber, so no method throws to its caller.
 */
package analytics;

import app.session.CallerIdProvider;
import app.session.SessionIdProvider;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.telvolin.who_calls.App;
import com.telvolin.who_calls.base.analytics.ActionGroupType;

import java.util.Date;

import kotlin.collections.MapsKt;

import app.context.AppContextHolder;

import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;

import timber.log.Timber;

public final class AnalyticsTracker2 implements AnalyticsTracker {
    /**
     * Supplies the grclientId value for every hit.
     */
    public final CallerIdProvider uuidProvider;
    /**
     * Supplies the mclientID, sessionId and hitId values for every hit.
     */
    public final SessionIdProvider paramsProvider;

    public AnalyticsTracker2(CallerIdProvider uuidProvider, SessionIdProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(uuidProvider, "uuidProvider");
        Intrinsics.checkNotNullParameter(paramsProvider, "paramsProvider");
        this.uuidProvider = uuidProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Mask 169 is 1+8+32+128. So the category becomes "glavnaya", projectName and touchPoint take
     * their fixed values, and buttonLocation becomes "screen". Action, label, content and the
     * NON_INTERACTIONS group come from here. With z true, reportBaseInstallStarted sends
     * "glavnaya–spinner_show–ustanavlivaem_bazu_nomerov-pri_pervom_podkluchenii"; with z false,
     * content is null and the name ends after the label.
     */
    public void reportBaseInstallStarted(boolean z) {
        sendEvent(new EventParams(null, "spinner_show", "ustanavlivaem_bazu_nomerov", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    /**
     * Uses the same mask and the same content rule as the other base reports; only the action and
     * label differ.
     */
    public void reportBaseInstallError(boolean z) {
        sendEvent(new EventParams(null, "error_show", "ne_udalos_ustanovit_bazu", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    public void reportBaseLoadStarted(boolean z) {
        sendEvent(new EventParams(null, "spinner_show", "zagruzhaem_bazu_nomerov", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    public void reportBaseLoadError(boolean z) {
        sendEvent(new EventParams(null, "error_show", "ne_udalos_zagruzit_bazu", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    /**
     * Mask 248 is 8+16+32+64+128. The given category, action and label stay, and content is forced
     * to null. buttonLocation becomes "screen", the group becomes INTERACTIONS, and projectName
     * and touchPoint take their fixed values. The name sent is
     * "zhurnal_zvonkov–button_tap–vvesti_nomer".
     */
    public void reportEnterNumberTap() {
        sendEvent(new EventParams("zhurnal_zvonkov", "button_tap", "vvesti_nomer", null, null, null, 248));
    }

    /**
     * Sends one screen hit with a ten-entry map whose screenName is "/" plus str, so "history"
     * becomes "/history". A null str makes concat throw, and like every other failure here it is
     * only logged.
     */
    public void reportScreen(String str) {
        Object outcome;
        try {
            MtsAnalyticsProvider analyticsInstance = App.analytics;

            // A null provider becomes an UninitializedPropertyAccessException, which the outer
            // catch turns into a failure outcome, so nothing is tracked until App.analytics is
            // set.
            if (analyticsInstance != null) {
                Pair[] commonResources = new Pair[10];
                commonResources[0] = new Pair("projectName", "zaschitnik_neabon");
                commonResources[1] = new Pair("screenName", "/".concat(str));
                commonResources[2] = new Pair("actionGroup", ActionGroupType.NON_INTERACTIONS.getValue());
                commonResources[3] = new Pair("touchPoint", "app");
                commonResources[4] = new Pair("grclientId", uuidProvider.getOrCreateCallerId());
                commonResources[5] = new Pair("mclientID", paramsProvider.loadOrCreateClientId());
                String androidId = null;
                // Reading the Android ID can throw or return null; either way the hit still goes
                // out, with "error" as the dId value.
                try {
                    Context applicationContext = AppContextHolder.getContext();
                    ContentResolver systemContentResolver = applicationContext.getContentResolver();
                    androidId = Settings.Secure.getString(systemContentResolver, Settings.Secure.ANDROID_ID);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                if (androidId == null) {
                    androidId = "error";
                }
                commonResources[6] = new Pair("dId", androidId);
                commonResources[7] = new Pair("sessionId", paramsProvider.getSessionId());
                commonResources[8] = new Pair("hitId", paramsProvider.buildSessionId());
                commonResources[9] = new Pair("timeStamp", String.valueOf(new Date().getTime()));

                analyticsInstance.track("scrn", MapsKt.mapOf(commonResources));
                outcome = Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ANALYTICS");
                throw null;
            }
        } catch (Throwable th) {
            // Every Throwable, errors included, becomes a failure outcome here; the check below is
            // the only place it surfaces.
            outcome = ResultKt.createFailure(th);
        }
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (error != null) {
            Timber.tag("MTSA");
            error.getMessage();
            ExceptionsKt.stackTraceToString(error);
            // Logs the failure under the "MTSA" tag set just above; Timber applies a tag only to
            // the next log call.
            Timber.e(error);
        }
    }

    /**
     * Sends one event with a fifteen-entry map. The name joins category, action and label with an
     * en dash and appends content after an ASCII hyphen only when content is non-null. For
     * example, category "a", action "b" and a null label and content give "a–b–null", because
     * StringBuilder writes a null label as the text "null".
     */
    public void sendEvent(EventParams mtsEventParams) {
        SessionIdProvider paramsProvider = this.paramsProvider;

        Object outcome;
        try {
            MtsAnalyticsProvider analyticsInstance = App.analytics;

            if (analyticsInstance != null) {
                String eventLabel = mtsEventParams.label;
                String eventCategory = mtsEventParams.category;
                String eventAction = mtsEventParams.action;
                String eventContent = mtsEventParams.content;
                String eventString = new StringBuilder().append(eventCategory).append('–').append(eventAction).append('–').append(eventLabel).append(eventContent != null ? "-" .concat(eventContent) : "").toString();

                Pair[] commonResources = new Pair[15];
                commonResources[0] = new Pair("eventCategory", eventCategory);
                commonResources[1] = new Pair("eventAction", eventAction);
                commonResources[2] = new Pair("eventLabel", eventLabel);
                commonResources[3] = new Pair("projectName", mtsEventParams.projectName);
                // Unlike reportScreen, the screen path here comes from the event category, for
                // example "/glavnaya".
                commonResources[4] = new Pair("screenName", "/" + eventCategory);
                // The name suffix was already decided from the null value; from here on, a null
                // content or buttonLocation is sent as an empty string.
                if (eventContent == null) {
                    eventContent = "";
                }
                commonResources[5] = new Pair("eventContent", eventContent);
                String buttonLocation = mtsEventParams.buttonLocation;
                if (buttonLocation == null) {
                    buttonLocation = "";
                }
                commonResources[6] = new Pair("buttonLocation", buttonLocation);
                commonResources[7] = new Pair("actionGroup", mtsEventParams.actionGroup.getValue());
                commonResources[8] = new Pair("touchPoint", mtsEventParams.touchPoint);
                commonResources[9] = new Pair("grclientId", uuidProvider.getOrCreateCallerId());
                commonResources[10] = new Pair("mclientID", paramsProvider.loadOrCreateClientId());
                String androidId = null;
                try {
                    Context applicationContext = AppContextHolder.getContext();
                    ContentResolver systemContentResolver = applicationContext.getContentResolver();
                    androidId = Settings.Secure.getString(systemContentResolver, Settings.Secure.ANDROID_ID);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (androidId == null) {
                    androidId = "error";
                }
                commonResources[11] = new Pair("dId", androidId);
                commonResources[12] = new Pair("sessionId", paramsProvider.getSessionId());
                commonResources[13] = new Pair("hitId", paramsProvider.buildSessionId());
                commonResources[14] = new Pair("timeStamp", String.valueOf(new Date().getTime()));

                analyticsInstance.track(eventString, MapsKt.mapOf(commonResources));
                outcome = Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ANALYTICS");
                throw null;
            }
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (error != null) {
            Timber.tag("MTSA");
            error.getMessage();
            ExceptionsKt.stackTraceToString(error);
            Timber.e(error);
        }
    }
}
