package com.peldetra.jpush;

public final class R {
    private R() {
    }
}
