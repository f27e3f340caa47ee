package com.peldetra.utils;

public final class R {
  private R() {
  }
}
