package com.lordedor.putrajaya;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
    }
    public static final class attr {
        public static final int mode=0x7f010000;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
        public static final int behindOffset=0x7f010003;
        public static final int behindWidth=0x7f010004;
        public static final int behindScrollScale=0x7f010005;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int fadeEnabled=0x7f01000a;
        public static final int fadeDegree=0x7f01000b;
        public static final int selectorEnabled=0x7f01000c;
        public static final int selectorDrawable=0x7f01000d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int slidingmenu_offset=0x7f060002;
        public static final int list_padding=0x7f060003;
        public static final int shadow_width=0x7f060004;
    }
    public static final class drawable {
        public static final int bg_head=0x7f020000;
        public static final int black_transparent=0x7f020001;
        public static final int bt_a=0x7f020002;
        public static final int bt_b=0x7f020003;
        public static final int bt_c=0x7f020004;
        public static final int bt_d=0x7f020005;
        public static final int bt_exit=0x7f020006;
        public static final int bt_more=0x7f020007;
        public static final int bt_share=0x7f020008;
        public static final int customshape=0x7f020009;
        public static final int error=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int line=0x7f02000c;
        public static final int list_selector=0x7f02000d;
        public static final int logo=0x7f02000e;
        public static final int progress=0x7f02000f;
        public static final int progressbar_color=0x7f020010;
        public static final int shadow=0x7f020011;
        public static final int ss=0x7f020012;
        public static final int text_selector=0x7f020013;
    }
    public static final class id {
        public static final int selected_view=0x7f050000;
        public static final int left=0x7f050001;
        public static final int right=0x7f050002;
        public static final int fullscreen=0x7f050003;
        public static final int margin=0x7f050004;
        public static final int none=0x7f050005;
        public static final int inc_about=0x7f050006;
        public static final int IVLogo=0x7f050007;
        public static final int TVNamaAplikasi=0x7f050008;
        public static final int TVKeterangan=0x7f050009;
        public static final int linearLayout1=0x7f05000a;
        public static final int inc_head=0x7f05000b;
        public static final int WVKontent=0x7f05000c;
        public static final int PBS=0x7f05000d;
        public static final int IVBlackTrans=0x7f05000e;
        public static final int BTError=0x7f05000f;
        public static final int inc_header_search=0x7f050010;
        public static final int BTLogo=0x7f050011;
        public static final int TVJudul=0x7f050012;
        public static final int TVJudulHome=0x7f050013;
        public static final int TVKetHome=0x7f050014;
        public static final int IVSS=0x7f050015;
        public static final int slidingmenu=0x7f050016;
        public static final int slidingmenu_view=0x7f050017;
        public static final int slidingmenu_sectionitem_icon=0x7f050018;
        public static final int slidingmenu_sectionitem_label=0x7f050019;
        public static final int slidingmenu_section_title=0x7f05001a;
        public static final int slidingmenumain=0x7f05001b;
        public static final int shape_my=0x7f05001c;
        public static final int action_settings=0x7f05001d;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int home_layout=0x7f030001;
        public static final int inc_head=0x7f030002;
        public static final int main_layout=0x7f030003;
        public static final int slidingmenu=0x7f030004;
        public static final int slidingmenu_fragment=0x7f030005;
        public static final int slidingmenu_sectionitem=0x7f030006;
        public static final int slidingmenu_sectionview=0x7f030007;
        public static final int slidingmenumain=0x7f030008;
    }
    public static final class menu {
        public static final int home=0x7f090000;
        public static final int main=0x7f090001;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int action_settings=0x7f070002;
        public static final int title_activity_home=0x7f070003;
        public static final int drawer_open=0x7f070004;
        public static final int drawer_close=0x7f070005;
        public static final int IV=0x7f070006;
        public static final int IB=0x7f070007;
        public static final int BT=0x7f070008;
        public static final int ET=0x7f070009;
        public static final int TV=0x7f07000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
    }
}
