/*
 * Status callbacks that DiscoveryActivity shows as text in one status view, cleared by
 * hideLoading.
 */
package com.ixlara.book.discovery.view;

import android.view.View;

/**
 * Loading, empty and error states that the list screens share.
 */
public interface LoadStateView {
    void showLoading(String msg);

    void hideLoading();

    void showEmpty(String msg, View.OnClickListener retry);

    void showError();
}
