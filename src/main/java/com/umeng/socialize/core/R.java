package com.umeng.socialize.core;

public final class R {

    static public final class layout {

        static public final int socialize_share_menu_item = 2131558986;

        static public final int umeng_socialize_oauth_dialog = 2131559042;

        static public final int umeng_socialize_share = 2131559043;

        private layout() {
        }
    }

    static public final class drawable {

        static public final int umeng_socialize_back_icon = 2131231994;

        static public final int umeng_socialize_btn_bg = 2131231995;

        static public final int umeng_socialize_copy = 2131231996;

        static public final int umeng_socialize_copyurl = 2131231997;

        static public final int umeng_socialize_delete = 2131231998;

        static public final int umeng_socialize_edit_bg = 2131231999;

        static public final int umeng_socialize_menu_default = 2131232001;

        static public final int umeng_socialize_more = 2131232002;

        static public final int umeng_socialize_share_music = 2131232005;

        static public final int umeng_socialize_share_video = 2131232006;

        static public final int umeng_socialize_share_web = 2131232007;

        private drawable() {
        }
    }

    static public final class id {

        static public final int progress_bar_parent = 2131363289;

        static public final int root = 2131363510;

        static public final int socialize_image_view = 2131363597;

        static public final int socialize_text_view = 2131363598;

        static public final int umeng_back = 2131364256;

        static public final int umeng_del = 2131364257;

        static public final int umeng_image_edge = 2131364258;

        static public final int umeng_share_btn = 2131364259;

        static public final int umeng_share_icon = 2131364260;

        static public final int umeng_socialize_follow = 2131364261;

        static public final int umeng_socialize_follow_check = 2131364262;

        static public final int umeng_socialize_share_bottom_area = 2131364263;

        static public final int umeng_socialize_share_edittext = 2131364264;

        static public final int umeng_socialize_share_titlebar = 2131364265;

        static public final int umeng_socialize_share_word_num = 2131364266;

        static public final int umeng_socialize_titlebar = 2131364267;

        static public final int umeng_title = 2131364268;

        static public final int umeng_web_title = 2131364269;

        static public final int webView = 2131364370;

        private id() {
        }
    }

    static public final class style {

        static public final int Theme_UMDefault = 2131886602;

        static public final int umeng_socialize_popup_dialog = 2131886852;

        private style() {
        }
    }

    static public final class string {

        static public final int app_name = 2131820638;

        static public final int umeng_socialize_sharetodouban = 2131821335;

        static public final int umeng_socialize_sharetolinkin = 2131821336;

        static public final int umeng_socialize_sharetorenren = 2131821337;

        static public final int umeng_socialize_sharetosina = 2131821338;

        static public final int umeng_socialize_sharetotencent = 2131821339;

        static public final int umeng_socialize_sharetotwitter = 2131821340;

        private string() {
        }
    }

    private R() {
    }
}
