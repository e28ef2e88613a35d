/*
 * Opens DiscoveryActivity through DiscoveryActivityTest with no extras and waits until the first
 * tab's list has rows. It then builds one text of the tab labels and each row's text and prints
 * it.
 */
package com.ixlara.book.discovery.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.chaoyang.R;

import org.junit.Test;

/**
 * Starts the app as it starts here: the API server stand-in and the launcher under Robolectric,
 * then prints what the screen shows. Run by the README's start command, not by the test suite.
 */
public class AppStart extends ServerTestBase {
    @Test
    public void start() throws Exception {
        DiscoveryActivity activity = DiscoveryActivityTest.open(null);
        // Waits on the row count rather than on the tabs, because tabs are added before select(0)
        // fetches the list.
        await(() -> DiscoveryActivityTest.list(activity).getCount() > 0);
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder screen = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            screen.append(" [").append(((TextView) tabs.getChildAt(i)).getText()).append(']');
        }
        for (int i = 0; i < DiscoveryActivityTest.list(activity).getCount(); i++) {
            // Rows print through ContentEntity.toString, so each line is a row's name.
            screen.append("\n  ").append(DiscoveryActivityTest.list(activity).getItemAtPosition(i));
        }
        System.out.println(screen);
    }
}
