/*
 * Holds one g_2 match in a final field and adds no behaviour.
 */
package kotlin.text;

public final class f_2 {

    public final g_2 a;

    public f_2(g_2 match) {
        a7.b_2.m(match, "match");
        this.a = match;
    }
}
