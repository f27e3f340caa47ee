package com.peldetra.qiniuobs;

public final class R {
  private R() {
  }
}
