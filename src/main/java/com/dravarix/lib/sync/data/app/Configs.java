package com.dravarix.lib.sync.data.app;

public class Configs {

    public static class APIConfig {
        /**
         * Base for the status request only; the MRT and district lists are fetched from the URL
         * named in the status document. Set it before the first sync to use another server.
         */
        public static String API_URL = "https://api.housing.example";
    }
}
