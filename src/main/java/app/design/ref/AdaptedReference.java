/*
 * Base for property references that lazily resolve to a reflected form and compare by owner, name,
 * signature and receiver. resolveReflection stores the result of compute() in the inherited
 * reflected field, while synthetic references always resolve to themselves. equals and toString
 * build on that resolution.
 */
package app.design.ref;

public abstract class AdaptedReference extends ReflectiveReference implements q8.e_2 {
    public final boolean synthetic;

    // flags: bit 0 marks a top-level owner, bit 1 a synthetic Java property
    public AdaptedReference(
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags) {
        // For example, flags 3 gives topLevel and synthetic both true, while flags 2 gives
        // topLevel false and synthetic true.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }

    public final q8.a_2 resolveReflection() {
        q8.a_2 result = this;
        // Synthetic references skip compute and return themselves, so reflected stays null for
        // them.
        if (!this.synthetic) {
            result = this.reflected;
            // The field is transient, so after deserialization it is null again and compute runs
            // once more.
            if (result == null) {
                result = this.compute();
                this.reflected = result;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AdaptedReference) {
            AdaptedReference that = (AdaptedReference) other;
            // Because the receiver is compared as well, the same property bound to different
            // receivers is unequal; owners are compared with equals because getOwner builds a new
            // container on every call.
            return this.getOwner().equals(that.getOwner()) && this.name.equals(that.name) && this.signature.equals(that.signature) && a7.b_2.b(this.receiver, that.receiver);
        }
        if (other instanceof q8.e_2) {
            // Any other reference of the interface is compared against this object's resolved
            // form, using that object's equals.
            return other.equals(this.resolveReflection());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.getOwner().hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        q8.a_2 reflected = this.resolveReflection();
        // When resolution yields this object, a fallback text naming the property is used instead.
        return reflected != this ? reflected.toString() : "property " + this.name + " (Kotlin reflection is not available)";
    }
}
