/*
 * Maps each name to an int value through public static fields, one field per name, with nothing
 * else but a private constructor. A caller reads a field such as mtrl_ic_error to get its number,
 * 2131233006, and passes that number on wherever an int is expected. The fields are not final, so
 * their values are read at run time and any code with access could reassign them. Names run in
 * alphabetical order and every value is larger than the one before it, so no two fields share a
 * value.
 */
package com.google.android.material;

/**
 * Holds no instance state: every field is static, and the private constructor at the end keeps
 * other classes from creating instances.
 */
public final class R$drawable {
  /**
   * Because these fields lack final they are not compile-time constants, so the Java compiler does
   * not inline them into callers and they cannot be used as case labels in a switch statement.
   * Assigning to any of them changes what every later reader in the same class loader sees. This
   * value, 2131230765, is the smallest in the table.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230765;

  public static int abc_action_bar_item_background_material = 2131230766;

  public static int abc_btn_borderless_material = 2131230767;

  public static int abc_btn_check_material = 2131230768;

  public static int abc_btn_check_material_anim = 2131230769;

  public static int abc_btn_check_to_on_mtrl_000 = 2131230770;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230771;

  public static int abc_btn_colored_material = 2131230772;

  public static int abc_btn_default_mtrl_shape = 2131230773;

  public static int abc_btn_radio_material = 2131230774;

  public static int abc_btn_radio_material_anim = 2131230775;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230776;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230777;

  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230778;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230779;

  public static int abc_cab_background_internal_bg = 2131230780;

  public static int abc_cab_background_top_material = 2131230781;

  public static int abc_cab_background_top_mtrl_alpha = 2131230782;

  public static int abc_control_background_material = 2131230783;

  public static int abc_dialog_material_background = 2131230784;

  public static int abc_edit_text_material = 2131230785;

  public static int abc_ic_ab_back_material = 2131230786;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230787;

  public static int abc_ic_clear_material = 2131230788;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230789;

  public static int abc_ic_go_search_api_material = 2131230790;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230792;

  public static int abc_ic_menu_overflow_material = 2131230793;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230795;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230796;

  public static int abc_ic_search_api_material = 2131230797;

  public static int abc_ic_voice_search_api_material = 2131230798;

  public static int abc_item_background_holo_dark = 2131230799;

  public static int abc_item_background_holo_light = 2131230800;

  public static int abc_list_divider_material = 2131230801;

  public static int abc_list_divider_mtrl_alpha = 2131230802;

  public static int abc_list_focused_holo = 2131230803;

  public static int abc_list_longpressed_holo = 2131230804;

  public static int abc_list_pressed_holo_dark = 2131230805;

  public static int abc_list_pressed_holo_light = 2131230806;

  public static int abc_list_selector_background_transition_holo_dark = 2131230807;

  public static int abc_list_selector_background_transition_holo_light = 2131230808;

  public static int abc_list_selector_disabled_holo_dark = 2131230809;

  public static int abc_list_selector_disabled_holo_light = 2131230810;

  public static int abc_list_selector_holo_dark = 2131230811;

  public static int abc_list_selector_holo_light = 2131230812;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230813;

  public static int abc_popup_background_mtrl_mult = 2131230814;

  public static int abc_ratingbar_indicator_material = 2131230815;

  public static int abc_ratingbar_material = 2131230816;

  public static int abc_ratingbar_small_material = 2131230817;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230818;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230821;

  public static int abc_scrubber_track_mtrl_alpha = 2131230822;

  public static int abc_seekbar_thumb_material = 2131230823;

  public static int abc_seekbar_tick_mark_material = 2131230824;

  public static int abc_seekbar_track_material = 2131230825;

  public static int abc_spinner_mtrl_am_alpha = 2131230826;

  public static int abc_spinner_textfield_background_material = 2131230827;

  public static int abc_star_black_48dp = 2131230828;

  public static int abc_star_half_black_48dp = 2131230829;

  public static int abc_switch_thumb_material = 2131230830;

  public static int abc_switch_track_mtrl_alpha = 2131230831;

  public static int abc_tab_indicator_material = 2131230832;

  public static int abc_tab_indicator_mtrl_alpha = 2131230833;

  public static int abc_text_cursor_material = 2131230834;

  public static int abc_text_select_handle_left_mtrl = 2131230835;

  public static int abc_text_select_handle_middle_mtrl = 2131230836;

  public static int abc_text_select_handle_right_mtrl = 2131230837;

  public static int abc_textfield_activated_mtrl_alpha = 2131230838;

  public static int abc_textfield_default_mtrl_alpha = 2131230839;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230840;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230841;

  public static int abc_textfield_search_material = 2131230842;

  /**
   * Ends a run of 79 abc_ fields that step by exactly one, from 2131230765 at the top to
   * 2131230843 here: 2131230843 minus 2131230765 is 78, plus the first field gives 79.
   */
  public static int abc_vector_test = 2131230843;

  /**
   * The two avd_ fields continue the same unbroken step at 2131230844 and 2131230845, so the run
   * from the top of the class reaches 81 fields.
   */
  public static int avd_hide_password = 2131230844;

  public static int avd_show_password = 2131230845;

  /**
   * The values jump here from 2131230845 to 2131230870, a gap of 25, then step by one again
   * through the eight btn_ fields up to 2131230877, so code that walks a range of these numbers
   * cannot assume the table has no holes.
   */
  public static int btn_checkbox_checked_mtrl = 2131230870;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230871;

  public static int btn_checkbox_unchecked_mtrl = 2131230872;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230873;

  public static int btn_radio_off_mtrl = 2131230874;

  public static int btn_radio_off_to_on_mtrl_animation = 2131230875;

  public static int btn_radio_on_mtrl = 2131230876;

  public static int btn_radio_on_to_off_mtrl_animation = 2131230877;

  /**
   * Another jump, from 2131230877 to 2131230897, followed by five design_ fields one apart that
   * end at 2131230901.
   */
  public static int design_fab_background = 2131230897;

  public static int design_ic_visibility = 2131230898;

  public static int design_ic_visibility_off = 2131230899;

  public static int design_password_eye = 2131230900;

  public static int design_snackbar_background = 2131230901;

  /**
   * The ic_ fields are the least regular part of the table: the values go 2131231017, 2131231366,
   * 2131231367 and 2131231914, then three ic_m3_chip_ fields from 2131231998 to 2131232000, four
   * ic_mtrl_ fields from 2131232084 to 2131232087, and finally 2131232534.
   */
  public static int ic_arrow_back_black_24 = 2131231017;

  public static int ic_clear_black_24 = 2131231366;

  public static int ic_clock_black_24dp = 2131231367;

  public static int ic_keyboard_black_24dp = 2131231914;

  public static int ic_m3_chip_check = 2131231998;

  public static int ic_m3_chip_checked_circle = 2131231999;

  public static int ic_m3_chip_close = 2131232000;

  public static int ic_mtrl_checked_circle = 2131232084;

  public static int ic_mtrl_chip_checked_black = 2131232085;

  public static int ic_mtrl_chip_checked_circle = 2131232086;

  public static int ic_mtrl_chip_close_circle = 2131232087;

  public static int ic_search_black_24 = 2131232534;

  /**
   * From here to mtrl_tabs_default_indicator the values rise by one with no gap, 58 fields across
   * the m3_, material_ and mtrl_ names: 2131233023 minus 2131232966 is 57, plus one.
   */
  public static int m3_appbar_background = 2131232966;

  public static int m3_avd_hide_password = 2131232967;

  public static int m3_avd_show_password = 2131232968;

  public static int m3_password_eye = 2131232969;

  public static int m3_popupmenu_background_overlay = 2131232970;

  public static int m3_radiobutton_ripple = 2131232971;

  public static int m3_selection_control_ripple = 2131232972;

  public static int m3_tabs_background = 2131232973;

  public static int m3_tabs_line_indicator = 2131232974;

  public static int m3_tabs_rounded_line_indicator = 2131232975;

  public static int m3_tabs_transparent_background = 2131232976;

  public static int material_cursor_drawable = 2131232977;

  public static int material_ic_calendar_black_24dp = 2131232978;

  public static int material_ic_clear_black_24dp = 2131232979;

  public static int material_ic_edit_black_24dp = 2131232980;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131232981;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131232982;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232983;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131232984;

  public static int material_ic_menu_arrow_down_black_24dp = 2131232985;

  public static int material_ic_menu_arrow_up_black_24dp = 2131232986;

  public static int mtrl_bottomsheet_drag_handle = 2131232987;

  /**
   * The mtrl_checkbox_button_icon_ names pair states in both orders, and each order has its own
   * value, for example checked_unchecked at 2131232992 and unchecked_checked at 2131232995.
   */
  public static int mtrl_checkbox_button = 2131232988;

  public static int mtrl_checkbox_button_checked_unchecked = 2131232989;

  public static int mtrl_checkbox_button_icon = 2131232990;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232991;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232992;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232993;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232994;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232995;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232996;

  public static int mtrl_checkbox_button_unchecked_checked = 2131232997;

  public static int mtrl_dialog_background = 2131232998;

  public static int mtrl_dropdown_arrow = 2131232999;

  public static int mtrl_ic_arrow_drop_down = 2131233000;

  public static int mtrl_ic_arrow_drop_up = 2131233001;

  public static int mtrl_ic_cancel = 2131233002;

  public static int mtrl_ic_check_mark = 2131233003;

  public static int mtrl_ic_checkbox_checked = 2131233004;

  public static int mtrl_ic_checkbox_unchecked = 2131233005;

  public static int mtrl_ic_error = 2131233006;

  public static int mtrl_ic_indeterminate = 2131233007;

  public static int mtrl_navigation_bar_item_background = 2131233008;

  public static int mtrl_popupmenu_background = 2131233009;

  public static int mtrl_popupmenu_background_overlay = 2131233010;

  /**
   * The ten mtrl_switch_thumb fields likewise give each state combination a separate value,
   * 2131233011 through 2131233020.
   */
  public static int mtrl_switch_thumb = 2131233011;

  public static int mtrl_switch_thumb_checked = 2131233012;

  public static int mtrl_switch_thumb_checked_pressed = 2131233013;

  public static int mtrl_switch_thumb_checked_unchecked = 2131233014;

  public static int mtrl_switch_thumb_pressed = 2131233015;

  public static int mtrl_switch_thumb_pressed_checked = 2131233016;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131233017;

  public static int mtrl_switch_thumb_unchecked = 2131233018;

  public static int mtrl_switch_thumb_unchecked_checked = 2131233019;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131233020;

  public static int mtrl_switch_track = 2131233021;

  public static int mtrl_switch_track_decoration = 2131233022;

  public static int mtrl_tabs_default_indicator = 2131233023;

  /**
   * The value jumps by 41 from 2131233023 to 2131233064, and the twelve notification fields that
   * follow run one apart from 2131233065 to 2131233076.
   */
  public static int navigation_empty_icon = 2131233064;

  public static int notification_action_background = 2131233065;

  public static int notification_bg = 2131233066;

  public static int notification_bg_low = 2131233067;

  public static int notification_bg_low_normal = 2131233068;

  public static int notification_bg_low_pressed = 2131233069;

  public static int notification_bg_normal = 2131233070;

  public static int notification_bg_normal_pressed = 2131233071;

  public static int notification_icon_background = 2131233072;

  public static int notification_template_icon_bg = 2131233073;

  public static int notification_template_icon_low_bg = 2131233074;

  public static int notification_tile_bg = 2131233075;

  public static int notify_panel_notification_icon_bg = 2131233076;

  /**
   * Jumps by 11 from 2131233076 to 2131233087; the two tooltip_frame fields follow at 2131233088
   * and 2131233089, the largest value here, which is still below Integer.MAX_VALUE of 2147483647,
   * so every entry fits as a positive int.
   */
  public static int test_level_drawable = 2131233087;

  public static int tooltip_frame_dark = 2131233088;

  public static int tooltip_frame_light = 2131233089;

  /**
   * This private no-argument constructor keeps other classes from calling new on the class, and
   * nothing here calls it, so the class offers only its static fields.
   */
  private R$drawable() {}
}
