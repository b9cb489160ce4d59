package app.session2;

import android.util.Log;

import app.design.delay.ClampKt;
import app.design.kotlinintrinsics.Intrinsics;
import model.Session;
import ru.telvolin.analytics.sdk.session.SessionController;
import flows.Channel;
import flows.Queue2;
import flows.StateFlow;
import coroutines.Continuation2;
import unit.Unit;

/**
 * Controller that records nothing. Updates and closes do nothing, and reads return new default
 * sessions or empty strings.
 */
public final class EmptySessionController implements SessionController {
    public final Queue2 crossLinkRequests;
    public final Queue2 fpTestRequests;

    public EmptySessionController() {
        Log.d("EmptySession", "Session init, empty controller");
        // Each queue gets its own new channel, and nothing in this class ever sends to them.
        Channel fpChannel = ClampKt.createChannel();
        this.fpTestRequests = new Queue2(fpChannel);
        Channel crossLinkChannel = ClampKt.createChannel();
        this.crossLinkRequests = new Queue2(crossLinkChannel);
    }

    @Override
    public Object startNewSession(Continuation2 $completion) {
        // Builds a new Session on every call, so callers never share one instance.
        return new Session(null, 0, false, 0L, false, 0, 0L, 0, 16383);
    }

    @Override
    public Object updateSession(Session session, Continuation2 $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object closeAllActiveSessions(Continuation2 $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object getActiveSessionForEvent(boolean newSessionAllowed, Continuation2 $completion) {
        return new Session(null, 0, false, 0L, false, 0, 0L, 0, 16383);
    }

    @Override
    public Object getWebSessionQueryItemAsync(String key, Continuation2 $completion) {
        return "";
    }

    @Override
    public String getWebSessionQueryItemBlocking(String url) {
        // Still rejects a null url, even though the value is ignored.
        Intrinsics.checkNotNullParameter(url, "url");
        return "";
    }

    @Override
    public void startActiveSessionsMonitor() {
    }

    @Override
    public void updateSessionConfig(SessionConfiguration newConfig) {
        // The config is null-checked and then discarded.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    @Override
    public StateFlow getFpTestRequests() {
        return fpTestRequests;
    }

    @Override
    public StateFlow getCrossLinkRequests() {
        return crossLinkRequests;
    }
}
