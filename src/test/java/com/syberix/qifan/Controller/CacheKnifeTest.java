package com.syberix.qifan.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheKnifeTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesAreKeptInTheStoreAndReadAgainByANewInstance() {
        CacheKnife.INSTANCE.put("搜索历史", "钢琴,声乐");
        assertEquals("钢琴,声乐", MMKV.mmkvWithID("faner_pref").decodeString("搜索历史", null));
        assertTrue(CacheKnife.INSTANCE.contains("搜索历史"));

        CacheKnife.INSTANCE.remove("搜索历史");
        assertEquals(CacheKnife.DEFAULT, CacheKnife.INSTANCE.get("搜索历史"));
        assertFalse(CacheKnife.INSTANCE.contains("搜索历史"));
    }

    @Test
    public void onlyAStoredOneCountsAsAgreed() {
        assertFalse(CacheKnife.INSTANCE.agreementAgreed());
        CacheKnife.INSTANCE.put("protocal_v2", "0");
        assertFalse(CacheKnife.INSTANCE.agreementAgreed());
        CacheKnife.INSTANCE.put("protocal_v2", "1");
        assertTrue(CacheKnife.INSTANCE.agreementAgreed());
    }
}
