/*
 * Holds three untyped slots whose meaning depends on the constructor used, and each method casts
 * the slots to what it needs, so a method works only on an instance built by the matching
 * constructor. The uses cover a TLS setup from a protocol set, a Room delete, constraint-layout
 * measuring and layout, builders for a token result and a delivery event, an install-referrer
 * callback that resumes a continuation, stream encoding by class, last-known location lookup,
 * lifecycle event posting, and content info accessors. The builders rely on their setters being
 * called before build, and the referrer callbacks end by resuming the stored continuation.
 */
package app.storage;

import android.content.ClipDescription;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.activity.f_2;
import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;
import androidx.constraintlayout.core.widgets.analyzer.b_2;
import androidx.constraintlayout.widget.g_2;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.t;
import androidx.lifecycle.v_2;
import androidx.lifecycle.y0_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import async.ResumableContinuation;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.datatransport.Priority;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.installations.remote.TokenResult$ResponseCode;

import constraints.LayoutWidget;
import constraints.WidgetContainer;

import kotlin.coroutines.Continuation;

import encoding.TypedObjectEncoder;
import encoding.ValueEncoder;

import inputcontent.ContentInfoSource;

import install.InstallDataSourceImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import nightmode.InputTextTypeCompanion;

import persistence.InsertionAdapter;
import persistence.LastUpdateCoroutine;

import protocols.ProtocolOption;

import provider.ValueProvider;

import referrer.InstallReferrerData;

import results.Outcome;
import results.OutcomeFailure;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.ResultKt;

import streams.StreamEncoderContext;


import tls.ProtocolSocketFactory;

import tokens.TokenResultValue;

import transport.DeliveryContext;

public class SharedHolder implements ContentInfoSource, ValueProvider, InstallReferrerStateListener {
    public static SharedHolder current;

    /**
     * The slots hold, per constructor: trust manager, socket factory and protocol set; database,
     * insertion adapter and shared statement; registry, handler and the last posted runnable;
     * context, location manager and a companion; or widget list, measure object and container. The
     * int constructor leaves all three null for the builders.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * kind is not read; all slots start null, which the build methods report as missing.
     */
    public SharedHolder(int kind) {
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
    }

    public SharedHolder(Object primary) {
        this.primary = primary;
    }

    public SharedHolder(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Uses the platform's default trust managers, where a null KeyStore selects the system store,
     * and requires exactly one X509 manager, throwing IllegalStateException otherwise. The three
     * checked exceptions are only printed, leaving primary and secondary null.
     */
    public SharedHolder(EnumSet enumSet) {
        this.primary = null;
        this.secondary = null;
        // tertiary must be set before the try, since toStringArray reads it to build the socket
        // factory.
        this.tertiary = enumSet;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            this.primary = (X509TrustManager) trustManagers[0];
            this.secondary = new ProtocolSocketFactory(this.toStringArray());
            return;
        }
        catch (KeyStoreException keyStoreException) {
            keyStoreException.printStackTrace();
            return;
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
            return;
        }
        catch (KeyManagementException keyManagementException) {
            keyManagementException.printStackTrace();
            return;
        }
    }

    /**
     * Here primary is the database and tertiary the shared statement that deleteAll runs.
     */
    public SharedHolder(RoomDatabase database) {
        this.primary = database;
        this.secondary = new InsertionAdapter(this, database, 8);
        this.tertiary = new LastUpdateCoroutine(this, database, 1);
    }

    public SharedHolder(t owner) {
        v_2 registry = new v_2(owner);
        this.primary = registry;
        // A Handler created with no Looper argument binds to the calling thread's Looper and
        // throws if that thread has none.
        this.secondary = new Handler();
    }

    public SharedHolder(Context context, LocationManager locationManager) {
        this.tertiary = new InputTextTypeCompanion();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * The list feeds collectMatchConstraintWidgets, the secondary object is reused by every
     * measureWidget call, and the container receives layoutWidget's passes.
     */
    public SharedHolder(WidgetContainer container) {
        this.primary = new ArrayList();
        this.secondary = new b_2();
        this.tertiary = container;
    }

    /**
     * Loads the widget's two dimension behaviours, its current size and measureStrategy into the
     * one shared measure object, and lets the measurer fill it. It then copies width, height and
     * baseline back onto the widget and returns the measurer's i flag. Because that object is
     * shared, calls must not overlap.
     */
    public final boolean measureWidget(int measureStrategy, LayoutWidget widget, g_2 measurer) {
        ((b_2) this.secondary).a = widget.dimensionBehaviours[0];
        ((b_2) this.secondary).b = widget.dimensionBehaviours[1];
        ((b_2) this.secondary).c = widget.getWidth();
        ((b_2) this.secondary).d = widget.getHeight();
        ((b_2) this.secondary).i = false;
        ((b_2) this.secondary).j = measureStrategy;
        boolean horizontalMatch = ((b_2) this.secondary).a == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = ((b_2) this.secondary).b == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
        // A ratio counts only for a MATCH_CONSTRAINT side with dimensionRatio above 0. For
        // example, horizontal MATCH_CONSTRAINT with ratio 1.5 and matchConstraintDefaults[0] of 4
        // switches a to FIXED, while ratio 0 leaves it unchanged.
        boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
        // Sides sized by the dimension ratio are measured as fixed.
        if (horizontalRatio && widget.matchConstraintDefaults[0] == 4) {
            ((b_2) this.secondary).a = ConstraintWidget$DimensionBehaviour.FIXED;
        }
        if (verticalRatio && widget.matchConstraintDefaults[1] == 4) {
            ((b_2) this.secondary).b = ConstraintWidget$DimensionBehaviour.FIXED;
        }
        measurer.b(widget, (b_2) this.secondary);
        widget.setWidth(((b_2) this.secondary).e);
        widget.setHeight(((b_2) this.secondary).f);
        widget.hasBaseline = ((b_2) this.secondary).h;
        widget.baselineDistance = ((b_2) this.secondary).g;
        // hasBaseline ends up true only when the reported distance is positive, so 12 gives true
        // and 0 gives false.
        widget.hasBaseline = widget.baselineDistance > 0;
        ((b_2) this.secondary).j = 0;
        return ((b_2) this.secondary).i;
    }

    /**
     * The minimums are cleared while the new width and height are set, then restored with
     * negatives raised to 0, so minWidth -5 comes back as 0 and 40 stays 40. The pass and layout
     * go to the container held in tertiary, not to the container argument.
     */
    public final void layoutWidget(WidgetContainer container, int pass, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        container.minWidth = minWidth < 0 ? 0 : minWidth;
        container.minHeight = minHeight < 0 ? 0 : minHeight;
        ((WidgetContainer) this.tertiary).pass = pass;
        ((WidgetContainer) this.tertiary).layout();
    }

    /**
     * EnumSet iterates in declaration order, so the names follow that order; an empty set gives an
     * empty array.
     */
    public final String[] toStringArray() {
        String[] names = new String[((EnumSet) this.tertiary).size()];
        int index = 0;
        Iterator iterator = ((EnumSet) this.tertiary).iterator();
        while (iterator.hasNext()) {
            names[index] = ((ProtocolOption) iterator.next()).toString();
            ++index;
        }
        return names;
    }

    /**
     * Only the expiration timestamp is required; token and response code may stay null. With it
     * unset, the message reads "Missing required properties: tokenExpirationTimestamp".
     */
    public final TokenResultValue buildTokenResult() {
        String missing = "";
        if ((Long) this.secondary == null) {
            missing = "" + " tokenExpirationTimestamp";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TokenResultValue((String) this.primary, (Long) this.secondary, (TokenResult$ResponseCode) this.tertiary);
    }

    /**
     * backendName and priority are required, while the byte payload may be null. With both
     * missing, the message lists " backendName priority" in that order.
     */
    public final DeliveryContext buildEvent() {
        String missing = "";
        if ((String) this.primary == null) {
            missing = "" + " backendName";
        }
        if ((Priority) this.tertiary == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new DeliveryContext((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
    }

    /**
     * Rebuilds the list from scratch with every child that is MATCH_CONSTRAINT in either
     * dimension: a child that is FIXED wide and MATCH_CONSTRAINT tall is kept, while one FIXED in
     * both is skipped. The container's dependency graph is then flagged for rebuild.
     */
    public final void collectMatchConstraintWidgets(WidgetContainer container) {
        ((ArrayList) this.primary).clear();
        int childCount = container.children.size();
        for (int index = 0; index < childCount; ++index) {
            LayoutWidget widget = (LayoutWidget) container.children.get(index);
            if (widget.dimensionBehaviours[0] != ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT) {
                if (widget.dimensionBehaviours[1] != ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT) continue;
            }
            ((ArrayList) this.primary).add(widget);
        }
        container.dependencyGraph.needsRebuild = true;
    }

    /**
     * Codes follow the install referrer API: -1 disconnected, 1 unavailable, 2 not supported, 3
     * developer error, and any other is unknown; each of these is only logged. Only 0 with a ready
     * client can build data, and on the 0 path the connection is ended whatever the readiness.
     * Every path reaches the final resumeWith once, passing the data or null.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerData referrerData = null;
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode != 2) {
                        if (responseCode != 3) {
                            InstallDataSourceImpl.logInstallReferrer((InstallDataSourceImpl) this.secondary, "unknown response:" + responseCode);
                        } else {
                            InstallDataSourceImpl.logInstallReferrer((InstallDataSourceImpl) this.secondary, "error:DEVELOPER_ERROR");
                        }
                    } else {
                        InstallDataSourceImpl.logInstallReferrer((InstallDataSourceImpl) this.secondary, "error:NOT_SUPPORTED");
                    }
                } else {
                    InstallDataSourceImpl.logInstallReferrer((InstallDataSourceImpl) this.secondary, "error:UNAVAILABLE");
                }
            } else {
                if (((InstallReferrerClient) this.primary).isReady()) {
                    InstallReferrerClient client = (InstallReferrerClient) this.primary;
                    Object result;
                    try {
                        // A throw from the referrer call is captured as a failure value instead of
                        // escaping, so the continuation is still resumed below.
                        result = client.getInstallReferrer();
                    }
                    catch (Throwable throwable) {
                        result = ResultKt.createFailure(throwable);
                    }
                    // An OutcomeFailure result is treated as no details, leaving referrerData
                    // null.
                    ReferrerDetails details = (ReferrerDetails) (result instanceof OutcomeFailure ? null : result);
                    if (details != null) {
                        String value = details.getInstallReferrer();
                        // Each value falls back to an empty string when null. The numbers and the
                        // instant flag are turned into decimal text or "true"/"false", so 0
                        // becomes "0".
                        String installReferrer = value == null ? "" : value;
                        value = String.valueOf(details.getReferrerClickTimestampSeconds());
                        String clickTimestamp = value == null ? "" : value;
                        value = String.valueOf(details.getReferrerClickTimestampServerSeconds());
                        String clickServerTimestamp = value == null ? "" : value;
                        value = String.valueOf(details.getInstallBeginTimestampSeconds());
                        String installBeginTimestamp = value == null ? "" : value;
                        value = String.valueOf(details.getInstallBeginTimestampServerSeconds());
                        String installBeginServerTimestamp = value == null ? "" : value;
                        value = details.getInstallVersion();
                        String installVersion = value == null ? "" : value;
                        value = String.valueOf(details.getGooglePlayInstantParam());
                        String instantParam = value == null ? "" : value;
                        referrerData = new InstallReferrerData(installReferrer, clickTimestamp, clickServerTimestamp, installBeginTimestamp, installBeginServerTimestamp, installVersion, instantParam);
                    }
                } else {
                    InstallDataSourceImpl.logInstallReferrer((InstallDataSourceImpl) this.secondary, "is not ready");
                }
                // Ending the connection may throw; the error is wrapped and dropped so it cannot
                // stop the resume.
                try {
                    ((InstallReferrerClient) this.primary).endConnection();
                }
                catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
        } else {
            InstallDataSourceImpl.logInstallReferrer((InstallDataSourceImpl) this.secondary, "error:DISCONNECTED");
        }
        ((ResumableContinuation) this.tertiary).resumeWith(referrerData);
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // Logs the lost connection and resumes the stored continuation with null, the same value a
        // failed setup passes.
        Continuation continuation = (ResumableContinuation) this.tertiary;
        int outcomeMarker = Outcome.marker;
        InstallDataSourceImpl.logInstallReferrer((InstallDataSourceImpl) this.secondary, "connection lost");
        continuation.resumeWith(null);
    }

    /**
     * Encoders are looked up by the object's exact runtime class with no superclass search, so a
     * subclass without its own entry throws EncodingException naming that class. A null object
     * writes nothing.
     */
    public final void encodeObject(Object object, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Map encoders = (Map) this.primary;
        StreamEncoderContext context = new StreamEncoderContext(byteArrayOutputStream, encoders, (Map) this.secondary, (TypedObjectEncoder) this.tertiary);
        if (object == null) {
            return;
        }
        ValueEncoder encoder = (TypedObjectEncoder) encoders.get(object.getClass());
        if (encoder != null) {
            encoder.encode(object, context);
            return;
        }
        throw new EncodingException("No encoder for " + String.valueOf(object.getClass()));
    }

    /**
     * Returns the provider's last cached fix only when the provider is enabled. A disabled
     * provider, no fix, or any exception such as a missing location permission gives null, and the
     * exception is logged at debug level.
     */
    public final Location findLastKnownLocation(String provider) {
        try {
            if (((LocationManager) this.secondary).isProviderEnabled(provider)) {
                return ((LocationManager) this.secondary).getLastKnownLocation(provider);
            }
        }
        catch (Exception exception) {
            Log.d("TwilightManager", "Failed to get last known location", exception);
        }
        return null;
    }

    /**
     * Same transaction pattern as the Room store: primary is the database and tertiary the shared
     * statement, which is released after the transaction ends even on failure.
     */
    public final void deleteAll() {
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Object sharedStatement = this.tertiary;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) sharedStatement).acquire();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            statement.execute();
            ((RoomDatabase) this.primary).setTransactionSuccessful();
            return;
        }
        finally {
            ((RoomDatabase) this.primary).endTransaction();
            ((SharedSQLiteStatement) sharedStatement).release(statement);
        }
    }

    @Override
    public final Object getEmptyValue() {
        return null;
    }

    /**
     * The previous runnable, if one is stored, is run directly before being replaced. The new one
     * is then kept in tertiary and posted at the front of the handler queue, so it runs before
     * messages already queued.
     */
    public final void dispatchLifecycleEvent(Lifecycle$Event event) {
        if ((y0_2) this.tertiary != null) {
            ((y0_2) this.tertiary).run();
        }
        y0_2 runnable = new y0_2((v_2) this.primary, event);
        this.tertiary = runnable;
        ((Handler) this.secondary).postAtFrontOfQueue(runnable);
    }

    /**
     * For the three-object constructor, primary and tertiary are the two URIs and secondary is the
     * clip description.
     */
    @Override
    public final Uri getPrimaryUri() {
        return (Uri) this.primary;
    }

    @Override
    public final Uri getSecondaryUri() {
        return (Uri) this.tertiary;
    }

    @Override
    public final void onCallbackDone() {
    }

    @Override
    public final ClipDescription getClipDescription() {
        return (ClipDescription) this.secondary;
    }

    /**
     * Null is rejected here, so buildEvent's missing check fires only when the setter was never
     * called.
     */
    public final void setBackendName(String backendName) {
        if (backendName != null) {
            this.primary = backendName;
            return;
        }
        throw new NullPointerException("Null backendName");
    }

    /**
     * Same null rule as setBackendName, applied to the priority slot.
     */
    public final void setPriority(Priority priority) {
        if (priority != null) {
            this.tertiary = priority;
            return;
        }
        throw new NullPointerException("Null priority");
    }

    @Override
    public final Object getValue() {
        f_2.u(this.primary);
        throw null;
    }
}
