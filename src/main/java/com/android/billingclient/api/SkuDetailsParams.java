/*
 * Holds a SKU type and a list of SKU ids for a details query, made only through Builder. setType
 * and setSkusList may be called in either order, and build() checks that both were set before
 * putting them into a new SkuDetailsParams.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
  private String skuType;
  private List<String> skusList;

  /**
   * Entry point; the builder starts with no SKU type and no list, and both must be set before
   * build() succeeds.
   */
  public static @NonNull SkuDetailsParams.Builder newBuilder() {
    return new SkuDetailsParams.Builder();
  }

  public @NonNull List<String> getSkusList() {
    // Hands out the list the builder copied, not a further copy.
    return this.skusList;
  }

  public @NonNull String getSkuType() {
    return this.skuType;
  }

  public static class Builder {
    private String skuType;
    private List<String> skusList;

    public @NonNull SkuDetailsParams.Builder setType(@NonNull String skuType) {
      this.skuType = skuType;
      return this;
    }

    public @NonNull SkuDetailsParams.Builder setSkusList(@NonNull List<String> skuList) {
      // Copies the list, so later changes to the caller's list do not reach the built query.
      this.skusList = new ArrayList<String>(skuList);
      return this;
    }

    /**
     * Throws IllegalArgumentException if either the SKU type or the list was never set.
     */
    public @NonNull SkuDetailsParams build() {
      if (this.skuType == null) {
        throw new IllegalArgumentException("SKU type must be set");
      }
      if (this.skusList == null) {
        throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
      }

      SkuDetailsParams skuQuery = new SkuDetailsParams();
      skuQuery.skuType = this.skuType;
      // Shares the builder's list rather than copying it again; the builder only replaces its list
      // on a later setSkusList, so a built query keeps the list it was given.
      skuQuery.skusList = this.skusList;
      return skuQuery;
    }

    private Builder() {}
  }
}
