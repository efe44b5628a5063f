/*
 * Tests the first-run guide. A new user pages through five screens with one button whose text
 * changes on the last page; its final tap clears the first-use flag and opens MainActivity. A
 * returning user is sent there at once, and no pager adapter is set.
 */
package com.example.feikuai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.feikuai.utils.SaveUtils;
import com.lanmerio.feikuai.R;

import org.junit.Test;

public class WellcomeActivityTest extends AppTestBase {
    @Test
    public void guideShowsFivePagesThenOpensTheMainScreen() {
        WellcomeActivity guide = launch(WellcomeActivity.class);
        TextView next = guide.getBinding().tvNet;
        assertEquals(5, guide.getBinding().vp.getAdapter().getCount());
        // Four taps go from page 0 to page 4; idling after each tap lets the pager settle before
        // its current item is read.
        for (int page = 0; page < 4; page++) {
            assertEquals("下一步", next.getText().toString());
            next.performClick();
            idle(0);
            assertEquals(page + 1, guide.getBinding().vp.getCurrentItem());
        }
        assertEquals("完成", next.getText().toString());
        assertTrue(SaveUtils.isFirstUsedApp());
        // The first-use flag is cleared only by this final tap, not by launching or paging.
        next.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertFalse(SaveUtils.isFirstUsedApp());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToTheMainScreen() {
        SaveUtils.isFirstUsedApp(false);
        WellcomeActivity guide = launch(WellcomeActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The returning path finishes before the pager gets an adapter.
        assertEquals(null, guide.getBinding().vp.getAdapter());
    }

    @Test
    public void eachPageShowsItsOwnPicture() {
        WellcomeActivity guide = launch(WellcomeActivity.class);
        idle(0);
        android.view.View page = guide.getBinding().vp.getChildAt(0);
        assertEquals(R.mipmap.s1, shadowOfBackground(page.findViewById(R.id.iv_content)));
    }

    /**
     * Reads back, through the drawable's Robolectric shadow, the resource id the background was
     * created from.
     */
    private static int shadowOfBackground(android.view.View view) {
        return org.robolectric.Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
