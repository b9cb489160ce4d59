/*
 * Gson request body that always serializes as {"status":"ok"}; the constructor is the only place
 * status is set, so any two instances are equal and share one hash code.
 */
package app.clientcert;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CallerIdBody {

    @SerializedName("status")
    private final String status;

    public CallerIdBody() {
        this.status = "ok";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallerIdBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, ((CallerIdBody) obj).status);
    }

    public final int hashCode() {
        return this.status.hashCode();
    }

    public final String toString() {
        return "CallerIdBody(status=" + this.status + ')';
    }
}
