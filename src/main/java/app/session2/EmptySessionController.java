/*
 * A SessionController that does nothing. Each suspend method returns at once with a new Session,
 * Unit or an empty string and never uses its continuation. The monitor start and config update
 * have no effect. Its two request flows are built once in the constructor, and the getters always
 * return those same instances.
 */
package app.session2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import sessionmodel.Session;
import ru.telvolin.analytics.sdk.session.SessionController;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class EmptySessionController implements SessionController {
    public final SharedFlow crossLinkRequests;
    public final SharedFlow fpTestRequests;

    public EmptySessionController() {
        Log.d("EmptySession", "Session init, empty controller");
        // Each queue gets its own new flow, and nothing in this class ever emits to them.
        this.fpTestRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // With zero replay and zero extra buffer, a collector that subscribes later receives none
        // of the earlier values. An emit would suspend until every current subscriber has taken
        // the value.
        this.crossLinkRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    @Override
    public Object startNewSession(Continuation $completion) {
        // Every call builds a new Session, so two calls never return the same object.
        return new Session();
    }

    @Override
    public Object updateSession(Session session, Continuation $completion) {
        // Returning Unit.INSTANCE directly completes the call without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public Object closeAllActiveSessions(Continuation $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object getActiveSessionForEvent(boolean newSessionAllowed, Continuation $completion) {
        // newSessionAllowed is ignored, and a new Session is returned either way.
        return new Session();
    }

    @Override
    public Object getWebSessionQueryItemAsync(String key, Continuation $completion) {
        // The key is never read, and the reply is always an empty string.
        return "";
    }

    @Override
    public String getWebSessionQueryItemBlocking(String url) {
        // A null url is rejected with an exception, even though the result never depends on url.
        Intrinsics.checkNotNullParameter(url, "url");
        return "";
    }

    @Override
    public void startActiveSessionsMonitor() {
    }

    @Override
    public void updateSessionConfig(SessionConfiguration newConfig) {
        // The new configuration is checked for null and then dropped. Nothing is stored.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    @Override
    public SharedFlow getFpTestRequests() {
        return fpTestRequests;
    }

    @Override
    public SharedFlow getCrossLinkRequests() {
        return crossLinkRequests;
    }
}
