package com.peldetra.wechat;

public final class R {
    private R() {
    }
}
