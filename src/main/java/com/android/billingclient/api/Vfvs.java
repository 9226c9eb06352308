package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Vfvs {
  private String Qk;
  private List<String> Bfb;

  /**
   * Entry point; the builder starts with no SKU type and no list, and both must be set before Qk()
   * succeeds.
   */
  public static @NonNull Vfvs.Qk vRU() {
    return new Vfvs.Qk(null);
  }

  public @NonNull List<String> Bfb() {
    return this.Bfb;
  }

  public @NonNull String Qk() {
    return this.Qk;
  }

  public static class Qk {
    private String Qk;
    private List<String> Bfb;

    public @NonNull Vfvs.Qk vRU(@NonNull String skuType) {
      this.Qk = skuType;
      return this;
    }

    public @NonNull Vfvs.Qk Bfb(@NonNull List<String> skuList) {
      // Copies the list, so later changes to the caller's list do not reach the built query.
      this.Bfb = new ArrayList<String>(skuList);
      return this;
    }

    /**
     * Throws IllegalArgumentException if either the SKU type or the list was never set.
     */
    public @NonNull Vfvs Qk() {
      if (this.Qk == null) {
        throw new IllegalArgumentException("SKU type must be set");
      }
      if (this.Bfb == null) {
        throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
      }

      Vfvs skuQuery = new Vfvs();
      skuQuery.Qk = this.Qk;
      skuQuery.Bfb = this.Bfb;
      return skuQuery;
    }

    Qk(BZaDn marker) {}
  }
}
