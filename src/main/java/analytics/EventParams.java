/*
 * Holds the eight fields of one analytics event and fills unset ones with defaults chosen by a bit
 * mask. The seven-argument constructor applies the mask, then requires category, action,
 * projectName, action group and touchPoint to be non-null. The six-argument constructor derives
 * the mask from which arguments are null. equals, hashCode and toString cover all eight fields.
 */
package analytics;

import com.telvolin.who_calls.base.analytics.ActionGroupType;

import kotlin.jvm.internal.Intrinsics;

public final class EventParams {
    /**
     * Each set bit overwrites its argument, even a non-null one: 1 category, 2 action, 4 label, 8
     * projectName, 16 content (set to null), 32 buttonLocation, 64 action group, 128 touchPoint.
     * Without bit 8 or bit 128, projectName or touchPoint stays null and the checks below throw,
     * so every mask must include 136.
     */
    public EventParams(String eventCategory, String eventAction, String eventLabel, String eventContent, String buttonLocation, ActionGroupType actionGroupType, int defaults) {
        if ((defaults & 1) != 0) {
            eventCategory = "glavnaya";
        }
        if ((defaults & 2) != 0) {
            eventAction = "element_show";
        }
        if ((defaults & 4) != 0) {
            eventLabel = "zagruzka";
        }
        String touchPoint = null;
        String projectName;
        if ((defaults & 8) != 0) {
            projectName = "zaschitnik_neabon";
        } else {
            projectName = null;
        }

        if ((defaults & 16) != 0) {
            eventContent = null;
        }
        if ((defaults & 32) != 0) {
            buttonLocation = "screen";
        }
        if ((defaults & 64) != 0) {
            actionGroupType = ActionGroupType.INTERACTIONS;
        }
        if ((defaults & 128) != 0) {
            touchPoint = "app";
        }
        // Label, content and buttonLocation may stay null; the other five must be set by this
        // point.
        Intrinsics.checkNotNullParameter(eventCategory, "eventCategory");
        Intrinsics.checkNotNullParameter(eventAction, "eventAction");
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        Intrinsics.checkNotNullParameter(actionGroupType, "actionGroup");
        Intrinsics.checkNotNullParameter(touchPoint, "touchPoint");
        this.category = eventCategory;
        this.action = eventAction;
        this.label = eventLabel;
        this.projectName = projectName;
        this.content = eventContent;
        this.buttonLocation = buttonLocation;
        this.actionGroup = actionGroupType;
        this.touchPoint = touchPoint;
    }

    /**
     * All fields given, projectName and touchPoint take their fixed values. A null category,
     * action, buttonLocation or action group takes its default, as the mask bits 1, 2, 32 and 64
     * would set it.
     */
    public EventParams(String eventCategory, String eventAction, String eventLabel, String eventContent, String buttonLocation, ActionGroupType actionGroupType) {
        // For example, EventParams("x", null, null, null, null, null) gives mask 8|128|2|32|64 =
        // 234. The action becomes "element_show", buttonLocation "screen" and the group
        // INTERACTIONS, while label and content stay null, since bits 4 and 16 are never set here.
        this(eventCategory, eventAction, eventLabel, eventContent, buttonLocation, actionGroupType,
                8 | 128 | (eventCategory == null ? 1 : 0) | (eventAction == null ? 2 : 0)
                        | (buttonLocation == null ? 32 : 0) | (actionGroupType == null ? 64 : 0));
    }

    public final String category;

    public final String action;

    public final String label;

    public final String projectName;

    public final String content;

    public final String touchPoint;

    public final String buttonLocation;

    public final ActionGroupType actionGroup;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EventParams)) {
            return false;
        } else {
            EventParams other = (EventParams)o;
            if (!Intrinsics.areEqual(this.category, other.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.action, other.action)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.projectName, other.projectName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonLocation, other.buttonLocation)) {
                return false;
            } else if (this.actionGroup != other.actionGroup) {
                return false;
            } else {
                return Intrinsics.areEqual(this.touchPoint, other.touchPoint);
            }
        }
    }

    /**
     * Follows the field order of equals with multiplier 31. The five fields checked in the
     * constructor are hashed directly, and the three nullable ones count as 0 when null.
     */
    public int hashCode() {
        int hash = this.category.hashCode() * 31;
        hash = (this.action.hashCode() + hash) * 31;
        hash = ((this.label == null ? 0 : this.label.hashCode()) + hash) * 31;
        hash = (this.projectName.hashCode() + hash) * 31;
        int fieldHash;
        if (this.content == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.content.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.buttonLocation != null) {
            fieldHash = this.buttonLocation.hashCode();
        } else {
            fieldHash = 0;
        }

        return ((hash + fieldHash) * 31 + this.actionGroup.hashCode()) * 31 + this.touchPoint.hashCode();
    }

    public String toString() {
        return "MtsEventParams(eventCategory=" + this.category + ", eventAction=" + this.action + ", eventLabel=" + this.label + ", projectName=" + this.projectName + ", eventContent=" + this.content + ", buttonLocation=" + this.buttonLocation + ", actionGroup=" + this.actionGroup + ", touchPoint=" + this.touchPoint + ')';
    }
}
