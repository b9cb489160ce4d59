/*
 * Immutable record of one crash: when it happened, the SID and devSc in effect, a file name and
 * the error text. equals compares all five fields in a way that accepts nulls. hashCode folds the
 * same fields together with the multiply-by-31 scheme, so equal crashes hash alike.
 */
package cache.crash;

import kotlin.jvm.internal.Intrinsics;

/**
 * Данные о крэше приложения
 * @property timestamp Время возникновения крэша
 * @property cachedSid SID, действовавший во время возникновения ошибки
 * @property fileName Наименование файла
 * @property stackTrace Текст ошибки
 */
public final class CachedCrash {

    public final String timestamp;

    public final String cachedSid;

    /**
     * Not covered by the class Javadoc; it may be null, which equals, hashCode and toString all
     * accept.
     */
    public final Integer devSc;

    public final String fileName;

    public final String stackTrace;

    public CachedCrash(String timestamp, String cachedSid, Integer devSc,
                       String fileName, String stackTrace) {
        this.timestamp = timestamp;
        this.cachedSid = cachedSid;
        this.devSc = devSc;
        this.fileName = fileName;
        this.stackTrace = stackTrace;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CachedCrash)) return false;
        CachedCrash that = (CachedCrash) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so field order
        // here only affects how early a mismatch returns.
        if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) return false;
        if (!Intrinsics.areEqual(this.cachedSid, that.cachedSid)) return false;
        if (!Intrinsics.areEqual(this.devSc, that.devSc)) return false;
        if (!Intrinsics.areEqual(this.fileName, that.fileName)) return false;
        return Intrinsics.areEqual(this.stackTrace, that.stackTrace);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so two crashes whose first three fields are null differ in
        // hash only through fileName and stackTrace.
        int result = (this.timestamp == null ? 0 : this.timestamp.hashCode());
        result = 31 * result + (this.cachedSid == null ? 0 : this.cachedSid.hashCode());
        result = 31 * result + (this.devSc == null ? 0 : this.devSc.hashCode());
        // Unlike the first three fields, fileName and stackTrace are hashed without a null check,
        // so hashCode requires both to be non-null.
        result = 31 * result + this.fileName.hashCode();
        result = 31 * result + this.stackTrace.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CachedCrash(timestamp=" + this.timestamp + ", cachedSid=" + this.cachedSid
                + ", devSc=" + this.devSc + ", fileName=" + this.fileName
                + ", stackTrace=" + this.stackTrace + ')';
    }
}
