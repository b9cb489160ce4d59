/*
 * Groups style attribute identifiers into static int arrays, one per component family. The class
 * is abstract and has no instance members, so its content is reached through the static fields.
 */
package res.attrs;

/**
 * Наборы идентификаторов атрибутов стилей
 */
public abstract class StyleableAttrs {

    /**
     * Eight consecutive values; every array in this class lists its values in ascending order.
     */
    public static final int[] cardAttrs = {
            2130772582, 2130772583, 2130772584,
            2130772585, 2130772586, 2130772587,
            2130772588, 2130772589,
    };

    // MTSCell's attributes: attr type 0x7f01 (aapt v1 puts attr first), indices pinned in res/values/public.xml
    public static final int[] MTS_CELL = {
            2130772164, 2130772165, 2130772166, 2130772180,
            2130772181, 2130772182, 2130772183, 2130772186, 2130772192,
            2130772194, 2130772198, 2130772200,
    };

    /**
     * Ascending but with gaps, like most arrays here.
     */
    public static final int[] inputAttrs = {
            2130772184, 2130772185, 2130772190, 2130772191,
    };

    public static final int[] iconAttrs = {
            2130772167, 2130772168,
    };

    public static final int[] textAttrs = {
            2130772163, 2130772176, 2130772177, 2130772178, 2130772179,
    };

    public static final int[] shimmerAttrs = {
            2130772187, 2130772188,
    };

    /**
     * These values come from a different numeric range than the arrays above.
     */
    public static final int[] recyclerAttrs = {
            2130968797, 2130968803, 2130968807,
    };

    public static final int[] badgeAttrs = {
            2130968801,
    };

    public static final int[] dividerAttrs = {
            2130968804, 2130968805,
    };

    /**
     * Seven consecutive values.
     */
    public static final int[] tooltipAttrs = {
            2130773096, 2130773097, 2130773098, 2130773099,
            2130773100, 2130773101, 2130773102
    };
}
