package com.eldeto;

public final class R {
	public static final class anim {
		public static final int cpay_push_left_in = 0x7f040000;
		public static final int cpay_push_left_out = 0x7f040001;
		public static final int cpay_slide_down_out = 0x7f040002;
		public static final int cpay_slide_up_in = 0x7f040003;
		public static final int life_payment_pope = 0x7f040004;
		public static final int life_payment_pops = 0x7f040005;
		/** 从底部移入动画
 */
		public static final int slide_in_from_bottom = 0x7f040006;
		/** 从顶部移入动画
 */
		public static final int slide_in_from_top = 0x7f040007;
		/** 移出到底部动画
 */
		public static final int slide_out_to_bottom = 0x7f040008;
		/** 移出到顶部动画
 */
		public static final int slide_out_to_top = 0x7f040009;
	}
	public static final class array {
		public static final int cp_idtype = 0x7f060000;
		public static final int select_month = 0x7f060002;
		public static final int test_text = 0x7f060001;
	}
	public static final class attr {
		/** Allows you to specify a background to use for the View attached to the Refreshable View.
          <p>Corresponds to attr <code>ptrAdapterViewBackground</code>.</p>
 */
		public static final int ptrAdapterViewBackground = 0x7f010010;
		/** Allows you to specify the animation style of the resetting View. <p>Corresponds to attr
          <code>ptrAnimationStyle</code>.</p>
 */
		public static final int ptrAnimationStyle = 0x7f01000c;
		/** Allows you to specify a Drawable which should be used for the Loading Views. <p>Corresponds to
          attr <code>ptrDrawable</code>.</p>
 */
		public static final int ptrDrawable = 0x7f010006;
		/** Allows you to specify a Drawable which should be used for the Loading View at the bottom.
          <p>Corresponds to attr <code>ptrDrawableBottom</code>.</p>
 */
		public static final int ptrDrawableBottom = 0x7f010012;
		/** Allows you to specify a Drawable which should be used for the Loading Views at the end/right.
          <p>Corresponds to attr <code>ptrDrawableEnd</code>.</p>
 */
		public static final int ptrDrawableEnd = 0x7f010008;
		/** Allows you to specify a Drawable which should be used for the Loading Views at the start/left.
          <p>Corresponds to attr <code>ptrDrawableStart</code>.</p>
 */
		public static final int ptrDrawableStart = 0x7f010007;
		/** Allows you to specify a Drawable which should be used for the Loading View at the top.
          <p>Corresponds to attr <code>ptrDrawableTop</code>.</p>
 */
		public static final int ptrDrawableTop = 0x7f010011;
		/** Allows you to specify the default background drawable for both the Header and Footer Loading
          Views. <p>Corresponds to attr <code>ptrHeaderBackground</code>.</p>
 */
		public static final int ptrHeaderBackground = 0x7f010001;
		/** Allows you to set the colour used for the sub-header text on the default Header Loading View.
          <p>Corresponds to attr <code>ptrHeaderSubTextColor</code>.</p>
 */
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		/** Allows you to set the colour used for the header text on the default Header Loading View. <p>Corresponds
          to attr <code>ptrHeaderTextColor</code>.</p>
 */
		public static final int ptrHeaderTextColor = 0x7f010002;
		/** Get/set the mode being used by the View. <p>Corresponds to attr <code>ptrMode</code>.</p>
 */
		public static final int ptrMode = 0x7f010004;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrOverScroll = 0x7f010009;
		/** Allows you to set the Text Appearance of the Title TextView contained within the default
          Header/Footer Loading View. <p>Corresponds to attr <code>ptrHeaderTextAppearance</code>.</p>
 */
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		/** Allows you to set the Text Appearance of the Sub Title TextView contained within the default
          Header/Footer Loading View. <p>Corresponds to attr <code>ptrSubHeaderTextAppearance</code>.</p>
 */
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
	}
	public static final class bool {
		/** Whether the Circle Indicator is centered.
 */
		public static final int default_circle_indicator_centered = 0x7f0c0000;
		public static final int default_circle_indicator_snap = 0x7f0c0001;
		public static final int default_line_indicator_centered = 0x7f0c0002;
		/** Whether the Title Indicator text is bold (true) or not (false).
 */
		public static final int default_title_indicator_selected_bold = 0x7f0c0003;
		/** Whether the Underline Indicator fades out after scrolling has ended.
 */
		public static final int default_underline_indicator_fades = 0x7f0c0004;
	}
	public static final class color {
		public static final int bg_query_total = 0x7f07000a;
		public static final int black = 0x7f070018;
		public static final int black_blue = 0x7f070033;
		public static final int blog_tabhost_bg_color = 0x7f07002a;
		public static final int blue = 0x7f070036;
		public static final int blue2 = 0x7f070023;
		public static final int borderColor = 0x7f07000f;
		public static final int btn_gold = 0x7f070028;
		public static final int bule_gray = 0x7f07001f;
		public static final int button_color = 0x7f07001e;
		public static final int calcuator_text = 0x7f070056;
		public static final int capture_gray = 0x7f07000c;
		public static final int capture_green = 0x7f07003f;
		public static final int capture_possible_result_points = 0x7f070045;
		public static final int capture_result_view = 0x7f070043;
		public static final int capture_transparent = 0x7f070039;
		public static final int capture_white = 0x7f070017;
		public static final int cbc_text_gray = 0x7f070024;
		public static final int ccb_bg_color = 0x7f07001b;
		public static final int cell_gl = 0x7f070030;
		public static final int cell_title = 0x7f07002f;
		public static final int chart_purple = 0x7f070000;
		public static final int chart_red = 0x7f070001;
		public static final int chart_yellow = 0x7f070002;
		public static final int coffee = 0x7f070011;
		public static final int color1 = 0x7f07005f;
		public static final int color2 = 0x7f070060;
		public static final int color3 = 0x7f070061;
		public static final int color4 = 0x7f070062;
		public static final int color5 = 0x7f070063;
		public static final int contents_text = 0x7f070046;
		public static final int cp_light_white = 0x7f070041;
		public static final int cp_red = 0x7f070042;
		public static final int darkgreen = 0x7f07003c;
		public static final int default_circle_indicator_fill_color = 0x7f07006c;
		public static final int default_circle_indicator_page_color = 0x7f07006d;
		public static final int default_circle_indicator_stroke_color = 0x7f07006e;
		public static final int default_line_indicator_selected_color = 0x7f07006f;
		public static final int default_line_indicator_unselected_color = 0x7f070070;
		public static final int default_title_indicator_footer_color = 0x7f070071;
		public static final int default_title_indicator_selected_color = 0x7f070072;
		public static final int default_title_indicator_text_color = 0x7f070073;
		public static final int default_underline_indicator_selected_color = 0x7f070074;
		public static final int dialog_bg = 0x7f070004;
		public static final int encode_view = 0x7f070047;
		public static final int every_day_money_select = 0x7f070007;
		public static final int every_day_money_unselect = 0x7f070008;
		public static final int finance_home_bar_bg = 0x7f070025;
		public static final int finance_home_button_color = 0x7f070026;
		public static final int finance_home_text_color = 0x7f070027;
		public static final int fund_name_color = 0x7f07005d;
		public static final int golden = 0x7f07003a;
		public static final int gray = 0x7f070050;
		public static final int gray_01 = 0x7f070059;
		public static final int gray_2 = 0x7f070066;
		public static final int green = 0x7f070052;
		public static final int home_bg = 0x7f070040;
		public static final int home_gray_font = 0x7f070065;
		public static final int home_red_font = 0x7f070038;
		public static final int home_yello_font = 0x7f070064;
		public static final int index_red = 0x7f070013;
		public static final int layout_color = 0x7f07001d;
		public static final int light_gray = 0x7f07000d;
		public static final int lightblack = 0x7f07003b;
		public static final int lightgray = 0x7f07000e;
		public static final int lightgray2 = 0x7f07003e;
		public static final int lightgreen = 0x7f070051;
		public static final int line = 0x7f070006;
		public static final int line1 = 0x7f070003;
		public static final int lineColor = 0x7f070022;
		public static final int login_gray = 0x7f070014;
		public static final int lottery_tabhost_bg = 0x7f07002e;
		public static final int mobilee_col = 0x7f070021;
		public static final int movie_context_color = 0x7f070029;
		public static final int movie_detail_text_item = 0x7f07002c;
		public static final int movie_main_text_color = 0x7f07002b;
		public static final int movie_seat_bg = 0x7f07002d;
		public static final int movie_webview_bg = 0x7f07001a;
		public static final int no_back = 0x7f070010;
		public static final int orange = 0x7f07000b;
		public static final int page_red = 0x7f070057;
		public static final int possible_result_points = 0x7f070048;
		public static final int rb_white_bg = 0x7f070075;
		public static final int red = 0x7f070037;
		public static final int red_01 = 0x7f07005a;
		public static final int result_minor_text = 0x7f070049;
		public static final int result_points = 0x7f07004a;
		public static final int result_text = 0x7f07004b;
		public static final int result_view = 0x7f07004c;
		public static final int risk_view_color = 0x7f07005e;
		public static final int sale_line = 0x7f070005;
		public static final int selector_fund_name_text = 0x7f070076;
		public static final int shouming_col = 0x7f070020;
		public static final int start_color = 0x7f07001c;
		public static final int status_text = 0x7f07004d;
		public static final int tab_bg = 0x7f070054;
		public static final int tab_text_normal = 0x7f07005b;
		public static final int tab_text_press = 0x7f07005c;
		public static final int talK_cell = 0x7f070031;
		public static final int talK_cell_driver = 0x7f070032;
		public static final int text_color_green = 0x7f070009;
		public static final int textred = 0x7f07003d;
		public static final int title_bg = 0x7f070055;
		public static final int title_col = 0x7f070019;
		public static final int transparent = 0x7f07004e;
		public static final int tv_gray = 0x7f070015;
		public static final int urgly_gray = 0x7f070035;
		public static final int urgly_red = 0x7f070034;
		public static final int viewfinder_laser = 0x7f07004f;
		public static final int viewfinder_mask = 0x7f070044;
		public static final int white = 0x7f070053;
		public static final int whitegray = 0x7f070012;
		public static final int yello_color_1 = 0x7f070058;
		public static final int yml_color_black = 0x7f070067;
		public static final int yml_color_golden = 0x7f070016;
		public static final int yml_color_grey = 0x7f070069;
		public static final int yml_color_line = 0x7f07006b;
		public static final int yml_color_white = 0x7f070068;
		public static final int yml_color_yellow = 0x7f07006a;
	}
	public static final class dimen {
		public static final int aaa = 0x7f08002a;
		/** Default screen margins.
 */
		public static final int activity_horizontal_margin = 0x7f080000;
		public static final int activity_vertical_margin = 0x7f080001;
		public static final int answer_padding_left = 0x7f080020;
		public static final int box_height = 0x7f080006;
		public static final int content_text_size = 0x7f080023;
		/** Default Circle Indicator properties Default value of the circle radius.
 */
		public static final int default_circle_indicator_radius = 0x7f080040;
		public static final int default_circle_indicator_stroke_width = 0x7f080041;
		public static final int default_line_indicator_gap_width = 0x7f080043;
		/** Default Line Indicator properties Default value of the length of each line.
 */
		public static final int default_line_indicator_line_width = 0x7f080042;
		/** Default value of the width of the line stroke.
 */
		public static final int default_line_indicator_stroke_width = 0x7f080044;
		/** Default Title Indicator properties Default value of the clip padding.
 */
		public static final int default_title_indicator_clip_padding = 0x7f080045;
		public static final int default_title_indicator_footer_indicator_height = 0x7f080047;
		public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080048;
		public static final int default_title_indicator_footer_line_height = 0x7f080046;
		/** Default value of gap between the footer line and the top of the derived footer indicator.
 */
		public static final int default_title_indicator_footer_padding = 0x7f080049;
		public static final int default_title_indicator_text_size = 0x7f08004a;
		/** Default value of gap between title and footer and footer and indicator.
 */
		public static final int default_title_indicator_title_padding = 0x7f08004b;
		/** Default value of gap between the top of the view and the title.
 */
		public static final int default_title_indicator_top_padding = 0x7f08004c;
		public static final int dialog_horizontal_margin = 0x7f08000b;
		public static final int dialog_line_space = 0x7f08000a;
		public static final int dot_size = 0x7f080021;
		public static final int edittext_padding = 0x7f08001f;
		public static final int fund_list_text_size = 0x7f080004;
		public static final int header_footer_left_right_padding = 0x7f080028;
		public static final int header_footer_top_bottom_padding = 0x7f080029;
		public static final int history_item_padding = 0x7f080024;
		public static final int home_cash_spacing = 0x7f080037;
		public static final int home_icon_size = 0x7f080038;
		public static final int home_icon_width = 0x7f080012;
		public static final int home_more_height = 0x7f08003c;
		public static final int home_more_width = 0x7f08003b;
		public static final int home_no_text = 0x7f080013;
		public static final int home_red_dot = 0x7f08003d;
		public static final int home_side_margin = 0x7f080011;
		public static final int icon_cash_line_size = 0x7f08002e;
		public static final int indicator_corner_radius = 0x7f080026;
		public static final int indicator_internal_padding = 0x7f080027;
		public static final int indicator_right_padding = 0x7f080025;
		public static final int logo_height = 0x7f08003a;
		public static final int logo_width = 0x7f080039;
		public static final int margin = 0x7f080015;
		public static final int margin2 = 0x7f080016;
		public static final int margin3 = 0x7f080017;
		public static final int margin4 = 0x7f080018;
		public static final int margin5 = 0x7f080019;
		public static final int margin_top = 0x7f080007;
		public static final int marginbottom1 = 0x7f08001c;
		public static final int modify_open_account_margin = 0x7f080031;
		public static final int modify_open_account_margin_2 = 0x7f080032;
		public static final int more_line_height = 0x7f080003;
		public static final int no_data_size = 0x7f080009;
		public static final int no_data_text_size = 0x7f08000e;
		public static final int padding1 = 0x7f08001d;
		public static final int padding_01 = 0x7f080030;
		public static final int qrcode_size = 0x7f08002f;
		public static final int risk_question_margin = 0x7f08000f;
		public static final int risk_question_margin_2 = 0x7f080010;
		public static final int rtn_text_size_for_risk = 0x7f080002;
		public static final int space_1 = 0x7f080014;
		public static final int tab_height = 0x7f080005;
		public static final int text = 0x7f080008;
		public static final int text_size_01 = 0x7f080033;
		public static final int text_size_02 = 0x7f080034;
		public static final int text_size_03 = 0x7f080035;
		public static final int text_size_04 = 0x7f080036;
		public static final int text_size_normal = 0x7f08000c;
		public static final int text_size_press = 0x7f08000d;
		public static final int textsize1 = 0x7f08001a;
		public static final int textsize2 = 0x7f08001b;
		public static final int textsize3 = 0x7f08001e;
		public static final int title_text_size = 0x7f080022;
		public static final int warm_prompt_line_margin = 0x7f08002b;
		public static final int warm_prompt_title_padding_bottom = 0x7f08002d;
		public static final int warm_prompt_title_padding_top = 0x7f08002c;
		public static final int yml_dimen_bar = 0x7f08003e;
		public static final int yml_dimen_bar_buttom = 0x7f08003f;
	}
}
