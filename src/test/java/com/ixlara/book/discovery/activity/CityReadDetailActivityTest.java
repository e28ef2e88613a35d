/*
 * Opens the city detail screen for city 2 against the test server and waits for its picture to
 * load. One test checks the title, the article text and the picture shared by both image views.
 * The other drives the picture viewer through a download and a back press. Both tests start from
 * open(), so every assertion sees the loaded drawables rather than empty views.
 */
package com.ixlara.book.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.chaoyang.R;

import info.singlespark.libraryinformation.image.PicInfoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.List;

public class CityReadDetailActivityTest extends ServerTestBase {
    /**
     * Launches with city_id 2. The server answers that with title 城市2, a picture at /pic/city2.png
     * and an article holding two images, city2-1.png and city2-2.png. The pictures arrive
     * asynchronously, so this polls until both image views hold a drawable.
     */
    private CityReadDetailActivity open() throws InterruptedException {
        Intent intent = new Intent().putExtra("city_id", "2");
        CityReadDetailActivity activity = Robolectric.buildActivity(CityReadDetailActivity.class, intent).setup().get();
        ImageView pic = activity.findViewById(R.id.city_pic);
        ImageView bg = activity.findViewById(R.id.city_pic_bg);
        await(() -> pic.getDrawable() != null && bg.getDrawable() != null);
        return activity;
    }

    /**
     * The viewer is added through the window manager rather than the activity's layout, so it is
     * found among the window views that the Robolectric shadow records.
     */
    private static List<View> windows(CityReadDetailActivity activity) {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void showsTheCityAndPutsItsPictureOnBothViews() throws Exception {
        CityReadDetailActivity activity = open();
        assertEquals("城市2", ((TextView) activity.findViewById(R.id.city_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.city_article)).getText().toString().contains("城市2的故事"));
        BitmapDrawable pic = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.city_pic)).getDrawable();
        assertNotNull(pic.getBitmap());
        // assertSame requires one Bitmap instance on both views, not two decodes of the same
        // picture.
        assertSame(pic.getBitmap(), ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.city_pic_bg)).getDrawable()).getBitmap());
    }

    @Test
    public void viewerShowsTheArticlePicturesSavesOneAndBackRemovesIt() throws Exception {
        CityReadDetailActivity activity = open();
        activity.findViewById(R.id.city_pic).performClick();
        PicInfoView viewer = (PicInfoView) windows(activity).stream().filter(v -> v instanceof PicInfoView).findFirst().get();
        // FLAG_NOT_FOCUSABLE must be clear, or the viewer could not take focus and receive the
        // back key sent below.
        assertEquals(0, ((WindowManager.LayoutParams) viewer.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Child 0 is the info text and child 1 is the download icon, in the order PicInfoView adds
        // them. The text 1/2 means the first of the article's two images.
        assertEquals("1/2 " + server.baseUrl() + "/pic/city2-1.png", ((TextView) viewer.getChildAt(0)).getText().toString());
        ImageView download = (ImageView) viewer.getChildAt(1);
        assertEquals(View.VISIBLE, download.getVisibility());
        assertNotNull(download.getDrawable());

        download.performClick();
        File saved = new File(activity.getFilesDir(), "city2-1.png");
        // The file is checked only after a toast appears. If the file is empty, the toast's text
        // becomes the failure message.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), saved.length() > 0);

        // The viewer is focusable in touch mode, so it can take focus. The back key-down must then
        // remove it from the window list.
        viewer.requestFocus();
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(windows(activity).contains(viewer));
        // The matching key-up arrives after the viewer is gone and must not finish the activity.
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
