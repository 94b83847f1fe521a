package com.selrerel.notes;

public final class R {
    public static final class anim {
        public static final int gd_grow_from_bottom=0x7f040000;
        public static final int gd_grow_from_bottomleft_to_topright=0x7f040001;
        public static final int gd_grow_from_bottomright_to_topleft=0x7f040002;
        public static final int gd_grow_from_top=0x7f040003;
        public static final int gd_grow_from_topleft_to_bottomright=0x7f040004;
        public static final int gd_grow_from_topright_to_bottomleft=0x7f040005;
        public static final int gd_rack=0x7f040006;
        public static final int gd_shrink_from_bottom=0x7f040007;
        public static final int gd_shrink_from_bottomleft_to_topright=0x7f040008;
        public static final int gd_shrink_from_bottomright_to_topleft=0x7f040009;
        public static final int gd_shrink_from_top=0x7f04000a;
        public static final int gd_shrink_from_topleft_to_bottomright=0x7f04000b;
        public static final int gd_shrink_from_topright_to_bottomleft=0x7f04000c;
    }
    public static final class array {
        public static final int color_list=0x7f0c0002;
        public static final int colorvalues_list=0x7f0c0003;
        public static final int entries_list_preference=0x7f0c0000;
        public static final int entryvalues_list_preference=0x7f0c0001;
        public static final int folderslist_context_menu=0x7f0c000b;
        public static final int notelist_preview_lines_preference_list_entries=0x7f0c0004;
        public static final int notelist_preview_lines_preference_list_entry_values=0x7f0c0005;
        public static final int noteslist_context_menu=0x7f0c000a;
        public static final int preference_miscellaneous_advertising_bannermode_entries_list=0x7f0c0008;
        public static final int preference_miscellaneous_advertising_bannermode_entryvalues_list=0x7f0c0009;
        public static final int preference_notelist_time_label_entries=0x7f0c000d;
        public static final int preference_notelist_time_label_entry_values=0x7f0c000e;
        public static final int themes_list=0x7f0c0006;
        public static final int themesvalues_list=0x7f0c0007;
        public static final int userslist_context_menu=0x7f0c000c;
    }
    public static final class attr {
        public static final int activeDot=0x7f010052;
        public static final int binBackgroundColor=0x7f01005d;
        public static final int binButton=0x7f01005e;
        public static final int binButtonDashboard=0x7f010072;
        public static final int binButtonEditorBackground=0x7f010061;
        public static final int binButtonGradientCenterColor=0x7f010064;
        public static final int binButtonGradientEndColor=0x7f010065;
        public static final int binButtonGradientStartColor=0x7f010063;
        public static final int binButtonStrokeColor=0x7f010066;
        public static final int binDashboardTabContent=0x7f010071;
        public static final int binDashboardTabHeader=0x7f010070;
        public static final int binGroupButton=0x7f01005f;
        public static final int binGroupButtonLayout=0x7f010060;
        public static final int binListViewDivider=0x7f01006f;
        public static final int binNotesRowBackground=0x7f01006e;
        public static final int binRoundedCornersBackground=0x7f010059;
        public static final int binRoundedCornersDarkBackground=0x7f01005a;
        public static final int binRoundedCornersFineBackground=0x7f01005c;
        public static final int binRoundedCornersTitleBlockBackground=0x7f01005b;
        public static final int binSlidingDrawerHandle=0x7f010062;
        public static final int binThemeBaseColor=0x7f010067;
        public static final int binThemeBaseColorTransparant=0x7f010068;
        public static final int binThemeDarkColor=0x7f01006b;
        public static final int binThemeDarkColorTransparant=0x7f01006c;
        public static final int binThemeLightColor=0x7f010069;
        public static final int binThemeLightColorTransparant=0x7f01006a;
        public static final int binThemeUltraLightColor=0x7f01006d;
        public static final int dashboard_quickaccess=0x7f010079;
        public static final int defaultSrc=0x7f01004e;
        public static final int dividerDrawable=0x7f010047;
        public static final int dividerWidth=0x7f010048;
        public static final int dotCount=0x7f010051;
        public static final int dotDrawable=0x7f010053;
        public static final int dotSpacing=0x7f010054;
        public static final int dotType=0x7f010056;
        public static final int drawable=0x7f010042;
        public static final int enabled=0x7f01003f;
        public static final int gdActionBarApplicationDrawable=0x7f01002e;
        public static final int gdActionBarBackground=0x7f01002a;
        public static final int gdActionBarDividerDrawable=0x7f01002c;
        public static final int gdActionBarDividerStyle=0x7f010034;
        public static final int gdActionBarDividerWidth=0x7f01002d;
        public static final int gdActionBarHomeDrawable=0x7f01002f;
        public static final int gdActionBarItemBackground=0x7f01002b;
        public static final int gdActionBarItemColorAlt=0x7f010031;
        public static final int gdActionBarItemColorNormal=0x7f010030;
        public static final int gdActionBarItemStyle=0x7f010035;
        public static final int gdActionBarStyle=0x7f010032;
        public static final int gdActionBarTitleColor=0x7f010029;
        public static final int gdActionBarTitleStyle=0x7f010033;
        public static final int gdDescriptionItemViewStyle=0x7f010011;
        public static final int gdDrawableHeight=0x7f010006;
        public static final int gdDrawableItemViewStyle=0x7f010016;
        public static final int gdDrawableItemViewStyleDrawable=0x7f010018;
        public static final int gdDrawableItemViewStyleText=0x7f010017;
        public static final int gdDrawableMargin=0x7f010007;
        public static final int gdDrawableWidth=0x7f010005;
        public static final int gdItemViewPreferredHalfHeight=0x7f01000c;
        public static final int gdItemViewPreferredHeight=0x7f01000b;
        public static final int gdItemViewPreferredPaddingLeft=0x7f01000d;
        public static final int gdLongTextItemViewStyle=0x7f010010;
        public static final int gdPageIndicatorStyle=0x7f01003e;
        public static final int gdProgressBarHeight=0x7f010009;
        public static final int gdProgressBarMargin=0x7f01000a;
        public static final int gdProgressBarWidth=0x7f010008;
        public static final int gdProgressItemViewStyle=0x7f010013;
        public static final int gdProgressItemViewStyleProgressBar=0x7f010015;
        public static final int gdProgressItemViewStyleText=0x7f010014;
        public static final int gdQuickActionBarItemStyle=0x7f01003b;
        public static final int gdQuickActionBarStyle=0x7f01003a;
        public static final int gdQuickActionGridItemStyle=0x7f01003d;
        public static final int gdQuickActionGridStyle=0x7f01003c;
        public static final int gdSegmentBackground=0x7f010025;
        public static final int gdSegmentCheckmark=0x7f010026;
        public static final int gdSegmentTextColor=0x7f010023;
        public static final int gdSegmentTextSize=0x7f010024;
        public static final int gdSegmentedBarStyle=0x7f010027;
        public static final int gdSegmentedHostStyle=0x7f010028;
        public static final int gdSeparatorItemViewPreferredHeight=0x7f01000e;
        public static final int gdSeparatorItemViewStyle=0x7f010012;
        public static final int gdSubtextItemViewStyle=0x7f01001c;
        public static final int gdSubtextItemViewStyleSubtext=0x7f01001e;
        public static final int gdSubtextItemViewStyleText=0x7f01001d;
        public static final int gdSubtitleItemViewStyle=0x7f010019;
        public static final int gdSubtitleItemViewStyleSubtitle=0x7f01001b;
        public static final int gdSubtitleItemViewStyleText=0x7f01001a;
        public static final int gdTabIndicatorBackground=0x7f010038;
        public static final int gdTabIndicatorHeight=0x7f010036;
        public static final int gdTabIndicatorStyle=0x7f010039;
        public static final int gdTabIndicatorTextAppearance=0x7f010037;
        public static final int gdTextAppearance=0x7f010000;
        public static final int gdTextAppearanceLarge=0x7f010001;
        public static final int gdTextAppearanceMedium=0x7f010002;
        public static final int gdTextAppearanceSeparator=0x7f010004;
        public static final int gdTextAppearanceSmall=0x7f010003;
        public static final int gdTextItemViewStyle=0x7f01000f;
        public static final int gdThumbnailItemViewStyle=0x7f01001f;
        public static final int gdThumbnailItemViewStyleSubtitle=0x7f010021;
        public static final int gdThumbnailItemViewStyleText=0x7f010020;
        public static final int gdThumbnailItemViewStyleThumbnail=0x7f010022;
        public static final int gravity=0x7f010055;
        public static final int homeDrawable=0x7f01004d;
        public static final int ic_dashboard_add_new=0x7f010073;
        public static final int ic_dashboard_folders=0x7f010077;
        public static final int ic_dashboard_notes=0x7f010076;
        public static final int ic_dashboard_picture=0x7f010074;
        public static final int ic_dashboard_search=0x7f010075;
        public static final int ic_dashboard_tags=0x7f010078;
        public static final int inDensity=0x7f010050;
        public static final int isInProgress=0x7f010041;
        public static final int segmentedBar=0x7f010049;
        public static final int segmentedContentView=0x7f01004a;
        public static final int title=0x7f01004b;
        public static final int type=0x7f01004c;
        public static final int url=0x7f01004f;
        public static final int subtext=0x7f010044;
        public static final int subtitle=0x7f010043;
        public static final int tabulaBackgroundColor=0x7f010058;
        public static final int tabulaRoundedCornersBackground=0x7f010057;
        public static final int text=0x7f010040;
        public static final int thumbnail=0x7f010045;
        public static final int thumbnailURL=0x7f010046;
        public static final int textColor=0x7f01007a;
        public static final int textSize=0x7f01007b;
    }
    public static final class color {
        public static final int black=0x7f080008;
        public static final int black_transparent=0x7f080009;
        public static final int darkblue=0x7f08001b;
        public static final int darkblue_transparent=0x7f08001c;
        public static final int darkgreen=0x7f080020;
        public static final int darkgreen_transparent=0x7f080021;
        public static final int darkred=0x7f08000a;
        public static final int darkred_transparent=0x7f08000b;
        public static final int gd_action_bar_divider_tint=0x7f080001;
        public static final int gd_action_bar_tint=0x7f080000;
        public static final int gray=0x7f080006;
        public static final int gray_transparent=0x7f080007;
        public static final int green=0x7f08001e;
        public static final int green_transparent=0x7f08001f;
        public static final int lightblue=0x7f080016;
        public static final int lightblue_transparent=0x7f080017;
        public static final int lightred=0x7f08000d;
        public static final int lightred_transparent=0x7f08000e;
        public static final int normalblue=0x7f080018;
        public static final int normalblue_transparent=0x7f080019;
        public static final int notelabelblue=0x7f080024;
        public static final int notelabelgold=0x7f080027;
        public static final int notelabelgreen=0x7f080025;
        public static final int notelabelorange=0x7f080022;
        public static final int notelabelpurple=0x7f080026;
        public static final int notelabelred=0x7f080023;
        public static final int paleblue=0x7f08001a;
        public static final int textColor=0x7f080013;
        public static final int textColorLight=0x7f080014;
        public static final int titlebackgroundcolordarkred=0x7f080010;
        public static final int titlebackgroundcolortwitterblue=0x7f080011;
        public static final int titletextcolor=0x7f080012;
        public static final int transparent=0x7f080002;
        public static final int twitterblue=0x7f08000f;
        public static final int ultralightblue=0x7f080015;
        public static final int ultralightgray=0x7f080005;
        public static final int ultralightgreen=0x7f08001d;
        public static final int ultralightred=0x7f08000c;
        public static final int white=0x7f080003;
        public static final int white_transparent=0x7f080004;
    }
    public static final class dimen {
        public static final int gd_action_bar_height=0x7f09000b;
        public static final int gd_arrow_offset=0x7f09000c;
        public static final int gd_drawable_height=0x7f090006;
        public static final int gd_drawable_margin=0x7f090007;
        public static final int gd_drawable_width=0x7f090005;
        public static final int gd_item_view_half_height=0x7f090003;
        public static final int gd_item_view_height=0x7f090002;
        public static final int gd_item_view_padding_left=0x7f090004;
        public static final int gd_progress_bar_height=0x7f090009;
        public static final int gd_progress_bar_margin=0x7f09000a;
        public static final int gd_progress_bar_width=0x7f090008;
        public static final int gd_separator_item_view_height=0x7f090000;
        public static final int gd_separator_item_view_padding_left=0x7f090001;
    }
    public static final class drawable {
        public static final int action_bar_background_black=0x7f020000;
        public static final int action_bar_background_blue=0x7f020001;
        public static final int action_bar_background_green=0x7f020002;
        public static final int action_bar_background_red=0x7f020003;
        public static final int action_bar_divider=0x7f020004;
        public static final int ad_go_pro=0x7f020005;
        public static final int avail_market_logo2_60=0x7f020006;
        public static final int bin_button=0x7f020007;
        public static final int bin_button_normal=0x7f020008;
        public static final int bin_button_pressed=0x7f020009;
        public static final int bin_button_selected=0x7f02000a;
        public static final int button_black=0x7f02000b;
        public static final int button_black_normal=0x7f02000c;
        public static final int button_black_pressed=0x7f02000d;
        public static final int button_black_selected=0x7f02000e;
        public static final int button_blue=0x7f02000f;
        public static final int button_blue_normal=0x7f020010;
        public static final int button_blue_pressed=0x7f020011;
        public static final int button_blue_selected=0x7f020012;
        public static final int button_dashboard=0x7f020013;
        public static final int button_dashboard_black=0x7f020014;
        public static final int button_dashboard_black_normal=0x7f020015;
        public static final int button_dashboard_black_pressed=0x7f020016;
        public static final int button_dashboard_black_selected=0x7f020017;
        public static final int button_dashboard_blue=0x7f020018;
        public static final int button_dashboard_blue_normal=0x7f020019;
        public static final int button_dashboard_blue_pressed=0x7f02001a;
        public static final int button_dashboard_blue_selected=0x7f02001b;
        public static final int button_dashboard_green=0x7f02001c;
        public static final int button_dashboard_green_normal=0x7f02001d;
        public static final int button_dashboard_green_pressed=0x7f02001e;
        public static final int button_dashboard_green_selected=0x7f02001f;
        public static final int button_dashboard_normal=0x7f020020;
        public static final int button_dashboard_pressed=0x7f020021;
        public static final int button_dashboard_red=0x7f020022;
        public static final int button_dashboard_red_normal=0x7f020023;
        public static final int button_dashboard_red_pressed=0x7f020024;
        public static final int button_dashboard_red_selected=0x7f020025;
        public static final int button_dashboard_selected=0x7f020026;
        public static final int button_editor_background_black=0x7f020027;
        public static final int button_editor_background_blue=0x7f020028;
        public static final int button_editor_background_green=0x7f020029;
        public static final int button_editor_background_normal_black=0x7f02002a;
        public static final int button_editor_background_normal_blue=0x7f02002b;
        public static final int button_editor_background_normal_green=0x7f02002c;
        public static final int button_editor_background_normal_red=0x7f02002d;
        public static final int button_editor_background_red=0x7f02002e;
        public static final int button_editor_background_selected_black=0x7f02002f;
        public static final int button_editor_background_selected_blue=0x7f020030;
        public static final int button_editor_background_selected_green=0x7f020031;
        public static final int button_editor_background_selected_red=0x7f020032;
        public static final int button_editor_bold=0x7f020033;
        public static final int button_editor_font_increase=0x7f020034;
        public static final int button_editor_insert_tag=0x7f020035;
        public static final int button_editor_italic=0x7f020036;
        public static final int button_editor_underline=0x7f020037;
        public static final int button_green=0x7f020038;
        public static final int button_green_normal=0x7f020039;
        public static final int button_green_pressed=0x7f02003a;
        public static final int button_green_selected=0x7f02003b;
        public static final int button_red=0x7f02003c;
        public static final int button_red_normal=0x7f02003d;
        public static final int button_red_pressed=0x7f02003e;
        public static final int button_red_selected=0x7f02003f;
        public static final int dashboard_quickaccess_black=0x7f020040;
        public static final int dashboard_quickaccess_blue=0x7f020041;
        public static final int dashboard_quickaccess_green=0x7f020042;
        public static final int dashboard_quickaccess_red=0x7f020043;
        public static final int dashboard_tab_content_black=0x7f020044;
        public static final int dashboard_tab_content_blue=0x7f020045;
        public static final int dashboard_tab_content_green=0x7f020046;
        public static final int dashboard_tab_content_red=0x7f020047;
        public static final int dashboard_tab_divider=0x7f020048;
        public static final int dashboard_tab_header_black=0x7f020049;
        public static final int dashboard_tab_header_blue=0x7f02004a;
        public static final int dashboard_tab_header_green=0x7f02004b;
        public static final int dashboard_tab_header_red=0x7f02004c;
        public static final int dropbox_logo_black_small=0x7f02004d;
        public static final int gd_action_bar_add=0x7f02004e;
        public static final int gd_action_bar_all_friends=0x7f02004f;
        public static final int gd_action_bar_compass=0x7f020050;
        public static final int gd_action_bar_compose=0x7f020051;
        public static final int gd_action_bar_edit=0x7f020052;
        public static final int gd_action_bar_export=0x7f020053;
        public static final int gd_action_bar_eye=0x7f020054;
        public static final int gd_action_bar_gallery=0x7f020055;
        public static final int gd_action_bar_group=0x7f020056;
        public static final int gd_action_bar_help=0x7f020057;
        public static final int gd_action_bar_home=0x7f020058;
        public static final int gd_action_bar_info=0x7f020059;
        public static final int gd_action_bar_item=0x7f02005a;
        public static final int gd_action_bar_item_focused=0x7f02005b;
        public static final int gd_action_bar_item_pressed=0x7f02005c;
        public static final int gd_action_bar_list=0x7f02005d;
        public static final int gd_action_bar_locate=0x7f02005e;
        public static final int gd_action_bar_locate_myself=0x7f02005f;
        public static final int gd_action_bar_mail=0x7f020060;
        public static final int gd_action_bar_refresh=0x7f020061;
        public static final int gd_action_bar_search=0x7f020062;
        public static final int gd_action_bar_settings=0x7f020063;
        public static final int gd_action_bar_share=0x7f020064;
        public static final int gd_action_bar_slideshow=0x7f020065;
        public static final int gd_action_bar_sort_by_size=0x7f020066;
        public static final int gd_action_bar_star=0x7f020067;
        public static final int gd_action_bar_take_photo=0x7f020068;
        public static final int gd_action_bar_talk=0x7f020069;
        public static final int gd_action_bar_trashcan=0x7f02006a;
        public static final int gd_page_indicator_dot=0x7f02006b;
        public static final int gd_page_indicator_dot_focused=0x7f02006c;
        public static final int gd_page_indicator_dot_normal=0x7f02006d;
        public static final int gd_page_indicator_dot_normal_focused=0x7f02006e;
        public static final int gd_page_indicator_dot_normal_normal=0x7f02006f;
        public static final int gd_page_indicator_dot_normal_pressed=0x7f020070;
        public static final int gd_page_indicator_dot_pressed=0x7f020071;
        public static final int gd_page_indicator_dot_selected=0x7f020072;
        public static final int gd_page_indicator_dot_selected_focused=0x7f020073;
        public static final int gd_page_indicator_dot_selected_normal=0x7f020074;
        public static final int gd_page_indicator_dot_selected_pressed=0x7f020075;
        public static final int gd_quick_action_arrow_up=0x7f020076;
        public static final int gd_quick_action_bar_arrow_down=0x7f020077;
        public static final int gd_quick_action_bar_background=0x7f020078;
        public static final int gd_quick_action_bar_bottom_frame=0x7f020079;
        public static final int gd_quick_action_bar_grip_left=0x7f02007a;
        public static final int gd_quick_action_bar_grip_right=0x7f02007b;
        public static final int gd_quick_action_bar_item=0x7f02007c;
        public static final int gd_quick_action_bar_item_normal=0x7f02007d;
        public static final int gd_quick_action_bar_item_pressed=0x7f02007e;
        public static final int gd_quick_action_bar_item_selected=0x7f02007f;
        public static final int gd_quick_action_grid_arrow_down=0x7f020080;
        public static final int gd_quick_action_grid_bg=0x7f020081;
        public static final int gd_quick_action_grid_bottom_frame=0x7f020082;
        public static final int gd_quick_action_grid_selector=0x7f020083;
        public static final int gd_quick_action_grid_selector_focused=0x7f020084;
        public static final int gd_quick_action_grid_selector_pressed=0x7f020085;
        public static final int gd_quick_action_top_frame=0x7f020086;
        public static final int gd_segment_checkmark=0x7f020087;
        public static final int gd_segment_checkmark_off=0x7f020088;
        public static final int gd_segment_checkmark_on=0x7f020089;
        public static final int gd_segment_divider=0x7f02008a;
        public static final int gd_segment_label=0x7f02008b;
        public static final int gd_segment_label_focused=0x7f02008c;
        public static final int gd_segment_label_normal=0x7f02008d;
        public static final int gd_segment_label_pressed=0x7f02008e;
        public static final int gd_shadow_bottom=0x7f02008f;
        public static final int gd_shadow_top=0x7f020090;
        public static final int gd_tab_indicator=0x7f020091;
        public static final int gd_tab_indicator_normal=0x7f020092;
        public static final int gd_tab_indicator_pressed=0x7f020093;
        public static final int gd_tab_indicator_selected=0x7f020094;
        public static final int gd_tab_indicator_unselected=0x7f020095;
        public static final int ic_arrow_left=0x7f020096;
        public static final int ic_button_dashboard_add=0x7f020097;
        public static final int ic_button_dashboard_picture=0x7f020098;
        public static final int ic_button_dashboard_search=0x7f020099;
        public static final int ic_comment=0x7f02009a;
        public static final int ic_dashboard_add_new_black=0x7f02009b;
        public static final int ic_dashboard_add_new_blue=0x7f02009c;
        public static final int ic_dashboard_add_new_green=0x7f02009d;
        public static final int ic_dashboard_add_new_red=0x7f02009e;
        public static final int ic_dashboard_folders_black=0x7f02009f;
        public static final int ic_dashboard_folders_blue=0x7f0200a0;
        public static final int ic_dashboard_folders_green=0x7f0200a1;
        public static final int ic_dashboard_folders_red=0x7f0200a2;
        public static final int ic_dashboard_notes_black=0x7f0200a3;
        public static final int ic_dashboard_notes_blue=0x7f0200a4;
        public static final int ic_dashboard_notes_green=0x7f0200a5;
        public static final int ic_dashboard_notes_red=0x7f0200a6;
        public static final int ic_dashboard_picture_black=0x7f0200a7;
        public static final int ic_dashboard_picture_blue=0x7f0200a8;
        public static final int ic_dashboard_picture_green=0x7f0200a9;
        public static final int ic_dashboard_picture_red=0x7f0200aa;
        public static final int ic_dashboard_search_black=0x7f0200ab;
        public static final int ic_dashboard_search_blue=0x7f0200ac;
        public static final int ic_dashboard_search_green=0x7f0200ad;
        public static final int ic_dashboard_search_red=0x7f0200ae;
        public static final int ic_dashboard_tags_black=0x7f0200af;
        public static final int ic_dashboard_tags_blue=0x7f0200b0;
        public static final int ic_dashboard_tags_green=0x7f0200b1;
        public static final int ic_dashboard_tags_red=0x7f0200b2;
        public static final int ic_edit=0x7f0200b3;
        public static final int ic_editor_b=0x7f0200b4;
        public static final int ic_editor_bold_normal=0x7f0200b5;
        public static final int ic_editor_bold_pressed=0x7f0200b6;
        public static final int ic_editor_bullet=0x7f0200b7;
        public static final int ic_editor_checkbox=0x7f0200b8;
        public static final int ic_editor_font_increase_normal=0x7f0200b9;
        public static final int ic_editor_font_increase_pressed=0x7f0200ba;
        public static final int ic_editor_i=0x7f0200bb;
        public static final int ic_editor_insert_tag_normal=0x7f0200bc;
        public static final int ic_editor_insert_tag_pressed=0x7f0200bd;
        public static final int ic_editor_italic_normal=0x7f0200be;
        public static final int ic_editor_italic_pressed=0x7f0200bf;
        public static final int ic_editor_number=0x7f0200c0;
        public static final int ic_editor_separator=0x7f0200c1;
        public static final int ic_editor_tag=0x7f0200c2;
        public static final int ic_editor_u=0x7f0200c3;
        public static final int ic_editor_underline_normal=0x7f0200c4;
        public static final int ic_editor_underline_pressed=0x7f0200c5;
        public static final int ic_folder_up=0x7f0200c6;
        public static final int ic_folder_up_disabled=0x7f0200c7;
        public static final int ic_is_favorite_off=0x7f0200c8;
        public static final int ic_is_favorite_on=0x7f0200c9;
        public static final int ic_launcher_app_icon_bnoted=0x7f0200ca;
        public static final int ic_lock=0x7f0200cb;
        public static final int ic_menu_attachment=0x7f0200cc;
        public static final int ic_menu_binit_logo=0x7f0200cd;
        public static final int ic_menu_icon_bnoted_logo=0x7f0200ce;
        public static final int ic_menu_icon_bnoted_logo_square=0x7f0200cf;
        public static final int ic_picture=0x7f0200d0;
        public static final int ic_picture_rotate_left=0x7f0200d1;
        public static final int ic_picture_rotate_right=0x7f0200d2;
        public static final int ic_picture_rotate_right_action_bar=0x7f0200d3;
        public static final int ic_save=0x7f0200d4;
        public static final int ic_user=0x7f0200d5;
        public static final int ic_zoomin=0x7f0200d6;
        public static final int ic_zoomin_gray=0x7f0200d7;
        public static final int ic_zoomout=0x7f0200d8;
        public static final int ic_zoomout_gray=0x7f0200d9;
        public static final int icon=0x7f0200da;
        public static final int icon_delete=0x7f0200db;
        public static final int icon_start=0x7f0200dc;
        public static final int line_black=0x7f0200dd;
        public static final int logo_bnoted_pro=0x7f0200de;
        public static final int no_preview_available=0x7f0200df;
        public static final int notelabelblue=0x7f0200e0;
        public static final int notelabelblue_big=0x7f0200e1;
        public static final int notelabelblue_small=0x7f0200e2;
        public static final int notelabelgold=0x7f0200e3;
        public static final int notelabelgold_big=0x7f0200e4;
        public static final int notelabelgold_small=0x7f0200e5;
        public static final int notelabelgreen=0x7f0200e6;
        public static final int notelabelgreen_big=0x7f0200e7;
        public static final int notelabelgreen_small=0x7f0200e8;
        public static final int notelabelorange=0x7f0200e9;
        public static final int notelabelorange_big=0x7f0200ea;
        public static final int notelabelorange_small=0x7f0200eb;
        public static final int notelabelpurple=0x7f0200ec;
        public static final int notelabelpurple_big=0x7f0200ed;
        public static final int notelabelpurple_small=0x7f0200ee;
        public static final int notelabelred=0x7f0200ef;
        public static final int notelabelred_big=0x7f0200f0;
        public static final int notelabelred_small=0x7f0200f1;
        public static final int notesrowbackground_black=0x7f0200f2;
        public static final int notesrowbackground_blue=0x7f0200f3;
        public static final int notesrowbackground_green=0x7f0200f4;
        public static final int notesrowbackground_red=0x7f0200f5;
        public static final int roundedcorners_fine_background_black=0x7f0200f6;
        public static final int roundedcorners_fine_background_blue=0x7f0200f7;
        public static final int roundedcorners_fine_background_green=0x7f0200f8;
        public static final int roundedcorners_fine_background_red=0x7f0200f9;
        public static final int roundedcorners_title_block_background_black=0x7f0200fa;
        public static final int roundedcorners_title_block_background_blue=0x7f0200fb;
        public static final int roundedcorners_title_block_background_green=0x7f0200fc;
        public static final int roundedcorners_title_block_background_red=0x7f0200fd;
        public static final int roundedcornersbackground_black=0x7f0200fe;
        public static final int roundedcornersbackground_blue=0x7f0200ff;
        public static final int roundedcornersbackground_green=0x7f020100;
        public static final int roundedcornersbackground_red=0x7f020101;
        public static final int roundedcornersdarkbackground_black=0x7f020102;
        public static final int roundedcornersdarkbackground_blue=0x7f020103;
        public static final int roundedcornersdarkbackground_green=0x7f020104;
        public static final int roundedcornersdarkbackground_red=0x7f020105;
        public static final int separator_bg=0x7f020106;
        public static final int sliding_drawer_handle_black=0x7f020107;
        public static final int sliding_drawer_handle_black_normal=0x7f020108;
        public static final int sliding_drawer_handle_black_pressed=0x7f020109;
        public static final int sliding_drawer_handle_black_selected=0x7f02010a;
        public static final int sliding_drawer_handle_blue=0x7f02010b;
        public static final int sliding_drawer_handle_blue_normal=0x7f02010c;
        public static final int sliding_drawer_handle_blue_pressed=0x7f02010d;
        public static final int sliding_drawer_handle_blue_selected=0x7f02010e;
        public static final int sliding_drawer_handle_green=0x7f02010f;
        public static final int sliding_drawer_handle_green_normal=0x7f020110;
        public static final int sliding_drawer_handle_green_pressed=0x7f020111;
        public static final int sliding_drawer_handle_green_selected=0x7f020112;
        public static final int sliding_drawer_handle_red=0x7f020113;
        public static final int sliding_drawer_handle_red_normal=0x7f020114;
        public static final int sliding_drawer_handle_red_pressed=0x7f020115;
        public static final int sliding_drawer_handle_red_selected=0x7f020116;
    }
    public static final class id {
        public static final int AboutTextViewAbout=0x7f070015;
        public static final int AboutTextViewBPro=0x7f070017;
        public static final int ActiveUserTextView=0x7f0700bb;
        public static final int AdMobLinearLayout=0x7f07001b;
        public static final int AddNote=0x7f070023;
        public static final int AddNoteText=0x7f070024;
        public static final int AddPicture=0x7f070025;
        public static final int AddPictureText=0x7f070026;
        public static final int BoldTextButton=0x7f070067;
        public static final int BulletedListTextButton=0x7f07006b;
        public static final int BuyViaAndroidMarket=0x7f070019;
        public static final int CategoriesButton=0x7f070095;
        public static final int CategoriesListViewMain=0x7f070090;
        public static final int CategoriesListViewNoteList=0x7f07008f;
        public static final int CategorySpinner=0x7f070065;
        public static final int CheckboxTextButton=0x7f07006d;
        public static final int ColorLabelTitle=0x7f070083;
        public static final int ColorTagNoteDetail=0x7f070071;
        public static final int ColorTagSpinner=0x7f070066;
        public static final int ColorsButton=0x7f070099;
        public static final int CommentsListNoteDetail=0x7f070077;
        public static final int CommentsTextBoxNotesRow=0x7f07009f;
        public static final int CommentsTitleLayoutNoteDetail=0x7f07007c;
        public static final int CommentsTitleTextViewNoteDetail=0x7f07007d;
        public static final int ContentTextBoxNotesRow=0x7f07009e;
        public static final int DashBoardListViewMain=0x7f070037;
        public static final int DashboardMainButtons2Layout=0x7f070029;
        public static final int DashboardMainButtonsLayout=0x7f070022;
        public static final int DashboardTabsLayout=0x7f07001f;
        public static final int DateLabelNotesRow=0x7f07009c;
        public static final int DialogLayout=0x7f070038;
        public static final int DownloadBLicensedButton=0x7f070018;
        public static final int DropboxLogo=0x7f070039;
        public static final int EditCategoriesListView=0x7f07001c;
        public static final int FavoritesListViewMain=0x7f070033;
        public static final int FolderLocationTitle=0x7f070082;
        public static final int FolderNameTextView=0x7f0700a1;
        public static final int Folders=0x7f07002d;
        public static final int FullNameTextView=0x7f0700ba;
        public static final int GoToFoldersListButtonDashBoard=0x7f07002e;
        public static final int GoToNotesListButtonDashBoard=0x7f07002b;
        public static final int GoToTagsListButtonDashBoard=0x7f070031;
        public static final int IncreaseFontButton=0x7f07006a;
        public static final int InsertImageButton=0x7f07006f;
        public static final int InsertTagButton=0x7f07006e;
        public static final int ItalicTextButton=0x7f070068;
        public static final int LogoutButton=0x7f0700b7;
        public static final int NameLabelCategoryRow=0x7f07001d;
        public static final int NoteLabelNotesRow=0x7f07009b;
        public static final int Notes=0x7f07002a;
        public static final int NotesListViewNoteList=0x7f07008e;
        public static final int NotesRowLayout=0x7f07009a;
        public static final int NrOfFoldersButtonDashBoard=0x7f07002f;
        public static final int NrOfNotesButtonDashBoard=0x7f07002c;
        public static final int NrOfTagsButtonDashBoard=0x7f070032;
        public static final int NumberedListTextButton=0x7f07006c;
        public static final int PasswordDialogLayout=0x7f0700a3;
        public static final int PictureLinearLayoutPictureDetail=0x7f0700ad;
        public static final int PicturesFrameLayoutNoteDetail=0x7f07007a;
        public static final int PicturesGalleryNoteDetail=0x7f07007b;
        public static final int PicturesTextBoxNotesRow=0x7f0700a0;
        public static final int PicturesTitleLayoutNoteDetail=0x7f070078;
        public static final int PicturesTitleTextViewNoteDetail=0x7f070079;
        public static final int RelatedByTagsListNoteDetail=0x7f070080;
        public static final int RelatedByTagsTitleLayoutNoteDetail=0x7f07007e;
        public static final int RelatedByTagsTitleTextViewNoteDetail=0x7f07007f;
        public static final int RootLayoutNoteDetail=0x7f070075;
        public static final int RootLayoutNoteEdit=0x7f07005f;
        public static final int Search=0x7f070027;
        public static final int SearchText=0x7f070028;
        public static final int SearchesButton=0x7f070097;
        public static final int SlidingDrawerFrameLayout=0x7f07001e;
        public static final int StyleControlsLayoutNoteEdit=0x7f070061;
        public static final int Tags=0x7f070030;
        public static final int TagsButton=0x7f070096;
        public static final int TagsListView=0x7f0700b0;
        public static final int TitleLabelNotesRow=0x7f07009d;
        public static final int TitleLayoutNoteDetail=0x7f070070;
        public static final int TitleNoteDetail=0x7f070072;
        public static final int TitleTextView=0x7f0700b1;
        public static final int TodosButton=0x7f070098;
        public static final int UnderlineTextButton=0x7f070069;
        public static final int UserNameTextView=0x7f0700b9;
        public static final int UserRowLayout=0x7f0700b8;
        public static final int UsersListView=0x7f0700b6;
        public static final int ZoominButtonPictureDetail=0x7f0700af;
        public static final int ZoomoutButtonPictureDetail=0x7f0700ae;
        public static final int actionButtonsLayout=0x7f070064;
        public static final int actionButtonsLayoutDetailControl=0x7f070088;
        public static final int action_title=0x7f0700a4;
        public static final int active_user_label=0x7f070020;
        public static final int bodyDetailControl=0x7f070086;
        public static final int cancel_button=0x7f0700aa;
        public static final int categoryButtonsLayout=0x7f070094;
        public static final int changedLabelDetailControl=0x7f070089;
        public static final int changedTextViewDetailControl=0x7f07008a;
        public static final int contentLayoutSlidingDrawerDashboard=0x7f070036;
        public static final int contentLayoutSlidingDrawerNoteList=0x7f070093;
        public static final int createdLabelDetailControl=0x7f07008b;
        public static final int createdTextViewDetailControl=0x7f07008c;
        public static final int drawerHandleDashboard=0x7f070035;
        public static final int drawerHandleNoteList=0x7f070092;
        public static final int dropbox_action_title=0x7f07003a;
        public static final int dropbox_info=0x7f070042;
        public static final int dropbox_path=0x7f070048;
        public static final int dropbox_root=0x7f070046;
        public static final int editBody=0x7f070063;
        public static final int editCategoryBody=0x7f07001a;
        public static final int editTitle=0x7f070062;
        public static final int email_text=0x7f0700b3;
        public static final int firstname_text=0x7f0700b4;
        public static final int folder_navigation_layout=0x7f070044;
        public static final int gd_action_bar=0x7f070012;
        public static final int gd_action_bar_content_view=0x7f070014;
        public static final int gd_action_bar_home_item=0x7f07004b;
        public static final int gd_action_bar_host=0x7f070013;
        public static final int gd_action_bar_item=0x7f07004d;
        public static final int gd_action_bar_item_progress_bar=0x7f07004e;
        public static final int gd_action_bar_title=0x7f07004c;
        public static final int gd_description=0x7f07004f;
        public static final int gd_drawable=0x7f070050;
        public static final int gd_progress_bar=0x7f070052;
        public static final int gd_segmented_bar=0x7f070010;
        public static final int gd_segmented_content_view=0x7f070011;
        public static final int gd_separator_text=0x7f07005b;
        public static final int gd_subtext=0x7f07005c;
        public static final int gd_subtitle=0x7f07005d;
        public static final int gd_text=0x7f070051;
        public static final int gd_thumbnail=0x7f07005e;
        public static final int gdi_arrow_down=0x7f070059;
        public static final int gdi_arrow_up=0x7f070054;
        public static final int gdi_footer=0x7f070058;
        public static final int gdi_grid=0x7f07005a;
        public static final int gdi_header=0x7f070053;
        public static final int gdi_quick_action_items=0x7f070057;
        public static final int gdi_rack=0x7f070056;
        public static final int gdi_scroll=0x7f070055;
        public static final int get_button=0x7f0700ab;
        public static final int go_folder_up_button=0x7f070045;
        public static final int isFavorite=0x7f070074;
        public static final int isLocked=0x7f0700a2;
        public static final int isLockedImageView=0x7f070073;
        public static final int lastname_text=0x7f0700b5;
        public static final int layout_logged_in=0x7f070043;
        public static final int layout_logged_out=0x7f07003f;
        public static final int layout_no_access=0x7f07003b;
        public static final int link_button=0x7f070040;
        public static final int mainLayoutNoteDetail=0x7f070076;
        public static final int mainLinearLayout=0x7f07008d;
        public static final int no_pro_license=0x7f07003d;
        public static final int password_confirmation_text=0x7f0700a8;
        public static final int password_hint_text=0x7f0700a9;
        public static final int password_hint_textview=0x7f0700a6;
        public static final int password_text=0x7f0700a7;
        public static final int press_menu_for_more=0x7f07004a;
        public static final int pro_button=0x7f07003e;
        public static final int result_text=0x7f0700ac;
        public static final int select_folder_button=0x7f070049;
        public static final int separator=0x7f070047;
        public static final int slidingDrawerDashboard=0x7f070034;
        public static final int slidingDrawerNoteList=0x7f070091;
        public static final int titleLayoutDetailControl=0x7f070085;
        public static final int username_text=0x7f0700b2;
        public static final int webbodyDetailControl=0x7f070087;
        public static final int webbodyLayoutControl=0x7f070084;
        public static final int widget54=0x7f070060;
        public static final int scrollViewBuyProLicenseText=0x7f070016;
        public static final int scrollViewDashboard=0x7f070021;
        public static final int scrollViewForm=0x7f0700a5;
        public static final int scrollViewMoreContent=0x7f070081;
        public static final int scrollViewNoteDetail=0x7f070041;
        public static final int scrollViewProVersion=0x7f07003c;
        public static final int single=0x7f07000e;
        public static final int multiple=0x7f07000f;
        public static final int normal=0x7f070000;
        public static final int dashboard=0x7f070001;
        public static final int ldpi=0x7f070003;
        public static final int mdpi=0x7f070004;
        public static final int hdpi=0x7f070005;
        public static final int xhdpi=0x7f070006;
        public static final int top=0x7f070007;
        public static final int bottom=0x7f070008;
        public static final int left=0x7f070009;
        public static final int right=0x7f07000a;
        public static final int center_vertical=0x7f07000b;
        public static final int center_horizontal=0x7f07000c;
        public static final int center=0x7f07000d;
        public static final int empty=0x7f070002;
        public static final int AddvAllNotesViewButtonDevTools=0x7f0700bc;
        public static final int AddPictureAttachmentTypeButtonMain=0x7f0700bd;
        public static final int AddvPicturesViewButtonMain=0x7f0700be;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int bpro=0x7f030001;
        public static final int category_edit=0x7f030002;
        public static final int categorylist=0x7f030003;
        public static final int categoryrow=0x7f030004;
        public static final int dashboard=0x7f030005;
        public static final int dropbox_window=0x7f030006;
        public static final int file_row=0x7f030007;
        public static final int gd_action_bar_dashboard=0x7f030008;
        public static final int gd_action_bar_empty=0x7f030009;
        public static final int gd_action_bar_item_base=0x7f03000a;
        public static final int gd_action_bar_item_loader=0x7f03000b;
        public static final int gd_action_bar_normal=0x7f03000c;
        public static final int gd_content_dashboard=0x7f03000d;
        public static final int gd_content_empty=0x7f03000e;
        public static final int gd_content_normal=0x7f03000f;
        public static final int gd_description_item_view=0x7f030010;
        public static final int gd_drawable_item_view=0x7f030011;
        public static final int gd_expandable_list_content_dashboard=0x7f030012;
        public static final int gd_expandable_list_content_empty=0x7f030013;
        public static final int gd_expandable_list_content_normal=0x7f030014;
        public static final int gd_list_content_dashboard=0x7f030015;
        public static final int gd_list_content_empty=0x7f030016;
        public static final int gd_list_content_normal=0x7f030017;
        public static final int gd_long_text_item_view=0x7f030018;
        public static final int gd_progress_item_view=0x7f030019;
        public static final int gd_quick_action_bar=0x7f03001a;
        public static final int gd_quick_action_bar_item=0x7f03001b;
        public static final int gd_quick_action_grid=0x7f03001c;
        public static final int gd_quick_action_grid_item=0x7f03001d;
        public static final int gd_segment=0x7f03001e;
        public static final int gd_separator_item_view=0x7f03001f;
        public static final int gd_subtext_item_view=0x7f030020;
        public static final int gd_subtitle_item_view=0x7f030021;
        public static final int gd_tab_content=0x7f030022;
        public static final int gd_tab_indicator=0x7f030023;
        public static final int gd_text_item_view=0x7f030024;
        public static final int gd_thumbnail_item_view=0x7f030025;
        public static final int note_edit=0x7f030026;
        public static final int notedetail=0x7f030027;
        public static final int notedetail_control=0x7f030028;
        public static final int notelist=0x7f030029;
        public static final int notesrow=0x7f03002a;
        public static final int password_window=0x7f03002b;
        public static final int picturedetail=0x7f03002c;
        public static final int taglist=0x7f03002d;
        public static final int upgrade_window=0x7f03002e;
        public static final int userdetail=0x7f03002f;
        public static final int userlist=0x7f030030;
        public static final int userrow=0x7f030031;
        public static final int dev_tools=0x7f030032;
    }
    public static final class raw {
        public static final int db_change_scripts=0x7f060000;
    }
    public static final class string {
        public static final int AboutText=0x7f0a0052;
        public static final int BPro_BuyProLicenseText=0x7f0a0089;
        public static final int BPro_install_error=0x7f0a008b;
        public static final int BPro_upgrade_to_b_noted_pro=0x7f0a008a;
        public static final int CategoryList_new_folder=0x7f0a008c;
        public static final int CategorySpinnerPrompt=0x7f0a0050;
        public static final int ColorTagSpinnerPrompt=0x7f0a0051;
        public static final int CommentOn=0x7f0a0053;
        public static final int CommentsTitle=0x7f0a0054;
        public static final int DropboxActivity_action_export_backup_title=0x7f0a00e5;
        public static final int DropboxActivity_action_export_note_title=0x7f0a00e3;
        public static final int DropboxActivity_action_import_backup_title=0x7f0a00e4;
        public static final int DropboxActivity_action_import_note_title=0x7f0a00e2;
        public static final int DropboxActivity_cancel=0x7f0a00e0;
        public static final int DropboxActivity_link_to_dropbox=0x7f0a00de;
        public static final int DropboxActivity_logged_out=0x7f0a00e6;
        public static final int DropboxActivity_no_access=0x7f0a00e7;
        public static final int DropboxActivity_press_menu=0x7f0a00e1;
        public static final int DropboxActivity_select_folder=0x7f0a00e8;
        public static final int DropboxActivity_unlink_from_dropbox=0x7f0a00df;
        public static final int FoldersButtonDashBoard=0x7f0a007e;
        public static final int NoComments=0x7f0a0055;
        public static final int NoPictures=0x7f0a007c;
        public static final int NoteDetail_NotesRelatedByTagTitle=0x7f0a00b0;
        public static final int NoteDetail_color_label=0x7f0a00aa;
        public static final int NoteDetail_folder_location=0x7f0a00a9;
        public static final int NoteDetail_hide_quick_access=0x7f0a00ab;
        public static final int NoteDetail_menu_duplicate=0x7f0a00ad;
        public static final int NoteDetail_menu_encrypt=0x7f0a00ae;
        public static final int NoteDetail_menu_export_note=0x7f0a00a7;
        public static final int NoteDetail_menu_export_note_to_Dropbox=0x7f0a00a8;
        public static final int NoteDetail_menu_remove_encryption=0x7f0a00af;
        public static final int NoteDetail_menu_share_note=0x7f0a00a6;
        public static final int NoteDetail_show_quick_access=0x7f0a00ac;
        public static final int NoteEdit_content_hint=0x7f0a00b5;
        public static final int NoteEdit_new_tag=0x7f0a00b2;
        public static final int NoteEdit_pick_a_tag=0x7f0a00b3;
        public static final int NoteEdit_title_hint=0x7f0a00b4;
        public static final int NoteEdit_window_title=0x7f0a00b1;
        public static final int NoteList_file_must_have_a_txt_extension=0x7f0a00be;
        public static final int NoteList_file_not_found=0x7f0a00bf;
        public static final int NoteList_import_error=0x7f0a00c0;
        public static final int NoteList_import_note_cancelled=0x7f0a00bd;
        public static final int NoteList_loading_notes=0x7f0a00bc;
        public static final int NoteList_menu_import_note=0x7f0a00b7;
        public static final int NoteList_menu_import_note_from_Dropbox=0x7f0a00b8;
        public static final int NoteList_no=0x7f0a00bb;
        public static final int NoteList_no_file_explorer_found=0x7f0a00b9;
        public static final int NoteList_show_hide_folders=0x7f0a00b6;
        public static final int NoteList_yes=0x7f0a00ba;
        public static final int NotesButtonDashBoard=0x7f0a007d;
        public static final int PicturesTitle=0x7f0a007b;
        public static final int Preferences_NotesList=0x7f0a00c6;
        public static final int Preferences_Storage=0x7f0a00c1;
        public static final int Preferences_copying_database_to=0x7f0a00c4;
        public static final int Preferences_moving_db_to_sd_card_is_only_for_pro_version=0x7f0a00c2;
        public static final int Preferences_moving_db_to_sd_card_not_yet_available=0x7f0a00c5;
        public static final int Preferences_only_available_in_pro_version=0x7f0a00c3;
        public static final int RemovePictureButtonPictureDetail=0x7f0a0078;
        public static final int RemovePictureDialogMessage=0x7f0a007a;
        public static final int RemovePictureDialogTitle=0x7f0a0079;
        public static final int TagList_add_tag_information=0x7f0a00e9;
        public static final int TagsButtonDashBoard=0x7f0a007f;
        public static final int TurnLeftButtonPictureDetail=0x7f0a0076;
        public static final int TurnRightButtonPictureDetail=0x7f0a0077;
        public static final int UserDetail_title_edit_user=0x7f0a00ef;
        public static final int UserDetail_title_new_user=0x7f0a00ee;
        public static final int UserList_delete_user_title=0x7f0a00ec;
        public static final int UserList_new_user_menu=0x7f0a00eb;
        public static final int UserList_title=0x7f0a00ea;
        public static final int Userlist_delete_user_message=0x7f0a00ed;
        public static final int ZoominButtonPictureDetail=0x7f0a0075;
        public static final int ZoomoutButtonPictureDetail=0x7f0a0074;
        public static final int add_category_button=0x7f0a0023;
        public static final int add_note_button=0x7f0a0022;
        public static final int add_picture_button=0x7f0a0025;
        public static final int app_name=0x7f0a001c;
        public static final int app_name_short=0x7f0a001d;
        public static final int backup_dir=0x7f0a001e;
        public static final int categories_title=0x7f0a0020;
        public static final int categorylist_text_size_preference_dialog_title=0x7f0a0069;
        public static final int categorylist_text_size_preference_summary=0x7f0a0068;
        public static final int categorylist_text_size_preference_title=0x7f0a0067;
        public static final int crash_dialog_comment_prompt=0x7f0a0072;
        public static final int crash_dialog_ok_toast=0x7f0a0073;
        public static final int crash_dialog_text=0x7f0a0071;
        public static final int crash_dialog_title=0x7f0a0070;
        public static final int crash_notif_text=0x7f0a006f;
        public static final int crash_notif_ticker_text=0x7f0a006d;
        public static final int crash_notif_title=0x7f0a006e;
        public static final int dashboard_all_notes=0x7f0a008d;
        public static final int dashboard_are_you_sure=0x7f0a009b;
        public static final int dashboard_external_storage_not_available=0x7f0a009c;
        public static final int dashboard_folders=0x7f0a0092;
        public static final int dashboard_hide_quick_access=0x7f0a009e;
        public static final int dashboard_menu_backup_db=0x7f0a0097;
        public static final int dashboard_menu_launch_b_licensed=0x7f0a0095;
        public static final int dashboard_menu_upgrade_to_b_noted_pro=0x7f0a0094;
        public static final int dashboard_menu_user_profiles=0x7f0a00a5;
        public static final int dashboard_menu_visit_b_noted_blog=0x7f0a0096;
        public static final int dashboard_new=0x7f0a008e;
        public static final int dashboard_no=0x7f0a009a;
        public static final int dashboard_no_file_explorer_found=0x7f0a0098;
        public static final int dashboard_notes=0x7f0a0091;
        public static final int dashboard_picture=0x7f0a008f;
        public static final int dashboard_restore_db_cancelled=0x7f0a009d;
        public static final int dashboard_search=0x7f0a0090;
        public static final int dashboard_show_hide_favorites=0x7f0a00a1;
        public static final int dashboard_show_quick_access=0x7f0a009f;
        public static final int dashboard_tags=0x7f0a0093;
        public static final int dashboard_tell_your_friends_content=0x7f0a00a4;
        public static final int dashboard_tell_your_friends_menu=0x7f0a00a2;
        public static final int dashboard_tell_your_friends_title=0x7f0a00a3;
        public static final int dashboard_visit_b_noted_blog=0x7f0a00a0;
        public static final int dashboard_yes=0x7f0a0099;
        public static final int database_helper_toast_performing_db_upgrade=0x7f0a004f;
        public static final int delete_message=0x7f0a002a;
        public static final int delete_message_category=0x7f0a002b;
        public static final int delete_title=0x7f0a0028;
        public static final int delete_title_category=0x7f0a0029;
        public static final int demo_record_help_comments_questions=0x7f0a00f4;
        public static final int demo_record_new_features=0x7f0a00f3;
        public static final int demo_record_planning_comment=0x7f0a00f1;
        public static final int demo_record_planning_comment_sub1=0x7f0a00f2;
        public static final int demo_record_planning_main=0x7f0a00f0;
        public static final int detail_label_changed=0x7f0a0049;
        public static final int detail_label_created=0x7f0a0048;
        public static final int edit_note_button=0x7f0a0026;
        public static final int editor_text_size_preference_dialog_title=0x7f0a0066;
        public static final int editor_text_size_preference_summary=0x7f0a0065;
        public static final int editor_text_size_preference_title=0x7f0a0064;
        public static final int export_dismiss_button=0x7f0a0033;
        public static final int export_failure_io_error=0x7f0a0032;
        public static final int export_failure_missing_sd=0x7f0a0031;
        public static final int export_failure_title=0x7f0a002f;
        public static final int export_success=0x7f0a0030;
        public static final int export_success_title=0x7f0a002e;
        public static final int gallery_delete_picture=0x7f0a006b;
        public static final int gallery_view_picture=0x7f0a006c;
        public static final int gd_add=0x7f0a000b;
        public static final int gd_all_friends=0x7f0a0016;
        public static final int gd_compass=0x7f0a000f;
        public static final int gd_compose=0x7f0a0003;
        public static final int gd_edit=0x7f0a000a;
        public static final int gd_export=0x7f0a0004;
        public static final int gd_eye=0x7f0a0015;
        public static final int gd_gallery=0x7f0a0018;
        public static final int gd_go_home=0x7f0a0000;
        public static final int gd_search=0x7f0a0001;
        public static final int gd_group=0x7f0a0017;
        public static final int gd_help=0x7f0a0010;
        public static final int gd_info=0x7f0a0011;
        public static final int gd_list=0x7f0a0013;
        public static final int gd_locate=0x7f0a0009;
        public static final int gd_locate_myself=0x7f0a000e;
        public static final int gd_mail=0x7f0a001a;
        public static final int gd_pick_photo=0x7f0a0008;
        public static final int gd_refresh=0x7f0a0006;
        public static final int gd_talk=0x7f0a0002;
        public static final int gd_settings=0x7f0a0012;
        public static final int gd_share=0x7f0a0005;
        public static final int gd_slideshow=0x7f0a0019;
        public static final int gd_sort_by_size=0x7f0a000d;
        public static final int gd_star=0x7f0a000c;
        public static final int gd_take_photo=0x7f0a0007;
        public static final int gd_trashcan=0x7f0a0014;
        public static final int hello=0x7f0a001b;
        public static final int import_cancel_button=0x7f0a0037;
        public static final int import_confirm_body=0x7f0a0035;
        public static final int import_confirm_button=0x7f0a0036;
        public static final int import_confirm_title=0x7f0a0034;
        public static final int import_failure_corrupt=0x7f0a003c;
        public static final int import_failure_io=0x7f0a003b;
        public static final int import_failure_nofile=0x7f0a003d;
        public static final int import_failure_title=0x7f0a003a;
        public static final int import_success=0x7f0a0038;
        public static final int import_success_title=0x7f0a0039;
        public static final int menu_about=0x7f0a0045;
        public static final int menu_categories=0x7f0a004a;
        public static final int menu_comment=0x7f0a0046;
        public static final int menu_delete=0x7f0a0042;
        public static final int menu_delete_category=0x7f0a004c;
        public static final int menu_edit=0x7f0a003f;
        public static final int menu_email=0x7f0a003e;
        public static final int menu_export=0x7f0a0043;
        public static final int menu_import=0x7f0a0044;
        public static final int menu_preferences=0x7f0a004b;
        public static final int menu_recent=0x7f0a0041;
        public static final int menu_restore_backup=0x7f0a0047;
        public static final int menu_start=0x7f0a0040;
        public static final int no_button=0x7f0a002d;
        public static final int note_detail_title_shared_data=0x7f0a004e;
        public static final int note_text_size_preference_dialog_title=0x7f0a0063;
        public static final int note_text_size_preference_summary=0x7f0a0062;
        public static final int note_text_size_preference_title=0x7f0a0061;
        public static final int note_title_intro=0x7f0a001f;
        public static final int notelist_preview_lines_preference_dialog_title=0x7f0a0060;
        public static final int notelist_preview_lines_preference_summary=0x7f0a005f;
        public static final int notelist_preview_lines_preference_title=0x7f0a005e;
        public static final int notelist_text_size_preference_dialog_title=0x7f0a005d;
        public static final int notelist_text_size_preference_summary=0x7f0a005c;
        public static final int notelist_text_size_preference_title=0x7f0a005b;
        public static final int preference_activity_title=0x7f0a0056;
        public static final int preference_category_appearance_title=0x7f0a0057;
        public static final int preference_category_miscellaneous_title=0x7f0a00da;
        public static final int preference_category_notes_title=0x7f0a00c7;
        public static final int preference_miscellaneous_advertising_bannermode_dialog_title=0x7f0a00d6;
        public static final int preference_miscellaneous_advertising_bannermode_summary=0x7f0a00d5;
        public static final int preference_miscellaneous_advertising_bannermode_title=0x7f0a00d4;
        public static final int preference_miscellaneous_allow_analytics_tracking=0x7f0a00db;
        public static final int preference_miscellaneous_allow_analytics_tracking_off=0x7f0a00dd;
        public static final int preference_miscellaneous_allow_analytics_tracking_on=0x7f0a00dc;
        public static final int preference_note_numbers_to_links=0x7f0a00c8;
        public static final int preference_note_numbers_to_links_pro_version_only=0x7f0a00cb;
        public static final int preference_note_numbers_to_links_summary_off=0x7f0a00ca;
        public static final int preference_note_numbers_to_links_summary_on=0x7f0a00c9;
        public static final int preference_note_show_related_notes=0x7f0a00d7;
        public static final int preference_note_show_related_notes_summary_off=0x7f0a00d9;
        public static final int preference_note_show_related_notes_summary_on=0x7f0a00d8;
        public static final int preference_notelist_show_folder_label=0x7f0a00cc;
        public static final int preference_notelist_show_folder_label_off=0x7f0a00ce;
        public static final int preference_notelist_show_folder_label_on=0x7f0a00cd;
        public static final int preference_notelist_show_folder_label_pro_version_only=0x7f0a00cf;
        public static final int preference_notelist_time_label_dialog_title=0x7f0a00d2;
        public static final int preference_notelist_time_label_pro_version_only=0x7f0a00d3;
        public static final int preference_notelist_time_label_summary=0x7f0a00d1;
        public static final int preference_notelist_time_label_title=0x7f0a00d0;
        public static final int restore_failed=0x7f0a006a;
        public static final int rotate_left=0x7f0a0087;
        public static final int rotate_right=0x7f0a0088;
        public static final int save_button=0x7f0a0027;
        public static final int search_title=0x7f0a004d;
        public static final int tabula_BarAddObjectsToNote_AddComment=0x7f0a0084;
        public static final int tabula_BarAddObjectsToNote_AddPictureFromCamera=0x7f0a0086;
        public static final int tabula_BarAddObjectsToNote_AddPictureFromGallery=0x7f0a0085;
        public static final int tabula_QuickActionBarSortByCreatedAsc=0x7f0a0080;
        public static final int tabula_QuickActionBarSortByCreatedDes=0x7f0a0081;
        public static final int tabula_QuickActionBarSortByUpdatedAsc=0x7f0a0082;
        public static final int tabula_QuickActionBarSortByUpdatedDes=0x7f0a0083;
        public static final int tags_title=0x7f0a0021;
        public static final int take_photo_button=0x7f0a0024;
        public static final int theme_preference_dialog_title=0x7f0a005a;
        public static final int theme_preference_summary=0x7f0a0059;
        public static final int theme_preference_title=0x7f0a0058;
        public static final int yes_button=0x7f0a002c;
    }
    public static final class style {
        public static final int GreenDroid=0x7f0b0006;
        public static final int GreenDroid_Animation=0x7f0b002c;
        public static final int GreenDroid_Animation_PopDown=0x7f0b002d;
        public static final int GreenDroid_Animation_PopDown_Center=0x7f0b0030;
        public static final int GreenDroid_Animation_PopDown_Left=0x7f0b002e;
        public static final int GreenDroid_Animation_PopDown_Right=0x7f0b002f;
        public static final int GreenDroid_Animation_PopUp=0x7f0b0031;
        public static final int GreenDroid_Animation_PopUp_Center=0x7f0b0034;
        public static final int GreenDroid_Animation_PopUp_Left=0x7f0b0032;
        public static final int GreenDroid_Animation_PopUp_Right=0x7f0b0033;
        public static final int GreenDroid_Widget=0x7f0b0007;
        public static final int GreenDroid_Widget_ActionBar=0x7f0b001f;
        public static final int GreenDroid_Widget_ActionBar_Dashboard=0x7f0b0020;
        public static final int GreenDroid_Widget_ActionBar_Empty=0x7f0b0021;
        public static final int GreenDroid_Widget_ActionBar_Item=0x7f0b0022;
        public static final int GreenDroid_Widget_ActionBar_Title=0x7f0b0023;
        public static final int GreenDroid_Widget_ItemView=0x7f0b0008;
        public static final int GreenDroid_Widget_ItemView_DescriptionItemView=0x7f0b000b;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView=0x7f0b000d;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable=0x7f0b000e;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text=0x7f0b000f;
        public static final int GreenDroid_Widget_ItemView_LongTextItemView=0x7f0b000a;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView=0x7f0b0010;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar=0x7f0b0011;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text=0x7f0b0012;
        public static final int GreenDroid_Widget_ItemView_SeparatorItemView=0x7f0b000c;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView=0x7f0b0016;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext=0x7f0b0018;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text=0x7f0b0017;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView=0x7f0b0013;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle=0x7f0b0015;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text=0x7f0b0014;
        public static final int GreenDroid_Widget_ItemView_TextItemView=0x7f0b0009;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView=0x7f0b0019;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle=0x7f0b001b;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text=0x7f0b001a;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail=0x7f0b001c;
        public static final int GreenDroid_Widget_PageIndicator=0x7f0b002b;
        public static final int GreenDroid_Widget_QuickAction=0x7f0b0025;
        public static final int GreenDroid_Widget_QuickAction_Bar=0x7f0b0026;
        public static final int GreenDroid_Widget_QuickAction_Bar_Item=0x7f0b0029;
        public static final int GreenDroid_Widget_QuickAction_Grid=0x7f0b0027;
        public static final int GreenDroid_Widget_QuickAction_Grid_Item=0x7f0b002a;
        public static final int GreenDroid_Widget_QuickAction_Item=0x7f0b0028;
        public static final int GreenDroid_Widget_SegmentedBar=0x7f0b001d;
        public static final int GreenDroid_Widget_SegmentedHost=0x7f0b001e;
        public static final int GreenDroid_Widget_TabIndicator=0x7f0b0024;
        public static final int SeparatorItemView=0x7f0b0038;
        public static final int TextAppearance=0x7f0b0000;
        public static final int TextAppearanceLarge=0x7f0b0039;
        public static final int TextAppearance_Large=0x7f0b0001;
        public static final int TextAppearance_Medium=0x7f0b0002;
        public static final int TextAppearance_Separator=0x7f0b0004;
        public static final int TextAppearance_Small=0x7f0b0003;
        public static final int TextAppearance_TabIndicator=0x7f0b0005;
        public static final int Theme=0x7f0b0037;
        public static final int Theme_Black=0x7f0b004c;
        public static final int Theme_Black_TweakedItems=0x7f0b004d;
        public static final int Theme_Blue=0x7f0b0048;
        public static final int Theme_Blue_TweakedItems=0x7f0b0049;
        public static final int Theme_Green=0x7f0b004e;
        public static final int Theme_GreenDroid=0x7f0b0035;
        public static final int Theme_GreenDroid_NoTitleBar=0x7f0b0036;
        public static final int Theme_Green_TweakedItems=0x7f0b004f;
        public static final int Theme_Red=0x7f0b004a;
        public static final int Theme_Red_TweakedItems=0x7f0b004b;
        public static final int Theme_Transparent=0x7f0b003a;
        public static final int bin_button_style=0x7f0b003b;
        public static final int button_black=0x7f0b0042;
        public static final int button_blue=0x7f0b003c;
        public static final int button_green=0x7f0b0045;
        public static final int button_group_layout_black=0x7f0b0043;
        public static final int button_group_layout_blue=0x7f0b003d;
        public static final int button_group_layout_green=0x7f0b0046;
        public static final int button_group_layout_red=0x7f0b0040;
        public static final int button_red=0x7f0b003f;
        public static final int sliding_drawer_handle_black=0x7f0b0044;
        public static final int sliding_drawer_handle_blue=0x7f0b003e;
        public static final int sliding_drawer_handle_green=0x7f0b0047;
        public static final int sliding_drawer_handle_red=0x7f0b0041;
    }
    public static final class styleable {
        /** Attributes that can be used with a ActionBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ActionBar_dividerDrawable com.selrerel.notes:dividerDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionBar_dividerWidth com.selrerel.notes:dividerWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionBar_homeDrawable com.selrerel.notes:homeDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionBar_title com.selrerel.notes:title}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionBar_type com.selrerel.notes:type}</code></td><td></td></tr>
           </table>
           @see #ActionBar_dividerDrawable
           @see #ActionBar_dividerWidth
           @see #ActionBar_homeDrawable
           @see #ActionBar_title
           @see #ActionBar_type
         */
        public static final int[] ActionBar = {
            0x7f010047, 0x7f010048, 0x7f01004b, 0x7f01004c,
            0x7f01004d
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dividerDrawable}
          attribute's value can be found in the {@link #ActionBar} array.
          @attr name com.selrerel.notes:dividerDrawable
        */
        public static final int ActionBar_dividerDrawable = 0;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dividerWidth}
          attribute's value can be found in the {@link #ActionBar} array.
          @attr name com.selrerel.notes:dividerWidth
        */
        public static final int ActionBar_dividerWidth = 1;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#title}
          attribute's value can be found in the {@link #ActionBar} array.
          @attr name com.selrerel.notes:title
        */
        public static final int ActionBar_title = 2;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#type}
          attribute's value can be found in the {@link #ActionBar} array.
          @attr name com.selrerel.notes:type
        */
        public static final int ActionBar_type = 3;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#homeDrawable}
          attribute's value can be found in the {@link #ActionBar} array.
          @attr name com.selrerel.notes:homeDrawable
        */
        public static final int ActionBar_homeDrawable = 4;
        /** Attributes that can be used with a AsyncImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AsyncImageView_defaultSrc com.selrerel.notes:defaultSrc}</code></td><td></td></tr>
           <tr><td><code>{@link #AsyncImageView_inDensity com.selrerel.notes:inDensity}</code></td><td></td></tr>
           <tr><td><code>{@link #AsyncImageView_url com.selrerel.notes:url}</code></td><td></td></tr>
           </table>
           @see #AsyncImageView_defaultSrc
           @see #AsyncImageView_inDensity
           @see #AsyncImageView_url
         */
        public static final int[] AsyncImageView = {
            0x7f01004e, 0x7f01004f, 0x7f010050
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#defaultSrc}
          attribute's value can be found in the {@link #AsyncImageView} array.
          @attr name com.selrerel.notes:defaultSrc
        */
        public static final int AsyncImageView_defaultSrc = 0;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#inDensity}
          attribute's value can be found in the {@link #AsyncImageView} array.
          @attr name com.selrerel.notes:inDensity
        */
        public static final int AsyncImageView_inDensity = 2;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#url}
          attribute's value can be found in the {@link #AsyncImageView} array.
          @attr name com.selrerel.notes:url
        */
        public static final int AsyncImageView_url = 1;
        /** Attributes that can be used with a DescriptionItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           </table>
         */
        public static final int[] DescriptionItem = {
        };
        /** Attributes that can be used with a DrawableItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DrawableItem_drawable com.selrerel.notes:drawable}</code></td><td></td></tr>
           </table>
           @see #DrawableItem_drawable
         */
        public static final int[] DrawableItem = {
            0x7f010042
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#drawable}
          attribute's value can be found in the {@link #DrawableItem} array.
          @attr name com.selrerel.notes:drawable
        */
        public static final int DrawableItem_drawable = 0;
        /** Attributes that can be used with a Gallery1.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Gallery1_android_galleryItemBackground android:galleryItemBackground}</code></td><td></td></tr>
           </table>
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #Gallery1} array.
          @attr name android:galleryItemBackground
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
        /** Attributes that can be used with a Item.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Item_enabled com.selrerel.notes:enabled}</code></td><td></td></tr>
           </table>
           @see #Item_enabled
         */
        public static final int[] Item = {
            0x7f01003f
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#enabled}
          attribute's value can be found in the {@link #Item} array.
          @attr name com.selrerel.notes:enabled
        */
        public static final int Item_enabled = 0;
        /** Attributes that can be used with a LabelView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LabelView_textColor com.selrerel.notes:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #LabelView_textSize com.selrerel.notes:textSize}</code></td><td></td></tr>
           </table>
           @see #LabelView_textColor
           @see #LabelView_textSize
         */
        public static final int[] LabelView = {
            0x7f01007a, 0x7f01007b
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#textColor}
          attribute's value can be found in the {@link #LabelView} array.
          @attr name com.selrerel.notes:textColor
        */
        public static final int LabelView_textColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#textSize}
          attribute's value can be found in the {@link #LabelView} array.
          @attr name com.selrerel.notes:textSize
        */
        public static final int LabelView_textSize = 1;
        /** Attributes that can be used with a LongTextItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           </table>
         */
        public static final int[] LongTextItem = {
        };
        /** Attributes that can be used with a PageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PageIndicator_activeDot com.selrerel.notes:activeDot}</code></td><td></td></tr>
           <tr><td><code>{@link #PageIndicator_dotCount com.selrerel.notes:dotCount}</code></td><td></td></tr>
           <tr><td><code>{@link #PageIndicator_dotDrawable com.selrerel.notes:dotDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #PageIndicator_dotSpacing com.selrerel.notes:dotSpacing}</code></td><td></td></tr>
           <tr><td><code>{@link #PageIndicator_dotType com.selrerel.notes:dotType}</code></td><td></td></tr>
           <tr><td><code>{@link #PageIndicator_gravity com.selrerel.notes:gravity}</code></td><td></td></tr>
           </table>
           @see #PageIndicator_activeDot
           @see #PageIndicator_dotCount
           @see #PageIndicator_dotDrawable
           @see #PageIndicator_dotSpacing
           @see #PageIndicator_dotType
           @see #PageIndicator_gravity
         */
        public static final int[] PageIndicator = {
            0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054,
            0x7f010055, 0x7f010056
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#activeDot}
          attribute's value can be found in the {@link #PageIndicator} array.
          @attr name com.selrerel.notes:activeDot
        */
        public static final int PageIndicator_activeDot = 1;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dotCount}
          attribute's value can be found in the {@link #PageIndicator} array.
          @attr name com.selrerel.notes:dotCount
        */
        public static final int PageIndicator_dotCount = 0;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dotDrawable}
          attribute's value can be found in the {@link #PageIndicator} array.
          @attr name com.selrerel.notes:dotDrawable
        */
        public static final int PageIndicator_dotDrawable = 2;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dotSpacing}
          attribute's value can be found in the {@link #PageIndicator} array.
          @attr name com.selrerel.notes:dotSpacing
        */
        public static final int PageIndicator_dotSpacing = 3;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#gravity}
          attribute's value can be found in the {@link #PageIndicator} array.
          @attr name com.selrerel.notes:gravity
        */
        public static final int PageIndicator_gravity = 4;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dotType}
          attribute's value can be found in the {@link #PageIndicator} array.
          @attr name com.selrerel.notes:dotType
        */
        public static final int PageIndicator_dotType = 5;
        /** Attributes that can be used with a ProgressItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ProgressItem_isInProgress com.selrerel.notes:isInProgress}</code></td><td></td></tr>
           </table>
           @see #ProgressItem_isInProgress
         */
        public static final int[] ProgressItem = {
            0x7f010041
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#isInProgress}
          attribute's value can be found in the {@link #ProgressItem} array.
          @attr name com.selrerel.notes:isInProgress
        */
        public static final int ProgressItem_isInProgress = 0;
        /** Attributes that can be used with a SegmentedBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SegmentedBar_dividerDrawable com.selrerel.notes:dividerDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SegmentedBar_dividerWidth com.selrerel.notes:dividerWidth}</code></td><td></td></tr>
           </table>
           @see #SegmentedBar_dividerDrawable
           @see #SegmentedBar_dividerWidth
         */
        public static final int[] SegmentedBar = {
            0x7f010047, 0x7f010048
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dividerDrawable}
          attribute's value can be found in the {@link #SegmentedBar} array.
          @attr name com.selrerel.notes:dividerDrawable
        */
        public static final int SegmentedBar_dividerDrawable = 0;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#dividerWidth}
          attribute's value can be found in the {@link #SegmentedBar} array.
          @attr name com.selrerel.notes:dividerWidth
        */
        public static final int SegmentedBar_dividerWidth = 1;
        /** Attributes that can be used with a SegmentedHost.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SegmentedHost_segmentedBar com.selrerel.notes:segmentedBar}</code></td><td></td></tr>
           <tr><td><code>{@link #SegmentedHost_segmentedContentView com.selrerel.notes:segmentedContentView}</code></td><td></td></tr>
           </table>
           @see #SegmentedHost_segmentedBar
           @see #SegmentedHost_segmentedContentView
         */
        public static final int[] SegmentedHost = {
            0x7f010049, 0x7f01004a
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#segmentedBar}
          attribute's value can be found in the {@link #SegmentedHost} array.
          @attr name com.selrerel.notes:segmentedBar
        */
        public static final int SegmentedHost_segmentedBar = 0;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#segmentedContentView}
          attribute's value can be found in the {@link #SegmentedHost} array.
          @attr name com.selrerel.notes:segmentedContentView
        */
        public static final int SegmentedHost_segmentedContentView = 1;
        /** Attributes that can be used with a SeparatorItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           </table>
         */
        public static final int[] SeparatorItem = {
        };
        /** Attributes that can be used with a SubtextItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SubtextItem_subtext com.selrerel.notes:subtext}</code></td><td></td></tr>
           </table>
           @see #SubtextItem_subtext
         */
        public static final int[] SubtextItem = {
            0x7f010044
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#subtext}
          attribute's value can be found in the {@link #SubtextItem} array.
          @attr name com.selrerel.notes:subtext
        */
        public static final int SubtextItem_subtext = 0;
        /** Attributes that can be used with a SubtitleItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SubtitleItem_subtitle com.selrerel.notes:subtitle}</code></td><td></td></tr>
           </table>
           @see #SubtitleItem_subtitle
         */
        public static final int[] SubtitleItem = {
            0x7f010043
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#subtitle}
          attribute's value can be found in the {@link #SubtitleItem} array.
          @attr name com.selrerel.notes:subtitle
        */
        public static final int SubtitleItem_subtitle = 0;
        /** Attributes that can be used with a TextItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TextItem_text com.selrerel.notes:text}</code></td><td></td></tr>
           </table>
           @see #TextItem_text
         */
        public static final int[] TextItem = {
            0x7f010040
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#text}
          attribute's value can be found in the {@link #TextItem} array.
          @attr name com.selrerel.notes:text
        */
        public static final int TextItem_text = 0;
        /** Attributes that can be used with a ThumbnailItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ThumbnailItem_thumbnail com.selrerel.notes:thumbnail}</code></td><td></td></tr>
           <tr><td><code>{@link #ThumbnailItem_thumbnailURL com.selrerel.notes:thumbnailURL}</code></td><td></td></tr>
           </table>
           @see #ThumbnailItem_thumbnail
           @see #ThumbnailItem_thumbnailURL
         */
        public static final int[] ThumbnailItem = {
            0x7f010045, 0x7f010046
        };
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#thumbnail}
          attribute's value can be found in the {@link #ThumbnailItem} array.
          @attr name com.selrerel.notes:thumbnail
        */
        public static final int ThumbnailItem_thumbnail = 0;
        /**
          <p>This symbol is the offset where the {@link com.selrerel.notes.R.attr#thumbnailURL}
          attribute's value can be found in the {@link #ThumbnailItem} array.
          @attr name com.selrerel.notes:thumbnailURL
        */
        public static final int ThumbnailItem_thumbnailURL = 1;
    };
    public static final class xml {
        public static final int preferences=0x7f050000;
        public static final int searchable=0x7f050001;
    }
}
