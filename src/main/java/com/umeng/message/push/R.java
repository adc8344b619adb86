package com.umeng.message.push;

public final class R {

    static public final class layout {

        static public final int upush_notification_banner_layout = 2131559046;

        private layout() {
        }
    }

    static public final class id {

        static public final int upush_notification_banner = 2131364276;

        private id() {
        }
    }

    static public final class string {

        static public final int app_name = 2131820638;

        private string() {
        }
    }

    private R() {
    }
}
