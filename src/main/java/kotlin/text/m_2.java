/*
 * K0 returns the first count characters of str, clamping count to the string's length and
 * rejecting a negative count with IllegalArgumentException.
 */
package kotlin.text;

public abstract class m_2 extends s_2 {

    public static final String K0(int count, String str) {
        String str2;
        a7.b_2.m(str, "<this>");
        boolean z = false;
        if (count >= 0) {
            z = true;
        }
        if (z) {
            int length = str.length();
            // E.g. count 10 on a 3-character string is clamped to 3 and returns all of it; count 0
            // returns a zero-length string.
            if (count > length) {
                count = length;
            }
            str2 = str.substring(0, count);
            a7.b_2.l(str2, "this as java.lang.String…ing(startIndex, endIndex)");
            return str2;
        }
        str2 = androidx.activity.f_2.e("Requested character count ", count, " is less than zero.");
        throw new IllegalArgumentException(str2.toString());
    }
}
