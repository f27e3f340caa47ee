package com.peldetra.permission;

public final class R {
    private R() {
    }
}
