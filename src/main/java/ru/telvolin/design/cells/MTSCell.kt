/*
 * Implements a list cell view that shows a left block (an avatar, an icon, an icon on a rounded
 * background or an app icon), a title and a subtitle, and a right block that editing mode replaces
 * with add/remove and edit icons. Each public property setter writes its backing field and then
 * pushes the change straight into the views held by `binding`, so every setter needs `initView` to
 * have run first. The constructor inflates the layout, then applies XML attributes through those
 * same setters. Saving and restoring instance state copies the properties into `CellSavedState`
 * and replays them through the setters, which rebuilds the views.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.telvolin.who_calls.R

import databinding.CellBinding

import res.attrs.StyleableAttrs

import ru.telvolin.design.Avatar
import ru.telvolin.design.enum_.CellHorizontalPadding
import ru.telvolin.design.enum_.CellLeftContentType

import state.CellSavedState

/**
 * Default title color resource, also the initial value of `titleColor`, so assigning this id on a
 * fresh cell changes nothing.
 */
internal val MTS_CELL_TITLE_COLOR_DEFAULT: Int = R.color.text_primary
    @ColorRes get

/**
 * Default subtitle color resource, also the initial value of `subtitleColor`.
 */
internal val MTS_CELL_SUBTITLE_COLOR_DEFAULT: Int = R.color.text_secondary
    @ColorRes get

private val MTS_CELL_LEFT_ICON_BACKGROUND_DEFAULT: Int = 0
    @DrawableRes get

open class MTSCell @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * Assigned in `initView`, which `init` runs before `readAttributes`, and every setter below
   * reads it, so none of them may be called before that.
   */
  lateinit var binding: CellBinding

  /**
   * Shows the titles in their inverted views instead of the regular ones.
   */
  var titlesInvertedMode = false
    set(value) {
      // Exactly one of the regular and inverted views for each text can be visible, and only when
      // that text is not blank; in inverted mode both regular views are hidden, for example.
      field = value
      val currentTitleText: CharSequence? = title
      val currentSubtitleText: CharSequence? = subtitle
      binding.titleView.isVisible = if (!value) !currentTitleText.isNullOrBlank()
        else false
      binding.subtitleView.isVisible = if (!value) !currentSubtitleText.isNullOrBlank()
        else false
      binding.titleViewInverted.isVisible = if (value) !currentTitleText.isNullOrBlank()
        else false
      binding.subtitleViewInverted.isVisible = if (value) !currentSubtitleText.isNullOrBlank()
        else false
    }

  var editingMode: Boolean = false
    set(value) {
      field = value
      // The add/remove icon and the edit icon are shown together, and the right block is swapped
      // out for them.
      binding.addRemoveIcon.isVisible = field
      // In editing mode the right part of the cell is hidden
      binding.rightBlock.isVisible = !field
      // Turning editing mode off always shows the right block again, even if `hideRightContent`
      // hid it earlier.
      binding.editMode.isVisible = field
    }

  private var cellHorizontalPadding: CellHorizontalPadding = CellHorizontalPadding.DP_20
    set(value) {
      field = value
      // The dimension comes back in pixels as a float and is truncated to an int.
      val padding = resources.getDimension(field.paddingHorizontal).toInt()
      // Top and bottom padding are forced to 0, which overrides any vertical padding set in XML.
      setPadding(padding, 0, padding, 0)
    }

  /**
   * Shows or hides the separator under the cell.
   */
  var showSeparator: Boolean = false
    set(value) {
      field = value
      binding.separator.isVisible = value
    }

  var avatarBackground: Int = 0
    set(value) {
      field = value
      binding.leftAvatar.avatarBackgroundColor = value
    }

  /** Drawable resource of the avatar placeholder; 0 keeps the current one. */
  var avatarPlaceholder: Int = 0
    set(value) {
      field = value
      if (value != 0) {
        // Loads the drawable and hands it to the avatar view.
        binding.leftAvatar.avatarPlaceholder = ContextCompat.getDrawable(context, value)
      }
    }

  var avatarText: String? = null
    set(value) {
      field = value
      binding.leftAvatar.avatarText = value
    }

  var title: String? = null
    set(value) {
      field = value
      // Both views get the text, but only the one matching the current mode is shown; a null or
      // blank title hides both.
      val isInverted = titlesInvertedMode
      binding.titleViewInverted.setText(value)
      binding.titleView.setText(value)
      binding.titleViewInverted.isVisible = isInverted && !value.isNullOrBlank()
      binding.titleView.isVisible = !isInverted && !value.isNullOrBlank()
    }

  /**
   * Color resource id of the titles.
   */
  var titleColor: Int = MTS_CELL_TITLE_COLOR_DEFAULT
    set(value) {
      // Compares resource ids, not resolved colors, so reassigning the current id skips the color
      // lookup.
      if (value != field) {
        field = value
        val newColor = ContextCompat.getColor(context, value)
        binding.titleView.setTextColor(newColor)
        binding.titleViewInverted.setTextColor(newColor)
      }
    }

  var subtitle: String? = null
    set(value) {
      field = value
      val isInverted = titlesInvertedMode
      binding.subtitleViewInverted.setText(value)
      binding.subtitleView.setText(value)
      binding.subtitleViewInverted.isVisible = isInverted && !value.isNullOrBlank()
      binding.subtitleView.isVisible = !isInverted && !value.isNullOrBlank()
      // A cell with a subtitle gets the taller minimum height; clearing the subtitle shrinks it
      // back to the one `initView` sets.
      val currentHeight =
        if (value.isNullOrBlank())
          R.dimen.mts_cell_min_height
        else
          R.dimen.mts_cell_min_height_extended
      minHeight = resources.getDimension(currentHeight).toInt()
    }

  /**
   * Color resource id of the subtitles.
   */
  var subtitleColor: Int = MTS_CELL_SUBTITLE_COLOR_DEFAULT
    set(value) {
      if (value != field) {
        field = value
        val newColor = ContextCompat.getColor(context, value)
        binding.subtitleView.setTextColor(newColor)
        binding.subtitleViewInverted.setTextColor(newColor)
      }
    }

  /**
   * Background color of the left icon; 0 uses the default color.
   */
  var leftIconCustomBackground: Int = 0
    set(value) {
      // The rebuild only runs on a change, and `setupLeftDrawable` uses this value only for
      // `ICON_WITH_BG` with a non-zero `leftDrawable`.
      if (value != field) {
        field = value
        setupLeftDrawable()
      }
    }

  var leftContentType: CellLeftContentType = CellLeftContentType.EMPTY
    set(value) {
      field = value
      // Toggles which left view is visible and, for types that have left content, reapplies
      // `leftDrawable`.
      setupCellDrawableType()
    }

  /**
   * Drawable resource shown in the left block.
   */
  var leftDrawable: Int = 0
    set(value) {
      field = value
      // The drawable is applied through the current `leftContentType`, so the type should be set
      // before the drawable; a value of 0 leaves the image already shown.
      setupLeftDrawable()
    }

  /**
   * Switches the add/remove icon shown in editing mode.
   */
  var isAdded = true
    set(value) {
      field = value
      with(binding.addRemoveIcon) {
        // `true` means the item is already added, so the icon and its content description offer
        // removal; `false` offers adding.
        val resId = if (value) R.drawable.ic_cells_action_remove else R.drawable.ic_cells_action_add
        setImageDrawable(ContextCompat.getDrawable(context, resId))
        contentDescription = when {
          value -> context.getString(R.string.cells_action_remove)
          else -> context.getString(R.string.cells_action_add)
        }
      }
    }

  val appIcon: ImageView
    get() = binding.appIcon

  val appIconContainer: CardView
    get() = binding.appIconContainer

  val avatar: Avatar
    get() = binding.leftAvatar

  val leftIconBlock: FrameLayout
    get() = binding.leftIconBlock

  val leftImage: ImageView
    get() = binding.leftIcon

  val rightBlock: FrameLayout
    get() = binding.rightBlock

  init {
    initView()
    readAttributes(context, attrs)
  }

  /**
   * Reports the cell to accessibility services as a button, so it is announced as one.
   */
  override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

  private fun createLeftIconBackground(backgroundColor: Int): GradientDrawable =
    GradientDrawable().apply {
      setColor(ColorStateList.valueOf(backgroundColor))
      cornerRadius = resources.getDimension(R.dimen.mts_cell_left_icon_radius)
    }

  private fun setupCellDrawableType() {
    val binding = binding
    val isAvatar = leftContentType == CellLeftContentType.AVATAR
    // `ICON`, `ICON_WITH_BG` and `IMAGE` share the same `ImageView`; `EMPTY` and any other type
    // hide the whole left block.
    val isIcon = listOf(
      CellLeftContentType.ICON,
      CellLeftContentType.ICON_WITH_BG,
      CellLeftContentType.IMAGE
    ).contains(leftContentType)
    val isAppIcon = leftContentType == CellLeftContentType.APP_ICON
    val hasLeftContent = isAvatar || isIcon || isAppIcon
    if (hasLeftContent) {
      setupLeftDrawable()
    }
    binding.leftIcon.isVisible = isIcon
    binding.leftAvatar.isVisible = isAvatar
    binding.appIconContainer.isVisible = isAppIcon
    binding.leftIconBlock.isVisible = hasLeftContent
  }

  private fun setupLeftDrawable() {
    // Rounded background of the left icon, sized to the maximum icon size
    fun setCornersIconBackground() {
      val binding = binding
      val background = if (leftIconCustomBackground == 0)
        ContextCompat.getColor(context, R.color.control_tertiary_active)
      else
        leftIconCustomBackground
      binding.leftIcon.background = createLeftIconBackground(background)
      val size = resources.getDimension(R.dimen.mts_cell_icon_max_size).toInt()
      val leftIcon = binding.leftIcon
      leftIcon.layoutParams.width = size
      leftIcon.layoutParams.height = size
    }

    fun setEmptyIconBackground() {
      val binding = binding
      binding.leftIcon.background = null
      // New `WRAP_CONTENT` params replace the old ones, which also drops any margins or gravity
      // set in the layout, and undoes the fixed size applied by `setCornersIconBackground`.
      binding.leftIcon.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
      )
    }

    // With no drawable set, nothing changes, so the background and size from an earlier type stay
    // in place.
    if (leftDrawable != 0) {
      val binding = binding
      when (leftContentType) {
        CellLeftContentType.ICON, CellLeftContentType.IMAGE -> {
          setEmptyIconBackground()
          binding.leftIcon.setImageResource(leftDrawable)
        }
        CellLeftContentType.ICON_WITH_BG -> {
          setCornersIconBackground()
          binding.leftIcon.setImageResource(leftDrawable)
        }
        // App icons go into the separate card-wrapped `ImageView`, not the left icon.
        CellLeftContentType.APP_ICON -> binding.appIcon.setImageResource(leftDrawable)
        else -> Unit
      }
    }
  }

  /**
   * Only lasts until `editingMode` is set again, because its setter rewrites this visibility.
   */
  fun hideRightContent() {
    binding.rightBlock.isVisible = false
  }

  fun showRightContent() {
    binding.rightBlock.isVisible = true
  }

  /**
   * Being open and called from the constructor, an override runs before the subclass's own
   * property initializers.
   */
  open fun initView() {
    minHeight = resources.getDimension(R.dimen.mts_cell_min_height).toInt()
    // Inflates with this view as the parent, so the layout's children become direct children of
    // the cell.
    LayoutInflater.from(context).inflate(R.layout.mts_cell_layout, this)

    // Looks up a required child view, failing on the first one that is missing
    fun <T : View> requireChild(id: Int): T =
      ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    val addRemoveIcon = requireChild<ImageView>(R.id.addRemoveIcon)
    val appIcon = requireChild<ImageView>(R.id.appIcon)
    val appIconContainer = requireChild<CardView>(R.id.appIconContainer)
    val editMode = requireChild<ImageView>(R.id.editMode)
    val leftAvatar = requireChild<Avatar>(R.id.leftAvatar)
    val leftIcon = requireChild<ImageView>(R.id.leftIcon)
    val leftIconBlock = requireChild<FrameLayout>(R.id.leftIconBlock)
    // Checked only so a layout without this block fails here, during construction; the view itself
    // is not kept.
    requireChild<LinearLayout>(R.id.leftTitlesBlock)
    val rightBlock = requireChild<FrameLayout>(R.id.rightBlock)
    val separator = requireChild<View>(R.id.separator)
    val subtitleView = requireChild<TextView>(R.id.subtitleView)
    val subtitleViewInverted = requireChild<TextView>(R.id.subtitleViewInverted)
    val titleView = requireChild<TextView>(R.id.titleView)
    val titleViewInverted = requireChild<TextView>(R.id.titleViewInverted)

    binding = CellBinding(
      this, addRemoveIcon, appIcon, appIconContainer, editMode,
      leftAvatar, leftIcon, leftIconBlock, rightBlock, separator, subtitleView,
      subtitleViewInverted, titleView, titleViewInverted
    )
    // Makes the cell clickable, so it takes click and touch events and shows its pressed state.
    binding.root.isClickable = true
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // A state of any other type, such as a plain `BaseSavedState`, goes to the superclass as-is.
    if (state is CellSavedState) {
      val cellState: CellSavedState = state
      super.onRestoreInstanceState(cellState.superState)
      editingMode = cellState.editingMode
      isAdded = cellState.isAdded
      titlesInvertedMode = cellState.titlesInvertedMode
      cellHorizontalPadding = cellState.cellHorizontalPadding
      showSeparator = cellState.useSeparator
      title = cellState.title
      titleColor = cellState.titleColor
      subtitle = cellState.subtitle
      subtitleColor = cellState.subtitleColor
      avatarText = cellState.avatarText
      avatarBackground = cellState.avatarBackground
      // The type is restored before the drawable and its background, so `setupLeftDrawable` sees
      // the right type when `leftDrawable` is applied.
      leftContentType = cellState.leftContentType
      leftDrawable = cellState.leftDrawable
      leftIconCustomBackground = cellState.leftIconCustomBackground
    } else super.onRestoreInstanceState(state)
  }

  override fun onSaveInstanceState(): Parcelable {
    // Wraps the superclass state, so the restore path can unwrap it through `superState` before
    // replaying the cell's own fields.
    val cellState = CellSavedState(super.onSaveInstanceState())
    cellState.editingMode = editingMode
    cellState.isAdded = isAdded
    cellState.titlesInvertedMode = titlesInvertedMode
    cellState.cellHorizontalPadding = cellHorizontalPadding
    cellState.useSeparator = showSeparator
    cellState.title = title
    cellState.titleColor = titleColor
    cellState.subtitle = subtitle
    cellState.subtitleColor = subtitleColor
    cellState.avatarText = avatarText
    cellState.avatarBackground = avatarBackground
    cellState.leftContentType = leftContentType
    cellState.leftDrawable = leftDrawable
    cellState.leftIconCustomBackground = leftIconCustomBackground
    return cellState
  }

  /**
   * Applies XML values through the property setters, so each one updates the views straight away;
   * it needs `binding`, which is why `init` calls it after `initView`.
   */
  open fun readAttributes(context: Context, attrs: AttributeSet?) {
    val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.MTS_CELL)
    try {
      titlesInvertedMode = attributes.getBoolean(11, false)
      val horizontalPaddingValue: Int = attributes.getInteger(7, 0)
      cellHorizontalPadding = CellHorizontalPadding.fromOrdinal(horizontalPaddingValue)
      // A missing title or subtitle becomes an empty string, which the setters treat as blank and
      // hide; a missing subtitle also keeps the standard minimum height.
      title = attributes.getString(10) ?: ""
      subtitle = attributes.getString(9) ?: ""
      avatarText = attributes.getString(2) ?: ""
      // Falls back to the avatar's current background color, so leaving the attribute out keeps
      // the `Avatar` view's own default.
      avatarBackground = attributes.getColor(0, avatar.avatarBackgroundColor)
      avatarPlaceholder = attributes.getResourceId(1, 0)
      // The content type is read before the drawable, so the drawable is applied through the
      // intended type.
      leftContentType = CellLeftContentType.fromOrdinal(attributes.getInteger(5, 0))
      leftDrawable = attributes.getResourceId(3, 0)
      // Comes after `leftDrawable`, so a non-zero color triggers a second `setupLeftDrawable` that
      // draws the `ICON_WITH_BG` background in that color.
      leftIconCustomBackground = attributes.getColor(4, 0)
      editingMode = attributes.getBoolean(6, false)
      showSeparator = attributes.getBoolean(8, false)
    } finally {
      // Recycled in `finally`, so the typed array is returned even if a setter throws.
      attributes.recycle()
    }
  }
}
