package com.peldetra.webview;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int progressBar = 2131296862;
        public static final int title_bar = 2131297096;
        public static final int webView = 2131297271;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_webview = 2131492916;

        private layout() {
        }
    }
}
