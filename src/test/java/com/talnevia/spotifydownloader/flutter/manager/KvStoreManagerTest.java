/*
 * Exercises KvStoreManager over the MMKV stub. Each supported type is written to the store
 * selected by true and to the one selected by false, using a different value in each, and then
 * read back from both to prove the two stores stay apart. The tests also check that absent keys
 * return the given default, and that contains and remove affect only the store they are called on.
 */
package com.talnevia.spotifydownloader.flutter.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class KvStoreManagerTest {

    private final KvStoreManager store = KvStoreManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void eachTypeRoundTripsWithTheTwoStoresKeptApart() {
        for (boolean main : new boolean[]{true, false}) {
            // The boolean overload takes an extra false flag before the key, unlike the other
            // types.
            assertTrue(store.encode(main, false, "bool", main));
            assertTrue(store.encode(main, "int", main ? 1 : 2));
            // 1L << 40 is 1099511627776, which is beyond int range, so this checks that the long
            // path keeps more than 32 bits.
            assertTrue(store.encode(main, "long", main ? 1L << 40 : 3L));
            // 0.5 and -2.25 are exact in binary, which is why the later double comparison can use
            // a delta of 0.
            assertTrue(store.encode(main, "double", main ? 0.5 : -2.25));
            assertTrue(store.encode(main, "string", main ? "main" : "multi"));
            assertTrue(store.encode(main, "set", Set.of(main ? "a" : "b", "c")));
            assertTrue(store.encode(main, "rect", new Rect(1, 2, main ? 3 : 4, 5)));
        }
        for (boolean main : new boolean[]{true, false}) {
            assertEquals(main, store.decode(main, "bool", !main));
            assertEquals(main ? 1 : 2, store.decode(main, "int", 0));
            assertEquals(main ? 1L << 40 : 3L, store.decode(main, "long", 0L));
            assertEquals(main ? 0.5 : -2.25, store.decode(main, "double", 0.0), 0);
            assertEquals(main ? "main" : "multi", store.decode(main, "string", ""));
            assertEquals(Set.of(main ? "a" : "b", "c"), store.decode(main, "set", Set.of()));
            // A Rect is read back through its class and a null default. Equality is checked edge
            // by edge against a freshly built Rect.
            assertEquals(new Rect(1, 2, main ? 3 : 4, 5), store.decode(main, "rect", Rect.class, null));
        }
    }

    @Test
    public void absentKeysGiveTheDefault() {
        assertTrue(store.decode(false, "absent", true));
        assertEquals(9, store.decode(true, "absent", 9));
        assertEquals(9L, store.decode(false, "absent", 9L));
        assertEquals(1.5, store.decode(true, "absent", 1.5), 0);
        assertEquals("d", store.decode(false, "absent", "d"));
        assertEquals(Set.of("d"), store.decode(true, "absent", Set.of("d")));
        // For a Parcelable, the absent-key case returns the default as given, which here is null.
        assertNull(store.decode(false, "absent", Rect.class, null));
    }

    @Test
    public void containsAndRemoveActPerStore() {
        // The same key is written to both stores with different values, so removing it from one
        // can be told apart from removing it from both.
        store.encode(true, "shared", "x");
        store.encode(false, "shared", "y");
        assertTrue(store.contains(true, "shared"));
        store.remove(true, "shared");
        assertFalse(store.contains(true, "shared"));
        assertTrue(store.contains(false, "shared"));
        // After the removal from the store selected by true, the other store still holds "y".
        assertEquals("y", store.decode(false, "shared", ""));
    }
}
