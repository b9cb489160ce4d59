/*
 * Gson request body carrying the new Firebase token under the JSON key "token", so "abc" becomes
 * {"token":"abc"}. A null token is rejected at construction, and equality and hash code depend on
 * the token alone.
 */
package app.clientcert;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseBody {

    @SerializedName("token")
    private final String token;

    public FirebaseBody(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, ((FirebaseBody) obj).token);
    }

    public final int hashCode() {
        return this.token.hashCode();
    }

    public final String toString() {
        return "FirebaseBody(token=" + this.token + ')';
    }
}
