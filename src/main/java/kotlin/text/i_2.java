/*
 * Pairs a Matcher that has just found a match with the text it searched, so the next search can
 * start from that match's end.
 */
package kotlin.text;

import java.util.regex.Matcher;

public final class i_2 implements g_2 {

    public h_2 c;
    public final Matcher a;
    public final CharSequence b;

    public i_2(Matcher matcher, CharSequence input) {
        a7.b_2.m(input, "input");
        this.a = matcher;
        this.b = input;
    }
}
