/*
 * When invoked, searches the input with the pattern held by l_2, starting at startIndex. Returns
 * the first match as an i_2, or null when there is none.
 */
package kotlin.text;

import java.util.regex.Matcher;

public final class j_2 extends l8.g_2 implements k8.a_2 {

    public final l_2 a;
    public final CharSequence b;
    public final int c;

    public j_2(l_2 regex, String input, int startIndex) {
        super(0);
        this.a = regex;
        this.b = input;
        this.c = startIndex;
    }

    @Override
    public final Object invoke() {
        l_2 regex = this.a;
        regex.getClass();
        CharSequence input = this.b;
        a7.b_2.m(input, "input");
        // A fresh Matcher is made on each call, so repeated invocations share no match state.
        Matcher matcher = regex.a.matcher(input);
        a7.b_2.l(matcher, "nativePattern.matcher(input)");
        // find(int) resets the matcher and searches from that index; a start below zero or past
        // the input length throws IndexOutOfBoundsException.
        if (!matcher.find(this.c)) {
            return null;
        }
        return new i_2(matcher, input);
    }
}
