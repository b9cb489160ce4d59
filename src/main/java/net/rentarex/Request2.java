/*
 * Immutable pair of a byte array and a list of long ids, with value-style equals, hashCode and
 * toString.
 */
package net.rentarex;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Request2 {

    public final byte[] bytes;

    public final ArrayList<Long> ids;

    public Request2(byte[] bytes, ArrayList<Long> ids) {
        this.bytes = bytes;
        this.ids = ids;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Request2)) return false;
        Request2 that = (Request2) other;
        // Arrays do not override equals, so the byte arrays match here only when they are the same
        // instance, even though hashCode reads their contents.
        if (!Intrinsics.areEqual(this.bytes, that.bytes)) return false;
        return Intrinsics.areEqual(this.ids, that.ids);
    }

    @Override
    public int hashCode() {
        int result = java.util.Arrays.hashCode(this.bytes);
        result = 31 * result + this.ids.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label Request and shows the bytes as a list.
        return "Request(bytes=" + java.util.Arrays.toString(this.bytes) + ", ids="
                + this.ids + ")";
    }
}
