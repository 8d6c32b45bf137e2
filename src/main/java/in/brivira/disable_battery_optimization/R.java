package in.brivira.disable_battery_optimization;

public final class R {
    private R() {}

    public static final class attr {
        public static final int md_background_color = 0x7f04036b;
        public static final int md_btn_negative_selector = 0x7f04036c;
        public static final int md_btn_neutral_selector = 0x7f04036d;
        public static final int md_btn_positive_selector = 0x7f04036e;
        public static final int md_btn_ripple_color = 0x7f04036f;
        public static final int md_btn_stacked_selector = 0x7f040370;
        public static final int md_btnstacked_gravity = 0x7f040371;
        public static final int md_buttons_gravity = 0x7f040372;
        public static final int md_content_color = 0x7f040373;
        public static final int md_content_gravity = 0x7f040374;
        public static final int md_dark_theme = 0x7f040375;
        public static final int md_divider = 0x7f040376;
        public static final int md_divider_color = 0x7f040377;
        public static final int md_icon = 0x7f040378;
        public static final int md_icon_limit_icon_to_default_size = 0x7f040379;
        public static final int md_icon_max_size = 0x7f04037a;
        public static final int md_item_color = 0x7f04037b;
        public static final int md_items_gravity = 0x7f04037c;
        public static final int md_link_color = 0x7f04037d;
        public static final int md_list_selector = 0x7f04037e;
        public static final int md_medium_font = 0x7f04037f;
        public static final int md_negative_color = 0x7f040380;
        public static final int md_neutral_color = 0x7f040381;
        public static final int md_positive_color = 0x7f040382;
        public static final int md_reduce_padding_no_title_no_buttons = 0x7f040383;
        public static final int md_regular_font = 0x7f040384;
        public static final int md_title_color = 0x7f040385;
        public static final int md_title_gravity = 0x7f040386;
        public static final int md_widget_color = 0x7f040387;

        private attr() {}
    }
    public static final class color {
        public static final int md_btn_selected = 0x7f06024e;
        public static final int md_btn_selected_dark = 0x7f06024f;
        public static final int md_divider_black = 0x7f060250;
        public static final int md_divider_white = 0x7f060251;
        public static final int md_edittext_error = 0x7f060252;
        public static final int md_material_blue_600 = 0x7f060253;
        public static final int md_material_blue_800 = 0x7f060254;

        private color() {}
    }
    public static final class dimen {
        public static final int circular_progress_border = 0x7f070059;
        public static final int md_action_corner_radius = 0x7f0701f8;
        public static final int md_bg_corner_radius = 0x7f0701f9;
        public static final int md_button_frame_vertical_padding = 0x7f0701fa;
        public static final int md_button_height = 0x7f0701fb;
        public static final int md_button_inset_horizontal = 0x7f0701fc;
        public static final int md_button_inset_vertical = 0x7f0701fd;
        public static final int md_button_min_width = 0x7f0701fe;
        public static final int md_button_padding_frame_side = 0x7f0701ff;
        public static final int md_button_padding_horizontal = 0x7f070200;
        public static final int md_button_padding_horizontal_internalexternal = 0x7f070201;
        public static final int md_button_padding_vertical = 0x7f070202;
        public static final int md_button_textpadding_horizontal = 0x7f070203;
        public static final int md_button_textsize = 0x7f070204;
        public static final int md_content_padding_bottom = 0x7f070206;
        public static final int md_content_padding_top = 0x7f070207;
        public static final int md_content_textsize = 0x7f070208;
        public static final int md_dialog_frame_margin = 0x7f070209;
        public static final int md_dialog_horizontal_margin = 0x7f07020a;
        public static final int md_dialog_max_width = 0x7f07020b;
        public static final int md_dialog_vertical_margin = 0x7f07020c;
        public static final int md_divider_height = 0x7f07020d;
        public static final int md_icon_margin = 0x7f07020e;
        public static final int md_icon_max_size = 0x7f07020f;
        public static final int md_listitem_control_margin = 0x7f070210;
        public static final int md_listitem_height = 0x7f070211;
        public static final int md_listitem_margin_left = 0x7f070212;
        public static final int md_listitem_textsize = 0x7f070213;
        public static final int md_listitem_vertical_margin = 0x7f070214;
        public static final int md_listitem_vertical_margin_choice = 0x7f070215;
        public static final int md_neutral_button_margin = 0x7f070216;
        public static final int md_notitle_vertical_padding = 0x7f070217;
        public static final int md_notitle_vertical_padding_more = 0x7f070218;
        public static final int md_simplelistitem_padding_top = 0x7f07021e;
        public static final int md_title_frame_margin_bottom = 0x7f07021f;
        public static final int md_title_frame_margin_bottom_less = 0x7f070220;
        public static final int md_title_textsize = 0x7f070221;

        private dimen() {}
    }
    public static final class drawable {
        public static final int asus_autostart = 0x7f08008e;
        public static final int asus_notification = 0x7f08008f;
        public static final int huawei_autostart = 0x7f080113;
        public static final int huawei_powersaving = 0x7f080114;
        public static final int samsung = 0x7f080379;
        public static final int vivo_auto_start = 0x7f0803cb;
        public static final int vivo_power_save = 0x7f0803cc;
        public static final int xiaomi = 0x7f0803df;

        private drawable() {}
    }
    public static final class id {
        public static final int center = 0x7f090146;
        public static final int end = 0x7f090228;
        public static final int md_content = 0x7f0903db;
        public static final int md_contentScrollView = 0x7f0903de;
        public static final int md_imageView = 0x7f0903e4;
        public static final int md_promptCheckbox = 0x7f0903e7;
        public static final int start = 0x7f090610;

        private id() {}
    }
    public static final class layout {
        public static final int md_dialog_custom_view = 0x7f0c013f;

        private layout() {}
    }
    public static final class string {
        public static final int app_name = 0x7f120064;
        public static final int dialog_button = 0x7f120146;
        public static final int dialog_do_not_show_again = 0x7f120147;
        public static final int dialog_huawei_notification = 0x7f120148;
        public static final int dialog_title_notification = 0x7f120149;
        public static final int remind_me_again = 0x7f1203c2;
        public static final int requesting_permissions = 0x7f1203cf;

        private string() {}
    }
    public static final class style {
        public static final int AppTheme = 0x7f13000b;

        private style() {}
    }
    public static final class styleable {
        public static final int[] MDRootLayout = { 0x7f040383 };
        public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 0;

        private styleable() {}
    }
}
