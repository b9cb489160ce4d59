/*
 * Tints a surface color by elevation, using theme attributes read once in the constructor.
 * compositeColor turns elevation into an overlay alpha and layers the overlay color at that alpha.
 * When an accent color is set, it also adds a faint accent, and it keeps the input's own alpha.
 */
package theme.elevation;

import app.design.kotlinintrinsics.SupportUtils;
import app.design.viewfinder.ViewFinder;
import pathdata.ColorOps;

import android.content.Context;
import android.graphics.Color;

import com.telvolin.who_calls.R;

public final class ElevationOverlayProvider {
    private static final float FORMULA_MULTIPLIER = 4.5f;

    private static final float FORMULA_OFFSET = 2.0f;

    public final boolean enabled;
    public final float displayDensity;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public ElevationOverlayProvider(Context context) {
        this.enabled = SupportUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ViewFinder.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ViewFinder.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ViewFinder.resolveColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Alpha is (4.5·ln(1 + elevation/density) + 2)/100, capped at 1. For density 2 and elevation
     * 8, ln 5 ≈ 1.609 gives 4.5·1.609 + 2 ≈ 9.24, so the alpha is about 0.092. A zero or negative
     * density or elevation leaves it at 0, which also skips the accent step.
     */
    public int compositeColor(int color, float elevation) {
        float elevationOverlayAlpha = 0.0F;
        if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
            float logValue = (float) Math.log1p((elevation / this.displayDensity));
            elevationOverlayAlpha = Math.min(((logValue * FORMULA_MULTIPLIER) + FORMULA_OFFSET) / 100.0F, 1.0F);
        }

        // The layers are mixed on an opaque color, and the original alpha is put back at the end.
        int alpha = Color.alpha(color);
        color = ColorOps.setAlphaComponent(color, 255);

        color = ViewFinder.layer(color, elevationOverlayAlpha, overlayColor);

        if (elevationOverlayAlpha > 0.0F && accentColor != 0) {
            int overlayColor = ColorOps.setAlphaComponent(accentColor, accentAlpha);
            color = ColorOps.compositeColors(overlayColor, color);
        }

        return ColorOps.setAlphaComponent(color, alpha);
    }


    /**
     * Math.round(5.1) is 5, so the accent is drawn at 5 out of 255.
     */
    public static final int accentAlpha = (int) Math.round(0.02 * 255);
}
