/*
 * Holds ten mutable public fields (eight strings and two ints) and gives them value semantics.
 * equals and hashCode cover all ten in one fixed order, and toString prints them after an
 * "InternalAppMeta(" prefix. The no-argument constructor sets every string to "" and every int to
 * 0. Meta keeps one instance, so this class's equality and hash feed into Meta's.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AppMeta2 {
    /**
     * The fields are public and non-final. Changing one after the object has been used as a hash
     * key changes its hashCode.
     */
    public int mcc;
    public String appCity;
    public String deviceIpv6;
    public String operatorName;
    public int attempt;
    public String countryIso;
    public String fingerprintApp;
    public String connectionType;
    public int mnc;
    public String interactionType;

    /**
     * Assigns the arguments as given, with no null checks, unlike the other holders in this
     * package.
     */
    public AppMeta2(String fingerprintApp, int attempt, String interactionType, String connectionType, String appCity, String countryIso, String operatorName, String deviceIpv6, int mcc, int mnc) {
        this.fingerprintApp = fingerprintApp;
        this.attempt = attempt;
        this.interactionType = interactionType;
        this.connectionType = connectionType;
        this.appCity = appCity;
        this.countryIso = countryIso;
        this.operatorName = operatorName;
        this.deviceIpv6 = deviceIpv6;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    public AppMeta2() {
        // Example: any two instances built this way compare equal, because every string is "" and
        // both ints are 0.
        this("", 0, "", "", "", "", "", "", 0, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppMeta2)) {
            return false;
        }
        AppMeta2 that = (AppMeta2) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the strings
        // are compared by content, not by reference.
        if (!Intrinsics.areEqual(this.fingerprintApp, that.fingerprintApp)) {
            return false;
        }
        if (this.attempt != that.attempt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interactionType, that.interactionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionType, that.connectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appCity, that.appCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryIso, that.countryIso)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operatorName, that.operatorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceIpv6, that.deviceIpv6)) {
            return false;
        }
        if (this.mcc != that.mcc) {
            return false;
        }
        return this.mnc == that.mnc;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 before each next term,
        // and adds mnc last without multiplying. Example: for a default instance, "".hashCode()
        // and Integer.hashCode(0) are both 0, so the hash is 0.
        int result = this.fingerprintApp.hashCode();
        int result2 = (result * 31 + Integer.hashCode(this.attempt)) * 31;
        return Integer.hashCode(this.mnc) + (((((((result2 + this.interactionType.hashCode()) * 31 + this.connectionType.hashCode()) * 31 + this.appCity.hashCode()) * 31 + this.countryIso.hashCode()) * 31 + this.operatorName.hashCode()) * 31 + this.deviceIpv6.hashCode()) * 31 + Integer.hashCode(this.mcc)) * 31;
    }

    @Override
    public final String toString() {
        String fingerprintApp = this.fingerprintApp;
        int attempt = this.attempt;
        String interactionType = this.interactionType;
        String connectionType = this.connectionType;
        String appCity = this.appCity;
        String countryIso = this.countryIso;
        String operatorName = this.operatorName;
        String deviceIpv6 = this.deviceIpv6;
        int mcc = this.mcc;
        int mnc = this.mnc;
        StringBuilder builder = new StringBuilder("InternalAppMeta(fingerprintApp=").append(fingerprintApp).append(", attempt=").append(attempt).append(", interactionType=");
        builder.append(interactionType).append(", connectionType=").append(connectionType).append(", appCity=");
        builder.append(appCity).append(", countryIso=").append(countryIso).append(", operatorName=");
        builder.append(operatorName).append(", deviceIpv6=").append(deviceIpv6).append(", mcc=");
        builder.append(mcc).append(", mnc=").append(mnc);
        builder.append(")");
        return builder.toString();
    }
}
