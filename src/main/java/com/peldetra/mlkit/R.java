package com.peldetra.mlkit;

public final class R {
    private R() {
    }
}
