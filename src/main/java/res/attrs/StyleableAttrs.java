package res.attrs;

/**
 * Наборы идентификаторов атрибутов стилей
 */
public abstract class StyleableAttrs {

    /**
     * Entries are kept in ascending order, which is the order Android's obtainStyledAttributes
     * expects for an attribute set. Code that reads results by index depends on each entry's
     * position, so insert new ids in sorted place and check those indexes.
     */
    public static final int[] cardAttrs = {
            2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195,
            2130969196, 2130969197,
    };

    // buttonAttrs (MTSCell): attr type 0x7f01 (aapt v1 puts attr first), indices pinned in res/values/public.xml
    public static final int[] buttonAttrs = {
            2130772164, 2130772165, 2130772166, 2130772180,
            2130772181, 2130772182, 2130772183, 2130772186, 2130772192,
            2130772194, 2130772198, 2130772200,
    };

    public static final int[] inputAttrs = {
            2130968792, 2130968793, 2130968798, 2130968799,
    };

    public static final int[] iconAttrs = {
            2130968775, 2130968776,
    };

    public static final int[] textAttrs = {
            2130968771, 2130968784, 2130968785, 2130968786, 2130968787,
    };

    public static final int[] shimmerAttrs = {
            2130968795, 2130968796,
    };

    public static final int[] recyclerAttrs = {
            2130968797, 2130968803, 2130968807,
    };

    public static final int[] badgeAttrs = {
            2130968801,
    };

    public static final int[] dividerAttrs = {
            2130968804, 2130968805,
    };

    public static final int[] tooltipAttrs = {
            2130969704, 2130969705, 2130969706, 2130969707,
            2130969708, 2130969709, 2130969710
    };
}
