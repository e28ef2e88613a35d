package com.ixlara.book.discovery.presenter.impl;

import android.graphics.Bitmap;
import android.os.Message;

import com.ixlara.corelibrary.utils.BitmapUtil;

/**
 * @文件: com.ixlara.book.discovery.presenter.impl
 * @描述: 获取bitmap的线程
 */

final class ImageLoadRunnable implements Runnable {
    /**
     * 图片地址
     */
    final String imageUrl;

    final CityReadPicPresenterImpl presenter;

    ImageLoadRunnable(CityReadPicPresenterImpl presenter, String imageUrl) {
        this.presenter = presenter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // Runs on the thread started by loadImg. The result is posted to the presenter's handler
        // so the views are only set on that handler's thread.
        //返回图片
        Bitmap bit = BitmapUtil.returnBitmap(imageUrl);
        Message msg = new Message();
        msg.obj = bit;
        presenter.handler.sendMessage(msg);
    }
}
