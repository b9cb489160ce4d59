package ru.telvolin.design;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.telvolin.who_calls.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ru.telvolin.design.wheel.view.WheelView;

/**
 * Fills in accessibility node info for one of three widgets, chosen by kind. The payload's type
 * depends on kind: a description String for 0, the IconButton for 1, and a CharSequence prefix
 * otherwise.
 */
public final class WidgetAccessibilityDelegate extends AccessibilityDelegateCompat {
    // 0 = Button, 1 = IconButton, otherwise WheelView
    public final int kind;
    public final Object payload;
    public final FrameLayout widget;

    public WidgetAccessibilityDelegate(Object obj, FrameLayout frameLayout, int i) {
        this.kind = i;
        this.payload = obj;
        this.widget = frameLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        String str;
        AccessibilityNodeInfo accessibilityNodeInfo = info.unwrap();
        int i = this.kind;
        FrameLayout frameLayout = this.widget;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "host");
                super.onInitializeAccessibilityNodeInfo(view, info);
                String description = (String) obj;
                // An explicit description wins. When it is null or fails the isBlank check, the button
                // text is used, and then an empty string, so the node name is never null.
                if (description != null && !StringsKt.isBlank(description)) {
                    str = description;
                } else {
                    Button button = (Button) frameLayout;
                    String text = button.getText();
                    str = (text != null && !StringsKt.isBlank(text)) ? text : null;
                    if (str == null) {
                        str = "";
                    }
                }
                info.setContentDescription(str);
                info.setClassName(android.widget.Button.class.getName());
                Button button2 = (Button) frameLayout;
                info.setEnabled(button2.isEnabled());
                // Live region 1 is the polite mode, so label and state changes are announced
                // without interrupting speech.
                accessibilityNodeInfo.setLiveRegion(1);
                // Both branches call setStateDescription, so the loading text from an earlier pass is replaced once
                // loading ends.
                if (button2.isLoading()) {
                    info.setStateDescription(button2.getContext().getString(R.string.button_status_loading));
                    return;
                } else {
                    info.setStateDescription("");
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(view, "host");
                super.onInitializeAccessibilityNodeInfo(view, info);
                IconButton iconButton = (IconButton) obj;
                IconButton iconButton2 = (IconButton) frameLayout;
                accessibilityNodeInfo.setImportantForAccessibility(true);
                accessibilityNodeInfo.setScreenReaderFocusable(true);
                accessibilityNodeInfo.setClickable(true);
                CharSequence label = iconButton.getLabel();
                // When the payload's label fails the isBlank check, the host's defaultLabel is used, so
                // the node is never left unnamed.
                info.setContentDescription(StringsKt.isBlank(label) ? iconButton2.getContentDescriptionValue() : label);
                info.setClassName(android.widget.Button.class.getName());
                accessibilityNodeInfo.setLiveRegion(1);
                info.setEnabled(iconButton2.isEnabled());
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "host");
                super.onInitializeAccessibilityNodeInfo(view, info);
                // The payload and the selected item are joined with a space, and trim is applied to
                // the result. For example, "Hour" and "7" give "Hour 7".
                info.setContentDescription(StringsKt.trim((CharSequence) obj + " " + ((WheelView) frameLayout).getSelectedItem()).toString());
                accessibilityNodeInfo.setLiveRegion(1);
                // The role description goes into the extras under the string key
                // "AccessibilityNodeInfo.roleDescription" instead of through a typed setter.
                accessibilityNodeInfo.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", ((WheelView) frameLayout).getContext().getString(R.string.wheel_role_description));
                return;
        }
    }
}
