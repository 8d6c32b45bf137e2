package com.galroria.hiviswans;

public final class R {

    public static final class color {
        public static final int colorAccent = 2131099700;
        public static final int colorBlue = 2131099701;
        public static final int colorBrown = 2131099702;
        public static final int colorGray = 2131099703;
        public static final int colorGreen = 2131099704;
        public static final int colorPurple = 2131099707;
        public static final int colorRed = 2131099708;
        public static final int colorYellow = 2131099709;
        public static final int textColorBlack = 2131100348;

        private color() {
        }
    }

    public static final class dimen {
        public static final int chartheight = 2131165273;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ablum_bg = 2131230839;
        public static final int add = 2131230843;
        public static final int add_image = 2131230844;
        public static final int add_image_y = 2131230845;
        public static final int card_bg = 2131230875;
        public static final int check_df = 2131230878;
        public static final int check_h = 2131230879;
        public static final int checkbox_off = 2131230880;
        public static final int checkbox_on = 2131230881;
        public static final int dialog_bg = 2131230928;
        public static final int dialog_custom_bg = 2131230931;
        public static final int dot2 = 2131230946;
        public static final int email = 2131230953;
        public static final int feekback_text_bg = 2131230956;
        public static final int green_c = 2131230964;
        public static final int green_c_disable = 2131230965;
        public static final int half_mask_bg = 2131230966;
        public static final int half_w_card_bg = 2131230967;
        public static final int ic_add = 2131230977;
        public static final int ic_arrow_down = 2131230983;
        public static final int ic_close = 2131230995;
        public static final int ic_delete = 2131231001;
        public static final int ic_dialog_close = 2131231007;
        public static final int ic_edit = 2131231011;
        public static final int ic_export = 2131231015;
        public static final int ic_low = 2131231039;
        public static final int ic_no_devices = 2131231057;
        public static final int ic_reset_eq = 2131231101;
        public static final int ic_select_device = 2131231112;
        public static final int ic_switch_off = 2131231124;
        public static final int ic_switch_on = 2131231125;
        public static final int ic_volume = 2131231143;
        public static final int ic_volume_new = 2131231146;
        public static final int ic_warn = 2131231147;
        public static final int icon_cicle_wrong = 2131231199;
        public static final int icon_circle_right = 2131231200;
        public static final int icon_spotify_text_logo = 2131231293;
        public static final int left = 2131231313;
        public static final int left_enable = 2131231314;
        public static final int no_device_img = 2131231410;
        public static final int phone = 2131231429;
        public static final int playprog_time_seekbar_progress = 2131231433;
        public static final int playprog_time_seekbar_progress_gray = 2131231437;
        public static final int playprog_time_seekbar_progress_gray_disable = 2131231438;
        public static final int playprog_time_seekbar_progress_green = 2131231439;
        public static final int playprog_time_seekbar_progress_green_disable = 2131231440;
        public static final int red_line_bg = 2131231462;
        public static final int register = 2131231463;
        public static final int right = 2131231471;
        public static final int right_enable = 2131231473;
        public static final int s350 = 2131231485;
        public static final int s450 = 2131231486;
        public static final int sb_bg = 2131231489;
        public static final int sb_bg_disable = 2131231490;
        public static final int sb_bw = 2131231491;
        public static final int select_eq_btn_bg_df = 2131231495;
        public static final int select_eq_btn_bg_hl = 2131231496;
        public static final int select_eq_btn_bg_hl_12 = 2131231497;
        public static final int select_eq_btn_bg_hl_disable = 2131231498;
        public static final int selector_plyctrl_seektime_seekbar_thum_green = 2131231505;
        public static final int selector_plyctrl_seektime_seekbar_thum_green_disable = 2131231506;
        public static final int shadow = 2131231507;
        public static final int sub12s = 2131231517;
        public static final int sub12s_disconnect = 2131231518;
        public static final int switch_selector = 2131231521;
        public static final int switch_selector_chinese = 2131231522;
        public static final int tablayout_item_red_indicator = 2131231525;
        public static final int thumb = 2131231528;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add_img = 2131296395;
        public static final int add_img2 = 2131296396;
        public static final int back_btn = 2131296481;
        public static final int back_img = 2131296483;
        public static final int boost_item_title_layout = 2131296503;
        public static final int boost_item_title_layout2 = 2131296504;
        public static final int boost_item_title_layout3 = 2131296505;
        public static final int boost_item_title_layout4 = 2131296506;
        public static final int boost_item_title_layout5 = 2131296507;
        public static final int boost_item_title_layout6 = 2131296508;
        public static final int boost_left_img = 2131296509;
        public static final int boost_left_img2 = 2131296510;
        public static final int boost_left_img3 = 2131296511;
        public static final int boost_left_img4 = 2131296512;
        public static final int boost_left_img5 = 2131296513;
        public static final int boost_left_img6 = 2131296514;
        public static final int boost_right_img = 2131296515;
        public static final int boost_right_img2 = 2131296516;
        public static final int boost_right_img3 = 2131296517;
        public static final int boost_right_img4 = 2131296518;
        public static final int boost_right_img5 = 2131296519;
        public static final int boost_right_img6 = 2131296520;
        public static final int boost_seekbar_progress = 2131296521;
        public static final int boost_seekbar_progress2 = 2131296522;
        public static final int boost_seekbar_progress3 = 2131296523;
        public static final int boost_seekbar_progress4 = 2131296524;
        public static final int boost_seekbar_progress5 = 2131296525;
        public static final int boost_seekbar_progress6 = 2131296526;
        public static final int boost_title_tv = 2131296527;
        public static final int boost_title_tv2 = 2131296528;
        public static final int boost_title_tv3 = 2131296529;
        public static final int boost_title_tv4 = 2131296530;
        public static final int boost_title_tv5 = 2131296531;
        public static final int boost_title_tv6 = 2131296532;
        public static final int boost_unit_tv = 2131296533;
        public static final int boost_unit_tv2 = 2131296534;
        public static final int boost_unit_tv3 = 2131296535;
        public static final int boost_unit_tv4 = 2131296536;
        public static final int boost_unit_tv5 = 2131296537;
        public static final int boost_unit_tv6 = 2131296538;
        public static final int boost_value_tv = 2131296539;
        public static final int boost_value_tv2 = 2131296540;
        public static final int boost_value_tv3 = 2131296541;
        public static final int boost_value_tv4 = 2131296542;
        public static final int boost_value_tv5 = 2131296543;
        public static final int boost_value_tv6 = 2131296544;
        public static final int checkbox_img = 2131296603;
        public static final int close_btn = 2131296626;
        public static final int close_img = 2131296629;
        public static final int commit_btn = 2131296642;
        public static final int connect_btn = 2131296647;
        public static final int connected = 2131296649;
        public static final int connected_devices_tv = 2131296650;
        public static final int connected_line = 2131296651;
        public static final int connected_recycler_view = 2131296652;
        public static final int connected_title_layout = 2131296653;
        public static final int count_tv = 2131296677;
        public static final int db = 2131296717;
        public static final int db_tv = 2131296718;
        public static final int db_value_layout = 2131296719;
        public static final int db_value_tv = 2131296720;
        public static final int delete_btn = 2131296731;
        public static final int device_btn = 2131296745;
        public static final int down_btn = 2131296768;
        public static final int edt_content = 2131296800;
        public static final int edt_phone = 2131296806;
        public static final int email_layout = 2131296816;
        public static final int email_tv = 2131296817;
        public static final int enable_view = 2131296823;
        public static final int eqChartChart = 2131296833;
        public static final int export_img = 2131296888;
        public static final int factor_item_title_layout = 2131296890;
        public static final int factor_item_title_layout2 = 2131296891;
        public static final int factor_item_title_layout3 = 2131296892;
        public static final int factor_item_title_layout4 = 2131296893;
        public static final int factor_item_title_layout5 = 2131296894;
        public static final int factor_item_title_layout6 = 2131296895;
        public static final int factor_left_img = 2131296896;
        public static final int factor_left_img2 = 2131296897;
        public static final int factor_left_img3 = 2131296898;
        public static final int factor_left_img4 = 2131296899;
        public static final int factor_left_img5 = 2131296900;
        public static final int factor_left_img6 = 2131296901;
        public static final int factor_right_img = 2131296902;
        public static final int factor_right_img2 = 2131296903;
        public static final int factor_right_img3 = 2131296904;
        public static final int factor_right_img4 = 2131296905;
        public static final int factor_right_img5 = 2131296906;
        public static final int factor_right_img6 = 2131296907;
        public static final int factor_seekbar_progress = 2131296908;
        public static final int factor_seekbar_progress2 = 2131296909;
        public static final int factor_seekbar_progress3 = 2131296910;
        public static final int factor_seekbar_progress4 = 2131296911;
        public static final int factor_seekbar_progress5 = 2131296912;
        public static final int factor_seekbar_progress6 = 2131296913;
        public static final int factor_title_tv = 2131296914;
        public static final int factor_title_tv2 = 2131296915;
        public static final int factor_title_tv3 = 2131296916;
        public static final int factor_title_tv4 = 2131296917;
        public static final int factor_title_tv5 = 2131296918;
        public static final int factor_title_tv6 = 2131296919;
        public static final int factor_value_tv = 2131296920;
        public static final int factor_value_tv2 = 2131296921;
        public static final int factor_value_tv3 = 2131296922;
        public static final int factor_value_tv4 = 2131296923;
        public static final int factor_value_tv5 = 2131296924;
        public static final int factor_value_tv6 = 2131296925;
        public static final int feekback_layout = 2131296929;
        public static final int feekback_tv = 2131296930;
        public static final int freq_item_title_layout = 2131296967;
        public static final int freq_item_title_layout2 = 2131296968;
        public static final int freq_item_title_layout3 = 2131296969;
        public static final int freq_item_title_layout4 = 2131296970;
        public static final int freq_item_title_layout5 = 2131296971;
        public static final int freq_item_title_layout6 = 2131296972;
        public static final int freq_left_img = 2131296973;
        public static final int freq_left_img2 = 2131296974;
        public static final int freq_left_img3 = 2131296975;
        public static final int freq_left_img4 = 2131296976;
        public static final int freq_left_img5 = 2131296977;
        public static final int freq_left_img6 = 2131296978;
        public static final int freq_right_img = 2131296979;
        public static final int freq_right_img2 = 2131296980;
        public static final int freq_right_img3 = 2131296981;
        public static final int freq_right_img4 = 2131296982;
        public static final int freq_right_img5 = 2131296983;
        public static final int freq_right_img6 = 2131296984;
        public static final int freq_seekbar_progress = 2131296985;
        public static final int freq_seekbar_progress2 = 2131296986;
        public static final int freq_seekbar_progress3 = 2131296987;
        public static final int freq_seekbar_progress4 = 2131296988;
        public static final int freq_seekbar_progress5 = 2131296989;
        public static final int freq_seekbar_progress6 = 2131296990;
        public static final int freq_title_tv = 2131296991;
        public static final int freq_title_tv2 = 2131296992;
        public static final int freq_title_tv3 = 2131296993;
        public static final int freq_title_tv4 = 2131296994;
        public static final int freq_title_tv5 = 2131296995;
        public static final int freq_title_tv6 = 2131296996;
        public static final int freq_unit_tv = 2131296997;
        public static final int freq_unit_tv2 = 2131296998;
        public static final int freq_unit_tv3 = 2131296999;
        public static final int freq_unit_tv4 = 2131297000;
        public static final int freq_unit_tv5 = 2131297001;
        public static final int freq_unit_tv6 = 2131297002;
        public static final int freq_value_tv = 2131297003;
        public static final int freq_value_tv2 = 2131297004;
        public static final int freq_value_tv3 = 2131297005;
        public static final int freq_value_tv4 = 2131297006;
        public static final int freq_value_tv5 = 2131297007;
        public static final int freq_value_tv6 = 2131297008;
        public static final int hz_left_img = 2131297061;
        public static final int hz_right_img = 2131297062;
        public static final int hz_seekbar_progress = 2131297063;
        public static final int hz_setting_layout = 2131297064;
        public static final int hz_tv = 2131297065;
        public static final int hz_value_layout = 2131297066;
        public static final int hz_value_tv = 2131297067;
        public static final int icon = 2131297068;
        public static final int image = 2131297078;
        public static final int image_view = 2131297080;
        public static final int image_view_disconect = 2131297081;
        public static final int index_tv = 2131297088;
        public static final int index_tv2 = 2131297089;
        public static final int item_view = 2131297103;
        public static final int item_view2 = 2131297104;
        public static final int item_view3 = 2131297105;
        public static final int item_view4 = 2131297106;
        public static final int item_view5 = 2131297107;
        public static final int item_view6 = 2131297108;
        public static final int left_img = 2131297138;
        public static final int level_five_img = 2131297146;
        public static final int level_five_layout = 2131297147;
        public static final int level_four_img = 2131297148;
        public static final int level_four_layout = 2131297149;
        public static final int level_one_img = 2131297150;
        public static final int level_one_layout = 2131297151;
        public static final int level_one_tv = 2131297152;
        public static final int level_six_img = 2131297153;
        public static final int level_six_layout = 2131297154;
        public static final int level_three_img = 2131297155;
        public static final int level_three_layout = 2131297156;
        public static final int level_three_tv = 2131297157;
        public static final int level_two_img = 2131297162;
        public static final int level_two_layout = 2131297163;
        public static final int level_two_tv = 2131297164;
        public static final int lineChart = 2131297172;
        public static final int lottie_view = 2131297209;
        public static final int main_layout = 2131297218;
        public static final int main_viewpager = 2131297222;
        public static final int mask_view = 2131297229;
        public static final int min_layout = 2131297267;
        public static final int no_connected = 2131297364;
        public static final int no_device_img = 2131297373;
        public static final int no_device_layout = 2131297374;
        public static final int padding_five = 2131297426;
        public static final int padding_six = 2131297428;
        public static final int phone_layout = 2131297461;
        public static final int phone_tv = 2131297462;
        public static final int progress_tv = 2131297518;
        public static final int recycler_view = 2131297586;
        public static final int recyler_view = 2131297588;
        public static final int reset_img = 2131297606;
        public static final int return_img = 2131297617;
        public static final int right_img = 2131297626;
        public static final int seekbar_progress = 2131297700;
        public static final int select_eq_layout = 2131297709;
        public static final int shadow_1 = 2131297740;
        public static final int shadow_2 = 2131297741;
        public static final int shadow_3 = 2131297742;
        public static final int shadow_4 = 2131297743;
        public static final int shadow_5 = 2131297744;
        public static final int shadow_6 = 2131297745;
        public static final int switch_view = 2131297860;
        public static final int tab_layout = 2131297872;
        public static final int tip_title_tv = 2131297938;
        public static final int title_tv = 2131297947;
        public static final int tvcontent = 2131297981;
        public static final int tvcontent2 = 2131297982;
        public static final int type_tv = 2131297994;
        public static final int value_tv = 2131298036;
        public static final int volume_img = 2131298082;
        public static final int volume_tv = 2131298085;
        public static final int web_layout = 2131298094;
        public static final int web_tv = 2131298095;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_connect_subwoofer = 2131492902;
        public static final int activity_main_2 = 2131492925;
        public static final int activity_preview_connect_subwoofer = 2131492937;
        public static final int advise_list_item = 2131492950;
        public static final int bluetooth_list_item = 2131492964;
        public static final int dialog_agree_private = 2131492995;
        public static final int dialog_feekback = 2131493007;
        public static final int dialog_view = 2131493034;
        public static final int fragment_about_us = 2131493050;
        public static final int fragment_high_pass_filter = 2131493066;
        public static final int fragment_home_volume = 2131493067;
        public static final int fragment_low_pass_filter = 2131493074;
        public static final int fragment_parametric_eq = 2131493089;
        public static final int fragment_phase = 2131493090;
        public static final int view_toast = 2131493283;
        public static final int view_toast_custom = 2131493284;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int logo = 2131689485;
        public static final int splash = 2131689486;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int abou_product = 2131886109;
        public static final int about = 2131886110;
        public static final int about_app = 2131886112;
        public static final int add_device = 2131886129;
        public static final int app_name = 2131886175;
        public static final int boost = 2131886220;
        public static final int cancel = 2131886241;
        public static final int check_device_if_open = 2131886265;
        public static final int check_device_if_open2 = 2131886266;
        public static final int commit = 2131886281;
        public static final int commit_fail = 2131886282;
        public static final int commit_success = 2131886283;
        public static final int commiting = 2131886284;
        public static final int connected_devices = 2131886315;
        public static final int connecting_failed = 2131886317;
        public static final int connecting_text = 2131886319;
        public static final int contact = 2131886324;
        public static final int device = 2131886366;
        public static final int disconnect = 2131886382;
        public static final int disconnect_message = 2131886384;
        public static final int disconnected = 2131886385;
        public static final int disconnecting_text = 2131886386;
        public static final int eq = 2131886410;
        public static final int feedback = 2131886453;
        public static final int feedback_hint = 2131886455;
        public static final int feedback_type = 2131886457;
        public static final int frqe = 2131886475;
        public static final int go_setting = 2131886481;
        public static final int high_pass_filter = 2131886491;
        public static final int high_pass_filter_tab = 2131886492;
        public static final int home_no_device = 2131886500;
        public static final int low_pass_filter = 2131886589;
        public static final int low_pass_filter_tab = 2131886590;
        public static final int max_limit_tip = 2131886627;
        public static final int no = 2131886733;
        public static final int no_connect_two_type = 2131886740;
        public static final int no_connected_devices = 2131886741;
        public static final int no_device_select = 2131886747;
        public static final int no_device_tip = 2131886749;
        public static final int no_dsp_tip = 2131886750;
        public static final int no_feeback_type_tip = 2131886752;
        public static final int no_inputed_tip = 2131886756;
        public static final int no_new_device = 2131886759;
        public static final int not_support_Bluetooth = 2131886792;
        public static final int perssmision_request_tip = 2131886852;
        public static final int phase = 2131886853;
        public static final int phone = 2131886854;
        public static final int photo_collection = 2131886856;
        public static final int prompt = 2131886894;
        public static final int q_factor = 2131886897;
        public static final int request_location_permission = 2131886957;
        public static final int reset_eq_message = 2131886960;
        public static final int slope = 2131887026;
        public static final int subwoofer = 2131887063;
        public static final int take_photo = 2131887080;
        public static final int to_connect = 2131887092;
        public static final int upload_fail = 2131887120;
        public static final int uploading = 2131887127;
        public static final int version = 2131887140;
        public static final int volume = 2131887154;
        public static final int volume_tab = 2131887155;
        public static final int yes = 2131887170;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme2 = 2131951628;
        public static final int CustomDialog = 2131951905;
        public static final int My_TabWidget = 2131951934;
        public static final int Theme_AppCompat_Transparent_NoActionBar = 2131952180;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132082689;
        public static final int network_security_config = 2132082693;

        private xml() {
        }
    }

    private R() {
    }
}
