package com.peldetra.umeng;

public final class R {
    private R() {
    }
}
