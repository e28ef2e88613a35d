/*
 * Drives the discovery screen against the test server. Its tab row comes from the server's block
 * list, its list from pages of each block's content, and taps on items start the detail screens.
 * The static helpers read the list and status views, and the expected names follow from the
 * server's data, traced at the assertions.
 */
package com.ixlara.book.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlara.chaoyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DiscoveryActivityTest extends ServerTestBase {
    static DiscoveryActivity open(Intent intent) {
        return Robolectric.buildActivity(DiscoveryActivity.class, intent).setup().get();
    }

    static ListView list(DiscoveryActivity activity) {
        return activity.findViewById(R.id.list);
    }

    static String status(DiscoveryActivity activity) {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    /**
     * Waits on both the count and the first name, since a count alone could match an older list of
     * the same size.
     */
    private static void awaitItems(DiscoveryActivity activity, int count, String first) throws InterruptedException {
        await(() -> list(activity).getCount() == count && list(activity).getItemAtPosition(0).toString().equals(first));
    }

    @Test
    public void showsTabsAndPagesOfTheHotBookLists() throws Exception {
        DiscoveryActivity activity = open(null);
        // Sheet i has collect count i*7%12, so hot order is 5 (11), 10 (10), 3 (9), 8 (8), 1 (7),
        // 6, 11, 4, 9, 2, then 7 (1) and 12 (0) on page two. The first page of ten therefore
        // starts with 书单5.
        awaitItems(activity, 10, "书单5");
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals("城市阅读", ((TextView) tabs.getChildAt(1)).getText().toString());
        // An empty status means neither the empty message nor the failure message is showing.
        assertEquals("", status(activity));

        activity.findViewById(R.id.more).performClick();
        // Page two adds 书单7 and 书单12, so the list grows to 12 while 书单5 stays first.
        awaitItems(activity, 12, "书单5");
        assertEquals("书单12", list(activity).getItemAtPosition(11).toString());

        activity.findViewById(R.id.refresh).performClick();
        // Refresh is expected to go back to the first page only, ten items.
        awaitItems(activity, 10, "书单5");

        tabs.getChildAt(1).performClick();
        // Tab 1 is the second block, id 2, whose content is the three cities in order.
        awaitItems(activity, 3, "城市1");
    }

    @Test
    public void showsEmptyPageAndUnreachableServer() throws Exception {
        // The server lists blocks only when pgid and page are both 1, so pgid 9 gives an empty
        // block list.
        DiscoveryActivity empty = open(new Intent().putExtra("pgid", 9));
        await(() -> status(empty).equals("数据为空"));

        // Once the server is stopped, a newly opened screen's requests fail, and it must report
        // 加载失败.
        server.stop();
        DiscoveryActivity failed = open(null);
        await(() -> status(failed).equals("加载失败"));
    }

    @Test
    public void tappingAnItemOpensItsPage() throws Exception {
        DiscoveryActivity activity = open(null);
        awaitItems(activity, 10, "书单5");
        // Position 0 is 书单5, so its page is expected with sheet_id 5, not 1.
        list(activity).performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("sheet_id"));

        ((LinearLayout) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        awaitItems(activity, 3, "城市1");
        // Position 2 of the city list is 城市3, hence city_id 3.
        list(activity).performItemClick(null, 2, 2);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityReadDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("city_id"));
    }
}
