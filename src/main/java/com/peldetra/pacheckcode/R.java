package com.peldetra.pacheckcode;

public final class R {
    private R() {
    }
}
