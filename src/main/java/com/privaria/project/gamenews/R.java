package com.privaria.project.gamenews;

public final class R {
    public static final class array {
        public static final int fonts_control_entry=0x7f050002;
        public static final int fonts_control_value=0x7f050003;
        public static final int image_load_mode_entry=0x7f050000;
        public static final int image_load_mode_value=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int about_key=0x7f06001f;
        public static final int about_title=0x7f060020;
        public static final int app_name=0x7f060001;
        public static final int brightness_control_key=0x7f060011;
        public static final int brightness_control_summary=0x7f060013;
        public static final int brightness_control_title=0x7f060012;
        public static final int browse_mode_key=0x7f06000a;
        public static final int browse_mode_personality=0x7f06000d;
        public static final int browse_mode_title=0x7f06000b;
        public static final int browse_mode_tradition=0x7f06000c;
        public static final int button_cancel=0x7f060003;
        public static final int button_confirm=0x7f060002;
        public static final int enddelcache=0x7f060008;
        public static final int first_run_key=0x7f060023;
        public static final int fonts_control_key=0x7f060014;
        public static final int fonts_control_summary=0x7f060016;
        public static final int fonts_control_title=0x7f060015;
        public static final int guide_key=0x7f060017;
        public static final int guide_title=0x7f060018;
        public static final int hello=0x7f060000;
        public static final int image_load_mode_key=0x7f06000e;
        public static final int image_load_mode_summary=0x7f060010;
        public static final int image_load_mode_title=0x7f06000f;
        public static final int loadmessage=0x7f060006;
        public static final int loadtitle=0x7f060005;
        public static final int net_error=0x7f060024;
        public static final int night_mode_key=0x7f060019;
        public static final int night_mode_off=0x7f06001c;
        public static final int night_mode_on=0x7f06001b;
        public static final int night_mode_title=0x7f06001a;
        public static final int refresh_end=0x7f060022;
        public static final int refresh_start=0x7f060021;
        public static final int setting_name=0x7f060009;
        public static final int startdelcache=0x7f060007;
        public static final int toast_image_download=0x7f060025;
        public static final int update_key=0x7f06001d;
        public static final int update_title=0x7f06001e;
        public static final int url=0x7f060004;
    }
    public static final class xml {
        public static final int cordova=0x7f040000;
        public static final int plugins=0x7f040001;
        public static final int setting=0x7f040002;
    }
}
