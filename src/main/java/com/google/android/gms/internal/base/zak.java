/*
 * Cache of Drawable values keyed by any Object, built by passing 10 to the SizeLimitedCache
 * constructor.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.SizeLimitedCache;

public final class zak extends SizeLimitedCache<Object, Drawable> {
  public zak() {
    super(10);
  }
}
