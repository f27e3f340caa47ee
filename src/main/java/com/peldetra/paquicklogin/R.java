package com.peldetra.paquicklogin;

public final class R {
    private R() {
    }
}
