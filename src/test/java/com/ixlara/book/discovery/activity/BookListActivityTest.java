/*
 * Robolectric tests of BookListActivity against the ServerTestBase server, whose collected set
 * they read and change. Each test opens the activity with a sheet_id extra and polls with await,
 * since replies arrive on background threads and are posted back to the main looper. Sheet 3 is
 * the loaded case, with ten books per page, and 99 is an unknown sheet.
 */
package com.ixlara.book.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlara.chaoyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BookListActivityTest extends ServerTestBase {
    private static BookListActivity open(String sheetId) {
        return Robolectric.buildActivity(BookListActivity.class, new Intent().putExtra("sheet_id", sheetId)).setup().get();
    }

    private static String text(BookListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BookListActivity openLoaded(String sheetId) throws InterruptedException {
        BookListActivity activity = open(sheetId);
        // A count of 10 means the first page is shown, so later steps start from page 1.
        await(() -> ((ListView) activity.findViewById(R.id.list)).getCount() == 10);
        return activity;
    }

    @Test
    public void showsHeaderAndPagesOfBooks() throws Exception {
        BookListActivity activity = openLoaded("3");
        assertEquals("书单3\n书单3的简介\n23 本 · 9 人收藏", text(activity, R.id.header));
        assertEquals("收藏", text(activity, R.id.coll));
        ListView list = activity.findViewById(R.id.list);
        // The load-more click asks for page 2, whose first row, at position 10, is the eleventh
        // book.
        activity.findViewById(R.id.more).performClick();
        await(() -> list.getCount() == 20);
        assertEquals("书11", list.getItemAtPosition(10).toString());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        BookListActivity activity = openLoaded("3");
        activity.findViewById(R.id.coll).performClick();
        // The header is awaited because the count moves from 9 to 10 only after the collect reply
        // reaches the activity.
        await(() -> text(activity, R.id.header).endsWith("10 人收藏"));
        assertEquals("已收藏", text(activity, R.id.coll));
        assertTrue(server.collected.contains("3"));
        // finish is called directly, and the same activity is then used again for the uncollect
        // half.
        activity.finish();
        assertEquals("3", shadowOf(activity).getResultIntent().getStringExtra("sheet_id"));

        activity.findViewById(R.id.coll).performClick();
        await(() -> text(activity, R.id.header).endsWith("9 人收藏"));
        assertEquals("收藏", text(activity, R.id.coll));
        assertFalse(server.collected.contains("3"));
        activity.finish();
        assertNull(shadowOf(activity).getResultIntent().getStringExtra("sheet_id"));
    }

    @Test
    public void unknownSheetShowsTheError() throws Exception {
        BookListActivity activity = open("99");
        await(() -> text(activity, R.id.status).equals("加载失败"));
    }

    @Test
    public void failedCollectToastsAndKeepsTheState() throws Exception {
        BookListActivity activity = openLoaded("3");
        // Marking sheet 3 collected on the server makes the next collect request come back
        // refused, with the server's message shown as a toast.
        server.collected.add("3");
        activity.findViewById(R.id.coll).performClick();
        await(() -> "已经收藏过了".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped, the request fails as a network error, whose toast text is the
        // expert_network_error string, and the button keeps the uncollected label.
        server.stop();
        activity.findViewById(R.id.coll).performClick();
        await(() -> activity.getString(R.string.expert_network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(activity, R.id.coll));
    }
}
