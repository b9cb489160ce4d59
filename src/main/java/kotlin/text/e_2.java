/*
 * Holds the input text, start index, limit and step function in final fields. iterator() hands
 * this whole holder to a new d_2 on every call, so each iteration gets its own iterator.
 */
package kotlin.text;

import java.util.Iterator;

public final class e_2 implements r8.h_2 {

    public final CharSequence a;
    public final int b;
    public final int c;
    public final k8.p_2 d;

    public e_2(CharSequence input, int startIndex, int limit, r_2 nextFunction) {
        a7.b_2.m(input, "input");
        this.a = input;
        this.b = startIndex;
        this.c = limit;
        this.d = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new d_2(this);
    }
}
