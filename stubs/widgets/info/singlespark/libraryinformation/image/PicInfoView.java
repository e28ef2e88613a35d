/*
 * Stand-in for a third party's picture widgets, which no registry serves: a picture viewer that
 * shows the current picture's position and address and, once asked to, a download icon whose tap
 * hands the current picture to the action listener.
 */
package info.singlespark.libraryinformation.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.singlespark.libraryinformation.image.model.ImageItem;

import java.util.ArrayList;

public class PicInfoView extends LinearLayout {
    private final TextView info;
    private final ImageView download;
    private ArrayList<ImageItem> items = new ArrayList<>();
    private int current;
    private PicActionListener listener;

    public PicInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        setFocusableInTouchMode(true);
        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        download = new ImageView(context);
        download.setVisibility(GONE);
        download.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownload(items.get(current));
            }
        });
        addView(info);
        addView(download);
    }

    public void initData(String title, ArrayList<ImageItem> items, String subtitle) {
        this.items = items;
        setCurrentPic(0);
    }

    public void setShowDownload() {
        download.setVisibility(VISIBLE);
    }

    public void setCurrentPic(int index) {
        current = index;
        info.setText((index + 1) + "/" + items.size() + " " + items.get(index).getUrl());
    }

    public void setDownloadIcon(Drawable icon) {
        download.setImageDrawable(icon);
    }

    public void setOnActionListener(PicActionListener listener) {
        this.listener = listener;
    }
}
