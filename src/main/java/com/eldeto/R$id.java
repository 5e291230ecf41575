/*
 * Maps several hundred readable names to int constants, held as public static final fields of one
 * final class with no methods and no instance state. Each value is a hex literal whose high half
 * is 0x7f09 and whose low 16 bits vary; for example, Expandable_list is 0x7f0900a1. The fields are
 * listed by name, not by value, and names that sit next to each other rarely hold neighbouring
 * numbers. Code must therefore name the exact field it wants rather than derive one value from
 * another. Because each field is a compile-time constant, the Java compiler copies its number into
 * every class that reads it.
 */
package com.eldeto;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would carry no fields of its own, and all access goes through the static names, as in
 * R$id.btn_ok, which reads 0x7f090067.
 */
public final class R$id {
	/**
	 * Each field is a constant variable: static, final and set from an int literal. That lets it
	 * serve as a case label in a switch, and it lets the compiler fold the number into callers. So
	 * editing a value here changes nothing in a class compiled earlier until that class is
	 * recompiled too. Worked value: 0x7f0900a1 is 0x7f090000 (2131296256) plus 0xa1 (161), which
	 * gives 2131296417.
	 */
	public static final int Expandable_list = 0x7f0900a1;
	/**
	 * ExpandableListView_fund_list at 0x7f0901f9 sits one above expand_list at 0x7f0901f8, while
	 * Expandable_list just above it holds 0x7f0900a1. Names that look alike hold unrelated
	 * numbers, and the listing position gives no hint of the value.
	 */
	public static final int ExpandableListView_fund_list = 0x7f0901f9;
	public static final int LinearLayout_product_center_details_chart = 0x7f090292;
	public static final int abandon = 0x7f090205;
	/**
	 * about_version_code (0x7f09000c), version (0x7f09002e) and version_number (0x7f0900e3) are
	 * three separate constants. Using one name in place of another hands a caller a different
	 * number, not an alias.
	 */
	public static final int about_version_code = 0x7f09000c;
	public static final int account_clear_btn = 0x7f09021d;
	/**
	 * action_settings has the low half 0x0329, which is 809, so the whole value is 2131296256 +
	 * 809 = 2131297065. Every field here has the high half 0x7f09 and a low half of at most
	 * 0xffff, so each one stays below Integer.MAX_VALUE (2147483647). That makes each constant a
	 * positive int, and none equals 0 or -1.
	 */
	public static final int action_settings = 0x7f090329;
	public static final int ad_viewpager = 0x7f09020d;
	public static final int ad_viewpager_2 = 0x7f090211;
	public static final int add_card_xieyi = 0x7f090072;
	public static final int add_new_card_btn_confirm = 0x7f09005e;
	/**
	 * agreement_info is listed before agreement_time yet holds the higher number, 0x7f0902d1
	 * against 0x7f0902d0. The listing follows the names, not the values.
	 */
	public static final int agreement_info = 0x7f0902d1;
	public static final int agreement_time = 0x7f0902d0;
	public static final int all = 0x7f0900cf;
	/**
	 * auto_focus has a low half of zero, yet the full int is 0x7f090000, that is 2131296256, not
	 * 0; a test such as id == 0 does not match it. The lowest entries, 0x7f090000 through
	 * 0x7f09000b, are scattered through the listing under names such as decode (0x0001),
	 * launch_product_query (0x0006), quit (0x0007) and search_book_contents_succeeded (0x000b).
	 */
	public static final int auto_focus = 0x7f090000;
	public static final int auto_list = 0x7f09026e;
	public static final int backward_load_RadioButton = 0x7f090065;
	public static final int balance = 0x7f0902eb;
	public static final int balance_amount = 0x7f090088;
	public static final int balance_big = 0x7f0902ec;
	public static final int bank = 0x7f0901fb;
	public static final int bank_card_open_account_username = 0x7f0902c9;
	public static final int bank_flag = 0x7f0900a2;
	public static final int bank_list = 0x7f09006d;
	public static final int bank_name = 0x7f0900a3;
	public static final int bank_no = 0x7f0900a4;
	public static final int bank_reserved_phone = 0x7f0902cd;
	public static final int bankcard_number = 0x7f0902c8;
	public static final int bankname = 0x7f0900dd;
	public static final int base = 0x7f090219;
	public static final int baseContent = 0x7f09021b;
	public static final int bear_ability = 0x7f0902d6;
	public static final int bonus_bank = 0x7f0902a6;
	public static final int bonus_fund_name = 0x7f09029e;
	public static final int bonus_method = 0x7f09029f;
	public static final int bonus_sale = 0x7f0902a5;
	public static final int bonus_share = 0x7f0902a1;
	public static final int bonus_time = 0x7f0902a0;
	public static final int bonus_total = 0x7f0902a2;
	public static final int bonus_type = 0x7f0900a7;
	public static final int bonus_value = 0x7f0902a4;
	/**
	 * both shares a run of consecutive numbers with disabled, manualOnly, pullDownFromTop,
	 * pullFromEnd, pullFromStart, pullUpFromBottom, flip and rotate, from 0x7f090025 up to
	 * 0x7f09002d. Nothing in the class ties these values together beyond the literals themselves.
	 * Code that needs one of them must use its name, not add an offset to both.
	 */
	public static final int both = 0x7f090025;
	public static final int bottom = 0x7f09008f;
	public static final int bottom_line = 0x7f090201;
	public static final int bottom_ly = 0x7f0902be;
	public static final int btn_add_balance = 0x7f090082;
	public static final int btn_all_redemption = 0x7f090043;
	/**
	 * btn_back (0x7f0900cc), button_back (0x7f090053) and btn_return (0x7f09017d) are distinct
	 * constants with distinct numbers, so each must be named as written.
	 */
	public static final int btn_back = 0x7f0900cc;
	public static final int btn_backspace = 0x7f090150;
	public static final int btn_balance_add = 0x7f090073;
	public static final int btn_bank = 0x7f0900b7;
	public static final int btn_bank_line = 0x7f0900ba;
	public static final int btn_buy = 0x7f0900cb;
	/**
	 * btn_cancel (0x7f090254), btn_cancle (0x7f090066), cancel (0x7f090235) and dialog_btn_cancel
	 * (0x7f09019f) are four separate fields. Each spelling must be used exactly as it stands,
	 * since the numbers differ and none is an alias of another.
	 */
	public static final int btn_cancel = 0x7f090254;
	public static final int btn_cancle = 0x7f090066;
	public static final int btn_capital_source = 0x7f0900bc;
	public static final int btn_change_details = 0x7f0901e3;
	public static final int btn_commit = 0x7f0902da;
	/**
	 * btn_confrim (0x7f09008e) is a different number from confirm (0x7f0902f8), confirm_pre
	 * (0x7f0902f2) and query_confirm (0x7f0902e2), despite the shared stem.
	 */
	public static final int btn_confrim = 0x7f09008e;
	public static final int btn_del = 0x7f0901a2;
	public static final int btn_dialog_canel = 0x7f09019b;
	public static final int btn_dialog_sure = 0x7f09019c;
	public static final int btn_enter = 0x7f090123;
	public static final int btn_enter_homepage = 0x7f090208;
	public static final int btn_fund = 0x7f0900b8;
	public static final int btn_fund_line = 0x7f0900bb;
	public static final int btn_get_verification_code = 0x7f0901d0;
	public static final int btn_help = 0x7f0900ea;
	/**
	 * The btn_key digit fields do not rise with their digits. btn_key0 is 0x7f09014f, one above
	 * btn_key9 at 0x7f09014e. The run that starts at btn_key1 (0x7f090144) is broken by rl_line2
	 * at 0x7f090148 and rl_line3 at 0x7f09014d. Worked case: btn_key1 + 4 gives 0x7f090148, which
	 * is rl_line2, not btn_key5 (0x7f090149). Mapping a digit to its constant therefore needs a
	 * switch or table over these named fields.
	 */
	public static final int btn_key0 = 0x7f09014f;
	public static final int btn_key1 = 0x7f090144;
	public static final int btn_key2 = 0x7f090145;
	public static final int btn_key3 = 0x7f090146;
	public static final int btn_key4 = 0x7f090147;
	public static final int btn_key5 = 0x7f090149;
	public static final int btn_key6 = 0x7f09014a;
	public static final int btn_key7 = 0x7f09014b;
	public static final int btn_key8 = 0x7f09014c;
	public static final int btn_key9 = 0x7f09014e;
	/**
	 * The btn_key letter fields hold consecutive numbers in the sequence Q, W, E, R, T, Y, U, I,
	 * O, P (0x7f090125 to 0x7f09012e). Next come A, S, D, F, G, H, J, K, L (0x7f090130 to
	 * 0x7f090138), then Z, X, C, V, B, N, M (0x7f09013b to 0x7f090141). rl_letter_line2 takes
	 * 0x7f09012f, and rl_letter_line3 and btn_letter_size take 0x7f090139 and 0x7f09013a between
	 * the runs. So btn_keyA minus one is rl_letter_line2, not a letter field.
	 */
	public static final int btn_keyA = 0x7f090130;
	public static final int btn_keyB = 0x7f09013f;
	public static final int btn_keyC = 0x7f09013d;
	public static final int btn_keyD = 0x7f090132;
	public static final int btn_keyE = 0x7f090127;
	public static final int btn_keyF = 0x7f090133;
	public static final int btn_keyG = 0x7f090134;
	public static final int btn_keyH = 0x7f090135;
	public static final int btn_keyI = 0x7f09012c;
	public static final int btn_keyJ = 0x7f090136;
	public static final int btn_keyK = 0x7f090137;
	public static final int btn_keyL = 0x7f090138;
	public static final int btn_keyM = 0x7f090141;
	public static final int btn_keyN = 0x7f090140;
	public static final int btn_keyO = 0x7f09012d;
	public static final int btn_keyP = 0x7f09012e;
	public static final int btn_keyQ = 0x7f090125;
	public static final int btn_keyR = 0x7f090128;
	public static final int btn_keyS = 0x7f090131;
	public static final int btn_keyT = 0x7f090129;
	public static final int btn_keyU = 0x7f09012b;
	public static final int btn_keyV = 0x7f09013e;
	public static final int btn_keyW = 0x7f090126;
	public static final int btn_keyX = 0x7f09013c;
	public static final int btn_keyY = 0x7f09012a;
	public static final int btn_keyZ = 0x7f09013b;
	/**
	 * btn_num (0x7f090120), btn_letter (0x7f090121) and btn_symbol (0x7f090122) hold adjacent
	 * numbers, with btn_enter at 0x7f090123 right after them. They are listed far apart.
	 */
	public static final int btn_letter = 0x7f090121;
	public static final int btn_letter_backspace = 0x7f090142;
	public static final int btn_letter_size = 0x7f09013a;
	public static final int btn_load_qrcode = 0x7f0900aa;
	public static final int btn_login = 0x7f090233;
	public static final int btn_manage_balance = 0x7f090083;
	public static final int btn_modifi_submit = 0x7f09008c;
	public static final int btn_modify = 0x7f0901d1;
	public static final int btn_modify_dividend_way = 0x7f09026c;
	public static final int btn_num = 0x7f090120;
	public static final int btn_ok = 0x7f090067;
	public static final int btn_open_account = 0x7f090234;
	public static final int btn_page = 0x7f0902b8;
	public static final int btn_qrCode = 0x7f0901c5;
	public static final int btn_query_balance = 0x7f090084;
	public static final int btn_return = 0x7f09017d;
	public static final int btn_roll_out = 0x7f09026b;
	public static final int btn_select_area = 0x7f09004b;
	public static final int btn_select_bank_card = 0x7f09003a;
	public static final int btn_select_city = 0x7f09004a;
	public static final int btn_submit = 0x7f090044;
	public static final int btn_succeed_enter = 0x7f0902d8;
	public static final int btn_symbol = 0x7f090122;
	/**
	 * btn_symbol_0 to btn_symbol_5 run from 0x7f090152 to 0x7f090157. rl_symbol_line2 then takes
	 * 0x7f090158, so btn_symbol_6 is 0x7f090159, not btn_symbol_0 + 6. rl_symbol_line3
	 * (0x7f09015f) and btn_symbol_change (0x7f090160) split the run again before btn_symbol_12 at
	 * 0x7f090161.
	 */
	public static final int btn_symbol_0 = 0x7f090152;
	public static final int btn_symbol_1 = 0x7f090153;
	/**
	 * The listing orders names as text, so btn_symbol_10 through btn_symbol_15 appear before
	 * btn_symbol_2. Their numbers still rise with the suffix, from 0x7f09015d for 10 to 0x7f090164
	 * for 15.
	 */
	public static final int btn_symbol_10 = 0x7f09015d;
	public static final int btn_symbol_11 = 0x7f09015e;
	public static final int btn_symbol_12 = 0x7f090161;
	public static final int btn_symbol_13 = 0x7f090162;
	public static final int btn_symbol_14 = 0x7f090163;
	public static final int btn_symbol_15 = 0x7f090164;
	public static final int btn_symbol_2 = 0x7f090154;
	public static final int btn_symbol_3 = 0x7f090155;
	public static final int btn_symbol_4 = 0x7f090156;
	public static final int btn_symbol_5 = 0x7f090157;
	public static final int btn_symbol_6 = 0x7f090159;
	public static final int btn_symbol_7 = 0x7f09015a;
	public static final int btn_symbol_8 = 0x7f09015b;
	public static final int btn_symbol_9 = 0x7f09015c;
	/**
	 * btn_symbol_backspace (0x7f090165), btn_letter_backspace (0x7f090142) and btn_backspace
	 * (0x7f090150) are three separate numbers. A check for any of the backspace fields must test
	 * all three.
	 */
	public static final int btn_symbol_backspace = 0x7f090165;
	public static final int btn_symbol_change = 0x7f090160;
	public static final int btn_time = 0x7f0902b7;
	public static final int btn_title_left_btn = 0x7f09018a;
	public static final int btn_title_right_btn = 0x7f09018c;
	/**
	 * btn_to_cash (0x7f090273), btn_tocash (0x7f09026a), to_cash (0x7f090214) and tocash
	 * (0x7f090304) differ only in spelling, yet they hold four different numbers.
	 */
	public static final int btn_to_cash = 0x7f090273;
	public static final int btn_tocash = 0x7f09026a;
	public static final int btn_torch = 0x7f0900cd;
	public static final int btn_update = 0x7f09030a;
	public static final int btn_user_next = 0x7f0901c8;
	public static final int btn_yes = 0x7f090255;
	public static final int btnsearch = 0x7f0901ee;
	public static final int business_name = 0x7f090098;
	public static final int button_back = 0x7f090053;
	public static final int buy = 0x7f090213;
	public static final int buy_money = 0x7f09008d;
	public static final int cancel = 0x7f090235;
	public static final int cancel_query = 0x7f0902c3;
	public static final int card_icon = 0x7f09010f;
	public static final int card_info = 0x7f09010e;
	public static final int card_info_2 = 0x7f090110;
	public static final int cct_ll_bg = 0x7f0901d6;
	public static final int cct_rl_seekbar = 0x7f0901d5;
	public static final int cct_sb_get = 0x7f0901d7;
	public static final int cct_tv_end = 0x7f0901d9;
	public static final int cct_tv_income = 0x7f0901da;
	public static final int cct_tv_interest = 0x7f0901db;
	public static final int cct_tv_middle = 0x7f0901d4;
	public static final int cct_tv_save = 0x7f0901d3;
	public static final int cct_tv_start = 0x7f0901d8;
	public static final int certificate_account = 0x7f0902cc;
	public static final int charging_method = 0x7f09008a;
	/**
	 * check (0x7f0902f0), check_code (0x7f0902ce), check_update (0x7f09002f) and checkbox
	 * (0x7f0902c6) share a stem but not a range of values.
	 */
	public static final int check = 0x7f0902f0;
	public static final int check_code = 0x7f0902ce;
	public static final int check_update = 0x7f09002f;
	public static final int checkbox = 0x7f0902c6;
	public static final int children_3 = 0x7f0900d9;
	public static final int choose_address = 0x7f0901be;
	/**
	 * choose_agreement2 holds 0x7f0902d2, below choose_agreement1 at 0x7f0902d3, and
	 * choose_agreement3 follows at 0x7f0902d4. The digit in these names does not give their value
	 * order.
	 */
	public static final int choose_agreement1 = 0x7f0902d3;
	public static final int choose_agreement2 = 0x7f0902d2;
	public static final int choose_agreement3 = 0x7f0902d4;
	public static final int choose_bank = 0x7f0902c7;
	public static final int choose_certificate = 0x7f0902cb;
	public static final int choose_city = 0x7f0901bd;
	public static final int choose_postcode = 0x7f0901bf;
	public static final int choose_province = 0x7f0901bc;
	public static final int choose_sex = 0x7f0901b7;
	public static final int code = 0x7f0900a9;
	public static final int code_add = 0x7f09022f;
	public static final int collection = 0x7f0901de;
	public static final int company_info = 0x7f0900e0;
	public static final int company_info_web = 0x7f0900df;
	public static final int confirm = 0x7f0902f8;
	public static final int confirm_pre = 0x7f0902f2;
	public static final int confirm_wheel = 0x7f090236;
	public static final int content = 0x7f09018d;
	public static final int cur = 0x7f0902bf;
	public static final int current = 0x7f090271;
	public static final int current_bonus_type = 0x7f0900a6;
	public static final int current_day_trade = 0x7f0902a8;
	public static final int current_month_income = 0x7f0900d7;
	public static final int cycle = 0x7f09006a;
	public static final int dayinc = 0x7f0900d8;
	public static final int dayinc_icon = 0x7f0901f6;
	public static final int decode = 0x7f090001;
	public static final int decode_failed = 0x7f090002;
	public static final int decode_succeeded = 0x7f090003;
	public static final int deduct_cycle = 0x7f09009d;
	public static final int deduct_date = 0x7f09009c;
	public static final int deduct_flag = 0x7f09009b;
	public static final int deduct_status = 0x7f09009a;
	public static final int describe_btn = 0x7f0901e4;
	public static final int dialog_btn_cancel = 0x7f09019f;
	public static final int dialog_password = 0x7f0901b0;
	public static final int dialog_title_layout = 0x7f09019e;
	public static final int dialog_title_text = 0x7f0901a1;
	public static final int dialog_trade_layout = 0x7f0901a3;
	public static final int dialog_trade_message = 0x7f0901a5;
	public static final int dingdan_number = 0x7f0900f3;
	public static final int dingdan_time = 0x7f0900f4;
	public static final int disabled = 0x7f090026;
	public static final int edit_bank_number = 0x7f090057;
	public static final int edit_certificate_number = 0x7f090059;
	public static final int edit_client_name = 0x7f090055;
	public static final int edit_confirm_password = 0x7f0901c7;
	public static final int edit_phone_number = 0x7f09005a;
	public static final int edit_profession = 0x7f0901c3;
	public static final int edit_recommender = 0x7f0901c4;
	public static final int edit_set_password = 0x7f0901c6;
	public static final int edit_user_date_birth = 0x7f0901c2;
	public static final int edit_user_email = 0x7f0901c1;
	/**
	 * edit_user_phone, edit_user_email and edit_user_date_birth hold 0x7f0901c0, 0x7f0901c1 and
	 * 0x7f0901c2, the reverse of their listing order. edit_profession (0x7f0901c3) and
	 * edit_recommender (0x7f0901c4) follow. btn_qrCode at 0x7f0901c5 then separates them from
	 * edit_set_password (0x7f0901c6) and edit_confirm_password (0x7f0901c7).
	 */
	public static final int edit_user_phone = 0x7f0901c0;
	public static final int email_zone = 0x7f09010a;
	/**
	 * encode_failed (0x7f090004) and encode_succeeded (0x7f090005) come right after decode,
	 * decode_failed and decode_succeeded at 0x7f090001 to 0x7f090003. These are among the smallest
	 * values in the class.
	 */
	public static final int encode_failed = 0x7f090004;
	public static final int encode_succeeded = 0x7f090005;
	public static final int end = 0x7f0902c2;
	public static final int endd = 0x7f0902de;
	public static final int enshrine = 0x7f0900d2;
	public static final int et_bank_full_name = 0x7f09004c;
	public static final int et_buy_sums = 0x7f0900ca;
	public static final int et_card_num = 0x7f090114;
	public static final int et_code = 0x7f09022e;
	public static final int et_cvn2 = 0x7f090117;
	public static final int et_dialog_pwd = 0x7f09019a;
	public static final int et_email = 0x7f09010d;
	public static final int et_id_no = 0x7f090198;
	public static final int et_idno = 0x7f090105;
	public static final int et_idtype = 0x7f090101;
	public static final int et_name = 0x7f0900fd;
	public static final int et_number = 0x7f0900c2;
	public static final int et_numbers = 0x7f0901cd;
	public static final int et_password = 0x7f090115;
	/**
	 * Many near-namesakes hold unrelated numbers: et_phone (0x7f09017f), et_phone_num
	 * (0x7f090109), et_phone_number (0x7f090197), edit_phone_number (0x7f09005a), phone_number
	 * (0x7f090309) and phone_no (0x7f0900a0). Choose by exact name, since the values form no
	 * group.
	 */
	public static final int et_phone = 0x7f09017f;
	public static final int et_phone_num = 0x7f090109;
	public static final int et_phone_number = 0x7f090197;
	public static final int et_psw_window = 0x7f09011a;
	public static final int et_pwd = 0x7f090252;
	public static final int et_redemption_share = 0x7f090042;
	public static final int et_referrer = 0x7f0900c1;
	public static final int et_save = 0x7f0900c0;
	public static final int et_sujestion = 0x7f09017e;
	public static final int et_verification_code = 0x7f0901cf;
	public static final int et_youxiaoqi = 0x7f090116;
	public static final int expand_list = 0x7f0901f8;
	public static final int f_code = 0x7f0900ac;
	public static final int f_name = 0x7f0900ad;
	public static final int fail_info = 0x7f0902fb;
	public static final int fee = 0x7f0902ee;
	public static final int fg_tv_info_3 = 0x7f0901cc;
	public static final int fg_tv_info_one = 0x7f0901ca;
	public static final int fg_tv_info_title = 0x7f0901c9;
	public static final int fg_tv_info_two = 0x7f0901cb;
	public static final int first = 0x7f090090;
	public static final int first_ll = 0x7f0902b5;
	public static final int fl_inner = 0x7f090299;
	public static final int fl_more = 0x7f09020a;
	public static final int flage_fail = 0x7f0902ac;
	public static final int flip = 0x7f09002c;
	public static final int focus = 0x7f09022b;
	public static final int follow = 0x7f0901ef;
	/**
	 * fragmentContainer (0x7f090048) and fragment_container (0x7f090023) are two fields with two
	 * numbers. The letter case and the underscore are part of each name.
	 */
	public static final int fragmentContainer = 0x7f090048;
	public static final int fragment_container = 0x7f090023;
	public static final int front_load_RadioButton = 0x7f090064;
	public static final int fund = 0x7f0901f2;
	public static final int fund_acco = 0x7f0900d0;
	public static final int fund_code = 0x7f09023e;
	public static final int fund_code_target = 0x7f0902b2;
	public static final int fund_line = 0x7f0901fd;
	public static final int fund_ll = 0x7f0901fe;
	public static final int fund_name = 0x7f090061;
	public static final int fund_name_target = 0x7f0902b1;
	public static final int fund_no = 0x7f090097;
	public static final int fund_source = 0x7f090074;
	public static final int fund_state = 0x7f0900d1;
	public static final int fund_status = 0x7f0902b4;
	public static final int fund_supermarket = 0x7f090215;
	public static final int fund_type = 0x7f0902b6;
	public static final int fund_value = 0x7f0902b3;
	public static final int fund_viewpager = 0x7f09020f;
	public static final int general_redemption = 0x7f09003c;
	public static final int gridview = 0x7f090020;
	public static final int group = 0x7f090063;
	public static final int groupTextView = 0x7f090207;
	public static final int group_icon = 0x7f0900a5;
	public static final int have_money = 0x7f090308;
	public static final int hide_info = 0x7f0900f2;
	public static final int his_profit_list = 0x7f090278;
	public static final int history_dividend = 0x7f0902aa;
	public static final int history_trade = 0x7f0902a9;
	/**
	 * ib_1 to ib_4 hold 0x7f09004f to 0x7f090052, rising in step with their suffix. They sit
	 * between mViewPager at 0x7f09004e and button_back at 0x7f090053.
	 */
	public static final int ib_1 = 0x7f09004f;
	public static final int ib_2 = 0x7f090050;
	public static final int ib_3 = 0x7f090051;
	public static final int ib_4 = 0x7f090052;
	public static final int ib_more = 0x7f09020b;
	public static final int id_agreement_info = 0x7f0901bb;
	public static final int id_card = 0x7f0902d5;
	public static final int id_zone = 0x7f090102;
	public static final int idtype_zone = 0x7f0900fe;
	public static final int ig_jie = 0x7f0900de;
	public static final int ig_main_log1 = 0x7f090182;
	public static final int image = 0x7f090226;
	public static final int imageView1 = 0x7f090167;
	public static final int img = 0x7f090060;
	public static final int img_log = 0x7f090166;
	public static final int img_xiala = 0x7f0900f5;
	public static final int include1 = 0x7f090038;
	public static final int income = 0x7f0900d5;
	public static final int income_icon = 0x7f0901f5;
	public static final int increaseOrdecrease_name = 0x7f0901e2;
	public static final int infomation_compare_object = 0x7f0901ec;
	public static final int infomation_investment = 0x7f0901eb;
	public static final int infomation_layout = 0x7f0901e7;
	public static final int infomaton_code = 0x7f0901e9;
	public static final int infomaton_targt = 0x7f0901ea;
	public static final int infomaton_title = 0x7f0901e8;
	public static final int init_info = 0x7f090168;
	public static final int input_text = 0x7f09021e;
	public static final int iv_icon = 0x7f0901a4;
	public static final int iv_logo = 0x7f090209;
	public static final int iv_service_tel = 0x7f09021c;
	public static final int iv_title = 0x7f09018b;
	public static final int iv_title_icon = 0x7f0901a0;
	public static final int jiantou = 0x7f0900e6;
	public static final int keyborad_view = 0x7f090118;
	public static final int last = 0x7f090094;
	public static final int launch_product_query = 0x7f090006;
	public static final int layout_select = 0x7f0900b6;
	public static final int layout_select_line = 0x7f0900b9;
	public static final int leftButton = 0x7f090046;
	/**
	 * confirm_wheel, left_wheel, mid_wheel and right_wheel hold 0x7f090236 to 0x7f090239 in that
	 * order, with multy at 0x7f09023a next. singel_wheel is far off at 0x7f0902e3.
	 */
	public static final int left_wheel = 0x7f090237;
	public static final int line1 = 0x7f0902b9;
	public static final int line2 = 0x7f0902bd;
	public static final int list_content = 0x7f0902ad;
	public static final int listview = 0x7f090186;
	public static final int listview_history_value = 0x7f0901e6;
	public static final int ll_1 = 0x7f0900d3;
	public static final int ll_2 = 0x7f0900d6;
	public static final int ll_agreen_time = 0x7f0902cf;
	public static final int ll_bonus = 0x7f0902a3;
	public static final int ll_bottom_btn = 0x7f09018f;
	public static final int ll_btn = 0x7f090253;
	public static final int ll_button_container = 0x7f0901b1;
	public static final int ll_capital_source = 0x7f0902df;
	public static final int ll_cash_line = 0x7f09030b;
	public static final int ll_cash_line_switch = 0x7f0900c5;
	public static final int ll_change = 0x7f090202;
	public static final int ll_check_code = 0x7f09005b;
	public static final int ll_container = 0x7f0901ce;
	public static final int ll_content = 0x7f0901d2;
	public static final int ll_date_content = 0x7f0901ae;
	public static final int ll_dialog = 0x7f09019d;
	public static final int ll_dots = 0x7f09020e;
	public static final int ll_dots_2 = 0x7f090212;
	public static final int ll_fare = 0x7f0900af;
	public static final int ll_fill_sex = 0x7f0901b6;
	public static final int ll_fund_dots = 0x7f090210;
	public static final int ll_fund_out = 0x7f090203;
	public static final int ll_keyboard = 0x7f09011d;
	public static final int ll_line_1 = 0x7f09021f;
	public static final int ll_line_2 = 0x7f090223;
	public static final int ll_line_3 = 0x7f090296;
	public static final int ll_log_image = 0x7f090277;
	public static final int ll_my_card = 0x7f090313;
	public static final int ll_order_redemption_time = 0x7f09003e;
	public static final int ll_password = 0x7f090251;
	public static final int ll_pie_chart_container = 0x7f09028f;
	public static final int ll_progressBar = 0x7f0902e4;
	public static final int ll_root = 0x7f090039;
	public static final int ll_souxufei = 0x7f090195;
	public static final int ll_super_cash_line = 0x7f09030c;
	public static final int ll_title = 0x7f09005f;
	/**
	 * ll_title_1 (0x7f09024c) and ll_title_2 (0x7f09024d) are adjacent, but 0x7f09024e belongs to
	 * tv_title_2. So ll_title_3 lands at 0x7f09024f, with tv_title_3 at 0x7f090250 after it.
	 */
	public static final int ll_title_1 = 0x7f09024c;
	public static final int ll_title_2 = 0x7f09024d;
	public static final int ll_title_3 = 0x7f09024f;
	public static final int ll_tow_line = 0x7f090262;
	public static final int ll_tv_content = 0x7f0901ab;
	public static final int ll_tv_title = 0x7f0901a9;
	public static final int ll_tv_title_1 = 0x7f0901a6;
	public static final int ll_unit_value = 0x7f090221;
	public static final int ll_useable = 0x7f0900bd;
	public static final int ll_value = 0x7f0900b1;
	/**
	 * ll_value_1, tv_value_1_name and tv_value_1 take 0x7f09025f to 0x7f090261, and ll_tow_line
	 * takes 0x7f090262. ll_value_2, tv_value_2_name and tv_value_2 then take 0x7f090263 to
	 * 0x7f090265, and the third trio takes 0x7f090266 to 0x7f090268. Each ll_value_N sits just
	 * below tv_value_N_name and tv_value_N.
	 */
	public static final int ll_value_1 = 0x7f09025f;
	public static final int ll_value_2 = 0x7f090263;
	public static final int ll_value_3 = 0x7f090266;
	public static final int llt_dialog_pwd = 0x7f090199;
	public static final int llt_icon_content = 0x7f090081;
	public static final int llt_products_grounp = 0x7f0901f1;
	public static final int lly_ad = 0x7f0900c6;
	public static final int lly_btns = 0x7f090269;
	public static final int lly_code = 0x7f09022d;
	public static final int lly_save = 0x7f0900c4;
	public static final int lly_save_detail_info = 0x7f090068;
	public static final int lly_web_container = 0x7f09031e;
	public static final int load_type_RadioGroup = 0x7f0900b5;
	public static final int loading = 0x7f090227;
	/**
	 * login_rl_code (0x7f090230) is one below login_ll_remember (0x7f090231) though listed after
	 * it, and login_tv_forget takes 0x7f090232. login_cb_remember, listed first, holds 0x7f090078,
	 * far from the other three.
	 */
	public static final int login_cb_remember = 0x7f090078;
	public static final int login_ll_remember = 0x7f090231;
	public static final int login_rl_code = 0x7f090230;
	public static final int login_tv_forget = 0x7f090232;
	public static final int lv_cash = 0x7f0902f5;
	public static final int lv_save_list = 0x7f090087;
	public static final int lv_search = 0x7f090185;
	public static final int mScrollView = 0x7f0901dc;
	public static final int mViewPager = 0x7f09004e;
	public static final int manage_fund = 0x7f090291;
	public static final int manualOnly = 0x7f090027;
	public static final int max_amount = 0x7f090077;
	public static final int merchant_zone = 0x7f09017a;
	public static final int message = 0x7f09018e;
	public static final int method = 0x7f090062;
	public static final int mid_wheel = 0x7f090238;
	public static final int min_amount = 0x7f090076;
	public static final int modifi = 0x7f09007a;
	public static final int moneymoney = 0x7f090176;
	public static final int more_btn_logout = 0x7f09024b;
	public static final int more_fund_ll = 0x7f0902db;
	public static final int more_fund_name = 0x7f0902dc;
	/**
	 * The more_ fields from more_rl_calculator (0x7f090243) through more_iv_phone_right
	 * (0x7f090248) are consecutive. rl_notification (0x7f090249) and tv_notification (0x7f09024a)
	 * come next, before more_btn_logout at 0x7f09024b.
	 */
	public static final int more_iv_phone_right = 0x7f090248;
	public static final int more_layout = 0x7f0902ab;
	public static final int more_rl_about = 0x7f090244;
	public static final int more_rl_calculator = 0x7f090243;
	public static final int more_rl_idea = 0x7f090245;
	public static final int more_rl_phone = 0x7f090246;
	public static final int more_tv_phone_left = 0x7f090247;
	public static final int msg_content = 0x7f0902e9;
	public static final int msg_gray_line = 0x7f0902e8;
	public static final int msg_time = 0x7f0902e7;
	public static final int msg_title = 0x7f0902e6;
	public static final int multy = 0x7f09023a;
	public static final int my_card = 0x7f090314;
	public static final int my_fund = 0x7f090216;
	public static final int my_fund_day = 0x7f090270;
	public static final int my_purse_flag = 0x7f09023f;
	public static final int name_zone = 0x7f0900fa;
	public static final int negativeButton = 0x7f090192;
	public static final int news_close = 0x7f090280;
	public static final int news_detail_content = 0x7f090281;
	public static final int news_gray_line = 0x7f09027d;
	public static final int news_list = 0x7f09027e;
	public static final int news_ll = 0x7f090279;
	public static final int news_time = 0x7f09027c;
	public static final int news_title = 0x7f09027b;
	public static final int news_title_image = 0x7f09027f;
	public static final int next = 0x7f090093;
	public static final int next_date = 0x7f09008b;
	public static final int no_data = 0x7f090187;
	public static final int no_datas = 0x7f090086;
	public static final int notification_red_dot = 0x7f09020c;
	public static final int notify = 0x7f090030;
	public static final int oauth_result_info_2 = 0x7f090171;
	public static final int one_value = 0x7f090306;
	public static final int open_account_or_login = 0x7f090217;
	public static final int order_date = 0x7f09007c;
	public static final int order_redemption = 0x7f09003d;
	public static final int other_account = 0x7f0901b9;
	public static final int other_card = 0x7f0901b4;
	public static final int other_certificate = 0x7f0901b8;
	public static final int other_fund_list = 0x7f090282;
	public static final int other_fund_ll = 0x7f090310;
	public static final int other_fund_ll_flag = 0x7f090311;
	public static final int other_fund_name = 0x7f090284;
	public static final int other_income = 0x7f090286;
	public static final int other_ll = 0x7f09030d;
	public static final int other_ll_flag = 0x7f09030e;
	public static final int other_revenue = 0x7f090312;
	public static final int other_share = 0x7f090285;
	public static final int other_total_assets = 0x7f090287;
	public static final int other_user_name = 0x7f0901b5;
	public static final int other_user_valid = 0x7f0901ba;
	public static final int out_type = 0x7f0900ce;
	public static final int page_number = 0x7f090092;
	public static final int pan_zone = 0x7f090111;
	public static final int phone_no = 0x7f0900a0;
	public static final int phone_number = 0x7f090309;
	public static final int phone_zone = 0x7f090106;
	/**
	 * positiveButton (0x7f090190) and negativeButton (0x7f090192) have tv_spacing (0x7f090191)
	 * between them, and ll_bottom_btn takes 0x7f09018f just below.
	 */
	public static final int positiveButton = 0x7f090190;
	public static final int pre = 0x7f090091;
	public static final int preview_view = 0x7f090036;
	public static final int product_layout = 0x7f09028b;
	public static final int product_num = 0x7f09028a;
	public static final int products_title_ll = 0x7f090256;
	public static final int protocol_name = 0x7f090079;
	public static final int pullDownFromTop = 0x7f090028;
	public static final int pullFromEnd = 0x7f090029;
	public static final int pullFromStart = 0x7f09002a;
	public static final int pullUpFromBottom = 0x7f09002b;
	/**
	 * pull_to_refresh_sub_text is listed before pull_to_refresh_text yet holds the higher number,
	 * 0x7f09029d against 0x7f09029c. The four pull_to_refresh fields span 0x7f09029a to
	 * 0x7f09029d, and fl_inner sits at 0x7f090299 just before them.
	 */
	public static final int pull_to_refresh_image = 0x7f09029a;
	public static final int pull_to_refresh_progress = 0x7f09029b;
	public static final int pull_to_refresh_sub_text = 0x7f09029d;
	public static final int pull_to_refresh_text = 0x7f09029c;
	public static final int purchase_number = 0x7f0900db;
	public static final int purchase_number_icon = 0x7f0901f7;
	public static final int purchase_title_name = 0x7f0900bf;
	public static final int query = 0x7f090218;
	public static final int query_confirm = 0x7f0902e2;
	public static final int query_date = 0x7f090288;
	public static final int query_time = 0x7f0902a7;
	public static final int quit = 0x7f090007;
	public static final int rate_of_return_name = 0x7f0901e1;
	public static final int re_haha = 0x7f090184;
	public static final int re_list = 0x7f0900dc;
	public static final int re_main_log = 0x7f090181;
	public static final int redemption = 0x7f090204;
	public static final int relativeLayout1 = 0x7f0900eb;
	public static final int relevance_bank = 0x7f090099;
	public static final int remarks = 0x7f09009e;
	public static final int request_no = 0x7f090096;
	public static final int restart_preview = 0x7f090008;
	/**
	 * The result_ fields with fail, icon, text, reason or success in their names fill 0x7f090169
	 * through 0x7f090170, in an order unlike the listing. result_msg, listed among them, holds
	 * 0x7f09007b, far outside that span.
	 */
	public static final int result_fail_info = 0x7f090169;
	public static final int result_icon = 0x7f09016a;
	public static final int result_msg = 0x7f09007b;
	public static final int result_reason = 0x7f09016d;
	public static final int result_reason_text = 0x7f09016c;
	public static final int result_success_icon = 0x7f09016f;
	public static final int result_success_info = 0x7f09016e;
	public static final int result_success_text = 0x7f090170;
	public static final int result_text = 0x7f09016b;
	public static final int return_income = 0x7f090307;
	public static final int return_scan_result = 0x7f090009;
	public static final int rg_question = 0x7f090228;
	public static final int rightButton = 0x7f09004d;
	public static final int right_wheel = 0x7f090239;
	public static final int risk_type = 0x7f090206;
	public static final int rl_bg_keyboard = 0x7f09011c;
	public static final int rl_key_menu = 0x7f09011e;
	public static final int rl_letter_line1 = 0x7f090124;
	public static final int rl_letter_line2 = 0x7f09012f;
	public static final int rl_letter_line3 = 0x7f090139;
	public static final int rl_line1 = 0x7f090143;
	public static final int rl_line1_menu = 0x7f09011f;
	public static final int rl_line2 = 0x7f090148;
	public static final int rl_line3 = 0x7f09014d;
	public static final int rl_my_code = 0x7f090315;
	public static final int rl_notification = 0x7f090249;
	public static final int rl_psw_window = 0x7f090119;
	public static final int rl_risk = 0x7f090317;
	public static final int rl_symbol_line1 = 0x7f090151;
	public static final int rl_symbol_line2 = 0x7f090158;
	public static final int rl_symbol_line3 = 0x7f09015f;
	public static final int rl_title = 0x7f090189;
	public static final int root = 0x7f090188;
	public static final int rotate = 0x7f09002d;
	public static final int sale_amount = 0x7f090095;
	public static final int sales_volume = 0x7f0900da;
	public static final int save_content = 0x7f090085;
	public static final int save_scroll = 0x7f0900c3;
	public static final int scroll = 0x7f0902ea;
	public static final int scroll_view = 0x7f0900f6;
	public static final int scrollview = 0x7f090022;
	public static final int search_book_contents_failed = 0x7f09000a;
	public static final int search_book_contents_succeeded = 0x7f09000b;
	public static final int search_edittext = 0x7f0901f0;
	public static final int send = 0x7f0901b3;
	public static final int service_phone = 0x7f0902d9;
	public static final int shanghu_name = 0x7f0900ed;
	public static final int shangpin_money = 0x7f0900ee;
	public static final int shangpin_name = 0x7f0900f1;
	public static final int shangpin_zone = 0x7f0900f0;
	public static final int share = 0x7f090303;
	public static final int share_name = 0x7f090200;
	public static final int shenf_icon = 0x7f0900f8;
	public static final int shenf_info = 0x7f0900f7;
	public static final int shenf_info_2 = 0x7f0900f9;
	public static final int singel_wheel = 0x7f0902e3;
	public static final int sp_bank_list = 0x7f090056;
	public static final int sp_certificate = 0x7f09022c;
	public static final int sp_certificate_type = 0x7f090058;
	public static final int sp_toCash_bank = 0x7f0902f7;
	public static final int spinner_date = 0x7f09003f;
	/**
	 * split holds 0x7f09000d, one below tv_01 at 0x7f09000e, even though the two are listed far
	 * apart.
	 */
	public static final int split = 0x7f09000d;
	public static final int start = 0x7f0902c1;
	public static final int start_date = 0x7f09006b;
	public static final int start_date_btn = 0x7f09006c;
	public static final int start_month = 0x7f090075;
	public static final int startd = 0x7f0902dd;
	public static final int status = 0x7f090089;
	public static final int status_l = 0x7f0902e1;
	public static final int succ_info = 0x7f0902f9;
	public static final int succeed = 0x7f09007f;
	public static final int sujestion = 0x7f0900e2;
	public static final int sujestion_submit = 0x7f090180;
	public static final int support_bank = 0x7f0900e1;
	public static final int sweet_title = 0x7f0902d7;
	public static final int t1 = 0x7f09023b;
	public static final int t2 = 0x7f09023c;
	public static final int t3 = 0x7f09023d;
	public static final int tel = 0x7f0900e4;
	public static final int tel_3 = 0x7f0900e7;
	public static final int tel_number = 0x7f0900e9;
	public static final int tel_number_1 = 0x7f0900e8;
	public static final int tel_text_1 = 0x7f0900e5;
	public static final int textview_title = 0x7f090054;
	public static final int tickerLayout = 0x7f090080;
	public static final int tip_layout = 0x7f090283;
	public static final int tip_title_rl = 0x7f0902e5;
	public static final int titile_balan = 0x7f0902fe;
	/**
	 * title (0x7f090047), titles (0x7f0901b2), title1 (0x7f0902ba) and tv_title (0x7f0900c8) hold
	 * unrelated numbers despite the shared stem.
	 */
	public static final int title = 0x7f090047;
	public static final int title1 = 0x7f0902ba;
	public static final int title2 = 0x7f0902bb;
	public static final int title3 = 0x7f0902bc;
	public static final int titlebar = 0x7f090045;
	public static final int titles = 0x7f0901b2;
	public static final int to_cash = 0x7f090214;
	public static final int tocash = 0x7f090304;
	public static final int tocash_change_line_ll = 0x7f0901fc;
	public static final int tocash_change_ll = 0x7f0901fa;
	public static final int tocash_info = 0x7f0902fd;
	public static final int tocash_num = 0x7f0902f6;
	public static final int tocash_type = 0x7f0902ed;
	public static final int total = 0x7f0902c0;
	public static final int total_money = 0x7f0902f3;
	public static final int total_revenue = 0x7f090289;
	public static final int trade_btn_history = 0x7f090275;
	public static final int trade_btn_record = 0x7f090276;
	public static final int trade_date = 0x7f09007d;
	public static final int trade_his = 0x7f090274;
	public static final int trade_list = 0x7f090258;
	public static final int trade_money = 0x7f09025a;
	public static final int trade_no = 0x7f09007e;
	public static final int trade_time = 0x7f0902b0;
	public static final int trade_type = 0x7f0902ae;
	public static final int trade_type_img = 0x7f0902af;
	public static final int trend_btn = 0x7f0901e5;
	/**
	 * tv_01 through tv_18 form one unbroken run from 0x7f09000e to 0x7f09001f. So tv_n currently
	 * equals tv_01 + (n − 1); for n = 18 that is 0x0e + 17 = 0x1f. The run stops there, since
	 * 0x7f090020 belongs to gridview. As with every field here, callers should still name the
	 * field they need.
	 */
	public static final int tv_01 = 0x7f09000e;
	public static final int tv_02 = 0x7f09000f;
	public static final int tv_03 = 0x7f090010;
	public static final int tv_04 = 0x7f090011;
	public static final int tv_05 = 0x7f090012;
	public static final int tv_06 = 0x7f090013;
	public static final int tv_07 = 0x7f090014;
	public static final int tv_08 = 0x7f090015;
	public static final int tv_09 = 0x7f090016;
	public static final int tv_10 = 0x7f090017;
	public static final int tv_11 = 0x7f090018;
	public static final int tv_12 = 0x7f090019;
	public static final int tv_13 = 0x7f09001a;
	public static final int tv_14 = 0x7f09001b;
	public static final int tv_15 = 0x7f09001c;
	public static final int tv_16 = 0x7f09001d;
	public static final int tv_17 = 0x7f09001e;
	public static final int tv_18 = 0x7f09001f;
	/**
	 * tv_7_day_income (0x7f090224) and tv_7_day_yield (0x7f0900c7) share a prefix but not a range
	 * of values.
	 */
	public static final int tv_7_day_income = 0x7f090224;
	public static final int tv_7_day_yield = 0x7f0900c7;
	public static final int tv_ad_time = 0x7f09031a;
	public static final int tv_ad_title = 0x7f090318;
	public static final int tv_amounts = 0x7f09006e;
	public static final int tv_bankName = 0x7f0902ff;
	public static final int tv_bank_name = 0x7f090049;
	public static final int tv_buy_sum_title = 0x7f090193;
	public static final int tv_capital_source_name = 0x7f0902e0;
	public static final int tv_card_num = 0x7f090113;
	public static final int tv_cash_line_usable_shares = 0x7f09026f;
	public static final int tv_content = 0x7f0901ad;
	public static final int tv_content_detail = 0x7f0902c5;
	public static final int tv_content_name = 0x7f0901ac;
	public static final int tv_content_title = 0x7f0902c4;
	public static final int tv_cost = 0x7f0900b0;
	public static final int tv_current_month_income = 0x7f090272;
	public static final int tv_cycle = 0x7f09006f;
	public static final int tv_date = 0x7f090220;
	public static final int tv_desc = 0x7f090241;
	public static final int tv_email = 0x7f09010c;
	public static final int tv_existing_money = 0x7f0900c9;
	public static final int tv_finance_products = 0x7f0901f4;
	public static final int tv_fundName = 0x7f090069;
	public static final int tv_fund_code = 0x7f09025c;
	public static final int tv_fund_count = 0x7f09025d;
	public static final int tv_fund_name = 0x7f09003b;
	public static final int tv_fund_products = 0x7f090257;
	public static final int tv_key = 0x7f090305;
	public static final int tv_line_1_value = 0x7f090293;
	public static final int tv_line_2_title = 0x7f090294;
	public static final int tv_line_2_value = 0x7f090295;
	public static final int tv_line_3_title = 0x7f090297;
	public static final int tv_line_3_value = 0x7f090298;
	public static final int tv_load_type = 0x7f0900b4;
	public static final int tv_max_amounts = 0x7f090071;
	public static final int tv_message = 0x7f0902fa;
	public static final int tv_message_fail = 0x7f0902fc;
	public static final int tv_money = 0x7f0900ef;
	public static final int tv_money_fund = 0x7f0901f3;
	public static final int tv_name = 0x7f0900fc;
	public static final int tv_no_data = 0x7f090259;
	public static final int tv_no_fund = 0x7f090290;
	public static final int tv_notification = 0x7f09024a;
	public static final int tv_one = 0x7f09028c;
	public static final int tv_order_date = 0x7f0901af;
	public static final int tv_order_number = 0x7f090175;
	public static final int tv_other_cash = 0x7f09030f;
	public static final int tv_phone_num = 0x7f090108;
	public static final int tv_poundage = 0x7f090196;
	public static final int tv_recently_income = 0x7f0900d4;
	public static final int tv_red_dot = 0x7f09027a;
	public static final int tv_redeem_shares = 0x7f090041;
	public static final int tv_risk = 0x7f0900ae;
	public static final int tv_shanghu_name = 0x7f090173;
	public static final int tv_shangpin = 0x7f09017c;
	public static final int tv_spacing = 0x7f090191;
	public static final int tv_state = 0x7f09025e;
	public static final int tv_subtitle_1 = 0x7f090319;
	public static final int tv_subtitle_2 = 0x7f09031b;
	public static final int tv_sum = 0x7f090194;
	public static final int tv_three = 0x7f09028e;
	public static final int tv_time = 0x7f090179;
	public static final int tv_tip = 0x7f0900ab;
	public static final int tv_title = 0x7f0900c8;
	public static final int tv_title_1 = 0x7f0901a8;
	public static final int tv_title_1_name = 0x7f0901a7;
	public static final int tv_title_2 = 0x7f09024e;
	public static final int tv_title_3 = 0x7f090250;
	public static final int tv_title_name = 0x7f0901aa;
	public static final int tv_title_top = 0x7f09021a;
	public static final int tv_total_money = 0x7f0902f4;
	public static final int tv_tradeDate = 0x7f090301;
	public static final int tv_tradeNo = 0x7f090302;
	public static final int tv_tradeTime = 0x7f090300;
	public static final int tv_tradeWarn = 0x7f0901ed;
	public static final int tv_trade_record = 0x7f09026d;
	public static final int tv_two = 0x7f09028d;
	public static final int tv_type = 0x7f09025b;
	public static final int tv_unit_value = 0x7f090222;
	public static final int tv_usable_share = 0x7f090040;
	public static final int tv_usable_shares = 0x7f090240;
	/**
	 * tv_user_name (0x7f0900a8), user_name (0x7f09009f) and other_user_name (0x7f0901b5) are three
	 * separate constants, not aliases.
	 */
	public static final int tv_user_name = 0x7f0900a8;
	public static final int tv_useshare = 0x7f0900be;
	public static final int tv_value = 0x7f0900b3;
	public static final int tv_value_1 = 0x7f090261;
	public static final int tv_value_1_name = 0x7f090260;
	public static final int tv_value_2 = 0x7f090265;
	public static final int tv_value_2_name = 0x7f090264;
	public static final int tv_value_3 = 0x7f090268;
	public static final int tv_value_3_name = 0x7f090267;
	public static final int tv_value_name = 0x7f0900b2;
	public static final int tv_wan_income = 0x7f090225;
	public static final int tv_wang_feng_income = 0x7f09031d;
	public static final int tv_warm_prompt = 0x7f090024;
	public static final int tv_yield = 0x7f09031c;
	public static final int tv_zhengjian = 0x7f090100;
	public static final int tv_zhengjian_num = 0x7f090104;
	public static final int tvdescribe = 0x7f0901dd;
	public static final int txt_card = 0x7f090112;
	public static final int txt_email = 0x7f09010b;
	public static final int txt_idno = 0x7f090103;
	public static final int txt_money = 0x7f090177;
	public static final int txt_name = 0x7f0900fb;
	public static final int txt_order_number = 0x7f090174;
	public static final int txt_phone = 0x7f090107;
	public static final int txt_shanghu = 0x7f0900ec;
	public static final int txt_shanghu_name = 0x7f090172;
	public static final int txt_shangpin = 0x7f09017b;
	public static final int txt_time = 0x7f090178;
	public static final int type_name = 0x7f0901ff;
	public static final int user = 0x7f090183;
	public static final int user_my_code = 0x7f090316;
	public static final int user_name = 0x7f09009f;
	public static final int user_sex = 0x7f0902ca;
	public static final int value = 0x7f0901df;
	public static final int value_name = 0x7f0901e0;
	public static final int verification_code_btn = 0x7f09005d;
	public static final int verification_code_edit = 0x7f09005c;
	public static final int version = 0x7f09002e;
	public static final int version_number = 0x7f0900e3;
	/**
	 * view through view4 hold 0x7f090031 to 0x7f090035, while view_1 and view_2 hold 0x7f090229
	 * and 0x7f09022a. So view1 and view_1 are different constants, and so are view2 and view_2.
	 */
	public static final int view = 0x7f090031;
	public static final int view1 = 0x7f090032;
	public static final int view2 = 0x7f090033;
	public static final int view3 = 0x7f090034;
	public static final int view4 = 0x7f090035;
	public static final int view_1 = 0x7f090229;
	public static final int view_2 = 0x7f09022a;
	public static final int view_indicator = 0x7f090242;
	public static final int viewfinder_view = 0x7f090037;
	/**
	 * web (0x7f09031f), webview (0x7f090021), lly_web_container (0x7f09031e) and company_info_web
	 * (0x7f0900df) are separate numbers.
	 */
	public static final int web = 0x7f09031f;
	public static final int webview = 0x7f090021;
	public static final int week_list = 0x7f090070;
	public static final int xieyi = 0x7f0902f1;
	public static final int xieyilly = 0x7f0902ef;
	/**
	 * The xlistview footer fields hold 0x7f090320 to 0x7f090322 and the header fields hold
	 * 0x7f090323 to 0x7f090328. In neither group does the listing match the values.
	 * footer_hint_textview is listed before footer_progressbar yet is 0x7f090322 against
	 * 0x7f090321, and header_arrow, listed first, is 0x7f090327.
	 */
	public static final int xlistview_footer_content = 0x7f090320;
	public static final int xlistview_footer_hint_textview = 0x7f090322;
	public static final int xlistview_footer_progressbar = 0x7f090321;
	public static final int xlistview_header_arrow = 0x7f090327;
	public static final int xlistview_header_content = 0x7f090323;
	public static final int xlistview_header_hint_textview = 0x7f090325;
	public static final int xlistview_header_progressbar = 0x7f090328;
	public static final int xlistview_header_text = 0x7f090324;
	public static final int xlistview_header_time = 0x7f090326;
	public static final int xx = 0x7f09011b;
	/**
	 * zhengjian_type closes the listing with 0x7f0900ff, well below action_settings at 0x7f090329,
	 * so the last field by name is not the last by value. tv_zhengjian (0x7f090100) and
	 * tv_zhengjian_num (0x7f090104) hold nearby but separate numbers.
	 */
	public static final int zhengjian_type = 0x7f0900ff;
}
