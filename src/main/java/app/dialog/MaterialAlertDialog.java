/*
 * Builds a Material-styled alert dialog whose window background is a rounded surface drawable
 * inset from the window edges. The constructor reads the four insets from the dialog style,
 * falling back to dimension resources, and resolves the surface colour and corner radius from the
 * theme. create() then builds the dialog, wraps the drawable in those insets and installs a touch
 * listener built from the same insets, so the area treated as outside matches the drawn
 * background.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import alert.AlertDialogBuilder;
import alert.BaseAlertDialog;
import alert.DialogParams;

import attributes.AttributeResolver;

import com.telvolin.who_calls.CallerIdEnableActivity;
import com.telvolin.who_calls.R;

import compat.ResourceCompat;

import app.storage.ActionLogger;

import shape.ShapeBackgroundDrawable;

import styleable.TextAppearanceStyleable;

import theme.ThemeContextWrapper;

import app.design.viewfinder.ViewFinder;

import viewsupport.ViewElevationHelper;

public final class MaterialAlertDialog extends AlertDialogBuilder {
    public final ShapeBackgroundDrawable background;
    public final Rect insets;
    public MaterialAlertDialog(CallerIdEnableActivity activity) {
        super(createThemedContext(activity), R.style.MaterialAlertDialog_Material3);
        DialogParams builder = (DialogParams) params;
        Context context = builder.context;
        Resources.Theme theme = context.getTheme();
        int[] rStyleable = TextAppearanceStyleable.alertDialogAttrs;
        int defStyleAttr = R.attr.alertDialogStyle;
        int defStyleRes = R.style.MaterialAlertDialog_MaterialComponents;
        TypedArray attrs = ViewFinder.obtainStyledAttributes(context, null, rStyleable, defStyleAttr, defStyleRes);
        // Styled-attribute indices 2, 3, 1 and 0 hold the start, top, end and bottom insets; each
        // falls back to its dimension resource when the style leaves it unset.
        int x1 = attrs.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int y1 = attrs.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int x2 = attrs.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int y2 = attrs.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        attrs.recycle();
        // Start and end insets swap places in right-to-left layouts.
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            int x = x1;
            x1 = x2;
            x2 = x;
        }
        // The Rect is in physical left, top, right, bottom order; in a right-to-left layout with
        // start 24 and end 16 it becomes left 16, right 24.
        insets = new Rect(x1, y1, x2, y2);
        TypedValue typedValue = AttributeResolver.resolveRequired(context, R.attr.colorSurface, MaterialAlertDialog.class.getCanonicalName());
        int resourceId = typedValue.resourceId;
        int overlayColor;
        // A nonzero resourceId means colorSurface refers to a colour resource; otherwise the
        // colour value is held directly in data.
        if (resourceId != 0) {
            overlayColor = ResourceCompat.getColor(context, resourceId);
        } else {
            overlayColor = typedValue.data;
        }
        ShapeBackgroundDrawable surface = new ShapeBackgroundDrawable(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        surface.initElevationOverlay(context);
        surface.setFillColor(ColorStateList.valueOf(overlayColor));
        TypedValue resolved = new TypedValue();
        theme.resolveAttribute(android.R.attr.dialogCornerRadius, resolved, true);
        float dimension = resolved.getDimension(((DialogParams) params).context.getResources().getDisplayMetrics());
        // Type 5 is TypedValue.TYPE_DIMENSION; when the theme gives no dimension or a negative
        // one, the drawable keeps its default corners.
        if ((resolved.type == 5) && dimension >= 0.0f) {
            surface.setShapeAppearanceModel(surface.state.shapeModel.withCornerSize(dimension));
        }
        background = surface;
    }
    /**
     * Wraps the activity's context for the dialog style, then applies the theme overlay named by
     * materialAlertDialogTheme; when that attribute is missing or 0, the wrapped context is
     * returned as is.
     */
    private static Context createThemedContext(CallerIdEnableActivity activity) {
        TypedValue value = AttributeResolver.resolve(activity, R.attr.materialAlertDialogTheme);
        int themeOverlayResId = value == null ? 0 : value.data;
        Context context = ActionLogger.wrapContext(activity, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        if (themeOverlayResId != 0) {
            return new ThemeContextWrapper(context, themeOverlayResId);
        }
        return context;
    }
    @Override
    public final BaseAlertDialog create() {
        // Elevation is read from the decor view of the window that super.create() has just
        // produced, so these steps must follow it.
        BaseAlertDialog result = super.create();
        Window window = result.getWindow();
        View decor = window.getDecorView();
        if (background instanceof ShapeBackgroundDrawable) {
            ShapeBackgroundDrawable shapeDrawable = (ShapeBackgroundDrawable) background;
            float elevation = ViewElevationHelper.getElevation(decor);
            shapeDrawable.setElevation(elevation);
        }
        InsetDrawable insetDrawable = new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(insetDrawable);
        // The listener receives the same Rect as the InsetDrawable, keeping the touch bounds
        // aligned with the drawn surface.
        decor.setOnTouchListener(new DialogOutsideTouchListener(result, insets));
        return result;
    }
    /**
     * Stores the message in the builder's DialogParams, the same object the constructor reads its
     * context from.
     */
    public final void setMessage(String message) {
        ((DialogParams) params).message = message;
    }
}
