package analytics;

import app.session.CallerIdProvider;
import app.session.SessionIdProvider;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.telvolin.who_calls.App;
import com.telvolin.who_calls.base.analytics.ActionGroupType;

import java.util.Date;

import kotlin.collections.j_2;

import appcontext.AppContextHolder;

import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider;

import outcome.CertificateResource;
import outcome.ResultSupport;
import outcome.UnitValue;

import app.design.kotlinintrinsics.SupportUtils;
import app.design.delay.ClampKt;

import logging.LogFlusher;
import logging.Logger2;

/**
 * Builds parameter lists for the analytics SDK. No failure, including an uninitialised SDK, ever
 * reaches the caller. Failures are only passed to the logger.
 */
public final class AnalyticsTracker2 implements AnalyticsTracker {
    public final CallerIdProvider uuidProvider;
    public final SessionIdProvider paramsProvider;

    public AnalyticsTracker2(CallerIdProvider uuidProvider, SessionIdProvider paramsProvider) {
        SupportUtils.checkParameterNotNull(uuidProvider, "uuidProvider");
        SupportUtils.checkParameterNotNull(paramsProvider, "paramsProvider");
        this.uuidProvider = uuidProvider;
        this.paramsProvider = paramsProvider;
    }

    public void reportBaseInstallStarted(boolean z) {
        // Defaults 169 = 1 + 8 + 32 + 128. These set category "glavnaya", the project name, button
        // location "screen" and touch point "app". The content is set only when z is true.
        sendEvent(new EventParams(null, "spinner_show", "ustanavlivaem_bazu_nomerov", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    public void reportBaseInstallError(boolean z) {
        sendEvent(new EventParams(null, "error_show", "ne_udalos_ustanovit_bazu", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    public void reportBaseLoadStarted(boolean z) {
        sendEvent(new EventParams(null, "spinner_show", "zagruzhaem_bazu_nomerov", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    public void reportBaseLoadError(boolean z) {
        sendEvent(new EventParams(null, "error_show", "ne_udalos_zagruzit_bazu", z ? "pri_pervom_podkluchenii" : null, null, ActionGroupType.NON_INTERACTIONS, 169));
    }

    public void reportEnterNumberTap() {
        // Defaults 248 = 8 + 16 + 32 + 64 + 128. These set the project name, null content,
        // "screen", INTERACTIONS and "app".
        sendEvent(new EventParams("zhurnal_zvonkov", "button_tap", "vvesti_nomer", null, null, null, 248));
    }

    /**
     * Sends a screen-view hit with fixed project and non-interaction group. The screen name is str
     * prefixed with "/".
     */
    public void reportScreen(String str) {
        Object outcome;
        try {
            MtsAnalyticsProvider analyticsInstance = App.analytics;

            if (analyticsInstance != null) {
                CertificateResource[] commonResources = new CertificateResource[10];
                commonResources[0] = new CertificateResource("projectName", "zaschitnik_neabon");
                commonResources[1] = new CertificateResource("screenName", "/".concat(str));
                commonResources[2] = new CertificateResource("actionGroup", ActionGroupType.NON_INTERACTIONS.getValue());
                commonResources[3] = new CertificateResource("touchPoint", "app");
                commonResources[4] = new CertificateResource("grclientId", uuidProvider.getOrCreateCallerId());
                commonResources[5] = new CertificateResource("mclientID", paramsProvider.loadOrCreateClientId());
                String androidId = null;
                // Any failure reading ANDROID_ID is swallowed. The value "error" is sent instead
                // of a missing id.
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
                commonResources[6] = new CertificateResource("dId", androidId);
                commonResources[7] = new CertificateResource("sessionId", paramsProvider.getSessionId());
                commonResources[8] = new CertificateResource("hitId", paramsProvider.buildSessionId());
                commonResources[9] = new CertificateResource("timeStamp", String.valueOf(new Date().getTime()));

                analyticsInstance.track("scrn", j_2.q0(commonResources));
                outcome = UnitValue.INSTANCE;
            } else {
                // With no SDK instance this throws. The catch below turns it into a logged
                // failure.
                SupportUtils.throwUninitializedProperty("ANALYTICS");
                throw null;
            }
        } catch (Throwable th) {
            outcome = SupportUtils.createFailure(th);
        }
        Throwable error = ResultSupport.exceptionOf(outcome);
        if (error != null) {
            Logger2.instance.tag("MTSA");
            error.getMessage();
            ClampKt.stackTraceToString(error);
            LogFlusher.flush();
        }
    }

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
                // The event name joins category, action and label with en dashes, and content
                // follows an ASCII hyphen only when present. Example:
                // "glavnaya–spinner_show–ustanavlivaem_bazu_nomerov-pri_pervom_podkluchenii". A
                // null label appears as the text "null".
                String eventString = new StringBuilder().append(eventCategory).append('–').append(eventAction).append('–').append(eventLabel).append(eventContent != null ? "-" .concat(eventContent) : "").toString();

                // Fifteen fields are sent. Null content and button location go out as empty
                // strings, and the label is passed as is.
                CertificateResource[] commonResources = new CertificateResource[15];
                commonResources[0] = new CertificateResource("eventCategory", eventCategory);
                commonResources[1] = new CertificateResource("eventAction", eventAction);
                commonResources[2] = new CertificateResource("eventLabel", eventLabel);
                commonResources[3] = new CertificateResource("projectName", mtsEventParams.projectName);
                commonResources[4] = new CertificateResource("screenName", "/" + eventCategory);
                if (eventContent == null) {
                    eventContent = "";
                }
                commonResources[5] = new CertificateResource("eventContent", eventContent);
                String buttonLocation = mtsEventParams.buttonLocation;
                if (buttonLocation == null) {
                    buttonLocation = "";
                }
                commonResources[6] = new CertificateResource("buttonLocation", buttonLocation);
                commonResources[7] = new CertificateResource("actionGroup", mtsEventParams.actionGroup.getValue());
                commonResources[8] = new CertificateResource("touchPoint", mtsEventParams.touchPoint);
                commonResources[9] = new CertificateResource("grclientId", uuidProvider.getOrCreateCallerId());
                commonResources[10] = new CertificateResource("mclientID", paramsProvider.loadOrCreateClientId());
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
                commonResources[11] = new CertificateResource("dId", androidId);
                commonResources[12] = new CertificateResource("sessionId", paramsProvider.getSessionId());
                commonResources[13] = new CertificateResource("hitId", paramsProvider.buildSessionId());
                commonResources[14] = new CertificateResource("timeStamp", String.valueOf(new Date().getTime()));

                analyticsInstance.track(eventString, j_2.q0(commonResources));
                outcome = UnitValue.INSTANCE;
            } else {
                SupportUtils.throwUninitializedProperty("ANALYTICS");
                throw null;
            }
        } catch (Throwable th) {
            outcome = SupportUtils.createFailure(th);
        }
        Throwable error = ResultSupport.exceptionOf(outcome);
        if (error != null) {
            Logger2.instance.tag("MTSA");
            error.getMessage();
            ClampKt.stackTraceToString(error);
            LogFlusher.flush();
        }
    }
}
