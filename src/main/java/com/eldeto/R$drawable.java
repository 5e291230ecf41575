/*
 * Maps each drawable resource name to a fixed int id, so code can pass a name such as arrow_up to
 * Android APIs that take a drawable id instead of writing out the hex number. Every id starts with
 * 0x7f02. Android resource ids are laid out as a package byte, a type byte and a 16-bit entry, so
 * these are package 0x7f, type 0x02, with the entry in the low 16 bits. The fields hold ids, not
 * images, so getting the drawable itself still needs a Resources or Context lookup at run time.
 * Ids in the other resource classes here use other type bytes (0x03 layout, 0x0d integer, 0x0e
 * menu), so a drawable id never equals one of theirs.
 */
package com.eldeto;

/**
 * The class is final and has only static fields, so it has no instance state and no call order.
 * Each field is a static final int set from a literal, which makes it a compile-time constant.
 * javac copies that value into any class that reads it, so such a class keeps the old number until
 * it is recompiled after a change here. Because they are constant expressions, these names can
 * also be used as case labels in a switch.
 */
public final class R$drawable {
    /**
     * Fields appear in name order, and most also take consecutive entries in that order. For
     * example, activity_default_imge is 0x7f020000 (entry 0), arrow_down is entry 1 and arrow_up
     * is entry 2, continuing up to zx_code_line at entry 0x157 (343). Nine names fall outside that
     * run and take entries 0x158 to 0x160, so for those nine the name order and the value order
     * disagree.
     */
    public static final int activity_default_imge=0x7f020000;
    public static final int arrow_down=0x7f020001;
    public static final int arrow_up=0x7f020002;
    public static final int bar_dibu=0x7f020003;
    public static final int bg_base=0x7f020004;
    public static final int bg_denglu=0x7f020005;
    public static final int bg_edit=0x7f020006;
    public static final int bg_forgot_password=0x7f020007;
    public static final int bg_gray=0x7f020008;
    public static final int bg_home_blue=0x7f020009;
    public static final int bg_home_cash=0x7f02000a;
    public static final int bg_home_red=0x7f02000b;
    public static final int bg_home_white=0x7f02000c;
    public static final int bg_home_yello=0x7f02000d;
    public static final int bg_ivory_white=0x7f02000e;
    public static final int bg_login=0x7f02000f;
    public static final int bg_risk_1234=0x7f020010;
    public static final int bg_spinner=0x7f020011;
    public static final int bg_white=0x7f020012;
    /**
     * bgcolor is one of the nine entries outside the run. Its value 0x7f02015b has entry 0x15b,
     * which is 347, even though by name it sits between bg_white (entry 0x12) and bj_1 (entry
     * 0x13).
     */
    public static final int bgcolor=0x7f02015b;
    public static final int bj_1=0x7f020013;
    public static final int bj_banner=0x7f020014;
    public static final int bj_banner_blue=0x7f020015;
    public static final int bj_box_kuang=0x7f020016;
    public static final int bj_jiashen=0x7f020017;
    public static final int bj_list_up=0x7f020018;
    public static final int bj_more_bg=0x7f020019;
    public static final int bj_more_calculation=0x7f02001a;
    public static final int bj_save_down=0x7f02001b;
    public static final int bj_save_mid=0x7f02001c;
    public static final int bj_save_quan=0x7f02001d;
    public static final int bj_save_up=0x7f02001e;
    public static final int bottom_bar=0x7f02001f;
    public static final int box_calendar=0x7f020020;
    public static final int box_gray=0x7f020021;
    public static final int box_kuang=0x7f020022;
    public static final int box_rectangular2=0x7f020023;
    public static final int box_rectangular3=0x7f020024;
    public static final int box_rectangular5=0x7f020025;
    public static final int box_rectangular5_2x=0x7f020026;
    public static final int box_rectangular7=0x7f020027;
    public static final int box_rectangular8=0x7f020028;
    public static final int box_red=0x7f020029;
    public static final int box_tiao=0x7f02002a;
    public static final int btn_back=0x7f02002b;
    public static final int btn_back_nor1=0x7f02002c;
    public static final int btn_back_press=0x7f02002d;
    public static final int btn_bottom_nor=0x7f02002e;
    public static final int btn_bottom_press=0x7f02002f;
    public static final int btn_chanpinjingzhi=0x7f020030;
    public static final int btn_chongzhi=0x7f020031;
    public static final int btn_code=0x7f020032;
    public static final int btn_comfirm_nor=0x7f020033;
    public static final int btn_comfirm_press=0x7f020034;
    public static final int btn_finance=0x7f020035;
    public static final int btn_finance_nor=0x7f020036;
    public static final int btn_finance_nor1=0x7f020037;
    public static final int btn_finance_press=0x7f020038;
    public static final int btn_gengxin=0x7f020039;
    public static final int btn_gray=0x7f02003a;
    public static final int btn_hong=0x7f02003b;
    public static final int btn_huang=0x7f02003c;
    public static final int btn_huang1=0x7f02003d;
    public static final int btn_kaihu=0x7f02003e;
    public static final int btn_left_nor=0x7f02003f;
    public static final int btn_left_press=0x7f020040;
    public static final int btn_login=0x7f020041;
    public static final int btn_login_nor=0x7f020042;
    public static final int btn_login_press=0x7f020043;
    public static final int btn_more=0x7f020044;
    public static final int btn_msg=0x7f020045;
    public static final int btn_msg_num=0x7f020046;
    public static final int btn_mycount=0x7f020047;
    public static final int btn_next=0x7f020048;
    public static final int btn_next_nor=0x7f020049;
    public static final int btn_next_press=0x7f02004a;
    public static final int btn_off_2x=0x7f02004b;
    public static final int btn_on2_x=0x7f02004c;
    public static final int btn_q1=0x7f02004d;
    public static final int btn_q2=0x7f02004e;
    public static final int btn_quxian=0x7f02004f;
    public static final int btn_redy=0x7f020050;
    public static final int btn_register=0x7f020051;
    public static final int btn_register_nor=0x7f020052;
    public static final int btn_register_press=0x7f020053;
    public static final int btn_right=0x7f020054;
    public static final int btn_right_nor=0x7f020055;
    public static final int btn_right_press=0x7f020056;
    public static final int btn_risk_no1=0x7f020057;
    public static final int btn_risk_no2=0x7f020058;
    public static final int btn_risk_no3=0x7f020059;
    public static final int btn_risk_no4=0x7f02005a;
    public static final int btn_risk_yes1=0x7f02005b;
    public static final int btn_risk_yes2=0x7f02005c;
    public static final int btn_risk_yes3=0x7f02005d;
    public static final int btn_risk_yes4=0x7f02005e;
    public static final int btn_search=0x7f02005f;
    public static final int btn_signup=0x7f020060;
    public static final int btn_title_left=0x7f020061;
    public static final int btn_tocash=0x7f020062;
    /**
     * ccb_bg_color is also outside the run. Its entry 0x15c comes right after bgcolor's 0x15b,
     * while its neighbours by name, btn_tocash and check_btn, hold 0x62 and 0x63, which are
     * adjacent to each other.
     */
    public static final int ccb_bg_color=0x7f02015c;
    public static final int check_btn=0x7f020063;
    public static final int check_question=0x7f020064;
    public static final int checkbox_check=0x7f020065;
    public static final int checkbox_uncheck=0x7f020066;
    /**
     * The names starting with chinapay_ and cpay_ are ordinary members of the consecutive run.
     * They cover entries 0x67 to 0xae, which is 72 ids on 72 fields, with no gaps between them.
     */
    public static final int chinapay__help_botitem_click=0x7f020067;
    public static final int chinapay__help_miditem_click=0x7f020068;
    public static final int chinapay__help_telitem_click=0x7f020069;
    public static final int chinapay__help_topitem_click=0x7f02006a;
    public static final int chinapay_btn_letter=0x7f02006b;
    public static final int chinapay_btn_number=0x7f02006c;
    public static final int chinapay_btn_symbol=0x7f02006d;
    public static final int chinapay_enter_click=0x7f02006e;
    public static final int chinapay_help_bank_list_icon1=0x7f02006f;
    public static final int chinapay_help_bank_list_icon2=0x7f020070;
    public static final int chinapay_help_click=0x7f020071;
    public static final int chinapay_keyboard_btn_clear=0x7f020072;
    public static final int chinapay_keyboard_btn_enter=0x7f020073;
    public static final int chinapay_keyboard_btn_l_clear=0x7f020074;
    public static final int chinapay_return_click=0x7f020075;
    public static final int cpay_btn_enter=0x7f020076;
    public static final int cpay_btn_enter_on=0x7f020077;
    public static final int cpay_frame_bg=0x7f020078;
    public static final int cpay_frame_bot=0x7f020079;
    public static final int cpay_frame_icon1=0x7f02007a;
    public static final int cpay_frame_icon2=0x7f02007b;
    public static final int cpay_frame_title=0x7f02007c;
    public static final int cpay_frame_top=0x7f02007d;
    public static final int cpay_help_bank_list_icon1=0x7f02007e;
    public static final int cpay_help_bank_list_icon2=0x7f02007f;
    public static final int cpay_help_input=0x7f020080;
    public static final int cpay_help_item_bot=0x7f020081;
    public static final int cpay_help_item_bot_on=0x7f020082;
    public static final int cpay_help_item_mid=0x7f020083;
    public static final int cpay_help_item_mid_on=0x7f020084;
    public static final int cpay_help_item_top=0x7f020085;
    public static final int cpay_help_item_top_on=0x7f020086;
    public static final int cpay_help_list_jt=0x7f020087;
    public static final int cpay_help_tel_bg=0x7f020088;
    public static final int cpay_help_tel_bg_on=0x7f020089;
    public static final int cpay_ic_launcher=0x7f02008a;
    public static final int cpay_info_bot=0x7f02008b;
    public static final int cpay_info_bot_down=0x7f02008c;
    public static final int cpay_info_bot_up=0x7f02008d;
    public static final int cpay_input=0x7f02008e;
    public static final int cpay_jy_icon1=0x7f02008f;
    public static final int cpay_jy_icon2=0x7f020090;
    public static final int cpay_keyboard_bg=0x7f020091;
    public static final int cpay_keyboard_btn1_default=0x7f020092;
    public static final int cpay_keyboard_btn1_on=0x7f020093;
    public static final int cpay_keyboard_btn_clear_default=0x7f020094;
    public static final int cpay_keyboard_btn_clear_on=0x7f020095;
    public static final int cpay_keyboard_btn_enter_default=0x7f020096;
    public static final int cpay_keyboard_btn_enter_on=0x7f020097;
    public static final int cpay_keyboard_fh_bg=0x7f020098;
    public static final int cpay_keyboard_fh_bg_on=0x7f020099;
    public static final int cpay_keyboard_input_bg=0x7f02009a;
    public static final int cpay_keyboard_letter_a1=0x7f02009b;
    public static final int cpay_keyboard_letter_a2=0x7f02009c;
    public static final int cpay_keyboard_letter_bg=0x7f02009d;
    public static final int cpay_keyboard_letter_bg_on=0x7f02009e;
    public static final int cpay_keyboard_letter_clear_bg=0x7f02009f;
    public static final int cpay_keyboard_letter_clear_bg_on=0x7f0200a0;
    public static final int cpay_keyboard_nav_bg=0x7f0200a1;
    public static final int cpay_keyboard_number_bg=0x7f0200a2;
    public static final int cpay_keyboard_number_bg_on=0x7f0200a3;
    public static final int cpay_keyboard_pw_bg=0x7f0200a4;
    public static final int cpay_loading_bg=0x7f0200a5;
    public static final int cpay_loading_logo=0x7f0200a6;
    public static final int cpay_logo=0x7f0200a7;
    public static final int cpay_title_bg=0x7f0200a8;
    public static final int cpay_title_btn1=0x7f0200a9;
    public static final int cpay_title_btn1_on=0x7f0200aa;
    public static final int cpay_title_btn2=0x7f0200ab;
    public static final int cpay_title_btn2_on=0x7f0200ac;
    public static final int cpay_toast_bg=0x7f0200ad;
    public static final int cpay_xx=0x7f0200ae;
    public static final int default_ptr_flip=0x7f0200af;
    public static final int default_ptr_rotate=0x7f0200b0;
    public static final int dialog_bg=0x7f0200b1;
    public static final int dialog_view_icon_tips=0x7f0200b2;
    public static final int dot_focus=0x7f0200b3;
    public static final int dot_normal=0x7f0200b4;
    public static final int edit_common_bg=0x7f0200b5;
    public static final int edit_text=0x7f0200b6;
    public static final int edittext_background=0x7f0200b7;
    /**
     * The three finance_home_ names take entries 0x15e, 0x15f and 0x160, the highest in this
     * class. edittext_background above them holds 0xb7 and gray below them holds 0xb8, so the run
     * passes over these three without leaving a gap.
     */
    public static final int finance_home_bar_bg=0x7f02015e;
    public static final int finance_home_button_color=0x7f02015f;
    public static final int finance_home_text_color=0x7f020160;
    public static final int gray=0x7f0200b8;
    public static final int gray_bar=0x7f0200b9;
    public static final int gray_bar_bg=0x7f0200ba;
    public static final int guide_1=0x7f0200bb;
    public static final int guide_2=0x7f0200bc;
    public static final int guide_3=0x7f0200bd;
    public static final int hotline=0x7f0200be;
    public static final int ic_action_search=0x7f0200bf;
    public static final int ic_empty=0x7f0200c0;
    public static final int ic_error=0x7f0200c1;
    public static final int ic_launcher=0x7f0200c2;
    public static final int ic_notification_overlay=0x7f0200c3;
    public static final int icbc_news=0x7f0200c4;
    public static final int icon=0x7f0200c5;
    public static final int icon_active_check_down=0x7f0200c6;
    public static final int icon_active_check_up=0x7f0200c7;
    public static final int icon_apply=0x7f0200c8;
    public static final int icon_arrow=0x7f0200c9;
    public static final int icon_arrow_2x=0x7f0200ca;
    public static final int icon_arrow_more=0x7f0200cb;
    public static final int icon_bankred=0x7f0200cc;
    public static final int icon_beijing=0x7f0200cd;
    public static final int icon_caifutong=0x7f0200ce;
    public static final int icon_cash=0x7f0200cf;
    public static final int icon_cash_line=0x7f0200d0;
    public static final int icon_china_bank=0x7f0200d1;
    public static final int icon_delete=0x7f0200d2;
    public static final int icon_failure2x=0x7f0200d3;
    public static final int icon_guanbi=0x7f0200d4;
    public static final int icon_guang=0x7f0200d5;
    public static final int icon_guangda=0x7f0200d6;
    public static final int icon_hand2_2x=0x7f0200d7;
    public static final int icon_hand_2x=0x7f0200d8;
    public static final int icon_history=0x7f0200d9;
    public static final int icon_home_buy=0x7f0200da;
    public static final int icon_home_dot_line=0x7f0200db;
    public static final int icon_home_fund_supermarket=0x7f0200dc;
    public static final int icon_home_login=0x7f0200dd;
    public static final int icon_home_more=0x7f0200de;
    public static final int icon_home_my_fund=0x7f0200df;
    public static final int icon_home_query=0x7f0200e0;
    public static final int icon_home_tocash=0x7f0200e1;
    public static final int icon_huaxia=0x7f0200e2;
    public static final int icon_icbc=0x7f0200e3;
    public static final int icon_icbc_logo=0x7f0200e4;
    public static final int icon_information=0x7f0200e5;
    public static final int icon_jianshe=0x7f0200e6;
    public static final int icon_jiaotong=0x7f0200e7;
    public static final int icon_list_2x=0x7f0200e8;
    public static final int icon_log=0x7f0200e9;
    public static final int icon_login=0x7f0200ea;
    public static final int icon_magnifier_2x=0x7f0200eb;
    public static final int icon_manage=0x7f0200ec;
    public static final int icon_mingsheng=0x7f0200ed;
    public static final int icon_more=0x7f0200ee;
    public static final int icon_nong=0x7f0200ef;
    public static final int icon_notselected=0x7f0200f0;
    public static final int icon_ok_2x=0x7f0200f1;
    public static final int icon_pingan=0x7f0200f2;
    public static final int icon_pufa=0x7f0200f3;
    public static final int icon_query=0x7f0200f4;
    public static final int icon_register=0x7f0200f5;
    public static final int icon_right=0x7f0200f6;
    public static final int icon_save=0x7f0200f7;
    public static final int icon_seek_bar=0x7f0200f8;
    public static final int icon_seek_progress=0x7f0200f9;
    public static final int icon_seek_pross=0x7f0200fa;
    public static final int icon_seek_pross_bg=0x7f0200fb;
    public static final int icon_selected=0x7f0200fc;
    public static final int icon_setting=0x7f0200fd;
    public static final int icon_setting_2x=0x7f0200fe;
    public static final int icon_star=0x7f0200ff;
    public static final int icon_tiantianying=0x7f020100;
    public static final int icon_tonglian=0x7f020101;
    public static final int icon_trader_2x=0x7f020102;
    public static final int icon_union_pay=0x7f020103;
    public static final int icon_up=0x7f020104;
    public static final int icon_xingye=0x7f020105;
    public static final int icon_yibao=0x7f020106;
    public static final int icon_zhao=0x7f020107;
    public static final int icon_zhifubao=0x7f020108;
    public static final int icon_zhonghang=0x7f020109;
    public static final int icon_zhongxin=0x7f02010a;
    public static final int img_success_2x=0x7f02010b;
    public static final int indicator_arrow=0x7f02010c;
    public static final int indicator_bg_bottom=0x7f02010d;
    public static final int indicator_bg_top=0x7f02010e;
    public static final int layout_bg=0x7f02010f;
    public static final int line=0x7f020110;
    public static final int line_2=0x7f020111;
    public static final int line_4=0x7f020112;
    public static final int line_5_21=0x7f020113;
    public static final int line_6=0x7f020114;
    public static final int line_7=0x7f020115;
    public static final int list_certificate=0x7f020116;
    public static final int list_down=0x7f020117;
    public static final int list_mid=0x7f020118;
    public static final int list_select=0x7f020119;
    public static final int list_shang=0x7f02011a;
    public static final int list_up=0x7f02011b;
    public static final int list_xia=0x7f02011c;
    public static final int load=0x7f02011d;
    /**
     * lucency, at entry 0x15a, is outside the run too. load (0x11d) and mm_title_back_btn (0x11e),
     * on either side of it, have adjacent values.
     */
    public static final int lucency=0x7f02015a;
    public static final int mm_title_back_btn=0x7f02011e;
    public static final int mm_title_back_focused=0x7f02011f;
    public static final int mm_title_back_normal=0x7f020120;
    public static final int mm_title_back_pressed=0x7f020121;
    public static final int mmtitle_bg_alpha=0x7f020122;
    public static final int msg_alert=0x7f020123;
    public static final int normal_key_bg=0x7f020124;
    public static final int normal_key_hl_bg=0x7f020125;
    public static final int pic_15=0x7f020126;
    public static final int product_center_chart_bg=0x7f020127;
    public static final int product_center_chart_bg2=0x7f020128;
    public static final int qr_code=0x7f020129;
    public static final int qr_code_1=0x7f02012a;
    public static final int query_style=0x7f02012b;
    public static final int query_tab_off=0x7f02012c;
    public static final int query_tab_on=0x7f02012d;
    public static final int radio=0x7f02012e;
    public static final int radiobutton=0x7f02012f;
    public static final int radiobutton_select=0x7f020130;
    public static final int radiobutton_unselect=0x7f020131;
    public static final int radioon=0x7f020132;
    /**
     * red opens the block outside the run at entry 0x158. That is exactly one past zx_code_line's
     * 0x157, so the block picks up the numbering where the name-ordered run stops.
     */
    public static final int red=0x7f020158;
    public static final int rtn_select=0x7f020133;
    public static final int rtn_unselect=0x7f020134;
    public static final int search_edittext_backgrounp=0x7f020135;
    public static final int selector_box=0x7f020136;
    public static final int selector_radio=0x7f020137;
    public static final int selector_radio_2=0x7f020138;
    public static final int selector_radio_3=0x7f020139;
    public static final int selector_radio_4=0x7f02013a;
    public static final int shape=0x7f02013b;
    public static final int shape_btn_bg=0x7f02013c;
    public static final int shape_cash_line_switch_bg=0x7f02013d;
    public static final int shape_demo=0x7f02013e;
    public static final int shape_gray_rectangle=0x7f02013f;
    public static final int shape_red=0x7f020140;
    public static final int shape_red_dot=0x7f020141;
    public static final int shape_red_rectangle=0x7f020142;
    public static final int shape_whirte=0x7f020143;
    public static final int shape_yellow=0x7f020144;
    public static final int spinner_background=0x7f020145;
    public static final int sym_keyboard_delete=0x7f020146;
    public static final int tab_selector=0x7f020147;
    public static final int test_tt=0x7f020148;
    public static final int time_back=0x7f020149;
    public static final int time_left=0x7f02014a;
    public static final int time_middle=0x7f02014b;
    public static final int time_rigth=0x7f02014c;
    public static final int title_bar=0x7f02014d;
    public static final int tocash=0x7f02014e;
    public static final int tocash_dark=0x7f02014f;
    /**
     * transparent holds entry 0x15d, between ccb_bg_color (0x15c) and the first finance_home_
     * entry (0x15e).
     */
    public static final int transparent=0x7f02015d;
    public static final int tv_bg_one=0x7f020150;
    public static final int tv_bg_three=0x7f020151;
    public static final int tv_bg_two=0x7f020152;
    public static final int wheel_bg=0x7f020153;
    public static final int wheel_val=0x7f020154;
    /**
     * white is entry 0x159, the second in the block outside the run, right after red.
     */
    public static final int white=0x7f020159;
    public static final int xlistview_arrow=0x7f020155;
    public static final int yml_seek_bar=0x7f020156;
    /**
     * zx_code_line closes the consecutive run at 0x7f020157. The run has 344 entries (0x000 to
     * 0x157) and the block has nine more (0x158 to 0x160), giving all 353 constants distinct
     * values. So no two names resolve to the same drawable id.
     */
    public static final int zx_code_line=0x7f020157;
}
