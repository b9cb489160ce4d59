/*
 * Immutable record of an operator's name with its MCC and MNC codes, compared field by field and
 * hashed with the multiply-by-31 scheme.
 */
package net.caltalin;

import kotlin.jvm.internal.Intrinsics;

/**
 * Данные оператора
 */
public final class OperatorData {

    /**
     * Имя оператора
     */
    public final String name;

    /**
     * Код страны
     */
    public final String mcc;

    /**
     * Код мобильной сети
     */
    public final String mnc;

    public OperatorData(String name, String mcc, String mnc) {
        this.name = name;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early before any field comparison.
        if (this == other) return true;
        if (!(other instanceof OperatorData)) return false;
        OperatorData that = (OperatorData) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.mcc, that.mcc)) return false;
        return Intrinsics.areEqual(this.mnc, that.mnc);
    }

    @Override
    public int hashCode() {
        // All three fields are hashed without null checks, so hashCode requires them non-null,
        // while equals still accepts nulls through Intrinsics.areEqual.
        int result = this.name.hashCode();
        result = 31 * result + this.mcc.hashCode();
        result = 31 * result + this.mnc.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OperatorData(name=" + this.name + ", mcc=" + this.mcc
                + ", mnc=" + this.mnc + ')';
    }
}
