/*
 * Handles key presses for the image viewer of the city reading screen. Back closes the viewer if
 * one is open and otherwise calls finshActivity on the activity. Any other key press is passed to
 * that activity's onKeyDown. The presenter's context is cast to CityReadDetailActivity, so the
 * presenter must be built with that activity.
 */
package com.ixlara.book.discovery.presenter.impl;

import android.view.KeyEvent;
import android.view.View;

import com.ixlara.book.discovery.activity.CityReadDetailActivity;
import com.ixlara.corelibrary.log.LogUtil;

final class PicKeyListener implements View.OnKeyListener {
    final CityReadPicPresenterImpl presenter;

    PicKeyListener(CityReadPicPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogUtil.e("keyCode:" + keyCode);
        // Only the press acts, so a key is handled once and not again on its release.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        // After acting on Back, the listener still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter.picInfoView != null) {
                presenter.removePicView();
            } else {
                ((CityReadDetailActivity) presenter.context).finshActivity();
            }
            return false;
        } else {
            // The activity's onKeyDown result becomes this listener's result.
            return ((CityReadDetailActivity) presenter.context)
                    .onKeyDown(keyCode, event);
        }
    }
}
