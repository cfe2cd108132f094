package com.renrato.sctxj;

public final class R {
    public static final class style {
        public static final int GdxTheme=0x7f060000;
    }
    public static final class string {
        public static final int action_muid=0x7f050000;
        public static final int action_settings=0x7f050001;
        public static final int adMob_banner=0x7f050002;
        public static final int adMob_interstitial=0x7f050003;
        public static final int app_id=0x7f050004;
        public static final int app_name=0x7f050005;
        public static final int click_to_skip=0x7f050006;
        public static final int gdtslogan=0x7f050007;
        public static final int hello_world=0x7f050008;
        public static final int leaderboard=0x7f050009;
        public static final int title_activity_banner=0x7f05000a;
        public static final int title_activity_device_info=0x7f05000b;
        public static final int title_activity_gdtnative_video_ad=0x7f05000c;
        public static final int title_activity_interstitial_ad=0x7f05000d;
        public static final int title_activity_maindemo=0x7f05000e;
        public static final int title_activity_native_express_ad=0x7f05000f;
        public static final int title_activity_native_express_demo=0x7f050010;
        public static final int title_activity_native_express_recycler_view=0x7f050011;
        public static final int title_activity_native_video_ad=0x7f050012;
        public static final int title_activity_native_video_demo=0x7f050013;
        public static final int title_activity_native_video_pre_movie=0x7f050014;
        public static final int title_activity_native_video_recycler_view=0x7f050015;
        public static final int title_activity_native_video_scroll_view=0x7f050016;
        public static final int title_activity_splash=0x7f050017;
        public static final int title_contentad=0x7f050018;
        public static final int title_nativead=0x7f050019;
        public static final int kaiguan_url=0x7f05001a;
    }
    public static final class layout {
        public static final int activity_splash=0x7f040000;
        public static final int main=0x7f040001;
    }
    public static final class id {
        public static final int admob=0x7f030000;
        public static final int app=0x7f030001;
        public static final int app_logo=0x7f030002;
        public static final int root=0x7f030003;
        public static final int skip_view=0x7f030004;
        public static final int splash_container=0x7f030005;
        public static final int splash_holder=0x7f030006;
    }
    public static final class drawable {
        public static final int background_circle=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class bool {
        public static final int admob_test=0x7f010000;
        public static final int connect_games=0x7f010001;
        public static final int show_admob=0x7f010002;
    }
}
