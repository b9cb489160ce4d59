/*
 * Builds lookup tables that map enum ordinals to small case numbers, which switches over
 * BannerBackgroundState and BannerInfoIcon use in place of the ordinals. Slots that are never set
 * keep 0, a value no case here assigns.
 */
package app.design;

import ru.telvolin.design.enums.BannerInfoIcon;
import ru.telvolin.design.models.BannerBackgroundState;

// Ordinal-to-case tables for switches over the banner enums
public abstract class BannerSwitchMaps {
    public static final int[] $SwitchMap$ru$mts$design$models$BannerBackgroundState;
    public static final int[] $SwitchMap$ru$mts$design$enums$BannerInfoIcon;

    static {
        // Sized by values().length, so every ordinal known at run time has a slot.
        int[] backgroundStates = new int[BannerBackgroundState.values().length];
        try {
            // NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at
            // 0 instead of failing class initialization.
            backgroundStates[BannerBackgroundState.INVERTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$design$models$BannerBackgroundState = backgroundStates;
        // Case numbers follow the listing order, not the ordinals; WARNING gets 4 whatever its
        // ordinal is.
        int[] infoIcons = new int[BannerInfoIcon.values().length];
        try {
            infoIcons[BannerInfoIcon.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            infoIcons[BannerInfoIcon.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            infoIcons[BannerInfoIcon.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            infoIcons[BannerInfoIcon.WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$design$enums$BannerInfoIcon = infoIcons;
    }
}
