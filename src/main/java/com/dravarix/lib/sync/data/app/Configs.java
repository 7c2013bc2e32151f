package com.dravarix.lib.sync.data.app;

public class Configs {

    public static class APIConfig {
        /**
         * Base for the status request only; the MRT and district lists are fetched from the URL
         * named in the status document.
         */
        public static final String API_URL = "https://api.housing.example";
    }
}
