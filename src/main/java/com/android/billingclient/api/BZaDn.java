package com.android.billingclient.api;

/**
 * Marker type taken by the constructor of Vfvs.Qk; nothing is ever passed but null.
 */
public final class BZaDn {
  private BZaDn() {}
}
