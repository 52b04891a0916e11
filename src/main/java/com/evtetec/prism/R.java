package com.evtetec.prism;

public final class R {

	private R() {}

	public static final class attr {

		private attr() {}

		public static final int body = 0x7f04008b;
		public static final int collapseMaxLines = 0x7f040143;
		public static final int collapseText = 0x7f040144;
		public static final int dividerColor = 0x7f0401eb;
		public static final int expandText = 0x7f040232;
		public static final int title = 0x7f0405d2;
	}
	public static final class bool {

		private bool() {}

		public static final int video_player_enable_muting = 0x7f05000f;
		public static final int video_player_enable_overflow_menu = 0x7f050010;
		public static final int video_player_enable_sharing = 0x7f050011;
	}
	public static final class color {

		private color() {}

		public static final int black_0 = 0x7f060034;
		public static final int black_100 = 0x7f060035;
		public static final int black_20 = 0x7f060036;
		public static final int black_40 = 0x7f060037;
		public static final int black_50 = 0x7f060038;
		public static final int black_60 = 0x7f060039;
		public static final int black_80 = 0x7f06003a;
		public static final int blue_10 = 0x7f060046;
		public static final int blue_100 = 0x7f060047;
		public static final int blue_20 = 0x7f060048;
		public static final int blue_30 = 0x7f060049;
		public static final int blue_40 = 0x7f06004a;
		public static final int blue_50 = 0x7f06004b;
		public static final int blue_60 = 0x7f06004c;
		public static final int blue_70 = 0x7f06004d;
		public static final int blue_80 = 0x7f06004e;
		public static final int blue_90 = 0x7f06004f;
		public static final int brand_color = 0x7f060051;
		public static final int brand_color_alpha_20 = 0x7f060052;
		public static final int container_color = 0x7f0600c4;
		public static final int green_10 = 0x7f06015d;
		public static final int green_100 = 0x7f06015e;
		public static final int green_20 = 0x7f06015f;
		public static final int green_30 = 0x7f060160;
		public static final int green_40 = 0x7f060161;
		public static final int green_50 = 0x7f060162;
		public static final int green_60 = 0x7f060163;
		public static final int green_70 = 0x7f060164;
		public static final int green_80 = 0x7f060165;
		public static final int green_90 = 0x7f060166;
		public static final int grey_00 = 0x7f060168;
		public static final int grey_10 = 0x7f060169;
		public static final int grey_100 = 0x7f06016a;
		public static final int grey_100_alpha_100 = 0x7f06016b;
		public static final int grey_100_alpha_50 = 0x7f06016c;
		public static final int grey_100_alpha_60 = 0x7f06016d;
		public static final int grey_100_alpha_70 = 0x7f06016e;
		public static final int grey_100_alpha_80 = 0x7f06016f;
		public static final int grey_100_alpha_90 = 0x7f060170;
		public static final int grey_20 = 0x7f060171;
		public static final int grey_30 = 0x7f060172;
		public static final int grey_40 = 0x7f060173;
		public static final int grey_50 = 0x7f060174;
		public static final int grey_60 = 0x7f060175;
		public static final int grey_70 = 0x7f060176;
		public static final int grey_80 = 0x7f060177;
		public static final int grey_80_alpha_100 = 0x7f060178;
		public static final int grey_80_alpha_20 = 0x7f060179;
		public static final int grey_80_alpha_80 = 0x7f06017a;
		public static final int grey_90 = 0x7f06017b;
		public static final int grey_90_alpha_100 = 0x7f06017c;
		public static final int grey_90_alpha_50 = 0x7f06017d;
		public static final int grey_90_alpha_60 = 0x7f06017e;
		public static final int grey_90_alpha_80 = 0x7f06017f;
		public static final int grey_90_alpha_90 = 0x7f060180;
		public static final int light_blue_10 = 0x7f060194;
		public static final int light_blue_100 = 0x7f060195;
		public static final int light_blue_20 = 0x7f060196;
		public static final int light_blue_30 = 0x7f060197;
		public static final int light_blue_40 = 0x7f060198;
		public static final int light_blue_50 = 0x7f060199;
		public static final int light_blue_60 = 0x7f06019a;
		public static final int light_blue_70 = 0x7f06019b;
		public static final int light_blue_80 = 0x7f06019c;
		public static final int light_blue_90 = 0x7f06019d;
		public static final int main_background = 0x7f060364;
		public static final int menu_items = 0x7f06040a;
		public static final int notification_color = 0x7f06045b;
		public static final int progress_bar = 0x7f06047b;
		public static final int purple_10 = 0x7f06047d;
		public static final int purple_100 = 0x7f06047e;
		public static final int purple_20 = 0x7f06047f;
		public static final int purple_30 = 0x7f060480;
		public static final int purple_40 = 0x7f060481;
		public static final int purple_50 = 0x7f060482;
		public static final int purple_60 = 0x7f060483;
		public static final int purple_70 = 0x7f060484;
		public static final int purple_80 = 0x7f060485;
		public static final int purple_90 = 0x7f060486;
		public static final int red_10 = 0x7f06048a;
		public static final int red_100 = 0x7f06048b;
		public static final int red_20 = 0x7f06048c;
		public static final int red_30 = 0x7f06048d;
		public static final int red_40 = 0x7f06048e;
		public static final int red_50 = 0x7f06048f;
		public static final int red_60 = 0x7f060490;
		public static final int red_70 = 0x7f060491;
		public static final int red_80 = 0x7f060492;
		public static final int red_90 = 0x7f060493;
		public static final int stateful_textview_color = 0x7f0604aa;
		public static final int system_error = 0x7f0604b7;
		public static final int system_success = 0x7f0604b8;
		public static final int system_warning = 0x7f0604b9;
		public static final int title_toolbar_color = 0x7f0604c0;
		public static final int toolbar_background = 0x7f0604c4;
		public static final int transparent = 0x7f0604cb;
		public static final int white_0 = 0x7f0604d7;
		public static final int white_10 = 0x7f0604d8;
		public static final int white_100 = 0x7f0604d9;
		public static final int white_15 = 0x7f0604da;
		public static final int white_20 = 0x7f0604db;
		public static final int white_40 = 0x7f0604dc;
		public static final int white_60 = 0x7f0604dd;
		public static final int white_80 = 0x7f0604de;
		public static final int yellow_10 = 0x7f0604e8;
		public static final int yellow_100 = 0x7f0604e9;
		public static final int yellow_20 = 0x7f0604ea;
		public static final int yellow_30 = 0x7f0604eb;
		public static final int yellow_40 = 0x7f0604ec;
		public static final int yellow_50 = 0x7f0604ed;
		public static final int yellow_60 = 0x7f0604ee;
		public static final int yellow_70 = 0x7f0604ef;
		public static final int yellow_80 = 0x7f0604f0;
		public static final int yellow_90 = 0x7f0604f1;
	}
	public static final class dimen {

		private dimen() {}

		public static final int icon_background_size = 0x7f0701dc;
		public static final int image_unavailable_height = 0x7f0701e6;
		public static final int image_unavailable_width = 0x7f0701e7;
		public static final int lead_card_margin_top = 0x7f0701ec;
		public static final int prism_alert_dialog_corner_radius = 0x7f070591;
		public static final int prism_button_stroke_width = 0x7f070592;
		public static final int prism_content_spacing = 0x7f070593;
		public static final int prism_demoted_button_inset = 0x7f070594;
		public static final int prism_error_view_retry_button_margin_top = 0x7f070595;
		public static final int prism_error_view_retry_button_min_height = 0x7f070596;
		public static final int prism_error_view_retry_button_min_width = 0x7f070597;
		public static final int prism_error_view_retry_button_padding = 0x7f070598;
		public static final int prism_icon_button_height = 0x7f070599;
		public static final int prism_icon_button_width = 0x7f07059a;
		public static final int prism_icon_size = 0x7f07059b;
		public static final int prism_margin_percent_five_sixths = 0x7f07059c;
		public static final int prism_margin_percent_full_left = 0x7f07059d;
		public static final int prism_margin_percent_full_right = 0x7f07059e;
		public static final int prism_promoted_button_inset = 0x7f07059f;
		public static final int prism_regular_button_inset = 0x7f0705a0;
		public static final int prism_simple_spacing_width_percent_five_sixths = 0x7f0705a1;
		public static final int prism_simple_spacing_width_percent_full = 0x7f0705a2;
		public static final int prism_simple_spacing_width_percent_full_negative = 0x7f0705a3;
		public static final int prism_simple_spacing_width_percent_one_eighth = 0x7f0705a4;
		public static final int prism_simple_spacing_width_percent_one_fourth = 0x7f0705a5;
		public static final int prism_simple_spacing_width_percent_one_half = 0x7f0705a6;
		public static final int prism_simple_spacing_width_percent_one_sixth = 0x7f0705a7;
		public static final int prism_simple_spacing_width_percent_one_third = 0x7f0705a8;
		public static final int prism_simple_spacing_width_percent_three_fourths = 0x7f0705a9;
		public static final int prism_simple_spacing_width_percent_two_thirds = 0x7f0705aa;
		public static final int prism_single_column_percent = 0x7f0705ab;
		public static final int share_outer_margin = 0x7f0705be;
		public static final int video_icon_button_inset = 0x7f070610;
		public static final int video_icon_height = 0x7f070611;
		public static final int video_icon_width = 0x7f070612;
	}
	public static final class drawable {

		private drawable() {}

		public static final int arrow_back = 0x7f080094;
		public static final int black_gradient = 0x7f08009a;
		public static final int card_fallback_image = 0x7f0800ab;
		public static final int default_dot = 0x7f080125;
		public static final int family_bundle_exclusive_center = 0x7f080188;
		public static final int family_bundle_exclusive_left_aligned = 0x7f080189;
		public static final int gallery_card_indicator = 0x7f080191;
		public static final int gradient_black_3_points = 0x7f0801b2;
		public static final int gradient_grey_3_points = 0x7f0801b3;
		public static final int gradient_horizontal_black_3_points = 0x7f0801b4;
		public static final int ic_chevron_right = 0x7f0801c3;
		public static final int icon_add = 0x7f080292;
		public static final int icon_arrow_back = 0x7f080293;
		public static final int icon_arrow_back_with_background = 0x7f080294;
		public static final int icon_arrow_down = 0x7f080295;
		public static final int icon_arrow_forward = 0x7f080296;
		public static final int icon_arrow_up = 0x7f080297;
		public static final int icon_article = 0x7f080298;
		public static final int icon_bookmark = 0x7f08029b;
		public static final int icon_bookmarked = 0x7f08029c;
		public static final int icon_camera = 0x7f08029d;
		public static final int icon_check = 0x7f08029e;
		public static final int icon_check_circle = 0x7f08029f;
		public static final int icon_checkbox_active = 0x7f0802a0;
		public static final int icon_checkbox_resting = 0x7f0802a1;
		public static final int icon_chevron_down = 0x7f0802a2;
		public static final int icon_chevron_right = 0x7f0802a3;
		public static final int icon_close = 0x7f0802a4;
		public static final int icon_closed_captioning_filled = 0x7f0802a5;
		public static final int icon_closed_captioning_outlined = 0x7f0802a6;
		public static final int icon_delete = 0x7f0802a7;
		public static final int icon_download = 0x7f0802a8;
		public static final int icon_download_cancel = 0x7f0802a9;
		public static final int icon_download_progress = 0x7f0802aa;
		public static final int icon_download_success = 0x7f0802ab;
		public static final int icon_downloaded = 0x7f0802ac;
		public static final int icon_enter_pip = 0x7f0802ad;
		public static final int icon_error = 0x7f0802ae;
		public static final int icon_filter = 0x7f0802af;
		public static final int icon_follow_selected = 0x7f0802b0;
		public static final int icon_follow_unselected = 0x7f0802b1;
		public static final int icon_fullscreen_enter = 0x7f0802b2;
		public static final int icon_fullscreen_exit = 0x7f0802b3;
		public static final int icon_gallery = 0x7f0802b4;
		public static final int icon_gallery_feed = 0x7f0802b5;
		public static final int icon_gallery_unavailable = 0x7f0802b6;
		public static final int icon_gallery_unavailable_sized = 0x7f0802b7;
		public static final int icon_grid = 0x7f0802b8;
		public static final int icon_grid_active = 0x7f0802b9;
		public static final int icon_handle = 0x7f0802ba;
		public static final int icon_home = 0x7f0802bb;
		public static final int icon_home_selected = 0x7f0802bc;
		public static final int icon_home_unselected = 0x7f0802bd;
		public static final int icon_info_circle = 0x7f0802be;
		public static final int icon_library = 0x7f0802bf;
		public static final int icon_library_selected = 0x7f0802c0;
		public static final int icon_library_unselected = 0x7f0802c1;
		public static final int icon_list_active = 0x7f0802c2;
		public static final int icon_live_badge = 0x7f0802c3;
		public static final int icon_live_badge_v2 = 0x7f0802c4;
		public static final int icon_loading = 0x7f0802c5;
		public static final int icon_magazine = 0x7f0802c6;
		public static final int icon_magazine_selected = 0x7f0802c7;
		public static final int icon_magazine_unselected = 0x7f0802c8;
		public static final int icon_media_unavailable = 0x7f0802c9;
		public static final int icon_minus_circle = 0x7f0802ca;
		public static final int icon_more = 0x7f0802cb;
		public static final int icon_mute = 0x7f0802cc;
		public static final int icon_muted = 0x7f0802cd;
		public static final int icon_notch = 0x7f0802ce;
		public static final int icon_offline = 0x7f0802cf;
		public static final int icon_pause = 0x7f0802d0;
		public static final int icon_pause_sharp = 0x7f0802d1;
		public static final int icon_photo = 0x7f0802d2;
		public static final int icon_photo_feed = 0x7f0802d3;
		public static final int icon_photo_unavailable = 0x7f0802d4;
		public static final int icon_photo_unavailable_sized = 0x7f0802d5;
		public static final int icon_play = 0x7f0802d6;
		public static final int icon_play_sharp = 0x7f0802d7;
		public static final int icon_play_unavailable = 0x7f0802d8;
		public static final int icon_print_edition = 0x7f0802d9;
		public static final int icon_radio_button_checked = 0x7f0802db;
		public static final int icon_radio_button_unchecked = 0x7f0802dc;
		public static final int icon_reader_fullpage = 0x7f0802dd;
		public static final int icon_reader_smart_panel = 0x7f0802de;
		public static final int icon_reader_toc_indicator = 0x7f0802df;
		public static final int icon_replay = 0x7f0802e0;
		public static final int icon_report_issue = 0x7f0802e1;
		public static final int icon_retry = 0x7f0802e2;
		public static final int icon_retry_inverse = 0x7f0802e3;
		public static final int icon_search = 0x7f0802e4;
		public static final int icon_search_selected = 0x7f0802e5;
		public static final int icon_search_unselected = 0x7f0802e6;
		public static final int icon_settings = 0x7f0802e7;
		public static final int icon_share = 0x7f0802e8;
		public static final int icon_share_with_background = 0x7f0802e9;
		public static final int icon_skip_backward = 0x7f0802ea;
		public static final int icon_skip_backward_30s = 0x7f0802eb;
		public static final int icon_skip_forward = 0x7f0802ec;
		public static final int icon_skip_forward_30s = 0x7f0802ed;
		public static final int icon_skip_next = 0x7f0802ee;
		public static final int icon_skip_previous = 0x7f0802ef;
		public static final int icon_sort = 0x7f0802f0;
		public static final int icon_stop = 0x7f0802f1;
		public static final int icon_success_active = 0x7f0802f2;
		public static final int icon_success_resting = 0x7f0802f3;
		public static final int icon_sync = 0x7f0802f4;
		public static final int icon_unmuted = 0x7f0802f5;
		public static final int icon_video_camera = 0x7f0802f6;
		public static final int icon_view_by = 0x7f0802f7;
		public static final int image_fallback = 0x7f0802fa;
		public static final int image_placeholder = 0x7f0802fb;
		public static final int loading_shimmer = 0x7f080306;
		public static final int premium_exclusive_center = 0x7f0803f0;
		public static final int premium_exclusive_left_aligned = 0x7f0803f1;
		public static final int selected_dot = 0x7f080424;
		public static final int share = 0x7f080428;
		public static final int subscriber_exclusive_badge_background = 0x7f080429;
		public static final int subscriber_exclusive_center = 0x7f08042a;
		public static final int subscriber_exclusive_left_aligned = 0x7f08042b;
	}
	public static final class id {

		private id() {}

		public static final int bodyTextView;
		public static final int errorImageView;

		public static final int highVisibleMediaIcon = 0x7f0a0350;

		public static final int retryButton;
		public static final int titleTextView;

		static {
			bodyTextView = 0x7f0a00db;
			errorImageView = 0x7f0a02b3;
			retryButton = 0x7f0a0544;
			titleTextView = 0x7f0a0647;
		}
	}
	public static final class integer {

		private integer() {}

		public static final int prism_grid_count = 0x7f0b0053;
		public static final int video_player_controls_skip_amount_seconds = 0x7f0b0056;
	}
	public static final class layout {

		private layout() {}

		public static final int prism_button_demoted;

		public static final int prism_button_promoted;

		public static final int prism_button_regular;

		public static final int prism_error_view;

		public static final int prism_video_icon;

		static {
			prism_button_demoted = 0x7f0d03d3;
			prism_button_promoted = 0x7f0d03d4;
			prism_button_regular = 0x7f0d03d5;
			prism_error_view = 0x7f0d03d6;
			prism_video_icon = 0x7f0d03d7;
		}
	}
	public static final class string {

		private string() {}

		public static final int error_view_default_body = 0x7f130148;
		public static final int error_view_default_retry = 0x7f130149;
		public static final int error_view_default_title = 0x7f13014a;
		public static final int search_hint = 0x7f130354;
		public static final int search_hint_landing = 0x7f130355;
	}
	public static final class style {

		private style() {}

		// Basic Dtci theme
		public static final int AppThemeDtci = 0x7f140010;
		public static final int AppThemeDtci_Dark = 0x7f140017;
		public static final int AppThemeDtci_FullyTransparent = 0x7f140018;
		public static final int AppThemeDtci_IssueViewerTableOfContents = 0x7f140019;
		public static final int AppThemeDtci_IssueViewerTheme = 0x7f14001a;
		public static final int AppThemeDtci_SoftwareLicenseStyle = 0x7f14001b;
		public static final int AppThemeDtci_Transparent = 0x7f14001c;
		public static final int AppThemeDtci_Transparent_Dark = 0x7f14001d;
		public static final int AppThemeDtci_Transparent_ImageViewer = 0x7f14001e;
		public static final int AppThemeDtci_Transparent_Viewer = 0x7f14001f;
		public static final int Base_AppThemeDtci_SoftwareLicenseStyle = 0x7f14002b;
		public static final int Base_IssueViewerTableOfContents = 0x7f140030;

		public static final int BottomSheetShapeAppearanceOverlay = 0x7f140145;
		public static final int BrowseLandingCard = 0x7f1401fd;
		public static final int DefaultPrism = 0x7f140233;

		public static final int ErrorViewButton = 0x7f14023e;
		public static final int MaterialCalendar_CalendarWidget = 0x7f1402aa;
		public static final int MaterialCalendar_Day_Selected = 0x7f1402ab;
		public static final int MaterialCalendar_HeaderLayout = 0x7f1402ac;
		public static final int MaterialCalendar_MonthNavigationButton = 0x7f1402ad;
		public static final int MaterialCalendar_Title = 0x7f1402ae;

		public static final int MaterialCalendar_YearNavigationButton = 0x7f1402b0;
		public static final int MaterialCalendar_Year_Selected = 0x7f1402af;
		public static final int Prism = 0x7f1402ec;

		public static final int Prism_Button = 0x7f1402ed;
		public static final int Prism_Button_Demoted = 0x7f1402ee;
		public static final int Prism_Button_Demoted_Constraint = 0x7f1402ef;
		public static final int Prism_Button_Demoted_Icon = 0x7f1402f0;
		public static final int Prism_Button_Promoted = 0x7f1402f1;
		public static final int Prism_Button_Promoted_Brand = 0x7f1402f2;
		public static final int Prism_Button_Promoted_Icon = 0x7f1402f3;
		public static final int Prism_Button_Promoted_Inverse = 0x7f1402f4;
		public static final int Prism_Button_Regular = 0x7f1402f5;
		public static final int Prism_Button_Regular_Icon = 0x7f1402f6;
		public static final int Prism_Button_Stateful = 0x7f1402f7;
		public static final int Prism_Button_Stateful_Inverse = 0x7f1402f8;

		public static final int Prism_Button_VideoIcon = 0x7f1402f9;

		public static final int Prism_CollapsingLeadCard = 0x7f1402fa;
		public static final int Prism_DeterminateIndicator = 0x7f1402fb;
		public static final int Prism_ShapeAppearance = 0x7f1402fc;

		public static final int Prism_ShapeAppearance_Rectangle = 0x7f1402fd;
		public static final int Prism_ShapeAppearance_Rounded = 0x7f1402fe;
		public static final int Prism_ShapeAppearance_Rounded_Full = 0x7f1402ff;
		public static final int Prism_ShapeAppearance_Rounded_Small = 0x7f140300;
		public static final int Prism_ShapeAppearance_TopRounded = 0x7f140301;
		public static final int Prism_ShapeAppearance_TopRounded_Small = 0x7f140302;

		public static final int Prism_TextAppearance = 0x7f140303;
		public static final int Prism_TextAppearance_BottomNavigation = 0x7f140304;

		// Text Styles
		public static final int Prism_TextAppearance_T05 = 0x7f140305;
		public static final int Prism_TextAppearance_T05_Alternative = 0x7f140306;
		public static final int Prism_TextAppearance_T10 = 0x7f140307;
		public static final int Prism_TextAppearance_T15 = 0x7f140308;
		public static final int Prism_TextAppearance_T20 = 0x7f140309;
		public static final int Prism_TextAppearance_T20_Alternative = 0x7f14030a;
		public static final int Prism_TextAppearance_T30 = 0x7f14030b;
		public static final int Prism_TextAppearance_T40 = 0x7f14030c;
		public static final int Prism_TextAppearance_T40_Alternative = 0x7f14030d;
		public static final int Prism_TextAppearance_T50 = 0x7f14030e;
		public static final int Prism_TextAppearance_T60 = 0x7f14030f;
		public static final int Prism_TextAppearance_T70 = 0x7f140310;
		public static final int Prism_TextAppearance_T80 = 0x7f140311;
		public static final int Prism_TextAppearance_T90 = 0x7f140312;
		public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded = 0x7f140386;
		public static final int TextButton_Dialog = 0x7f140430;
		public static final int ThemeDtci_AlertButtonStyle = 0x7f1404a6;

		// Dialogs
		public static final int ThemeDtci_AlertButtonStyle_Dark = 0x7f1404a7;
		public static final int ThemeDtci_AlertDialogTheme = 0x7f1404a8;
		public static final int ThemeDtci_AlertDialogTheme_Dark = 0x7f1404a9;

		public static final int ThemeDtci_AppBarLayout = 0x7f1404aa;
		public static final int ThemeDtci_BottomNavigation = 0x7f1404ab;
		public static final int ThemeDtci_Checkbox = 0x7f1404ac;
		public static final int ThemeDtci_CollapsingToolbar = 0x7f1404ad;
		public static final int ThemeDtci_DefaultCardView = 0x7f1404ae;
		public static final int ThemeDtci_SearchView = 0x7f1404af;
		public static final int ThemeDtci_Snackbar = 0x7f1404b0;
		public static final int ThemeDtci_Snackbar_TextStyle = 0x7f1404b1;

		public static final int ThemeDtci_TabIndicator = 0x7f1404b2;
		public static final int ThemeDtci_TabLayout = 0x7f1404b3;

		public static final int ThemeDtci_Toolbar = 0x7f1404b4;
		public static final int ThemeDtci_Toolbar_Gradient = 0x7f1404b5;
		public static final int ThemeDtci_Toolbar_Reader = 0x7f1404b6;

		public static final int ThemeOverlayDtci = 0x7f14052c;

		// AlertDialog
		public static final int ThemeOverlayDtci_AlertDialogTheme = 0x7f14052d;

		public static final int ThemeOverlayDtci_BottomNavigation = 0x7f14052e;

		public static final int ThemeOverlayDtci_BottomNavigation_Dark = 0x7f14052f;

		public static final int ThemeOverlayDtci_Button = 0x7f140530;
		public static final int ThemeOverlayDtci_Button_ContentTypeBadge = 0x7f140531;
		public static final int ThemeOverlayDtci_Button_Filled = 0x7f140532;
		public static final int ThemeOverlayDtci_Button_Filled_Brand = 0x7f140533;
		public static final int ThemeOverlayDtci_Button_Filled_Brand_Inverse = 0x7f140534;
		public static final int ThemeOverlayDtci_Button_Filled_Inverse = 0x7f140535;
		public static final int ThemeOverlayDtci_ErrorViewBody = 0x7f14053b;
		public static final int ThemeOverlayDtci_ImageFallback = 0x7f14053d;
		public static final int ThemeOverlayDtci_ImageViewFallback = 0x7f14053e;
		public static final int ThemeOverlayDtci_LibraryThumbnailFallback = 0x7f140540;
		public static final int ThemeOverlayDtci_LoadingShimmer = 0x7f140541;
		public static final int ThemeOverlayDtci_MaterialCalendar = 0x7f140542;

		public static final int ThemeOverlayDtci_MultipleChoiceDialogTheme = 0x7f140543;

		public static final int ThemeOverlayDtci_SearchView = 0x7f140546;

		public static final int ThemeOverlayDtci_SearchView_Landing = 0x7f140547;
		public static final int ThemeOverlayDtci_StatefulTextView = 0x7f140548;

		public static final int ThemeOverlayDtci_TabLayout = 0x7f14054a;
		public static final int ThemeOverlayDtci_Toolbar = 0x7f14054b;

		public static final int ThemeOverlay_RoundedBottomSheetDialog = 0x7f14052b;
		public static final int Widget_BottomSheet = 0x7f1405a1;

		public static final int WrapAppBarLayout = 0x7f1406dd;

		// Library
		public static final int Library = 0x7f14028d;
		public static final int Library_ToolbarHeight = 0x7f14028f;
		public static final int LibraryToolbarStyle = 0x7f140291;
	}

	public static final class styleable {

		private styleable() {}

		public static final int[] ErrorView;
		public static final int[] ExpandableTextView;

		public static final int ErrorView_body;
		public static final int ErrorView_title;
		public static final int ExpandableTextView_collapseMaxLines;
		public static final int ExpandableTextView_collapseText;
		public static final int ExpandableTextView_expandText;

		static {
			ErrorView_body = 0;
			ErrorView_title = 1;
			ExpandableTextView_collapseMaxLines = 0;
			ExpandableTextView_collapseText = 1;
			ExpandableTextView_expandText = 2;

			ErrorView = new int[]{0x7f04008b, 0x7f0405d2};
			ExpandableTextView = new int[]{0x7f040143, 0x7f040144, 0x7f040232};
		}
	}
}
