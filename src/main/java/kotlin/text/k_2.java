/*
 * Shared singleton function that takes the current i_2 match and finds the following match in the
 * same input. Returns it as a new i_2, or null when the input is used up or nothing more matches.
 */
package kotlin.text;

import java.util.regex.Matcher;

public final class k_2 extends l8.f_2 implements k8.l_2 {

    public static final k_2 m = new k_2();

    public k_2() {
        super(1, g_2.class, "next", "next()Lkotlin/text/MatchResult;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        boolean z;
        g_2 p0 = (g_2) obj;
        a7.b_2.m(p0, "p0");
        i_2 matchResult = (i_2) p0;
        Matcher matcher = matchResult.a;
        // E.g. a match covering 3..7 resumes at 7, while an empty match at 3 resumes at 4; without
        // the extra step the same empty match would be found again.
        int end = matcher.end();
        // Step past an empty match so the search advances
        if (matcher.end() == matcher.start()) {
            i = 1;
        } else {
            i = 0;
        }
        int i2 = end + i;
        CharSequence charSequence = matchResult.b;
        // After an empty match at the end of a 5-character input, i2 is 6, past the text. Null is
        // then returned without calling find, which would throw for that index.
        if (i2 <= charSequence.length()) {
            // A new Matcher over the same pattern leaves the previous i_2 holding its own match
            // state.
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            a7.b_2.l(matcher2, "matcher.pattern().matcher(input)");
            if (matcher2.find(i2)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return new i_2(matcher2, charSequence);
            }
        }
        return null;
    }
}
