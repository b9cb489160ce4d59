/*
 * State classes for the cards, built on ButtonConfig. Several give its button-text and subtitle
 * fields card-specific names through properties that read and write the same storage, so setting
 * description also sets primaryButtonText. Every field a class declares itself starts as null,
 * meaning unset.
 */
package viewmodel

import app.picker.DatePickerModel
import config.ButtonConfig

/** Saved state of the list picker card; description is the primary and caption the secondary button text. */
class DataPickerViewModel : ButtonConfig() {
    var description: String?
        get() = primaryButtonText
        set(value) { primaryButtonText = value }
    var caption: String?
        get() = secondaryButtonText
        set(value) { secondaryButtonText = value }
    /**
     * The options; selectedItem and selectedIndex are stored separately, and nothing here keeps
     * them consistent.
     */
    var items: List<String>? = null
    var selectedItem: String? = null
    var selectedIndex: Int? = null
}

/** Saved state of the date picker card: texts, range and the date on the wheels. */
class DatePickerViewModel : ButtonConfig() {
    var description: String?
        get() = primaryButtonText
        set(value) { primaryButtonText = value }
    var caption: String?
        get() = secondaryButtonText
        set(value) { secondaryButtonText = value }
    /**
     * The range bounds and the initial date; null leaves each one unset.
     */
    var minDate: DatePickerModel? = null
    var maxDate: DatePickerModel? = null
    var defaultDate: DatePickerModel? = null
}

/** Saved state of the time picker card: texts and the time on the wheels. */
class TimePickerModalCardViewModel : ButtonConfig() {
    var description: String?
        get() = primaryButtonText
        set(value) { primaryButtonText = value }
    var secondaryText: String?
        get() = secondaryButtonText
        set(value) { secondaryButtonText = value }
    /**
     * Null until set; no range is enforced here.
     */
    var hour: Int? = null
    var minute: Int? = null
}

/** Saved state of the input card; text is the subtitle and the cancel text the secondary button text. */
class InputModalViewModel : ButtonConfig() {
    /**
     * Stored in ButtonConfig's subtitle, not in a separate field.
     */
    var text: String?
        get() = subtitle
        set(value) { subtitle = value }
    var cancelButtonText: String?
        get() = secondaryButtonText
        set(value) { secondaryButtonText = value }
    var hint: String? = null
    var inputText: String? = null
}

/** Saved state of the swipeable card: texts; subtitle is the body text. */
class SwipeableModalCardViewModel : ButtonConfig() {
    /**
     * These are the class's own fields, not aliases of the ButtonConfig texts.
     */
    var buttonText: String? = null
    var description: String? = null
}

/** Saved state of the simple card: texts and the state whose icon it shows. */
class SimpleModalCardViewModel : ButtonConfig() {
    /**
     * Internal, so only this module can read or set it.
     */
    internal var state: ru.telvolin.design.enums.SimpleMTSModalCardState? = null
}
