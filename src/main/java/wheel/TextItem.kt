package wheel

/** A wheel row that is plain text. */
class TextItem(override val text: String) : WheelItem
