/*
 * Parses base-10 text into an Integer (Z) or a Long (a0). Every failure comes back as null rather
 * than an exception: empty input, a lone sign, any character that is not a decimal digit, or a
 * value outside the type's range. The two methods follow the same steps and differ only in width
 * and limits.
 */
package kotlin.text;

public abstract class q_2 extends p_2 {

    // Parses a decimal int, accumulating as a negative value to cover the full range
    public static final Integer Z(String str) {
        boolean z;
        a7.b_2.m(str, "<this>");
        a7.b_2.o(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        char charAt = str.charAt(0);
        int s10 = a7.b_2.s(charAt, 48);
        // -2147483647 is -Integer.MAX_VALUE, the lowest the accumulator may go for a positive
        // result; a minus sign lowers it to Integer.MIN_VALUE, one step further.
        int i2 = -2147483647;
        // A negative comparison result sends the first character down the sign path. A
        // one-character string there returns null, '-' switches to the negative limit, '+' is
        // skipped, and anything else returns null.
        if (s10 < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                z = true;
                i2 = Integer.MIN_VALUE;
            } else {
                if (charAt != '+') {
                    return null;
                }
                z = false;
            }
            i = 1;
        } else {
            z = false;
        }
        // i3 starts at a fixed threshold. The first time the accumulator drops below it, i3
        // becomes i2 / 10 and is tested again. Any later drop below returns null, since
        // multiplying such a value by 10 would pass i2.
        int i3 = -59652323;
        int i4 = 0;
        while (i < length) {
            // Character.digit accepts any Unicode decimal digit, not only ASCII; any other
            // character gives -1 and the whole parse returns null.
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (i4 < i3) {
                if (i3 == -59652323) {
                    i3 = i2 / 10;
                    if (i4 < i3) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            int i5 = i4 * 10;
            // Tests i5 - digit < i2 in a form that cannot overflow. E.g. "2147483648" reaches i4 =
            // -214748364, then i5 = -2147483640 is below -2147483647 + 8, so null. "-2147483648"
            // passes, because it is checked against Integer.MIN_VALUE + 8.
            if (i5 < i2 + digit) {
                return null;
            }
            i4 = i5 - digit;
            i++;
        }
        // E.g. "12" and "-12" both end with i4 = -12; only the unsigned one is negated, giving 12.
        if (z) {
            return Integer.valueOf(i4);
        }
        return Integer.valueOf(-i4);
    }

    // Parses a decimal long, accumulating as a negative value to cover the full range
    public static final Long a0(String str) {
        boolean z;
        a7.b_2.m(str, "<this>");
        a7.b_2.o(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        char charAt = str.charAt(0);
        int s10 = a7.b_2.s(charAt, 48);
        long j = -9223372036854775807L;
        if (s10 < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                z = true;
                j = Long.MIN_VALUE;
            } else {
                if (charAt != '+') {
                    return null;
                }
                z = false;
            }
            i = 1;
        } else {
            z = false;
        }
        long j2 = -256204778801521550L;
        long j3 = 0;
        while (i < length) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (j3 < j2) {
                if (j2 == -256204778801521550L) {
                    j2 = j / 10;
                    if (j3 < j2) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            long j4 = j3 * 10;
            long j5 = digit;
            // Same overflow test as Z. "9223372036854775808" gives j4 = -9223372036854775800,
            // below -Long.MAX_VALUE + 8, so null; with a minus sign the limit is Long.MIN_VALUE
            // and the value parses.
            if (j4 < j + j5) {
                return null;
            }
            j3 = j4 - j5;
            i++;
        }
        if (z) {
            return Long.valueOf(j3);
        }
        return Long.valueOf(-j3);
    }
}
