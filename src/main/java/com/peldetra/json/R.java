package com.peldetra.json;

public final class R {
    private R() {
    }
}
