package com.peldetra.share;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int peldetra_file_provider_paths = 2132082692;

        private xml() {
        }
    }
}
