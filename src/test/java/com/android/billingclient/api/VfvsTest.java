package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VfvsTest {
    @Test
    public void queryHoldsTheTypeAndACopyOfTheList() {
        List<String> skus = new ArrayList<>(List.of("vip_month"));
        Vfvs query = Vfvs.vRU().vRU("subs").Bfb(skus).Qk();
        skus.add("vip_year");
        assertEquals("subs", query.Qk());
        assertEquals(List.of("vip_month"), query.Bfb());
    }

    @Test
    public void missingTypeOrListThrows() {
        assertThrows(IllegalArgumentException.class, () -> Vfvs.vRU().Bfb(List.of("vip_month")).Qk());
        assertThrows(IllegalArgumentException.class, () -> Vfvs.vRU().vRU("subs").Qk());
    }
}
