package com.peldetra.shares;

public final class R {
    private R() {
    }
}
