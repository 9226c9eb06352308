/*
 * Checks that build keeps a copy of the list taken at setSkusList time, and that it rejects a
 * builder missing either value.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParamsTest {
    @Test
    public void queryHoldsTheTypeAndACopyOfTheList() {
        List<String> skus = new ArrayList<>(List.of("vip_month"));
        SkuDetailsParams query = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skus).build();
        // Changed after build; the query must still hold only the first id.
        skus.add("vip_year");
        assertEquals("subs", query.getSkuType());
        assertEquals(List.of("vip_month"), query.getSkusList());
    }

    @Test
    public void missingTypeOrListThrows() {
        assertThrows(IllegalArgumentException.class, () -> SkuDetailsParams.newBuilder().setSkusList(List.of("vip_month")).build());
        // Each case sets one value and leaves the other null.
        assertThrows(IllegalArgumentException.class, () -> SkuDetailsParams.newBuilder().setType("subs").build());
    }
}
