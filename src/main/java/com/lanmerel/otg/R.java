package com.lanmerel.otg;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050007;
        public static final int color_bg_v3=0x7f050006;
        public static final int grey_text_color=0x7f050009;
        public static final int group_grey_bg=0x7f050008;
        public static final int header_V2=0x7f050000;
        public static final int header_footer=0x7f050001;
        public static final int line_divider_v2=0x7f05000a;
        public static final int line_divider_v3=0x7f050005;
        public static final int menu_overlay=0x7f050002;
        public static final int more_bg=0x7f050004;
        public static final int white=0x7f050003;
    }
    public static final class dimen {
        public static final int F20=0x7f060006;
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int menu_desc_text_size=0x7f060003;
        public static final int menu_height=0x7f060005;
        public static final int menu_item_padding=0x7f060002;
        public static final int menu_text_size=0x7f060004;
    }
    public static final class drawable {
        public static final int bg_item_selector=0x7f020000;
        public static final int bg_menu_text_selector=0x7f020001;
        public static final int bg_more_item_selector=0x7f020002;
        public static final int i1=0x7f020003;
        public static final int i2=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int item_back_0=0x7f020006;
        public static final int item_back_1=0x7f020007;
        public static final int item_back_selector=0x7f020008;
        public static final int item_not_selected=0x7f020009;
        public static final int item_selected=0x7f02000a;
        public static final int sfz_dq=0x7f02000b;
        public static final int sfz_dq_bj=0x7f02000c;
        public static final int sfz_dq_c=0x7f02000d;
        public static final int sfz_dq_u=0x7f02000e;
        public static final int sfz_hd_1=0x7f02000f;
        public static final int sfz_hd_10=0x7f020010;
        public static final int sfz_hd_2=0x7f020011;
        public static final int sfz_hd_20=0x7f020012;
        public static final int sfz_hd_3=0x7f020013;
        public static final int sfz_hd_30=0x7f020014;
        public static final int sfz_tc_bt=0x7f020015;
        public static final int sfz_tc_nr_xzsb=0x7f020016;
        public static final int t_1=0x7f020017;
        public static final int t_2=0x7f020018;
        public static final int t_3=0x7f020019;
        public static final int t_4=0x7f02001a;
        public static final int t_5=0x7f02001b;
        public static final int t_6=0x7f02001c;
        public static final int t_7=0x7f02001d;
        public static final int t_8=0x7f02001e;
    }
    public static final class id {
        public static final int IPA=0x7f0a000c;
        public static final int IPB=0x7f0a000e;
        public static final int IPC=0x7f0a0010;
        public static final int Readingtext=0x7f0a003b;
        public static final int address=0x7f0a0028;
        public static final int addresspicture=0x7f0a0027;
        public static final int addresstext=0x7f0a0029;
        public static final int barcodeCode=0x7f0a0039;
        public static final int barcodeText=0x7f0a003a;
        public static final int birthday=0x7f0a0025;
        public static final int birthdaypicture=0x7f0a0024;
        public static final int birthdaytext=0x7f0a0026;
        public static final int bodyLayout=0x7f0a0001;
        public static final int bottomLayout=0x7f0a0002;
        public static final int btadd=0x7f0a0003;
        public static final int btnMenuLeft=0x7f0a003d;
        public static final int btnOk=0x7f0a0006;
        public static final int btnSetting=0x7f0a0005;
        public static final int button_ok=0x7f0a0012;
        public static final int button_scan=0x7f0a000b;
        public static final int clear=0x7f0a0016;
        public static final int dncode=0x7f0a0037;
        public static final int dncodepicture=0x7f0a0036;
        public static final int dncodetext=0x7f0a0038;
        public static final int end=0x7f0a0034;
        public static final int endpicture=0x7f0a0033;
        public static final int endtext=0x7f0a0035;
        public static final int erweima=0x7f0a0018;
        public static final int hongwai=0x7f0a0019;
        public static final int idimg=0x7f0a0023;
        public static final int ip_deviceA=0x7f0a000d;
        public static final int ip_deviceB=0x7f0a000f;
        public static final int ip_deviceC=0x7f0a0011;
        public static final int menu_left=0x7f0a003e;
        public static final int menu_left_desc=0x7f0a003f;
        public static final int menu_right=0x7f0a0040;
        public static final int menu_right2=0x7f0a0041;
        public static final int menu_right3=0x7f0a0042;
        public static final int menu_title=0x7f0a0043;
        public static final int mingzu=0x7f0a0021;
        public static final int mingzutext=0x7f0a0022;
        public static final int minzupicture=0x7f0a0020;
        public static final int name=0x7f0a001b;
        public static final int namepicture=0x7f0a001a;
        public static final int nametext=0x7f0a001c;
        public static final int new_devices=0x7f0a000a;
        public static final int number=0x7f0a002b;
        public static final int numberpicture=0x7f0a002a;
        public static final int numbertext=0x7f0a002c;
        public static final int paired_devices=0x7f0a0008;
        public static final int qianfa=0x7f0a002e;
        public static final int qianfapicture=0x7f0a002d;
        public static final int qianfatext=0x7f0a002f;
        public static final int rfid=0x7f0a0017;
        public static final int scale=0x7f0a0014;
        public static final int scan=0x7f0a0015;
        public static final int setbtconfig=0x7f0a0044;
        public static final int sex=0x7f0a001e;
        public static final int sexpicture=0x7f0a001d;
        public static final int sextext=0x7f0a001f;
        public static final int start=0x7f0a0031;
        public static final int startpicture=0x7f0a0030;
        public static final int starttext=0x7f0a0032;
        public static final int title=0x7f0a0013;
        public static final int title_new_devices=0x7f0a0009;
        public static final int title_paired_devices=0x7f0a0007;
        public static final int top=0x7f0a0000;
        public static final int top_menu_action=0x7f0a003c;
        public static final int txtbtaddress=0x7f0a0004;
    }
    public static final class layout {
        public static final int check_connect_activity=0x7f030000;
        public static final int device_list=0x7f030001;
        public static final int device_name=0x7f030002;
        public static final int ip_set=0x7f030003;
        public static final int mainactivity=0x7f030004;
        public static final int mainyishu=0x7f030005;
        public static final int smartshelldevice_list=0x7f030006;
        public static final int smartshelldevice_name=0x7f030007;
        public static final int top_menu_action=0x7f030008;
    }
    public static final class menu {
        public static final int option_menu=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int back=0x7f070003;
        public static final int bt_not_enabled_leaving=0x7f07000a;
        public static final int btn_ok=0x7f070006;
        public static final int btn_setting=0x7f070007;
        public static final int button_scan=0x7f070014;
        public static final int discoverable=0x7f070016;
        public static final int hello=0x7f070000;
        public static final int none_found=0x7f070011;
        public static final int none_paired=0x7f070010;
        public static final int not_connected=0x7f070009;
        public static final int scanning=0x7f07000e;
        public static final int secure_connect=0x7f070015;
        public static final int select_device=0x7f07000f;
        public static final int send=0x7f070005;
        public static final int stop=0x7f070008;
        public static final int str_menu=0x7f070004;
        public static final int title_bluetooth=0x7f070002;
        public static final int title_connected_to=0x7f07000c;
        public static final int title_connecting=0x7f07000b;
        public static final int title_not_connected=0x7f07000d;
        public static final int title_other_devices=0x7f070013;
        public static final int title_paired_devices=0x7f070012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        /**
         * Application theme.
         */
        public static final int AppTheme=0x7f080001;
        public static final int menu=0x7f080002;
    }
    public static final class xml {
        public static final int device_filteryishu=0x7f040000;
        public static final int nfc_tech_filter=0x7f040001;
    }
}
