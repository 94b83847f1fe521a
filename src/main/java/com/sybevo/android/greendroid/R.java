package com.sybevo.android.greendroid;

public final class R {

	public static final class anim {

		public static final int gd_grow_from_bottom = 2130968576;

		public static final int gd_grow_from_bottomleft_to_topright = 2130968577;

		public static final int gd_grow_from_bottomright_to_topleft = 2130968578;

		public static final int gd_grow_from_top = 2130968579;

		public static final int gd_grow_from_topleft_to_bottomright = 2130968580;

		public static final int gd_grow_from_topright_to_bottomleft = 2130968581;

		public static final int gd_rack = 2130968582;

		public static final int gd_shrink_from_bottom = 2130968583;

		public static final int gd_shrink_from_bottomleft_to_topright = 2130968584;

		public static final int gd_shrink_from_bottomright_to_topleft = 2130968585;

		public static final int gd_shrink_from_top = 2130968586;

		public static final int gd_shrink_from_topleft_to_bottomright = 2130968587;

		public static final int gd_shrink_from_topright_to_bottomleft = 2130968588;

	}

	public static final class array {

		public static final int color_list = 2131492866;

		public static final int colorvalues_list = 2131492867;

		public static final int entries_list_preference = 2131492864;

		public static final int entryvalues_list_preference = 2131492865;

		public static final int notelist_preview_lines_preference_list_entries = 2131492868;

		public static final int notelist_preview_lines_preference_list_entry_values = 2131492869;

		public static final int folderslist_context_menu = 2131492875;

		public static final int noteslist_context_menu = 2131492874;

		public static final int preference_miscellaneous_advertising_bannermode_entries_list = 2131492872;

		public static final int preference_miscellaneous_advertising_bannermode_entryvalues_list = 2131492873;

		public static final int preference_notelist_time_label_entries = 2131492877;

		public static final int preference_notelist_time_label_entry_values = 2131492878;

		public static final int themes_list = 2131492870;

		public static final int themesvalues_list = 2131492871;

		public static final int userslist_context_menu = 2131492876;

	}

	public static final class attr {

		public static final int activeDot = 2130772050;

		public static final int binBackgroundColor = 2130772061;

		public static final int binButton = 2130772062;

		public static final int binButtonDashboard = 2130772082;

		public static final int binButtonEditorBackground = 2130772065;

		public static final int binButtonGradientCenterColor = 2130772068;

		public static final int binButtonGradientEndColor = 2130772069;

		public static final int binButtonGradientStartColor = 2130772067;

		public static final int binButtonStrokeColor = 2130772070;

		public static final int binDashboardTabContent = 2130772081;

		public static final int binDashboardTabHeader = 2130772080;

		public static final int binGroupButton = 2130772063;

		public static final int binGroupButtonLayout = 2130772064;

		public static final int binListViewDivider = 2130772079;

		public static final int binNotesRowBackground = 2130772078;

		public static final int binRoundedCornersBackground = 2130772057;

		public static final int binRoundedCornersDarkBackground = 2130772058;

		public static final int binRoundedCornersFineBackground = 2130772060;

		public static final int binRoundedCornersTitleBlockBackground = 2130772059;

		public static final int binSlidingDrawerHandle = 2130772066;

		public static final int binThemeBaseColor = 2130772071;

		public static final int binThemeBaseColorTransparant = 2130772072;

		public static final int binThemeDarkColor = 2130772075;

		public static final int binThemeDarkColorTransparant = 2130772076;

		public static final int binThemeLightColor = 2130772073;

		public static final int binThemeLightColorTransparant = 2130772074;

		public static final int binThemeUltraLightColor = 2130772077;

		public static final int dashboard_quickaccess = 2130772089;

		public static final int defaultSrc = 2130772046;

		public static final int dividerDrawable = 2130772039;

		public static final int dividerWidth = 2130772040;

		public static final int dotCount = 2130772049;

		public static final int dotDrawable = 2130772051;

		public static final int dotSpacing = 2130772052;

		public static final int dotType = 2130772054;

		public static final int drawable = 2130772034;

		public static final int enabled = 2130772031;

		public static final int gdActionBarApplicationDrawable = 2130772014;

		public static final int gdActionBarBackground = 2130772010;

		public static final int gdActionBarDividerDrawable = 2130772012;

		public static final int gdActionBarDividerStyle = 2130772020;

		public static final int gdActionBarDividerWidth = 2130772013;

		public static final int gdActionBarHomeDrawable = 2130772015;

		public static final int gdActionBarItemBackground = 2130772011;

		public static final int gdActionBarItemColorAlt = 2130772017;

		public static final int gdActionBarItemColorNormal = 2130772016;

		public static final int gdActionBarItemStyle = 2130772021;

		public static final int gdActionBarStyle = 2130772018;

		public static final int gdActionBarTitleColor = 2130772009;

		public static final int gdActionBarTitleStyle = 2130772019;

		public static final int gdDescriptionItemViewStyle = 2130771985;

		public static final int gdDrawableHeight = 2130771974;

		public static final int gdDrawableItemViewStyle = 2130771990;

		public static final int gdDrawableItemViewStyleDrawable = 2130771992;

		public static final int gdDrawableItemViewStyleText = 2130771991;

		public static final int gdDrawableMargin = 2130771975;

		public static final int gdDrawableWidth = 2130771973;

		public static final int gdItemViewPreferredHalfHeight = 2130771980;

		public static final int gdItemViewPreferredHeight = 2130771979;

		public static final int gdItemViewPreferredPaddingLeft = 2130771981;

		public static final int gdLongTextItemViewStyle = 2130771984;

		public static final int gdPageIndicatorStyle = 2130772030;

		public static final int gdProgressBarHeight = 2130771977;

		public static final int gdProgressBarMargin = 2130771978;

		public static final int gdProgressBarWidth = 2130771976;

		public static final int gdProgressItemViewStyle = 2130771987;

		public static final int gdProgressItemViewStyleProgressBar = 2130771989;

		public static final int gdProgressItemViewStyleText = 2130771988;

		public static final int gdQuickActionBarItemStyle = 2130772027;

		public static final int gdQuickActionBarStyle = 2130772026;

		public static final int gdQuickActionGridItemStyle = 2130772029;

		public static final int gdQuickActionGridStyle = 2130772028;

		public static final int gdSegmentBackground = 2130772005;

		public static final int gdSegmentCheckmark = 2130772006;

		public static final int gdSegmentTextColor = 2130772003;

		public static final int gdSegmentTextSize = 2130772004;

		public static final int gdSegmentedBarStyle = 2130772007;

		public static final int gdSegmentedHostStyle = 2130772008;

		public static final int gdSeparatorItemViewPreferredHeight = 2130771982;

		public static final int gdSeparatorItemViewStyle = 2130771986;

		public static final int gdSubtextItemViewStyle = 2130771996;

		public static final int gdSubtextItemViewStyleSubtext = 2130771998;

		public static final int gdSubtextItemViewStyleText = 2130771997;

		public static final int gdSubtitleItemViewStyle = 2130771993;

		public static final int gdSubtitleItemViewStyleSubtitle = 2130771995;

		public static final int gdSubtitleItemViewStyleText = 2130771994;

		public static final int gdTabIndicatorBackground = 2130772024;

		public static final int gdTabIndicatorHeight = 2130772022;

		public static final int gdTabIndicatorStyle = 2130772025;

		public static final int gdTabIndicatorTextAppearance = 2130772023;

		public static final int gdTextAppearance = 2130771968;

		public static final int gdTextAppearanceLarge = 2130771969;

		public static final int gdTextAppearanceMedium = 2130771970;

		public static final int gdTextAppearanceSeparator = 2130771972;

		public static final int gdTextAppearanceSmall = 2130771971;

		public static final int gdTextItemViewStyle = 2130771983;

		public static final int gdThumbnailItemViewStyle = 2130771999;

		public static final int gdThumbnailItemViewStyleSubtitle = 2130772001;

		public static final int gdThumbnailItemViewStyleText = 2130772000;

		public static final int gdThumbnailItemViewStyleThumbnail = 2130772002;

		public static final int gravity = 2130772053;

		public static final int homeDrawable = 2130772045;

		public static final int ic_dashboard_add_new = 2130772083;

		public static final int ic_dashboard_folders = 2130772087;

		public static final int ic_dashboard_notes = 2130772086;

		public static final int ic_dashboard_picture = 2130772084;

		public static final int ic_dashboard_search = 2130772085;

		public static final int ic_dashboard_tags = 2130772088;

		public static final int inDensity = 2130772048;

		public static final int isInProgress = 2130772033;

		public static final int segmentedBar = 2130772041;

		public static final int segmentedContentView = 2130772042;

		public static final int subtext = 2130772036;

		public static final int subtitle = 2130772035;

		public static final int tabulaBackgroundColor = 2130772056;

		public static final int tabulaRoundedCornersBackground = 2130772055;

		public static final int text = 2130772032;

		public static final int textColor = 2130772090;

		public static final int textSize = 2130772091;

		public static final int thumbnail = 2130772037;

		public static final int thumbnailURL = 2130772038;

		public static final int title = 2130772043;

		public static final int type = 2130772044;

		public static final int url = 2130772047;

	}

	public static final class color {

		public static final int black = 2131230728;

		public static final int black_transparent = 2131230729;

		public static final int darkblue = 2131230747;

		public static final int darkblue_transparent = 2131230748;

		public static final int darkgreen = 2131230752;

		public static final int darkgreen_transparent = 2131230753;

		public static final int darkred = 2131230730;

		public static final int darkred_transparent = 2131230731;

		public static final int gd_action_bar_divider_tint = 2131230721;

		public static final int gd_action_bar_tint = 2131230720;

		public static final int gray = 2131230726;

		public static final int gray_transparent = 2131230727;

		public static final int green = 2131230750;

		public static final int green_transparent = 2131230751;

		public static final int lightblue = 2131230742;

		public static final int lightblue_transparent = 2131230743;

		public static final int lightred = 2131230733;

		public static final int lightred_transparent = 2131230734;

		public static final int normalblue = 2131230744;

		public static final int normalblue_transparent = 2131230745;

		public static final int notelabelblue = 2131230756;

		public static final int notelabelgold = 2131230759;

		public static final int notelabelgreen = 2131230757;

		public static final int notelabelorange = 2131230754;

		public static final int notelabelpurple = 2131230758;

		public static final int notelabelred = 2131230755;

		public static final int paleblue = 2131230746;

		public static final int textColor = 2131230739;

		public static final int textColorLight = 2131230740;

		public static final int titlebackgroundcolordarkred = 2131230736;

		public static final int titlebackgroundcolortwitterblue = 2131230737;

		public static final int titletextcolor = 2131230738;

		public static final int transparent = 2131230722;

		public static final int twitterblue = 2131230735;

		public static final int ultralightblue = 2131230741;

		public static final int ultralightgray = 2131230725;

		public static final int ultralightgreen = 2131230749;

		public static final int ultralightred = 2131230732;

		public static final int white = 2131230723;

		public static final int white_transparent = 2131230724;

	}

	public static final class dimen {

		public static final int gd_action_bar_height = 2131296267;

		public static final int gd_arrow_offset = 2131296268;

		public static final int gd_drawable_height = 2131296262;

		public static final int gd_drawable_margin = 2131296263;

		public static final int gd_drawable_width = 2131296261;

		public static final int gd_item_view_half_height = 2131296259;

		public static final int gd_item_view_height = 2131296258;

		public static final int gd_item_view_padding_left = 2131296260;

		public static final int gd_progress_bar_height = 2131296265;

		public static final int gd_progress_bar_margin = 2131296266;

		public static final int gd_progress_bar_width = 2131296264;

		public static final int gd_separator_item_view_height = 2131296256;

		public static final int gd_separator_item_view_padding_left = 2131296257;

	}

	public static final class drawable {

		public static final int action_bar_background_black = 2130837504;

		public static final int action_bar_background_blue = 2130837505;

		public static final int action_bar_background_green = 2130837506;

		public static final int action_bar_background_red = 2130837507;

		public static final int action_bar_divider = 2130837508;

		public static final int ad_go_pro = 2130837509;

		public static final int avail_market_logo2_60 = 2130837510;

		public static final int bin_button = 2130837511;

		public static final int bin_button_normal = 2130837512;

		public static final int bin_button_pressed = 2130837513;

		public static final int bin_button_selected = 2130837514;

		public static final int button_black = 2130837515;

		public static final int button_black_normal = 2130837516;

		public static final int button_black_pressed = 2130837517;

		public static final int button_black_selected = 2130837518;

		public static final int button_blue = 2130837519;

		public static final int button_blue_normal = 2130837520;

		public static final int button_blue_pressed = 2130837521;

		public static final int button_blue_selected = 2130837522;

		public static final int button_dashboard = 2130837523;

		public static final int button_dashboard_black = 2130837524;

		public static final int button_dashboard_black_normal = 2130837525;

		public static final int button_dashboard_black_pressed = 2130837526;

		public static final int button_dashboard_black_selected = 2130837527;

		public static final int button_dashboard_blue = 2130837528;

		public static final int button_dashboard_blue_normal = 2130837529;

		public static final int button_dashboard_blue_pressed = 2130837530;

		public static final int button_dashboard_blue_selected = 2130837531;

		public static final int button_dashboard_green = 2130837532;

		public static final int button_dashboard_green_normal = 2130837533;

		public static final int button_dashboard_green_pressed = 2130837534;

		public static final int button_dashboard_green_selected = 2130837535;

		public static final int button_dashboard_normal = 2130837536;

		public static final int button_dashboard_pressed = 2130837537;

		public static final int button_dashboard_red = 2130837538;

		public static final int button_dashboard_red_normal = 2130837539;

		public static final int button_dashboard_red_pressed = 2130837540;

		public static final int button_dashboard_red_selected = 2130837541;

		public static final int button_dashboard_selected = 2130837542;

		public static final int button_editor_background_black = 2130837543;

		public static final int button_editor_background_blue = 2130837544;

		public static final int button_editor_background_green = 2130837545;

		public static final int button_editor_background_normal_black = 2130837546;

		public static final int button_editor_background_normal_blue = 2130837547;

		public static final int button_editor_background_normal_green = 2130837548;

		public static final int button_editor_background_normal_red = 2130837549;

		public static final int button_editor_background_red = 2130837550;

		public static final int button_editor_background_selected_black = 2130837551;

		public static final int button_editor_background_selected_blue = 2130837552;

		public static final int button_editor_background_selected_green = 2130837553;

		public static final int button_editor_background_selected_red = 2130837554;

		public static final int button_editor_bold = 2130837555;

		public static final int button_editor_font_increase = 2130837556;

		public static final int button_editor_insert_tag = 2130837557;

		public static final int button_editor_italic = 2130837558;

		public static final int button_editor_underline = 2130837559;

		public static final int button_green = 2130837560;

		public static final int button_green_normal = 2130837561;

		public static final int button_green_pressed = 2130837562;

		public static final int button_green_selected = 2130837563;

		public static final int button_red = 2130837564;

		public static final int button_red_normal = 2130837565;

		public static final int button_red_pressed = 2130837566;

		public static final int button_red_selected = 2130837567;

		public static final int dashboard_quickaccess_black = 2130837568;

		public static final int dashboard_quickaccess_blue = 2130837569;

		public static final int dashboard_quickaccess_green = 2130837570;

		public static final int dashboard_quickaccess_red = 2130837571;

		public static final int dashboard_tab_content_black = 2130837572;

		public static final int dashboard_tab_content_blue = 2130837573;

		public static final int dashboard_tab_content_green = 2130837574;

		public static final int dashboard_tab_content_red = 2130837575;

		public static final int dashboard_tab_divider = 2130837576;

		public static final int dashboard_tab_header_black = 2130837577;

		public static final int dashboard_tab_header_blue = 2130837578;

		public static final int dashboard_tab_header_green = 2130837579;

		public static final int dashboard_tab_header_red = 2130837580;

		public static final int dropbox_logo_black_small = 2130837581;

		public static final int gd_action_bar_add = 2130837582;

		public static final int gd_action_bar_all_friends = 2130837583;

		public static final int gd_action_bar_compass = 2130837584;

		public static final int gd_action_bar_compose = 2130837585;

		public static final int gd_action_bar_edit = 2130837586;

		public static final int gd_action_bar_export = 2130837587;

		public static final int gd_action_bar_eye = 2130837588;

		public static final int gd_action_bar_gallery = 2130837589;

		public static final int gd_action_bar_group = 2130837590;

		public static final int gd_action_bar_help = 2130837591;

		public static final int gd_action_bar_home = 2130837592;

		public static final int gd_action_bar_info = 2130837593;

		public static final int gd_action_bar_item = 2130837594;

		public static final int gd_action_bar_item_focused = 2130837595;

		public static final int gd_action_bar_item_pressed = 2130837596;

		public static final int gd_action_bar_list = 2130837597;

		public static final int gd_action_bar_locate = 2130837598;

		public static final int gd_action_bar_locate_myself = 2130837599;

		public static final int gd_action_bar_mail = 2130837600;

		public static final int gd_action_bar_refresh = 2130837601;

		public static final int gd_action_bar_search = 2130837602;

		public static final int gd_action_bar_settings = 2130837603;

		public static final int gd_action_bar_share = 2130837604;

		public static final int gd_action_bar_slideshow = 2130837605;

		public static final int gd_action_bar_sort_by_size = 2130837606;

		public static final int gd_action_bar_star = 2130837607;

		public static final int gd_action_bar_take_photo = 2130837608;

		public static final int gd_action_bar_talk = 2130837609;

		public static final int gd_action_bar_trashcan = 2130837610;

		public static final int gd_page_indicator_dot = 2130837611;

		public static final int gd_page_indicator_dot_focused = 2130837612;

		public static final int gd_page_indicator_dot_normal = 2130837613;

		public static final int gd_page_indicator_dot_normal_focused = 2130837614;

		public static final int gd_page_indicator_dot_normal_normal = 2130837615;

		public static final int gd_page_indicator_dot_normal_pressed = 2130837616;

		public static final int gd_page_indicator_dot_pressed = 2130837617;

		public static final int gd_page_indicator_dot_selected = 2130837618;

		public static final int gd_page_indicator_dot_selected_focused = 2130837619;

		public static final int gd_page_indicator_dot_selected_normal = 2130837620;

		public static final int gd_page_indicator_dot_selected_pressed = 2130837621;

		public static final int gd_quick_action_arrow_up = 2130837622;

		public static final int gd_quick_action_bar_arrow_down = 2130837623;

		public static final int gd_quick_action_bar_background = 2130837624;

		public static final int gd_quick_action_bar_bottom_frame = 2130837625;

		public static final int gd_quick_action_bar_grip_left = 2130837626;

		public static final int gd_quick_action_bar_grip_right = 2130837627;

		public static final int gd_quick_action_bar_item = 2130837628;

		public static final int gd_quick_action_bar_item_normal = 2130837629;

		public static final int gd_quick_action_bar_item_pressed = 2130837630;

		public static final int gd_quick_action_bar_item_selected = 2130837631;

		public static final int gd_quick_action_grid_arrow_down = 2130837632;

		public static final int gd_quick_action_grid_bg = 2130837633;

		public static final int gd_quick_action_grid_bottom_frame = 2130837634;

		public static final int gd_quick_action_grid_selector = 2130837635;

		public static final int gd_quick_action_grid_selector_focused = 2130837636;

		public static final int gd_quick_action_grid_selector_pressed = 2130837637;

		public static final int gd_quick_action_top_frame = 2130837638;

		public static final int gd_segment_checkmark = 2130837639;

		public static final int gd_segment_checkmark_off = 2130837640;

		public static final int gd_segment_checkmark_on = 2130837641;

		public static final int gd_segment_divider = 2130837642;

		public static final int gd_segment_label = 2130837643;

		public static final int gd_segment_label_focused = 2130837644;

		public static final int gd_segment_label_normal = 2130837645;

		public static final int gd_segment_label_pressed = 2130837646;

		public static final int gd_shadow_bottom = 2130837647;

		public static final int gd_shadow_top = 2130837648;

		public static final int gd_tab_indicator = 2130837649;

		public static final int gd_tab_indicator_normal = 2130837650;

		public static final int gd_tab_indicator_pressed = 2130837651;

		public static final int gd_tab_indicator_selected = 2130837652;

		public static final int gd_tab_indicator_unselected = 2130837653;

		public static final int ic_arrow_left = 2130837654;

		public static final int ic_button_dashboard_add = 2130837655;

		public static final int ic_button_dashboard_picture = 2130837656;

		public static final int ic_button_dashboard_search = 2130837657;

		public static final int ic_comment = 2130837658;

		public static final int ic_dashboard_add_new_black = 2130837659;

		public static final int ic_dashboard_add_new_blue = 2130837660;

		public static final int ic_dashboard_add_new_green = 2130837661;

		public static final int ic_dashboard_add_new_red = 2130837662;

		public static final int ic_dashboard_folders_black = 2130837663;

		public static final int ic_dashboard_folders_blue = 2130837664;

		public static final int ic_dashboard_folders_green = 2130837665;

		public static final int ic_dashboard_folders_red = 2130837666;

		public static final int ic_dashboard_notes_black = 2130837667;

		public static final int ic_dashboard_notes_blue = 2130837668;

		public static final int ic_dashboard_notes_green = 2130837669;

		public static final int ic_dashboard_notes_red = 2130837670;

		public static final int ic_dashboard_picture_black = 2130837671;

		public static final int ic_dashboard_picture_blue = 2130837672;

		public static final int ic_dashboard_picture_green = 2130837673;

		public static final int ic_dashboard_picture_red = 2130837674;

		public static final int ic_dashboard_search_black = 2130837675;

		public static final int ic_dashboard_search_blue = 2130837676;

		public static final int ic_dashboard_search_green = 2130837677;

		public static final int ic_dashboard_search_red = 2130837678;

		public static final int ic_dashboard_tags_black = 2130837679;

		public static final int ic_dashboard_tags_blue = 2130837680;

		public static final int ic_dashboard_tags_green = 2130837681;

		public static final int ic_dashboard_tags_red = 2130837682;

		public static final int ic_edit = 2130837683;

		public static final int ic_editor_b = 2130837684;

		public static final int ic_editor_bold_normal = 2130837685;

		public static final int ic_editor_bold_pressed = 2130837686;

		public static final int ic_editor_bullet = 2130837687;

		public static final int ic_editor_checkbox = 2130837688;

		public static final int ic_editor_font_increase_normal = 2130837689;

		public static final int ic_editor_font_increase_pressed = 2130837690;

		public static final int ic_editor_i = 2130837691;

		public static final int ic_editor_insert_tag_normal = 2130837692;

		public static final int ic_editor_insert_tag_pressed = 2130837693;

		public static final int ic_editor_italic_normal = 2130837694;

		public static final int ic_editor_italic_pressed = 2130837695;

		public static final int ic_editor_number = 2130837696;

		public static final int ic_editor_separator = 2130837697;

		public static final int ic_editor_tag = 2130837698;

		public static final int ic_editor_u = 2130837699;

		public static final int ic_editor_underline_normal = 2130837700;

		public static final int ic_editor_underline_pressed = 2130837701;

		public static final int ic_folder_up = 2130837702;

		public static final int ic_folder_up_disabled = 2130837703;

		public static final int ic_is_favorite_off = 2130837704;

		public static final int ic_is_favorite_on = 2130837705;

		public static final int ic_launcher_app_icon_bnoted = 2130837706;

		public static final int ic_lock = 2130837707;

		public static final int ic_menu_attachment = 2130837708;

		public static final int ic_menu_binit_logo = 2130837709;

		public static final int ic_menu_icon_bnoted_logo = 2130837710;

		public static final int ic_menu_icon_bnoted_logo_square = 2130837711;

		public static final int ic_picture = 2130837712;

		public static final int ic_picture_rotate_left = 2130837713;

		public static final int ic_picture_rotate_right = 2130837714;

		public static final int ic_picture_rotate_right_action_bar = 2130837715;

		public static final int ic_save = 2130837716;

		public static final int ic_user = 2130837717;

		public static final int ic_zoomin = 2130837718;

		public static final int ic_zoomin_gray = 2130837719;

		public static final int ic_zoomout = 2130837720;

		public static final int ic_zoomout_gray = 2130837721;

		public static final int icon = 2130837722;

		public static final int icon_delete = 2130837723;

		public static final int icon_start = 2130837724;

		public static final int line_black = 2130837725;

		public static final int logo_bnoted_pro = 2130837726;

		public static final int no_preview_available = 2130837727;

		public static final int notelabelblue = 2130837728;

		public static final int notelabelblue_big = 2130837729;

		public static final int notelabelblue_small = 2130837730;

		public static final int notelabelgold = 2130837731;

		public static final int notelabelgold_big = 2130837732;

		public static final int notelabelgold_small = 2130837733;

		public static final int notelabelgreen = 2130837734;

		public static final int notelabelgreen_big = 2130837735;

		public static final int notelabelgreen_small = 2130837736;

		public static final int notelabelorange = 2130837737;

		public static final int notelabelorange_big = 2130837738;

		public static final int notelabelorange_small = 2130837739;

		public static final int notelabelpurple = 2130837740;

		public static final int notelabelpurple_big = 2130837741;

		public static final int notelabelpurple_small = 2130837742;

		public static final int notelabelred = 2130837743;

		public static final int notelabelred_big = 2130837744;

		public static final int notelabelred_small = 2130837745;

		public static final int notesrowbackground_black = 2130837746;

		public static final int notesrowbackground_blue = 2130837747;

		public static final int notesrowbackground_green = 2130837748;

		public static final int notesrowbackground_red = 2130837749;

		public static final int roundedcorners_fine_background_black = 2130837750;

		public static final int roundedcorners_fine_background_blue = 2130837751;

		public static final int roundedcorners_fine_background_green = 2130837752;

		public static final int roundedcorners_fine_background_red = 2130837753;

		public static final int roundedcorners_title_block_background_black = 2130837754;

		public static final int roundedcorners_title_block_background_blue = 2130837755;

		public static final int roundedcorners_title_block_background_green = 2130837756;

		public static final int roundedcorners_title_block_background_red = 2130837757;

		public static final int roundedcornersbackground_black = 2130837758;

		public static final int roundedcornersbackground_blue = 2130837759;

		public static final int roundedcornersbackground_green = 2130837760;

		public static final int roundedcornersbackground_red = 2130837761;

		public static final int roundedcornersdarkbackground_black = 2130837762;

		public static final int roundedcornersdarkbackground_blue = 2130837763;

		public static final int roundedcornersdarkbackground_green = 2130837764;

		public static final int roundedcornersdarkbackground_red = 2130837765;

		public static final int separator_bg = 2130837766;

		public static final int sliding_drawer_handle_black = 2130837767;

		public static final int sliding_drawer_handle_black_normal = 2130837768;

		public static final int sliding_drawer_handle_black_pressed = 2130837769;

		public static final int sliding_drawer_handle_black_selected = 2130837770;

		public static final int sliding_drawer_handle_blue = 2130837771;

		public static final int sliding_drawer_handle_blue_normal = 2130837772;

		public static final int sliding_drawer_handle_blue_pressed = 2130837773;

		public static final int sliding_drawer_handle_blue_selected = 2130837774;

		public static final int sliding_drawer_handle_green = 2130837775;

		public static final int sliding_drawer_handle_green_normal = 2130837776;

		public static final int sliding_drawer_handle_green_pressed = 2130837777;

		public static final int sliding_drawer_handle_green_selected = 2130837778;

		public static final int sliding_drawer_handle_red = 2130837779;

		public static final int sliding_drawer_handle_red_normal = 2130837780;

		public static final int sliding_drawer_handle_red_pressed = 2130837781;

		public static final int sliding_drawer_handle_red_selected = 2130837782;

	}

	public static final class id {

		public static final int AboutTextViewAbout = 2131165205;

		public static final int AboutTextViewBPro = 2131165207;

		public static final int ActiveUserTextView = 2131165371;

		public static final int AdMobLinearLayout = 2131165211;

		public static final int AddNote = 2131165219;

		public static final int AddNoteText = 2131165220;

		public static final int AddPicture = 2131165221;

		public static final int AddPictureText = 2131165222;

		public static final int BoldTextButton = 2131165287;

		public static final int BulletedListTextButton = 2131165291;

		public static final int BuyViaAndroidMarket = 2131165209;

		public static final int CategoriesButton = 2131165333;

		public static final int CategoriesListViewMain = 2131165328;

		public static final int CategoriesListViewNoteList = 2131165327;

		public static final int CategorySpinner = 2131165285;

		public static final int CheckboxTextButton = 2131165293;

		public static final int ColorLabelTitle = 2131165315;

		public static final int ColorTagNoteDetail = 2131165297;

		public static final int ColorTagSpinner = 2131165286;

		public static final int ColorsButton = 2131165337;

		public static final int CommentsListNoteDetail = 2131165303;

		public static final int CommentsTextBoxNotesRow = 2131165343;

		public static final int CommentsTitleLayoutNoteDetail = 2131165308;

		public static final int CommentsTitleTextViewNoteDetail = 2131165309;

		public static final int ContentTextBoxNotesRow = 2131165342;

		public static final int DashBoardListViewMain = 2131165239;

		public static final int DashboardMainButtons2Layout = 2131165225;

		public static final int DashboardMainButtonsLayout = 2131165218;

		public static final int DashboardTabsLayout = 2131165215;

		public static final int DateLabelNotesRow = 2131165340;

		public static final int DialogLayout = 2131165240;

		public static final int DownloadBLicensedButton = 2131165208;

		public static final int DropboxLogo = 2131165241;

		public static final int EditCategoriesListView = 2131165212;

		public static final int FavoritesListViewMain = 2131165235;

		public static final int FolderLocationTitle = 2131165314;

		public static final int FolderNameTextView = 2131165345;

		public static final int Folders = 2131165229;

		public static final int FullNameTextView = 2131165370;

		public static final int GoToFoldersListButtonDashBoard = 2131165230;

		public static final int GoToNotesListButtonDashBoard = 2131165227;

		public static final int GoToTagsListButtonDashBoard = 2131165233;

		public static final int IncreaseFontButton = 2131165290;

		public static final int InsertImageButton = 2131165295;

		public static final int InsertTagButton = 2131165294;

		public static final int ItalicTextButton = 2131165288;

		public static final int LogoutButton = 2131165367;

		public static final int NameLabelCategoryRow = 2131165213;

		public static final int NoteLabelNotesRow = 2131165339;

		public static final int Notes = 2131165226;

		public static final int NotesListViewNoteList = 2131165326;

		public static final int NotesRowLayout = 2131165338;

		public static final int NrOfFoldersButtonDashBoard = 2131165231;

		public static final int NrOfNotesButtonDashBoard = 2131165228;

		public static final int NrOfTagsButtonDashBoard = 2131165234;

		public static final int NumberedListTextButton = 2131165292;

		public static final int PasswordDialogLayout = 2131165347;

		public static final int PictureLinearLayoutPictureDetail = 2131165357;

		public static final int PicturesFrameLayoutNoteDetail = 2131165306;

		public static final int PicturesGalleryNoteDetail = 2131165307;

		public static final int PicturesTextBoxNotesRow = 2131165344;

		public static final int PicturesTitleLayoutNoteDetail = 2131165304;

		public static final int PicturesTitleTextViewNoteDetail = 2131165305;

		public static final int RelatedByTagsListNoteDetail = 2131165312;

		public static final int RelatedByTagsTitleLayoutNoteDetail = 2131165310;

		public static final int RelatedByTagsTitleTextViewNoteDetail = 2131165311;

		public static final int RootLayoutNoteDetail = 2131165301;

		public static final int RootLayoutNoteEdit = 2131165279;

		public static final int Search = 2131165223;

		public static final int SearchText = 2131165224;

		public static final int SearchesButton = 2131165335;

		public static final int SlidingDrawerFrameLayout = 2131165214;

		public static final int StyleControlsLayoutNoteEdit = 2131165281;

		public static final int Tags = 2131165232;

		public static final int TagsButton = 2131165334;

		public static final int TagsListView = 2131165360;

		public static final int TitleLabelNotesRow = 2131165341;

		public static final int TitleLayoutNoteDetail = 2131165296;

		public static final int TitleNoteDetail = 2131165298;

		public static final int TitleTextView = 2131165361;

		public static final int TodosButton = 2131165336;

		public static final int UnderlineTextButton = 2131165289;

		public static final int UserNameTextView = 2131165369;

		public static final int UserRowLayout = 2131165368;

		public static final int UsersListView = 2131165366;

		public static final int ZoominButtonPictureDetail = 2131165359;

		public static final int ZoomoutButtonPictureDetail = 2131165358;

		public static final int actionButtonsLayout = 2131165284;

		public static final int actionButtonsLayoutDetailControl = 2131165320;

		public static final int action_title = 2131165348;

		public static final int active_user_label = 2131165216;

		public static final int bodyDetailControl = 2131165318;

		public static final int bottom = 2131165192;

		public static final int cancel_button = 2131165354;

		public static final int categoryButtonsLayout = 2131165332;

		public static final int center = 2131165197;

		public static final int center_horizontal = 2131165196;

		public static final int center_vertical = 2131165195;

		public static final int changedLabelDetailControl = 2131165321;

		public static final int changedTextViewDetailControl = 2131165322;

		public static final int contentLayoutSlidingDrawerDashboard = 2131165238;

		public static final int contentLayoutSlidingDrawerNoteList = 2131165331;

		public static final int createdLabelDetailControl = 2131165323;

		public static final int createdTextViewDetailControl = 2131165324;

		public static final int dashboard = 2131165185;

		public static final int drawerHandleDashboard = 2131165237;

		public static final int drawerHandleNoteList = 2131165330;

		public static final int dropbox_action_title = 2131165242;

		public static final int dropbox_info = 2131165250;

		public static final int dropbox_path = 2131165256;

		public static final int dropbox_root = 2131165254;

		public static final int editBody = 2131165283;

		public static final int editCategoryBody = 2131165210;

		public static final int editTitle = 2131165282;

		public static final int email_text = 2131165363;

		public static final int empty = 2131165186;

		public static final int firstname_text = 2131165364;

		public static final int folder_navigation_layout = 2131165252;

		public static final int gd_action_bar = 2131165202;

		public static final int gd_action_bar_content_view = 2131165204;

		public static final int gd_action_bar_host = 2131165203;

		public static final int gd_action_bar_home_item = 2131165259;

		public static final int gd_action_bar_item = 2131165261;

		public static final int gd_action_bar_item_progress_bar = 2131165262;

		public static final int gd_action_bar_title = 2131165260;

		public static final int gd_description = 2131165263;

		public static final int gd_drawable = 2131165264;

		public static final int gd_progress_bar = 2131165266;

		public static final int gd_segmented_bar = 2131165200;

		public static final int gd_segmented_content_view = 2131165201;

		public static final int gd_separator_text = 2131165275;

		public static final int gd_subtext = 2131165276;

		public static final int gd_subtitle = 2131165277;

		public static final int gd_text = 2131165265;

		public static final int gd_thumbnail = 2131165278;

		public static final int gdi_arrow_down = 2131165273;

		public static final int gdi_arrow_up = 2131165268;

		public static final int gdi_footer = 2131165272;

		public static final int gdi_grid = 2131165274;

		public static final int gdi_header = 2131165267;

		public static final int gdi_quick_action_items = 2131165271;

		public static final int gdi_rack = 2131165270;

		public static final int gdi_scroll = 2131165269;

		public static final int get_button = 2131165355;

		public static final int go_folder_up_button = 2131165253;

		public static final int hdpi = 2131165189;

		public static final int isFavorite = 2131165300;

		public static final int isLocked = 2131165346;

		public static final int isLockedImageView = 2131165299;

		public static final int lastname_text = 2131165365;

		public static final int layout_logged_in = 2131165251;

		public static final int layout_logged_out = 2131165247;

		public static final int layout_no_access = 2131165243;

		public static final int ldpi = 2131165187;

		public static final int left = 2131165193;

		public static final int link_button = 2131165248;

		public static final int mainLayoutNoteDetail = 2131165302;

		public static final int mainLinearLayout = 2131165325;

		public static final int mdpi = 2131165188;

		public static final int multiple = 2131165199;

		public static final int no_pro_license = 2131165245;

		public static final int normal = 2131165184;

		public static final int password_confirmation_text = 2131165352;

		public static final int password_hint_text = 2131165353;

		public static final int password_hint_textview = 2131165350;

		public static final int password_text = 2131165351;

		public static final int press_menu_for_more = 2131165258;

		public static final int pro_button = 2131165246;

		public static final int result_text = 2131165356;

		public static final int right = 2131165194;

		public static final int scrollViewBuyProLicenseText = 2131165206;

		public static final int scrollViewDashboard = 2131165217;

		public static final int scrollViewForm = 2131165349;

		public static final int scrollViewMoreContent = 2131165313;

		public static final int scrollViewNoteDetail = 2131165249;

		public static final int scrollViewProVersion = 2131165244;

		public static final int select_folder_button = 2131165257;

		public static final int separator = 2131165255;

		public static final int single = 2131165198;

		public static final int slidingDrawerDashboard = 2131165236;

		public static final int slidingDrawerNoteList = 2131165329;

		public static final int titleLayoutDetailControl = 2131165317;

		public static final int top = 2131165191;

		public static final int username_text = 2131165362;

		public static final int webbodyDetailControl = 2131165319;

		public static final int webbodyLayoutControl = 2131165316;

		public static final int widget54 = 2131165280;

		public static final int xhdpi = 2131165190;

	}

	public static final class layout {

		public static final int about = 2130903040;

		public static final int bpro = 2130903041;

		public static final int category_edit = 2130903042;

		public static final int categorylist = 2130903043;

		public static final int categoryrow = 2130903044;

		public static final int dashboard = 2130903045;

		public static final int dropbox_window = 2130903046;

		public static final int file_row = 2130903047;

		public static final int gd_action_bar_dashboard = 2130903048;

		public static final int gd_action_bar_empty = 2130903049;

		public static final int gd_action_bar_item_base = 2130903050;

		public static final int gd_action_bar_item_loader = 2130903051;

		public static final int gd_action_bar_normal = 2130903052;

		public static final int gd_content_dashboard = 2130903053;

		public static final int gd_content_empty = 2130903054;

		public static final int gd_content_normal = 2130903055;

		public static final int gd_description_item_view = 2130903056;

		public static final int gd_drawable_item_view = 2130903057;

		public static final int gd_expandable_list_content_dashboard = 2130903058;

		public static final int gd_expandable_list_content_empty = 2130903059;

		public static final int gd_expandable_list_content_normal = 2130903060;

		public static final int gd_list_content_dashboard = 2130903061;

		public static final int gd_list_content_empty = 2130903062;

		public static final int gd_list_content_normal = 2130903063;

		public static final int gd_long_text_item_view = 2130903064;

		public static final int gd_progress_item_view = 2130903065;

		public static final int gd_quick_action_bar = 2130903066;

		public static final int gd_quick_action_bar_item = 2130903067;

		public static final int gd_quick_action_grid = 2130903068;

		public static final int gd_quick_action_grid_item = 2130903069;

		public static final int gd_segment = 2130903070;

		public static final int gd_separator_item_view = 2130903071;

		public static final int gd_subtext_item_view = 2130903072;

		public static final int gd_subtitle_item_view = 2130903073;

		public static final int gd_tab_content = 2130903074;

		public static final int gd_tab_indicator = 2130903075;

		public static final int gd_text_item_view = 2130903076;

		public static final int gd_thumbnail_item_view = 2130903077;

		public static final int note_edit = 2130903078;

		public static final int notedetail = 2130903079;

		public static final int notedetail_control = 2130903080;

		public static final int notelist = 2130903081;

		public static final int notesrow = 2130903082;

		public static final int password_window = 2130903083;

		public static final int picturedetail = 2130903084;

		public static final int taglist = 2130903085;

		public static final int upgrade_window = 2130903086;

		public static final int userdetail = 2130903087;

		public static final int userlist = 2130903088;

		public static final int userrow = 2130903089;

	}

	public static final class raw {

		public static final int db_change_scripts = 2131099648;

	}

	public static final class string {

		public static final int AboutText = 2131361874;

		public static final int BPro_BuyProLicenseText = 2131361929;

		public static final int BPro_install_error = 2131361931;

		public static final int BPro_upgrade_to_b_noted_pro = 2131361930;

		public static final int CategoryList_new_folder = 2131361932;

		public static final int CategorySpinnerPrompt = 2131361872;

		public static final int ColorTagSpinnerPrompt = 2131361873;

		public static final int CommentOn = 2131361875;

		public static final int CommentsTitle = 2131361876;

		public static final int DropboxActivity_action_export_backup_title = 2131362021;

		public static final int DropboxActivity_action_export_note_title = 2131362019;

		public static final int DropboxActivity_action_import_backup_title = 2131362020;

		public static final int DropboxActivity_action_import_note_title = 2131362018;

		public static final int DropboxActivity_cancel = 2131362016;

		public static final int DropboxActivity_link_to_dropbox = 2131362014;

		public static final int DropboxActivity_logged_out = 2131362022;

		public static final int DropboxActivity_no_access = 2131362023;

		public static final int DropboxActivity_press_menu = 2131362017;

		public static final int DropboxActivity_select_folder = 2131362024;

		public static final int DropboxActivity_unlink_from_dropbox = 2131362015;

		public static final int FoldersButtonDashBoard = 2131361918;

		public static final int NoComments = 2131361877;

		public static final int NoPictures = 2131361916;

		public static final int NoteDetail_NotesRelatedByTagTitle = 2131361968;

		public static final int NoteDetail_color_label = 2131361962;

		public static final int NoteDetail_folder_location = 2131361961;

		public static final int NoteDetail_hide_quick_access = 2131361963;

		public static final int NoteDetail_menu_duplicate = 2131361965;

		public static final int NoteDetail_menu_encrypt = 2131361966;

		public static final int NoteDetail_menu_export_note = 2131361959;

		public static final int NoteDetail_menu_export_note_to_Dropbox = 2131361960;

		public static final int NoteDetail_menu_remove_encryption = 2131361967;

		public static final int NoteDetail_menu_share_note = 2131361958;

		public static final int NoteDetail_show_quick_access = 2131361964;

		public static final int NoteEdit_content_hint = 2131361973;

		public static final int NoteEdit_new_tag = 2131361970;

		public static final int NoteEdit_pick_a_tag = 2131361971;

		public static final int NoteEdit_title_hint = 2131361972;

		public static final int NoteEdit_window_title = 2131361969;

		public static final int NoteList_file_must_have_a_txt_extension = 2131361982;

		public static final int NoteList_file_not_found = 2131361983;

		public static final int NoteList_import_error = 2131361984;

		public static final int NoteList_import_note_cancelled = 2131361981;

		public static final int NoteList_loading_notes = 2131361980;

		public static final int NoteList_menu_import_note = 2131361975;

		public static final int NoteList_menu_import_note_from_Dropbox = 2131361976;

		public static final int NoteList_no = 2131361979;

		public static final int NoteList_no_file_explorer_found = 2131361977;

		public static final int NoteList_show_hide_folders = 2131361974;

		public static final int NoteList_yes = 2131361978;

		public static final int NotesButtonDashBoard = 2131361917;

		public static final int PicturesTitle = 2131361915;

		public static final int Preferences_NotesList = 2131361990;

		public static final int Preferences_Storage = 2131361985;

		public static final int Preferences_copying_database_to = 2131361988;

		public static final int Preferences_moving_db_to_sd_card_is_only_for_pro_version = 2131361986;

		public static final int Preferences_moving_db_to_sd_card_not_yet_available = 2131361989;

		public static final int Preferences_only_available_in_pro_version = 2131361987;

		public static final int RemovePictureButtonPictureDetail = 2131361912;

		public static final int RemovePictureDialogMessage = 2131361914;

		public static final int RemovePictureDialogTitle = 2131361913;

		public static final int TagList_add_tag_information = 2131362025;

		public static final int TagsButtonDashBoard = 2131361919;

		public static final int TurnLeftButtonPictureDetail = 2131361910;

		public static final int TurnRightButtonPictureDetail = 2131361911;

		public static final int UserDetail_title_edit_user = 2131362031;

		public static final int UserDetail_title_new_user = 2131362030;

		public static final int UserList_delete_user_title = 2131362028;

		public static final int UserList_new_user_menu = 2131362027;

		public static final int UserList_title = 2131362026;

		public static final int Userlist_delete_user_message = 2131362029;

		public static final int ZoominButtonPictureDetail = 2131361909;

		public static final int ZoomoutButtonPictureDetail = 2131361908;

		public static final int add_category_button = 2131361827;

		public static final int add_note_button = 2131361826;

		public static final int add_picture_button = 2131361829;

		public static final int app_name = 2131361820;

		public static final int app_name_short = 2131361821;

		public static final int backup_dir = 2131361822;

		public static final int categories_title = 2131361824;

		public static final int categorylist_text_size_preference_dialog_title = 2131361897;

		public static final int categorylist_text_size_preference_summary = 2131361896;

		public static final int categorylist_text_size_preference_title = 2131361895;

		public static final int crash_dialog_comment_prompt = 2131361906;

		public static final int crash_dialog_ok_toast = 2131361907;

		public static final int crash_dialog_text = 2131361905;

		public static final int crash_dialog_title = 2131361904;

		public static final int crash_notif_text = 2131361903;

		public static final int crash_notif_ticker_text = 2131361901;

		public static final int crash_notif_title = 2131361902;

		public static final int dashboard_all_notes = 2131361933;

		public static final int dashboard_are_you_sure = 2131361947;

		public static final int dashboard_external_storage_not_available = 2131361948;

		public static final int dashboard_folders = 2131361938;

		public static final int dashboard_hide_quick_access = 2131361950;

		public static final int dashboard_menu_backup_db = 2131361943;

		public static final int dashboard_menu_launch_b_licensed = 2131361941;

		public static final int dashboard_menu_upgrade_to_b_noted_pro = 2131361940;

		public static final int dashboard_menu_user_profiles = 2131361957;

		public static final int dashboard_menu_visit_b_noted_blog = 2131361942;

		public static final int dashboard_new = 2131361934;

		public static final int dashboard_no = 2131361946;

		public static final int dashboard_no_file_explorer_found = 2131361944;

		public static final int dashboard_notes = 2131361937;

		public static final int dashboard_picture = 2131361935;

		public static final int dashboard_restore_db_cancelled = 2131361949;

		public static final int dashboard_search = 2131361936;

		public static final int dashboard_show_hide_favorites = 2131361953;

		public static final int dashboard_show_quick_access = 2131361951;

		public static final int dashboard_tags = 2131361939;

		public static final int dashboard_tell_your_friends_content = 2131361956;

		public static final int dashboard_tell_your_friends_menu = 2131361954;

		public static final int dashboard_tell_your_friends_title = 2131361955;

		public static final int dashboard_visit_b_noted_blog = 2131361952;

		public static final int dashboard_yes = 2131361945;

		public static final int database_helper_toast_performing_db_upgrade = 2131361871;

		public static final int delete_message = 2131361834;

		public static final int delete_message_category = 2131361835;

		public static final int delete_title = 2131361832;

		public static final int delete_title_category = 2131361833;

		public static final int demo_record_help_comments_questions = 2131362036;

		public static final int demo_record_new_features = 2131362035;

		public static final int demo_record_planning_comment = 2131362033;

		public static final int demo_record_planning_comment_sub1 = 2131362034;

		public static final int demo_record_planning_main = 2131362032;

		public static final int detail_label_changed = 2131361865;

		public static final int detail_label_created = 2131361864;

		public static final int edit_note_button = 2131361830;

		public static final int editor_text_size_preference_dialog_title = 2131361894;

		public static final int editor_text_size_preference_summary = 2131361893;

		public static final int editor_text_size_preference_title = 2131361892;

		public static final int export_dismiss_button = 2131361843;

		public static final int export_failure_io_error = 2131361842;

		public static final int export_failure_missing_sd = 2131361841;

		public static final int export_failure_title = 2131361839;

		public static final int export_success = 2131361840;

		public static final int export_success_title = 2131361838;

		public static final int gallery_delete_picture = 2131361899;

		public static final int gallery_view_picture = 2131361900;

		public static final int gd_add = 2131361803;

		public static final int gd_all_friends = 2131361814;

		public static final int gd_compass = 2131361807;

		public static final int gd_compose = 2131361795;

		public static final int gd_edit = 2131361802;

		public static final int gd_export = 2131361796;

		public static final int gd_eye = 2131361813;

		public static final int gd_gallery = 2131361816;

		public static final int gd_go_home = 2131361792;

		public static final int gd_group = 2131361815;

		public static final int gd_help = 2131361808;

		public static final int gd_info = 2131361809;

		public static final int gd_list = 2131361811;

		public static final int gd_locate = 2131361801;

		public static final int gd_locate_myself = 2131361806;

		public static final int gd_mail = 2131361818;

		public static final int gd_pick_photo = 2131361800;

		public static final int gd_refresh = 2131361798;

		public static final int gd_search = 2131361793;

		public static final int gd_settings = 2131361810;

		public static final int gd_share = 2131361797;

		public static final int gd_slideshow = 2131361817;

		public static final int gd_sort_by_size = 2131361805;

		public static final int gd_star = 2131361804;

		public static final int gd_take_photo = 2131361799;

		public static final int gd_talk = 2131361794;

		public static final int gd_trashcan = 2131361812;

		public static final int hello = 2131361819;

		public static final int import_cancel_button = 2131361847;

		public static final int import_confirm_body = 2131361845;

		public static final int import_confirm_button = 2131361846;

		public static final int import_confirm_title = 2131361844;

		public static final int import_failure_corrupt = 2131361852;

		public static final int import_failure_io = 2131361851;

		public static final int import_failure_nofile = 2131361853;

		public static final int import_failure_title = 2131361850;

		public static final int import_success = 2131361848;

		public static final int import_success_title = 2131361849;

		public static final int menu_about = 2131361861;

		public static final int menu_categories = 2131361866;

		public static final int menu_comment = 2131361862;

		public static final int menu_delete = 2131361858;

		public static final int menu_delete_category = 2131361868;

		public static final int menu_edit = 2131361855;

		public static final int menu_email = 2131361854;

		public static final int menu_export = 2131361859;

		public static final int menu_import = 2131361860;

		public static final int menu_preferences = 2131361867;

		public static final int menu_recent = 2131361857;

		public static final int menu_restore_backup = 2131361863;

		public static final int menu_start = 2131361856;

		public static final int no_button = 2131361837;

		public static final int note_detail_title_shared_data = 2131361870;

		public static final int note_text_size_preference_dialog_title = 2131361891;

		public static final int note_text_size_preference_summary = 2131361890;

		public static final int note_text_size_preference_title = 2131361889;

		public static final int note_title_intro = 2131361823;

		public static final int notelist_preview_lines_preference_dialog_title = 2131361888;

		public static final int notelist_preview_lines_preference_summary = 2131361887;

		public static final int notelist_preview_lines_preference_title = 2131361886;

		public static final int notelist_text_size_preference_dialog_title = 2131361885;

		public static final int notelist_text_size_preference_summary = 2131361884;

		public static final int notelist_text_size_preference_title = 2131361883;

		public static final int preference_activity_title = 2131361878;

		public static final int preference_category_appearance_title = 2131361879;

		public static final int preference_category_miscellaneous_title = 2131362010;

		public static final int preference_category_notes_title = 2131361991;

		public static final int preference_miscellaneous_advertising_bannermode_dialog_title = 2131362006;

		public static final int preference_miscellaneous_advertising_bannermode_summary = 2131362005;

		public static final int preference_miscellaneous_advertising_bannermode_title = 2131362004;

		public static final int preference_miscellaneous_allow_analytics_tracking = 2131362011;

		public static final int preference_miscellaneous_allow_analytics_tracking_off = 2131362013;

		public static final int preference_miscellaneous_allow_analytics_tracking_on = 2131362012;

		public static final int preference_note_numbers_to_links = 2131361992;

		public static final int preference_note_numbers_to_links_pro_version_only = 2131361995;

		public static final int preference_note_numbers_to_links_summary_off = 2131361994;

		public static final int preference_note_numbers_to_links_summary_on = 2131361993;

		public static final int preference_note_show_related_notes = 2131362007;

		public static final int preference_note_show_related_notes_summary_off = 2131362009;

		public static final int preference_note_show_related_notes_summary_on = 2131362008;

		public static final int preference_notelist_show_folder_label = 2131361996;

		public static final int preference_notelist_show_folder_label_off = 2131361998;

		public static final int preference_notelist_show_folder_label_on = 2131361997;

		public static final int preference_notelist_show_folder_label_pro_version_only = 2131361999;

		public static final int preference_notelist_time_label_dialog_title = 2131362002;

		public static final int preference_notelist_time_label_pro_version_only = 2131362003;

		public static final int preference_notelist_time_label_summary = 2131362001;

		public static final int preference_notelist_time_label_title = 2131362000;

		public static final int restore_failed = 2131361898;

		public static final int rotate_left = 2131361927;

		public static final int rotate_right = 2131361928;

		public static final int save_button = 2131361831;

		public static final int search_title = 2131361869;

		public static final int tabula_BarAddObjectsToNote_AddComment = 2131361924;

		public static final int tabula_BarAddObjectsToNote_AddPictureFromCamera = 2131361926;

		public static final int tabula_BarAddObjectsToNote_AddPictureFromGallery = 2131361925;

		public static final int tabula_QuickActionBarSortByCreatedAsc = 2131361920;

		public static final int tabula_QuickActionBarSortByCreatedDes = 2131361921;

		public static final int tabula_QuickActionBarSortByUpdatedAsc = 2131361922;

		public static final int tabula_QuickActionBarSortByUpdatedDes = 2131361923;

		public static final int tags_title = 2131361825;

		public static final int take_photo_button = 2131361828;

		public static final int theme_preference_dialog_title = 2131361882;

		public static final int theme_preference_summary = 2131361881;

		public static final int theme_preference_title = 2131361880;

		public static final int yes_button = 2131361836;

	}

	public static final class style {

		public static final int GreenDroid = 2131427334;

		public static final int GreenDroid_Animation = 2131427372;

		public static final int GreenDroid_Animation_PopDown = 2131427373;

		public static final int GreenDroid_Animation_PopDown_Center = 2131427376;

		public static final int GreenDroid_Animation_PopDown_Left = 2131427374;

		public static final int GreenDroid_Animation_PopDown_Right = 2131427375;

		public static final int GreenDroid_Animation_PopUp = 2131427377;

		public static final int GreenDroid_Animation_PopUp_Center = 2131427380;

		public static final int GreenDroid_Animation_PopUp_Left = 2131427378;

		public static final int GreenDroid_Animation_PopUp_Right = 2131427379;

		public static final int GreenDroid_Widget = 2131427335;

		public static final int GreenDroid_Widget_ActionBar = 2131427359;

		public static final int GreenDroid_Widget_ActionBar_Dashboard = 2131427360;

		public static final int GreenDroid_Widget_ActionBar_Empty = 2131427361;

		public static final int GreenDroid_Widget_ActionBar_Item = 2131427362;

		public static final int GreenDroid_Widget_ActionBar_Title = 2131427363;

		public static final int GreenDroid_Widget_ItemView = 2131427336;

		public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 2131427339;

		public static final int GreenDroid_Widget_ItemView_DrawableItemView = 2131427341;

		public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 2131427342;

		public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 2131427343;

		public static final int GreenDroid_Widget_ItemView_LongTextItemView = 2131427338;

		public static final int GreenDroid_Widget_ItemView_ProgressItemView = 2131427344;

		public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 2131427345;

		public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 2131427346;

		public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 2131427340;

		public static final int GreenDroid_Widget_ItemView_SubtextItemView = 2131427350;

		public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 2131427352;

		public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 2131427351;

		public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 2131427347;

		public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 2131427349;

		public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 2131427348;

		public static final int GreenDroid_Widget_ItemView_TextItemView = 2131427337;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 2131427353;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 2131427355;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 2131427354;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 2131427356;

		public static final int GreenDroid_Widget_PageIndicator = 2131427371;

		public static final int GreenDroid_Widget_QuickAction = 2131427365;

		public static final int GreenDroid_Widget_QuickAction_Bar = 2131427366;

		public static final int GreenDroid_Widget_QuickAction_Bar_Item = 2131427369;

		public static final int GreenDroid_Widget_QuickAction_Grid = 2131427367;

		public static final int GreenDroid_Widget_QuickAction_Grid_Item = 2131427370;

		public static final int GreenDroid_Widget_QuickAction_Item = 2131427368;

		public static final int GreenDroid_Widget_SegmentedBar = 2131427357;

		public static final int GreenDroid_Widget_SegmentedHost = 2131427358;

		public static final int GreenDroid_Widget_TabIndicator = 2131427364;

		public static final int SeparatorItemView = 2131427384;

		public static final int TextAppearance = 2131427328;

		public static final int TextAppearanceLarge = 2131427385;

		public static final int TextAppearance_Large = 2131427329;

		public static final int TextAppearance_Medium = 2131427330;

		public static final int TextAppearance_Separator = 2131427332;

		public static final int TextAppearance_Small = 2131427331;

		public static final int TextAppearance_TabIndicator = 2131427333;

		public static final int Theme = 2131427383;

		public static final int Theme_Black = 2131427404;

		public static final int Theme_Black_TweakedItems = 2131427405;

		public static final int Theme_Blue = 2131427400;

		public static final int Theme_Blue_TweakedItems = 2131427401;

		public static final int Theme_Green = 2131427406;

		public static final int Theme_GreenDroid = 2131427381;

		public static final int Theme_GreenDroid_NoTitleBar = 2131427382;

		public static final int Theme_Green_TweakedItems = 2131427407;

		public static final int Theme_Red = 2131427402;

		public static final int Theme_Red_TweakedItems = 2131427403;

		public static final int Theme_Transparent = 2131427386;

		public static final int bin_button_style = 2131427387;

		public static final int button_black = 2131427394;

		public static final int button_blue = 2131427388;

		public static final int button_green = 2131427397;

		public static final int button_group_layout_black = 2131427395;

		public static final int button_group_layout_blue = 2131427389;

		public static final int button_group_layout_green = 2131427398;

		public static final int button_group_layout_red = 2131427392;

		public static final int button_red = 2131427391;

		public static final int sliding_drawer_handle_black = 2131427396;

		public static final int sliding_drawer_handle_blue = 2131427390;

		public static final int sliding_drawer_handle_green = 2131427399;

		public static final int sliding_drawer_handle_red = 2131427393;

	}

	public static final class styleable {

		public static final int ActionBar_dividerDrawable = 0;

		public static final int ActionBar_dividerWidth = 1;

		public static final int ActionBar_homeDrawable = 4;

		public static final int ActionBar_title = 2;

		public static final int ActionBar_type = 3;

		public static final int AsyncImageView_defaultSrc = 0;

		public static final int AsyncImageView_inDensity = 2;

		public static final int AsyncImageView_url = 1;

		public static final int[] ActionBar = {
				2130772039, 2130772040, 2130772043, 2130772044, 2130772045
		};

		public static final int[] AsyncImageView = {
				2130772046, 2130772047, 2130772048
		};

		public static final int DrawableItem_drawable = 0;

		public static final int[] DescriptionItem = {};

		public static final int[] DrawableItem = {
			2130772034
		};

		public static final int Gallery1_android_galleryItemBackground = 0;

		public static final int[] Gallery1 = {
			16842828
		};

		public static final int Item_enabled = 0;

		public static final int[] Item = {
			2130772031
		};

		public static final int LabelView_textColor = 0;

		public static final int LabelView_textSize = 1;

		public static final int[] LabelView = {
				2130772090, 2130772091
		};

		public static final int[] LongTextItem = {};

		public static final int PageIndicator_activeDot = 1;

		public static final int PageIndicator_dotCount = 0;

		public static final int PageIndicator_dotDrawable = 2;

		public static final int PageIndicator_dotSpacing = 3;

		public static final int PageIndicator_dotType = 5;

		public static final int PageIndicator_gravity = 4;

		public static final int[] PageIndicator = {
				2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054
		};

		public static final int ProgressItem_isInProgress = 0;

		public static final int[] ProgressItem = {
			2130772033
		};

		public static final int SegmentedBar_dividerDrawable = 0;

		public static final int SegmentedBar_dividerWidth = 1;

		public static final int[] SegmentedBar = {
				2130772039, 2130772040
		};

		public static final int SegmentedHost_segmentedBar = 0;

		public static final int SegmentedHost_segmentedContentView = 1;

		public static final int[] SegmentedHost = {
				2130772041, 2130772042
		};

		public static final int[] SeparatorItem = {};

		public static final int SubtextItem_subtext = 0;

		public static final int[] SubtextItem = {
			2130772036
		};

		public static final int SubtitleItem_subtitle = 0;

		public static final int[] SubtitleItem = {
			2130772035
		};

		public static final int TextItem_text = 0;

		public static final int[] TextItem = {
			2130772032
		};

		public static final int ThumbnailItem_thumbnail = 0;

		public static final int ThumbnailItem_thumbnailURL = 1;

		public static final int[] ThumbnailItem = {
				2130772037, 2130772038
		};

	}

	public static final class xml {

		public static final int preferences = 2131034112;

		public static final int searchable = 2131034113;

	}

}
