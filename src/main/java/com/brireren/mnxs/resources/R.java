package com.brireren.mnxs.resources;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131689557;
        public static final int appcenter_app_secret = 2131689559;
        public static final int appcenter_initial_log_level = 2131689560;
        public static final int appcenter_startup_type = 2131689561;
        public static final int appcenter_use_analytics = 2131689562;
        public static final int appcenter_use_crashes = 2131689563;
        private string() {}
    }
}
