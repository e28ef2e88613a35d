/*
 * Opens a full-screen image viewer over the city reading screen.
 * CityReadPicPresenterImpl.openPicInfoView posts this runnable to the UI thread with the tapped
 * index. It takes the article widget's image list, removes any viewer already shown, adds a new
 * PicInfoView through the window manager with the presenter's layout parameters and sets it up.
 * The presenter's picInfoView field then holds the viewer, so removePicView and PicKeyListener can
 * close it.
 */
package com.ixlara.book.discovery.presenter.impl;

import android.support.graphics.drawable.VectorDrawableCompat;

import com.ixlara.book.IMReadApplication;
import com.ixlara.chaoyang.R;

import info.singlespark.libraryinformation.image.PicInfoView;
import info.singlespark.libraryinformation.image.model.ImageItem;

import java.util.ArrayList;

final class PicInfoShowRunnable implements Runnable {

    /**
     * 索引
     */
    final int index;

    final CityReadPicPresenterImpl presenter;

    PicInfoShowRunnable(CityReadPicPresenterImpl presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void run() {
        if (presenter.articleWidget != null) {
            ArrayList<ImageItem> dataList = presenter.articleWidget.getImageurls();
            // With no article widget or no images, nothing opens, and any viewer already open
            // stays.
            if (dataList.size() > 0) {
                // Removing first keeps at most one viewer in the window; otherwise the old view
                // would stay attached with no reference left to remove it.
                presenter.removePicView();
                presenter.picInfoView = new PicInfoView(presenter.context);
                presenter.wm.addView(presenter.picInfoView,
                        presenter.createLayoutParams());
                presenter.picInfoView.initData("test", dataList, null);
                presenter.picInfoView.setShowDownload();
                // The index selects the starting picture; for example, 2 opens the third image in
                // the list.
                presenter.picInfoView.setCurrentPic(index);
                VectorDrawableCompat shareDrawable = VectorDrawableCompat
                        .create(presenter.context.getResources(),
                                R.drawable.ic_single_spark_download,
                                null);

                // In night mode the dark download icon replaces the day icon.
                if (IMReadApplication.isNightMode) {
                    shareDrawable = VectorDrawableCompat.create(presenter.context.getResources(),
                            R.drawable.ic_single_spark_download_dark,
                            null);
                }

                presenter.picInfoView.setDownloadIcon(shareDrawable);
                presenter.picInfoView.setOnActionListener(presenter.picActionListener);
                // With the key listener set, Back closes this viewer through PicKeyListener.
                presenter.picInfoView.setOnKeyListener(presenter.keyListener);
            }
        }
    }
}
