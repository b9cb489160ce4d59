/*
 * Bridges the install referrer client's callbacks to a suspended coroutine. The client reports its
 * setup result here, and each path ends by resuming the stored continuation. On success, the
 * referrer details are copied into an Installation with every value as a string, and the
 * connection is closed. Every other response only logs its reason through the data source.
 */
package install;

import app.installation.Installation;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the waiting getInstallation call once the referrer connection is set up or lost: with
 * the referrer details after a successful read, otherwise with null.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final InstallDataSourceImpl source;
    public final CancellableContinuation continuation;

    public InstallReferrerListener(InstallReferrerClient client, InstallDataSourceImpl source, CancellableContinuation continuation) {
        this.client = client;
        this.source = source;
        this.continuation = continuation;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Stays null on every path except a successful read, so the continuation receives null for
        // any error or unknown response.
        Installation installation = null;
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                if (client.isReady()) {
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        String referrer = details.getInstallReferrer();
                        String version = details.getInstallVersion();
                        // Null referrer or version strings become empty strings, and the numbers
                        // and the flag become their decimal text; a click time of 1700 seconds,
                        // for example, becomes "1700". The last field is always empty.
                        installation = new Installation(
                                referrer == null ? "" : referrer,
                                String.valueOf(details.getReferrerClickTimestampSeconds()),
                                String.valueOf(details.getReferrerClickTimestampServerSeconds()),
                                String.valueOf(details.getInstallBeginTimestampSeconds()),
                                String.valueOf(details.getInstallBeginTimestampServerSeconds()),
                                version == null ? "" : version,
                                String.valueOf(details.getGooglePlayInstantParam()),
                                "");
                    } catch (Exception e) {
                        // A failed read is logged and leaves installation null instead of throwing
                        // out of the callback.
                        InstallDataSourceImpl.logInstallReferrer(source, "read error");
                    }
                } else {
                    InstallDataSourceImpl.logInstallReferrer(source, "is not ready");
                }
                // The connection is closed after the read succeeds or fails. Errors from closing
                // are ignored so the continuation is still resumed.
                try {
                    client.endConnection();
                } catch (Exception ignored) {
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                InstallDataSourceImpl.logInstallReferrer(source, "error:DISCONNECTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                InstallDataSourceImpl.logInstallReferrer(source, "error:UNAVAILABLE");
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                InstallDataSourceImpl.logInstallReferrer(source, "error:NOT_SUPPORTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                InstallDataSourceImpl.logInstallReferrer(source, "error:DEVELOPER_ERROR");
                break;
            default:
                InstallDataSourceImpl.logInstallReferrer(source, "unknown response:" + responseCode);
                break;
        }
        continuation.resumeWith(installation);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        InstallDataSourceImpl.logInstallReferrer(source, "connection lost");
        // A lost connection also resumes with null, so the waiting call sees it the same way as a
        // failed setup.
        continuation.resumeWith(null);
    }
}
