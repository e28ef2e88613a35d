/*
 * Single callback that delivers a loaded city read to its screen.
 */
package com.ixlara.book.discovery.view;

import com.ixlara.book.discovery.library.entity.LibEntity;

/**
 * The city read page.
 */
public interface CityReadView {
    void showView(LibEntity libEntity);
}
