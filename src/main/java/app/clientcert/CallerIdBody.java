package app.clientcert;

public final class CallerIdBody {

    @n5.b_2("status")
    private final String status;

    /**
     * Every instance carries status "ok"; no constructor or setter can give it another value.
     */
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
        return a7.b_2.b(this.status, ((CallerIdBody) obj).status);
    }

    public final int hashCode() {
        return this.status.hashCode();
    }

    public final String toString() {
        return "CallerIdBody(status=" + this.status + ')';
    }
}
