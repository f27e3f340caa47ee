package com.peldetra.network;

public final class R {
    private R() {
    }
}
