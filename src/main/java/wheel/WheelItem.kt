/*
 * A minimal row contract: only the display text is required.
 */
package wheel

/** One row of a [ru.telvolin.design.wheel.view.WheelView]; the wheel shows [text]. */
interface WheelItem {
    val text: String
}
