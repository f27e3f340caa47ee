package com.peldetra.router;

public final class R {
    private R() {
    }
}
