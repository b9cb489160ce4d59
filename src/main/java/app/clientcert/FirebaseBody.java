package app.clientcert;

/**
 * Request body holding a single token; equality and hash depend on the token alone.
 */
public final class FirebaseBody {

    @n5.b_2("token")
    private final String token;

    public FirebaseBody(String token) {
        a7.b_2.m(token, "token");
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseBody)) {
            return false;
        }
        return a7.b_2.b(this.token, ((FirebaseBody) obj).token);
    }

    public final int hashCode() {
        return this.token.hashCode();
    }

    public final String toString() {
        return "FirebaseBody(token=" + this.token + ')';
    }
}
