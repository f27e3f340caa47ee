package com.peldetra.linkservice;

public final class R {
    private R() {
    }
}
