/*
 * Bundles a client id, a revision, a screen resolution, a language, a Session, an AppMeta2 and an
 * AppStatic2. equals and hashCode delegate to the nested objects, so two instances match only when
 * every nested holder matches field by field. The masked constructor supplies defaults, and each
 * default object is built through that class's own constructors.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class Meta {
    /**
     * session is the only non-final field. Replacing it changes equals and hashCode.
     */
    public Session session;
    public final AppStatic2 appStatic;
    public final AppMeta2 appMeta;
    public final long revision;
    public final String language;
    public final String clientId;
    public final String screenResolution;

    public Meta(String clientId, long revision, String screenResolution, String language, Session session, AppMeta2 appMeta, AppStatic2 appStatic) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        // The screen resolution is reported under the name "sr", the same label toString uses.
        Intrinsics.checkNotNullParameter(screenResolution, "sr");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(appMeta, "appMeta");
        Intrinsics.checkNotNullParameter(appStatic, "appStatic");
        this.clientId = clientId;
        this.revision = revision;
        this.screenResolution = screenResolution;
        this.language = language;
        this.session = session;
        this.appMeta = appMeta;
        this.appStatic = appStatic;
    }

    // Each set bit of the mask replaces the matching argument by its default value
    public Meta(Session session, AppStatic2 appStatic, int i) {
        // Bits by position: 1 clientId, 2 revision, 4 screen resolution, 8 language, 16 session,
        // 32 appMeta, 64 appStatic. Revision is 0 whatever bit 2 holds. Example with 127: clientId
        // is "", the session has an empty id and zero counts, appMeta is all empty strings and
        // zeros, and appStatic holds sixteen empty strings.
        this((i & 1) != 0 ? "" : null, 0L, (i & 4) != 0 ? "" : null, (i & 8) != 0 ? "" : null, (i & 16) != 0 ? new Session(null, 0, 15) : session, (i & 32) != 0 ? new AppMeta2() : null, (i & 64) != 0 ? new AppStatic2(null, 65535) : appStatic);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Meta)) {
            return false;
        }
        Meta that = (Meta) other;
        if (!Intrinsics.areEqual(this.clientId, that.clientId)) {
            return false;
        }
        if (this.revision != that.revision) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenResolution, that.screenResolution)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, that.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, that.session)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appMeta, that.appMeta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appStatic, that.appStatic)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.clientId.hashCode();
        int result2 = (((result * 31 + Long.hashCode(this.revision)) * 31 + this.screenResolution.hashCode()) * 31 + this.language.hashCode()) * 31;
        // Folds clientId, revision, screenResolution and language, then session, appMeta and
        // appStatic, multiplying by 31 at each step, so every nested hashCode runs on every call.
        return this.appStatic.hashCode() + ((this.appMeta.hashCode() + ((this.session.hashCode() + result2) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String clientId = this.clientId;
        long revision = this.revision;
        String screenResolution = this.screenResolution;
        String language = this.language;
        Session meta = this.session;
        AppMeta2 meta2 = this.appMeta;
        AppStatic2 statik = this.appStatic;
        StringBuilder builder = new StringBuilder("InternalMeta(clientId=").append(clientId).append(", r=").append(revision).append(", sr=").append(screenResolution).append(", language=").append(language).append(", session=");
        builder.append(meta).append(", appMeta=").append(meta2).append(", appStatic=").append(statik).append(")");
        return builder.toString();
    }
}
