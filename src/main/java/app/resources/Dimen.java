/*
 * Maps names to fixed integer identifiers for dimension entries, one public static final int per
 * name, with no methods and no state that changes. Callers read a field such as
 * Dimen.abc_switch_padding and hand the number to whatever lookup resolves it; nothing in this
 * class resolves it. Each value starts with 0x7f05, and the values rise strictly in declaration
 * order, but in several runs with gaps between them. Every field is a compile-time constant, so
 * the Java compiler copies its value into each class that reads it, and a changed value only
 * reaches callers that are recompiled.
 */
package app.resources;

/**
 * Being final, the class can't be subclassed; with no declared constructor it keeps the implicit
 * public no-argument one, though an instance holds nothing beyond the static fields.
 */
public final class Dimen {
    /**
     * First run: from 0x7f050294 here to 0x7f0502e1 at abc_text_size_title_material_toolbar, the
     * value steps by one per field, 78 fields in all. The step of one holds only inside a run, so
     * deriving one identifier from another by adding an offset breaks at the run's end.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f050294;
    
    public static final int abc_action_bar_content_inset_with_nav = 0x7f050295;
        
    public static final int abc_action_bar_default_height_material = 0x7f050296;
    
    public static final int abc_action_bar_default_padding_end_material = 0x7f050297;
    
    public static final int abc_action_bar_default_padding_start_material = 0x7f050298;
    
    public static final int abc_action_bar_elevation_material = 0x7f050299;
    
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f05029a;
    
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f05029b;
    
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f05029c;
    
    public static final int abc_action_bar_stacked_max_height = 0x7f05029d;
    
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f05029e;
    
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f05029f;
    
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0502a0;
    
    public static final int abc_action_button_min_height_material = 0x7f0502a1;
    
    public static final int abc_action_button_min_width_material = 0x7f0502a2;
    
    public static final int abc_action_button_min_width_overflow_material = 0x7f0502a3;
    
    public static final int abc_alert_dialog_button_bar_height = 0x7f0502a4;
    
    public static final int abc_alert_dialog_button_dimen = 0x7f0502a5;
    
    public static final int abc_button_inset_horizontal_material = 0x7f0502a6;
    
    public static final int abc_button_inset_vertical_material = 0x7f0502a7;
    
    public static final int abc_button_padding_horizontal_material = 0x7f0502a8;
    
    public static final int abc_button_padding_vertical_material = 0x7f0502a9;
        
    /**
     * Values here stay unique and ascending, which is what lets these constants serve together as
     * case labels in one switch; a duplicate value would make such a switch fail to compile.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f0502aa;
    
    public static final int abc_config_prefDialogWidth = 0x7f0502ab;
    
    public static final int abc_control_corner_material = 0x7f0502ac;
    
    public static final int abc_control_inset_material = 0x7f0502ad;
    
    public static final int abc_control_padding_material = 0x7f0502ae;
    
    public static final int abc_dialog_corner_radius_material = 0x7f0502af;
    
    public static final int abc_dialog_fixed_height_major = 0x7f0502b0;
    
    public static final int abc_dialog_fixed_height_minor = 0x7f0502b1;
    
    public static final int abc_dialog_fixed_width_major = 0x7f0502b2;
    
    public static final int abc_dialog_fixed_width_minor = 0x7f0502b3;
    
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0502b4;
    
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0502b5;
    
    public static final int abc_dialog_min_width_major = 0x7f0502b6;
    
    public static final int abc_dialog_min_width_minor = 0x7f0502b7;
    
    public static final int abc_dialog_padding_material = 0x7f0502b8;
    
    public static final int abc_dialog_padding_top_material = 0x7f0502b9;
    
    public static final int abc_dialog_title_divider_material = 0x7f0502ba;
    
    /**
     * abc_disabled_alpha_material_dark (0x7f0502bb) and disabled_alpha_material_dark further down
     * (0x7f0502fd) differ only by the abc_ prefix yet are different identifiers, so writing one
     * name for the other quietly selects a different entry.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f0502bb;
    
    public static final int abc_disabled_alpha_material_light = 0x7f0502bc;
        
    public static final int abc_dropdownitem_icon_width = 0x7f0502bd;
    
    public static final int abc_dropdownitem_text_padding_left = 0x7f0502be;
    
    public static final int abc_dropdownitem_text_padding_right = 0x7f0502bf;
    
    public static final int abc_edit_text_inset_bottom_material = 0x7f0502c0;
    
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0502c1;
    
    public static final int abc_edit_text_inset_top_material = 0x7f0502c2;
    
    public static final int abc_floating_window_z = 0x7f0502c3;
    
    public static final int abc_list_item_height_large_material = 0x7f0502c4;
    
    public static final int abc_list_item_height_material = 0x7f0502c5;
    
    public static final int abc_list_item_height_small_material = 0x7f0502c6;
    
    public static final int abc_list_item_padding_horizontal_material = 0x7f0502c7;
    
    public static final int abc_panel_menu_list_width = 0x7f0502c8;
    
    public static final int abc_progress_bar_height_material = 0x7f0502c9;
        
    public static final int abc_search_view_preferred_height = 0x7f0502ca;
    
    public static final int abc_search_view_preferred_width = 0x7f0502cb;
    
    public static final int abc_seekbar_track_background_height_material = 0x7f0502cc;
    
    public static final int abc_seekbar_track_progress_height_material = 0x7f0502cd;
    
    public static final int abc_select_dialog_padding_start_material = 0x7f0502ce;
    
    public static final int abc_switch_padding = 0x7f0502cf;
    
    /**
     * The text-size fields run on consecutively from 0x7f0502d0 to 0x7f0502e1, 18 values; their
     * order follows the names, not any size the names suggest.
     */
    public static final int abc_text_size_body_1_material = 0x7f0502d0;
    
    public static final int abc_text_size_body_2_material = 0x7f0502d1;
    
    public static final int abc_text_size_button_material = 0x7f0502d2;
    
    public static final int abc_text_size_caption_material = 0x7f0502d3;
    
    public static final int abc_text_size_display_1_material = 0x7f0502d4;
    
    public static final int abc_text_size_display_2_material = 0x7f0502d5;
    
    public static final int abc_text_size_display_3_material = 0x7f0502d6;
    
    public static final int abc_text_size_display_4_material = 0x7f0502d7;
    
    public static final int abc_text_size_headline_material = 0x7f0502d8;
    
    public static final int abc_text_size_large_material = 0x7f0502d9;
    
    public static final int abc_text_size_medium_material = 0x7f0502da;
    
    public static final int abc_text_size_menu_header_material = 0x7f0502db;
    
    public static final int abc_text_size_menu_material = 0x7f0502dc;
    
    public static final int abc_text_size_small_material = 0x7f0502dd;

    public static final int abc_text_size_subhead_material = 0x7f0502de;
    
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0502df;
    
    public static final int abc_text_size_title_material = 0x7f0502e0;
    
    public static final int abc_text_size_title_material_toolbar = 0x7f0502e1;
    
    /**
     * A gap opens here: the previous field ends at 0x7f0502e1 and this run starts at 0x7f0502ee,
     * so the 12 values 0x7f0502e2 through 0x7f0502ed belong to no field in this class. The run
     * holds seven fields up to 0x7f0502f4.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0502ee;
    
    public static final int compat_button_inset_vertical_material = 0x7f0502ef;
    
    public static final int compat_button_padding_horizontal_material = 0x7f0502f0;
    
    public static final int compat_button_padding_vertical_material = 0x7f0502f1;
    
    /**
     * compat_control_corner_material (0x7f0502f2) and abc_control_corner_material (0x7f0502ac)
     * share everything after the prefix but are separate identifiers.
     */
    public static final int compat_control_corner_material = 0x7f0502f2;
    
    public static final int compat_notification_large_icon_max_height = 0x7f0502f3;
    
    public static final int compat_notification_large_icon_max_width = 0x7f0502f4;
    
    /**
     * Two-value run, 0x7f0502fd and 0x7f0502fe, after a gap of eight values from 0x7f0502f4.
     */
    public static final int disabled_alpha_material_dark = 0x7f0502fd;
    
    public static final int disabled_alpha_material_light = 0x7f0502fe;
    
    /**
     * Run of seven from 0x7f05030f to 0x7f050315, after a gap of 16 values (0x7f0502ff through
     * 0x7f05030e).
     */
    public static final int highlight_alpha_material_colored = 0x7f05030f;
    
    public static final int highlight_alpha_material_dark = 0x7f050310;
    
    public static final int highlight_alpha_material_light = 0x7f050311;
    
    public static final int hint_alpha_material_dark = 0x7f050312;
    
    public static final int hint_alpha_material_light = 0x7f050313;
    
    public static final int hint_pressed_alpha_material_dark = 0x7f050314;
    
    public static final int hint_pressed_alpha_material_light = 0x7f050315;
    
    /**
     * Run of fifteen from 0x7f05031c to 0x7f05032a, after a gap of six values following
     * 0x7f050315.
     */
    public static final int notification_action_icon_size = 0x7f05031c;
    
    public static final int notification_action_text_size = 0x7f05031d;
    
    public static final int notification_big_circle_margin = 0x7f05031e;
    
    public static final int notification_content_margin_start = 0x7f05031f;
    
    public static final int notification_large_icon_height = 0x7f050320;
    
    public static final int notification_large_icon_width = 0x7f050321;
    
    public static final int notification_main_column_padding_top = 0x7f050322;
    
    public static final int notification_media_narrow_margin = 0x7f050323;
    
    public static final int notification_right_icon_size = 0x7f050324;
    
    public static final int notification_right_side_padding_top = 0x7f050325;
    
    public static final int notification_small_icon_background_padding = 0x7f050326;
    
    public static final int notification_small_icon_size_as_large = 0x7f050327;
    
    public static final int notification_subtext_size = 0x7f050328;
    
    public static final int notification_top_pad = 0x7f050329;
    
    public static final int notification_top_pad_large_text = 0x7f05032a;
    
    /**
     * Last run, eight fields from 0x7f050336 to 0x7f05033d, after a gap of 11 values. Its final
     * value 0x7f05033d is the largest in this class and still lies below every value in Drawable,
     * which starts at 0x7f060000.
     */
    public static final int tooltip_corner_radius = 0x7f050336;
    
    public static final int tooltip_horizontal_padding = 0x7f050337;
    
    public static final int tooltip_margin = 0x7f050338;
    
    public static final int tooltip_precise_anchor_extra_offset = 0x7f050339;
    
    public static final int tooltip_precise_anchor_threshold = 0x7f05033a;
    
    public static final int tooltip_vertical_padding = 0x7f05033b;
    
    public static final int tooltip_y_offset_non_touch = 0x7f05033c;
    
    public static final int tooltip_y_offset_touch = 0x7f05033d;
}
