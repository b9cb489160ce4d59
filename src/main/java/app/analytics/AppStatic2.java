/*
 * Holds sixteen strings, three of them final, with value semantics. The main constructor rejects a
 * null for any of them. equals compares all sixteen, hashCode folds them in constructor order, and
 * toString prints them after an "InternalAppStatic(" prefix. The second constructor takes a bit
 * mask and delegates to the first. Meta calls it with every bit set to get an instance whose
 * strings are all empty.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AppStatic2 {
    /**
     * Declaration order differs from constructor order. equals, hashCode and toString all follow
     * constructor order, so a new field must be added to all three in that order.
     */
    public final String idfv;
    public String appBuildNumber;
    public String applicationId;
    public String gaid;
    public final String ifa;
    public String deviceModel;
    public String osVersion;
    public String appPackageName;
    public String appVersionName;
    public String deviceManufacturer;
    public String appInstallationId;
    public final String waid;
    public String fingerprintTests;
    public String oaid;
    public String osName;
    public String clientVersion;

    public AppStatic2(String ifa, String gaid, String oaid, String waid, String idfv, String fingerprintTests, String deviceManufacturer, String deviceModel, String osName, String osVersion, String applicationId, String appPackageName, String appVersionName, String appInstallationId, String appBuildNumber, String clientVersion) {
        // Each check runs before any field is assigned, so a null throws and no partly filled
        // object is left behind. The name passed is the one the exception message reports.
        Intrinsics.checkNotNullParameter(ifa, "ifa");
        Intrinsics.checkNotNullParameter(gaid, "gaid");
        Intrinsics.checkNotNullParameter(oaid, "oaid");
        Intrinsics.checkNotNullParameter(waid, "waid");
        Intrinsics.checkNotNullParameter(idfv, "idfv");
        Intrinsics.checkNotNullParameter(fingerprintTests, "fingerprintTests");
        Intrinsics.checkNotNullParameter(deviceManufacturer, "deviceManufacturer");
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(osName, "osName");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        Intrinsics.checkNotNullParameter(appVersionName, "appVersionName");
        Intrinsics.checkNotNullParameter(appInstallationId, "appInstallationId");
        Intrinsics.checkNotNullParameter(appBuildNumber, "appBuildNumber");
        Intrinsics.checkNotNullParameter(clientVersion, "clientVersion");
        this.ifa = ifa;
        this.gaid = gaid;
        this.oaid = oaid;
        this.waid = waid;
        this.idfv = idfv;
        this.fingerprintTests = fingerprintTests;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
        this.osName = osName;
        this.osVersion = osVersion;
        this.applicationId = applicationId;
        this.appPackageName = appPackageName;
        this.appVersionName = appVersionName;
        this.appInstallationId = appInstallationId;
        this.appBuildNumber = appBuildNumber;
        this.clientVersion = clientVersion;
    }

    // Each set bit of the mask makes the matching argument an empty string
    public AppStatic2(String fingerprintTests, int i) {
        // Bit values 1 up to 32768 match the main constructor's parameters in order. Position 32
        // is the only one that forwards a caller value when its bit is clear. Example: 65535 sets
        // all sixteen bits, so every field becomes "" and the fingerprintTests argument is
        // ignored.
        this((i & 1) != 0 ? "" : null, (i & 2) != 0 ? "" : null, (i & 4) != 0 ? "" : null, (i & 8) != 0 ? "" : null, (i & 16) != 0 ? "" : null, (i & 32) != 0 ? "" : fingerprintTests, (i & 64) != 0 ? "" : null, (i & 128) != 0 ? "" : null, (i & 256) != 0 ? "" : null, (i & 512) != 0 ? "" : null, (i & 1024) != 0 ? "" : null, (i & 2048) != 0 ? "" : null, (i & 4096) != 0 ? "" : null, (i & 8192) != 0 ? "" : null, (i & 16384) != 0 ? "" : null, (i & 32768) != 0 ? "" : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppStatic2)) {
            return false;
        }
        AppStatic2 that = (AppStatic2) other;
        // The checks run in constructor order, and the first field that differs ends the
        // comparison with false.
        if (!Intrinsics.areEqual(this.ifa, that.ifa)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gaid, that.gaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oaid, that.oaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waid, that.waid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idfv, that.idfv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprintTests, that.fingerprintTests)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceManufacturer, that.deviceManufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osName, that.osName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, that.osVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationId, that.applicationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appPackageName, that.appPackageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersionName, that.appVersionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appInstallationId, that.appInstallationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appBuildNumber, that.appBuildNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientVersion, that.clientVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold over ifa through appBuildNumber, with clientVersion added
        // last without multiplying. Example: an instance built with mask 65535 has sixteen empty
        // strings, each hashing to 0, so its hash is 0.
        int result = this.ifa.hashCode();
        int result2 = (result * 31 + this.gaid.hashCode()) * 31;
        return this.clientVersion.hashCode() + (((((((((((((result2 + this.oaid.hashCode()) * 31 + this.waid.hashCode()) * 31 + this.idfv.hashCode()) * 31 + this.fingerprintTests.hashCode()) * 31 + this.deviceManufacturer.hashCode()) * 31 + this.deviceModel.hashCode()) * 31 + this.osName.hashCode()) * 31 + this.osVersion.hashCode()) * 31 + this.applicationId.hashCode()) * 31 + this.appPackageName.hashCode()) * 31 + this.appVersionName.hashCode()) * 31 + this.appInstallationId.hashCode()) * 31 + this.appBuildNumber.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String gaid = this.gaid;
        String oaid = this.oaid;
        String fingerprintTests = this.fingerprintTests;
        String deviceManufacturer = this.deviceManufacturer;
        String deviceModel = this.deviceModel;
        String osName = this.osName;
        String osVersion = this.osVersion;
        String applicationId = this.applicationId;
        String appPackageName = this.appPackageName;
        String appVersionName = this.appVersionName;
        String appInstallationId = this.appInstallationId;
        String appBuildNumber = this.appBuildNumber;
        String clientVersion = this.clientVersion;
        // ifa, waid and idfv are read straight from the fields and the rest through the locals
        // above. The output order is the constructor's.
        StringBuilder builder = new StringBuilder("InternalAppStatic(ifa=");
        builder.append(this.ifa).append(", gaid=").append(gaid).append(", oaid=");
        builder.append(oaid).append(", waid=").append(this.waid).append(", idfv=");
        builder.append(this.idfv).append(", fingerprintTests=").append(fingerprintTests).append(", deviceManufacturer=");
        builder.append(deviceManufacturer).append(", deviceModel=").append(deviceModel).append(", osName=");
        builder.append(osName).append(", osVersion=").append(osVersion).append(", applicationId=");
        builder.append(applicationId).append(", appPackageName=").append(appPackageName).append(", appVersionName=");
        builder.append(appVersionName).append(", appInstallationId=").append(appInstallationId).append(", appBuildNumber=");
        builder.append(appBuildNumber).append(", clientVersion=").append(clientVersion).append(")");
        return builder.toString();
    }
}
