package com.dravarix.lib.sync.data.app;

public final class R {
    public static final class string {
        public static final int app_name = 2131623990;
        public static final int format_protocol = 2131624213;
    }
}
