package com.peldetra.logger;

public final class R {
    private R() {
    }
}
