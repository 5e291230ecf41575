/*
 * Maps layout resource names to int ids that Android calls such as setContentView or
 * LayoutInflater.inflate accept in place of a layout file. Every id starts with 0x7f03, type byte
 * 0x03 in the package, type and entry layout, so none can equal a drawable id (type 0x02) or a
 * menu id (type 0x0e). Each value is a static final int set from a literal, so it is a
 * compile-time constant that gets copied into the classes that read it. Those classes keep the old
 * value until they are recompiled. The class holds no state and needs no call order.
 */
package com.eldeto;

public final class R$layout {
    /**
     * All 127 fields appear in name order with consecutive entries: about is 0x7f030000 (entry 0),
     * activity_capture is entry 1, and so on. Unlike the drawable class, this one has no block of
     * values out of name order.
     */
    public static final int about=0x7f030000;
    public static final int activity_capture=0x7f030001;
    public static final int activity_financing_to_cash=0x7f030002;
    public static final int activity_fragment=0x7f030003;
    public static final int activity_main=0x7f030004;
    public static final int activity_modify_open_account_bank=0x7f030005;
    public static final int activity_risk_survey=0x7f030006;
    public static final int activity_title=0x7f030007;
    public static final int add_new_card=0x7f030008;
    public static final int allocation_method=0x7f030009;
    public static final int balance_add=0x7f03000a;
    public static final int balance_add_confirm=0x7f03000b;
    public static final int balance_add_result=0x7f03000c;
    public static final int balance_group=0x7f03000d;
    public static final int balance_manage=0x7f03000e;
    public static final int balance_manage_adapter=0x7f03000f;
    public static final int balance_manage_details=0x7f030010;
    public static final int balance_modifi=0x7f030011;
    public static final int balance_modifi_confirm=0x7f030012;
    public static final int balance_modifi_result=0x7f030013;
    public static final int balance_query=0x7f030014;
    public static final int balance_query_adapter=0x7f030015;
    public static final int balance_query_details=0x7f030016;
    public static final int bank_card=0x7f030017;
    public static final int bank_child=0x7f030018;
    public static final int bank_group=0x7f030019;
    public static final int bonus_dialog=0x7f03001a;
    public static final int business_card=0x7f03001b;
    public static final int buy_fund=0x7f03001c;
    public static final int buy_money_fund=0x7f03001d;
    public static final int capture=0x7f03001e;
    public static final int change_into=0x7f03001f;
    public static final int children=0x7f030020;
    /**
     * The chinapay_ layouts belong to the same run, entries 0x21 to 0x2b, eleven ids for eleven
     * fields. The ids for drawables with similar names have type byte 0x02, so the two can never
     * be confused numerically.
     */
    public static final int chinapay_bank_item=0x7f030021;
    public static final int chinapay_help_main=0x7f030022;
    public static final int chinapay_info_main=0x7f030023;
    public static final int chinapay_keyboard_dialog=0x7f030024;
    public static final int chinapay_keyboard_letter=0x7f030025;
    public static final int chinapay_keyboard_num=0x7f030026;
    public static final int chinapay_keyboard_symbol=0x7f030027;
    public static final int chinapay_main=0x7f030028;
    public static final int chinapay_result_info=0x7f030029;
    public static final int chinapay_sujestion_info=0x7f03002a;
    public static final int chinapay_sustainbanklist=0x7f03002b;
    public static final int collection=0x7f03002c;
    /**
     * dialog, dialog_view and my_dialog are separate layouts with distinct ids 0x2d, 0x31 and
     * 0x4f. Passing one where another is expected inflates a different layout.
     */
    public static final int dialog=0x7f03002d;
    public static final int dialog_fund_subscribe_content=0x7f03002e;
    public static final int dialog_input_user_info=0x7f03002f;
    public static final int dialog_pwd=0x7f030030;
    public static final int dialog_view=0x7f030031;
    public static final int dialog_view_button=0x7f030032;
    public static final int edittext_quesion=0x7f030033;
    public static final int feedback=0x7f030034;
    public static final int fill_info=0x7f030035;
    public static final int forgot_password=0x7f030036;
    public static final int fragment_main=0x7f030037;
    public static final int fragment_risk=0x7f030038;
    public static final int fragment_update_phone_number=0x7f030039;
    public static final int fragment_warm_prompt=0x7f03003a;
    public static final int fund_calculator=0x7f03003b;
    public static final int fund_details=0x7f03003c;
    public static final int fund_supermarket=0x7f03003d;
    public static final int fund_to_cash=0x7f03003e;
    public static final int fund_transverter=0x7f03003f;
    public static final int groups=0x7f030040;
    public static final int guide_end=0x7f030041;
    public static final int home=0x7f030042;
    public static final int icbc_root=0x7f030043;
    public static final int input_text_layout=0x7f030044;
    public static final int item_history_value=0x7f030045;
    public static final int item_pager_image=0x7f030046;
    public static final int item_question=0x7f030047;
    public static final int login=0x7f030048;
    public static final int lottery_jing_pop_data=0x7f030049;
    public static final int market_query_item=0x7f03004a;
    public static final int merge_cashline_layout=0x7f03004b;
    public static final int merge_my_account_cash_line=0x7f03004c;
    public static final int merge_to_cash=0x7f03004d;
    public static final int more=0x7f03004e;
    public static final int my_dialog=0x7f03004f;
    public static final int my_fund=0x7f030050;
    public static final int my_fund_adapter=0x7f030051;
    public static final int my_fund_adapter2=0x7f030052;
    public static final int my_fund_details=0x7f030053;
    public static final int my_money_fund=0x7f030054;
    public static final int news_detail=0x7f030055;
    public static final int news_item=0x7f030056;
    public static final int other_fund_list=0x7f030057;
    public static final int other_fund_list_adapter=0x7f030058;
    public static final int other_products=0x7f030059;
    public static final int product_center_details_chart=0x7f03005a;
    public static final int pull_to_refresh_header_horizontal=0x7f03005b;
    public static final int pull_to_refresh_header_vertical=0x7f03005c;
    public static final int query_bonus_his=0x7f03005d;
    public static final int query_main=0x7f03005e;
    public static final int query_main_adapter=0x7f03005f;
    public static final int query_main_details=0x7f030060;
    public static final int query_market=0x7f030061;
    public static final int query_more=0x7f030062;
    public static final int quesion_content=0x7f030063;
    public static final int question_checkbox=0x7f030064;
    public static final int questionnaire=0x7f030065;
    public static final int registered=0x7f030066;
    public static final int registered_succeed=0x7f030067;
    public static final int risk_item_radio_button=0x7f030068;
    public static final int risk_submit_button=0x7f030069;
    public static final int share_layout=0x7f03006a;
    public static final int singel_pop_data=0x7f03006b;
    public static final int splash=0x7f03006c;
    public static final int textview_separator=0x7f03006d;
    public static final int tip_msg=0x7f03006e;
    public static final int titlebar=0x7f03006f;
    public static final int to_cash_confirm=0x7f030070;
    public static final int to_cash_list=0x7f030071;
    public static final int to_cash_pre=0x7f030072;
    public static final int to_cash_result=0x7f030073;
    public static final int tocash_listview_item=0x7f030074;
    public static final int trade_details_line=0x7f030075;
    public static final int trade_item=0x7f030076;
    public static final int update_phone_number_new=0x7f030077;
    public static final int user_main=0x7f030078;
    public static final int view_activities=0x7f030079;
    public static final int view_home_modle=0x7f03007a;
    public static final int view_home_monetary_fund_info=0x7f03007b;
    public static final int web_view=0x7f03007c;
    public static final int xlistview_footer=0x7f03007d;
    /**
     * xlistview_header ends the run at entry 0x7e, which is 126. Entries 0 to 126 across 127
     * fields means the run has no gap, so each value from 0x7f030000 to 0x7f03007e names exactly
     * one layout.
     */
    public static final int xlistview_header=0x7f03007e;
}
