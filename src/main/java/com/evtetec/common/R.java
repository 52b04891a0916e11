package com.evtetec.common;

public final class R {
	private R() {}
	public static final class array {
		public static final int com_google_android_gms_fonts_certs = 2130903043;
		public static final int com_google_android_gms_fonts_certs_dev = 2130903044;
		public static final int com_google_android_gms_fonts_certs_prod = 2130903045;
		public static final int preloaded_fonts = 2130903052;
		private array() {}
	}
	public static final class attr {
		public static final int autoRotateEnabled = 2130968657;
		public static final int autoRotateInterval = 2130968658;
		public static final int bugBackgroundColor = 2130968741;
		public static final int bugLiveIcon = 2130968742;
		public static final int bugText = 2130968743;
		public static final int bugTextColor = 2130968744;
		public static final int customFont = 2130969030;
		public static final int defaultResourceId = 2130969045;
		public static final int editFrameBackground = 2130969096;
		public static final int iconColor = 2130969274;
		public static final int iconFontText = 2130969276;
		public static final int indicatorSpacing = 2130969306;
		public static final int indicatorVisible = 2130969308;
		public static final int loopAnimation = 2130969465;
		public static final int maxLength = 2130969548;
		public static final int roundCornerRadius = 2130969768;
		public static final int selectedDrawable = 2130969799;
		public static final int unselectedDrawable = 2130970128;
		public static final int vectorDrawableAnimator = 2130970140;
		private attr() {}
	}
	public static final class bool {
		public static final int tablet = 2131034125;
		public static final int wide_screen = 2131034130;
		private bool() {}
	}
	public static final class color {
		public static final int abbey = 2131099649;
		public static final int apple = 2131099686;
		public static final int asphalt = 2131099689;
		public static final int black = 2131099698;
		public static final int black_alpha_08 = 2131099708;
		public static final int black_alpha_10 = 2131099709;
		public static final int black_alpha_20 = 2131099710;
		public static final int black_alpha_40 = 2131099711;
		public static final int black_alpha_60 = 2131099712;
		public static final int black_alpha_70 = 2131099713;
		public static final int black_alpha_80 = 2131099714;
		public static final int blue = 2131099716;
		public static final int bugview_black_background = 2131099741;
		public static final int bugview_blue_background = 2131099742;
		public static final int bugview_default_background = 2131099743;
		public static final int bugview_live_circle = 2131099744;
		public static final int bugview_text_default_color = 2131099745;
		public static final int bugview_text_grey = 2131099746;
		public static final int endeavour = 2131099910;
		public static final int golden_bell = 2131099991;
		public static final int gray_chateau = 2131099994;
		public static final int green = 2131099995;
		public static final int grey = 2131100007;
		public static final int indigo = 2131100039;
		public static final int iron = 2131100048;
		public static final int light_blue = 2131100051;
		public static final int light_green = 2131100062;
		public static final int loading_spinner_track = 2131100078;
		public static final int magenta = 2131100515;
		public static final int nevada = 2131100755;
		public static final int orange = 2131100768;
		public static final int orange_yellow = 2131100769;
		public static final int porcelain = 2131100784;
		public static final int purple = 2131100796;
		public static final int red = 2131100808;
		public static final int science_blue = 2131100822;
		public static final int selective_yellow = 2131100838;
		public static final int shark = 2131100839;
		public static final int silver = 2131100840;
		public static final int transparent = 2131100875;
		public static final int violet = 2131100880;
		public static final int white = 2131100885;
		public static final int white_alpha_05 = 2131100895;
		public static final int white_alpha_10 = 2131100896;
		public static final int white_alpha_20 = 2131100897;
		public static final int white_alpha_25 = 2131100898;
		public static final int white_alpha_40 = 2131100899;
		public static final int white_alpha_60 = 2131100900;
		public static final int white_alpha_70 = 2131100901;
		public static final int white_alpha_80 = 2131100902;
		public static final int yellow = 2131100903;
		private color() {}
	}
	public static final class dimen {
		public static final int alert_modal_width = 2131165316;
		public static final int bugview_bottom_padding = 2131165331;
		public static final int bugview_default_text_size = 2131165332;
		public static final int bugview_height = 2131165333;
		public static final int bugview_horizontal_padding = 2131165334;
		public static final int bugview_live_indicator = 2131165335;
		public static final int bugview_min_bg_padding = 2131165336;
		public static final int bugview_min_height = 2131165337;
		public static final int bugview_mini_bottom_left_margin = 2131165338;
		public static final int bugview_rounded_corner = 2131165339;
		public static final int bugview_standard_bottom_left_margin = 2131165340;
		public static final int bugview_video_cell_bottom_left_margin = 2131165341;
		public static final int bugview_width = 2131165342;
		public static final int carousel_indicator_height = 2131165375;
		public static final int carousel_indicator_margin_bottom = 2131165376;
		public static final int carousel_indicator_width = 2131165377;
		public static final int download_modal_margin_bottom = 2131165568;
		public static final int dp_0 = 2131165569;
		public static final int dp_12 = 2131165570;
		public static final int dp_14 = 2131165571;
		public static final int dp_16 = 2131165572;
		public static final int dp_18 = 2131165573;
		public static final int dp_2 = 2131165574;
		public static final int dp_20 = 2131165575;
		public static final int dp_22 = 2131165576;
		public static final int dp_24 = 2131165577;
		public static final int dp_26 = 2131165578;
		public static final int dp_32 = 2131165579;
		public static final int dp_34 = 2131165580;
		public static final int dp_4 = 2131165581;
		public static final int dp_40 = 2131165582;
		public static final int dp_48 = 2131165583;
		public static final int dp_56 = 2131165584;
		public static final int dp_60 = 2131165585;
		public static final int dp_64 = 2131165586;
		public static final int dp_8 = 2131165587;
		public static final int dp_84 = 2131165588;
		public static final int line_spacing_three = 2131165681;
		public static final int line_spacing_two_point_five = 2131165682;
		public static final int match_parent = 2131166082;
		public static final int multiple_choice_dialog_divider_margin = 2131166339;
		public static final int multiple_choice_dialog_horizontal_margin = 2131166340;
		public static final int multiple_choice_dialog_horizontal_margin_buttons = 2131166341;
		public static final int multiple_choice_dialog_margin_bottom = 2131166342;
		public static final int multiple_choice_dialog_numbered_list_spacing = 2131166343;
		public static final int multiple_choice_dialog_options_margin_bottom = 2131166344;
		public static final int multiple_choice_dialog_title_margin_top = 2131166345;
		public static final int multiple_choice_dialog_width = 2131166346;
		public static final int overflow_menu_item_vertical_margin = 2131166502;
		public static final int overflow_menu_list_top_padding = 2131166503;
		public static final int settings_divider_margin = 2131166644;
		public static final int settings_model_logout_button_margin_top = 2131166645;
		public static final int settings_model_margin = 2131166646;
		public static final int settings_model_message_padding = 2131166647;
		public static final int settings_model_message_padding_top = 2131166648;
		public static final int settings_model_never_mind_text_padding = 2131166649;
		public static final int settings_model_rounded_corner = 2131166650;
		public static final int settings_model_title_margin_top = 2131166651;
		public static final int toolbar_vertical_margin = 2131166718;
		private dimen() {}
	}
	public static final class drawable {
		public static final int bug_view_background = 2131230885;
		public static final int button_round_border_clear = 2131230888;
		public static final int button_round_border_filled = 2131230889;
		public static final int button_round_border_filled_white = 2131230890;
		public static final int carousel_indicator_selector = 2131230894;
		public static final int carousel_view_indicator_selected = 2131230895;
		public static final int carousel_view_indicator_unselected = 2131230896;
		public static final int eplus_icon_color = 2131231021;
		public static final int live_drawable_bug_icon = 2131231493;
		public static final int placeholder_animation = 2131231713;
		public static final int top_shadow = 2131231794;
		private drawable() {}
	}
	public static final class font {
		public static final int icon_font_espn = 2131296262;
		public static final int roboto = 2131296265;
		public static final int roboto_black = 2131296266;
		public static final int roboto_bold = 2131296267;
		public static final int roboto_medium = 2131296268;
		public static final int roboto_regular = 2131296270;
		private font() {}
	}
	public static final class id {
		public static final int bannerCloseArea = 2131361975;
		public static final int bannerExit = 2131361976;
		public static final int bannerMessage = 2131361977;
		public static final int bugTextView = 2131362045;
		public static final int carouselOverlayContainer = 2131362081;
		public static final int carouselRecyclerView = 2131362082;
		public static final int checkbox = 2131362113;
		public static final int confirmationContainer = 2131362343;
		public static final int confirmationMessage = 2131362344;
		public static final int confirmationTitle = 2131362345;
		public static final int firstOption = 2131362563;
		public static final int glide_tag = 2131362601;
		public static final int indicatorTab = 2131362680;
		public static final int invalidId = 2131362689;
		public static final int mainMessage = 2131362747;
		public static final int menuIcon = 2131362780;
		public static final int menuProgressBar = 2131362781;
		public static final int messageSize = 2131362785;
		public static final int negativeButton = 2131362892;
		public static final int options = 2131362940;
		public static final int positiveButton = 2131363096;
		public static final int progress_bar = 2131363106;
		public static final int secondOption = 2131363213;
		public static final int subtext = 2131363306;
		public static final int title = 2131363394;
		private id() {}
	}
	public static final class integer {
		public static final int issue_viewer_offscreen_page_limit = 2131427343;
		private integer() {}
	}
	public static final class layout {
		public static final int banner_view = 2131558439;
		public static final int bugview_widget_main_layout = 2131558643;
		public static final int carousel_overlay = 2131558665;
		public static final int carousel_view = 2131558667;
		public static final int loading_indicator = 2131559206;
		public static final int menu_item_progressbar = 2131559237;
		public static final int modal_buttons = 2131559238;
		public static final int modal_confirmation = 2131559239;
		public static final int modal_data_download = 2131559240;
		public static final int modal_information = 2131559241;
		public static final int modal_multiple_choice = 2131559242;
		public static final int modal_storage_full = 2131559243;
		private layout() {}
	}
	public static final class string {
		public static final int alert_deny = 2131951661;
		public static final int alert_show = 2131951662;
		public static final int alert_web_browser_disabled = 2131951663;
		public static final int app_name = 2131951667;
		public static final int dialog_message_unexpected_error = 2131951842;
		public static final int download_check = 2131951856;
		public static final int download_message = 2131951858;
		public static final int download_message_size = 2131951859;
		public static final int download_negative_btn = 2131951860;
		public static final int download_positive_btn = 2131951861;
		public static final int download_subtext = 2131951862;
		public static final int download_title = 2131951863;
		public static final int email_share_dialog_chooser_title = 2131951877;
		public static final int exit_metering_icon = 2131951953;
		public static final int icon_font_warning = 2131952050;
		public static final int icon_font_warning_filled = 2131952051;
		public static final int loading_icon = 2131952075;
		public static final int migration_error_message = 2131952184;
		public static final int migration_error_negative_button = 2131952185;
		public static final int migration_error_positive_button = 2131952186;
		public static final int pd_location_message = 2131952406;
		public static final int pd_location_title = 2131952407;
		public static final int pd_notifications_message = 2131952408;
		public static final int pd_notifications_title = 2131952409;
		public static final int sign_out_model_message = 2131952481;
		public static final int sign_out_model_negative_button = 2131952482;
		public static final int sign_out_model_positive_button = 2131952483;
		public static final int sign_out_model_title = 2131952484;
		public static final int storage_full_button_text = 2131952505;
		public static final int storage_full_message = 2131952506;
		public static final int storage_full_title = 2131952507;
		public static final int twitter_share_dialog_chooser_title = 2131952551;
		private string() {}
	}
	public static final class style {
		public static final int BannerCard = 2132017189;
		public static final int Button = 2132017662;
		public static final int Button_Blue = 2132017663;
		public static final int Button_Blue_Onboarding = 2132017664;
		public static final int Button_BottomButton = 2132017665;
		public static final int ConfirmationContainer = 2132017705;
		public static final int ConfirmationModalMessage_Base = 2132017706;
		public static final int ConfirmationModalMessage_Base_Branded = 2132017707;
		public static final int ConfirmationModalMessage_Base_Branded_Multiselect = 2132017708;
		public static final int ConfirmationModalNegativeButton_Base = 2132017709;
		public static final int ConfirmationModalNegativeButton_Theme = 2132017710;
		public static final int ConfirmationModalPositiveButton_Base = 2132017711;
		public static final int ConfirmationModalPositiveButton_Theme = 2132017712;
		public static final int ConfirmationModalTitle = 2132017713;
		public static final int DownloadCheckboxTextStyle = 2132017717;
		public static final int DownloadHeadlineStyle = 2132017718;
		public static final int DownloadMessageStyle = 2132017719;
		public static final int DownloadModalNegativeBtn = 2132017720;
		public static final int DownloadModalPositiveBtn = 2132017721;
		public static final int DownloadModalPositiveBtnTheme = 2132017722;
		public static final int DownloadSubtextStyle = 2132017723;
		public static final int FitWidthWrapHeight = 2132017769;
		public static final int LiveBug = 2132017810;
		public static final int MatchConstraints = 2132017811;
		public static final int MatchParent = 2132017812;
		public static final int MatchWidthConstraintHeight = 2132017813;
		public static final int OneLineEllipsizedTextView = 2132017851;
		public static final int OneLineEllipsizedTextViewFitWidth = 2132017852;
		public static final int OneLineEllipsizedTextViewMatchParent = 2132017853;
		public static final int OneLineEllipsizedWrapHeightTextView = 2132017854;
		public static final int StandardProgressBar = 2132018063;
		public static final int ThreeLineMiddleEllipsizedTextView = 2132018508;
		public static final int TwoLineEllipsizedTextView = 2132018513;
		public static final int TwoLineEllipsizedTextViewFitWidth = 2132018514;
		public static final int View = 2132018515;
		public static final int View_LoadingProgressBar = 2132018516;
		public static final int View_ProgressBar = 2132018517;
		public static final int WrapContent = 2132018910;
		public static final int WrapHeight = 2132018911;
		public static final int WrapHeightConstraintWidth = 2132018912;
		public static final int WrapToolbarHeight = 2132018913;
		public static final int WrapWidth = 2132018914;
		public static final int cardThumbnailElapsedTimePill = 2132018916;
		private style() {}
	}
	public static final class styleable {
		public static final int[] AnimatedImageView = new int[]{2130969465, 2130970140};
		public static final int AnimatedImageView_loopAnimation = 0;
		public static final int AnimatedImageView_vectorDrawableAnimator = 1;
		public static final int[] BugView = new int[]{2130968741, 2130968742, 2130968743, 2130968744};
		public static final int BugView_bugBackgroundColor = 0;
		public static final int BugView_bugLiveIcon = 1;
		public static final int BugView_bugText = 2;
		public static final int BugView_bugTextColor = 3;
		public static final int[] CarouselView = new int[]{2130968657, 2130968658, 2130969308};
		public static final int CarouselView_autoRotateEnabled = 0;
		public static final int CarouselView_autoRotateInterval = 1;
		public static final int CarouselView_indicatorVisible = 2;
		public static final int[] EspnIconView = new int[]{2130969274, 2130969276};
		public static final int EspnIconView_iconColor = 0;
		public static final int EspnIconView_iconFontText = 1;
		public static final int[] EspnImageView = new int[]{2130969045, 2130969768};
		public static final int EspnImageView_defaultResourceId = 0;
		public static final int EspnImageView_roundCornerRadius = 1;
		public static final int[] IndicatorView = new int[]{2130969306, 2130969799, 2130970128};
		public static final int IndicatorView_indicatorSpacing = 0;
		public static final int IndicatorView_selectedDrawable = 1;
		public static final int IndicatorView_unselectedDrawable = 2;
		public static final int SearchView_android_focusable = 1;
		public static final int SearchView_android_hint = 4;
		public static final int SearchView_android_imeOptions = 6;
		public static final int SearchView_android_inputType = 5;
		public static final int SearchView_android_maxWidth = 2;
		public static final int SearchView_android_text = 3;
		public static final int SearchView_android_textAppearance = 0;
		public static final int SearchView_animateMenuItems = 7;
		public static final int SearchView_animateNavigationIcon = 8;
		public static final int SearchView_autoShowKeyboard = 9;
		public static final int SearchView_backHandlingEnabled = 10;
		public static final int SearchView_backgroundTint = 11;
		public static final int SearchView_closeIcon = 12;
		public static final int SearchView_commitIcon = 13;
		public static final int SearchView_defaultQueryHint = 14;
		public static final int SearchView_editFrameBackground = 15;
		public static final int SearchView_goIcon = 16;
		public static final int SearchView_headerLayout = 17;
		public static final int SearchView_hideNavigationIcon = 18;
		public static final int SearchView_iconifiedByDefault = 19;
		public static final int SearchView_layout = 20;
		public static final int SearchView_maxLength = 21;
		public static final int SearchView_queryBackground = 22;
		public static final int SearchView_queryHint = 23;
		public static final int SearchView_searchHintIcon = 24;
		public static final int SearchView_searchIcon = 25;
		public static final int SearchView_searchPrefixText = 26;
		public static final int SearchView_submitBackground = 27;
		public static final int SearchView_suggestionRowLayout = 28;
		public static final int SearchView_useDrawerArrowDrawable = 29;
		public static final int SearchView_voiceIcon = 30;
		public static final int[] SearchView = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968640, 2130968641, 2130968659, 2130968667, 2130968677, 2130968889, 2130968972, 2130969044, 2130969096, 2130969234, 2130969250, 2130969258, 2130969284, 2130969365, 2130969548, 2130969739, 2130969740, 2130969782, 2130969783, 2130969784, 2130969908, 2130969919, 2130970133, 2130970149};
		public static final int[] com_evtetec_ui_widgets_iconfont_EspnFontableTextView = new int[]{2130969030};
		public static final int com_evtetec_ui_widgets_iconfont_EspnFontableTextView_customFont = 0;
		private styleable() {}
	}
}
