/*
 * Checks three static helpers of CustomDataUtils under Robolectric: tag to tail text, name to raw
 * resource id, and string lists to String or File arrays, each with known, unknown, empty and null
 * input.
 */
package com.sy.app.wechatail.utils;

import android.content.Context;

import com.sy.app.wechatail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CustomDataUtilsTest {

    @Test
    public void tailNamesKnownTagsAndFallsBackToIphoneX() {
        assertEquals("来自 iPhone 8", CustomDataUtils.getCustomNameByTag("iphone8"));
        assertEquals("来自 iPhone 8 Plus", CustomDataUtils.getCustomNameByTag("iphone8p"));
        assertEquals("来自 iPhone X", CustomDataUtils.getCustomNameByTag("iphonex"));
        // An unknown tag gets the iPhone X text rather than an error.
        assertEquals("来自 iPhone X", CustomDataUtils.getCustomNameByTag("nokia"));
        try {
            // Null is not treated as unknown: the call must throw NullPointerException, and fail()
            // runs only if it returns.
            CustomDataUtils.getCustomNameByTag(null);
            fail("a null tag throws");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void resourceIdsOpenForKnownNamesAndAreMinusOneOtherwise() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // expected and names are parallel arrays paired by index i.
        int[] expected = {R.raw.iphone8, R.raw.iphone8p, R.raw.iphonex};
        String[] names = {"iphone8", "iphone8p", "iphonex"};
        for (int i = 0; i < names.length; i++) {
            int id = CustomDataUtils.getResouseByName(names[i]);
            assertEquals(expected[i], id);
            InputStream in = context.getResources().openRawResource(id);
            // Reading the first byte shows the id opens real raw content, not just a matching
            // integer.
            assertEquals(0x89, in.read());
            in.close();
        }
        // Unknown, empty and null names all give -1 without throwing, unlike the tag lookup.
        assertEquals(-1, CustomDataUtils.getResouseByName("nokia"));
        assertEquals(-1, CustomDataUtils.getResouseByName(""));
        assertEquals(-1, CustomDataUtils.getResouseByName(null));
    }

    @Test
    public void listsBecomeArraysAndNullStaysNull() {
        assertArrayEquals(new String[]{"a", "b"}, CustomDataUtils.getStringArrByList(Arrays.asList("a", "b")));
        assertArrayEquals(new File[]{new File("/x/a.png")},
                CustomDataUtils.getFileArrByList(Collections.singletonList("/x/a.png")));
        // Empty lists give zero-length arrays; only null input gives null.
        assertEquals(0, CustomDataUtils.getStringArrByList(Collections.<String>emptyList()).length);
        assertEquals(0, CustomDataUtils.getFileArrByList(Collections.<String>emptyList()).length);
        assertNull(CustomDataUtils.getStringArrByList(null));
        assertNull(CustomDataUtils.getFileArrByList(null));
    }
}
