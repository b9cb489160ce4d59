/*
 * Exposes the groups of an i_2 match as a list indexed by group number, with the whole match at 0.
 * The lookup methods answer false or -1 for any non-String argument and otherwise defer to the
 * superclass.
 */
package kotlin.text;

public final class h_2 extends kotlin.collections.e_2 {

    public final i_2 a;

    public h_2(i_2 matchResult) {
        this.a = matchResult;
    }

    // Group count plus the whole match at index 0
    @Override
    public final int c() {
        return a.a.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof String)) {
            return false;
        }
        return super.contains((String) element);
    }

    @Override
    public final Object get(int i) {
        // Matcher.group gives null for a group that took no part in the match, and that is
        // returned as an empty string. An index above groupCount throws IndexOutOfBoundsException.
        String group = this.a.a.group(i);
        return group == null ? "" : group;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.indexOf((String) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) element);
    }
}
