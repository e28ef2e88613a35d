/*
 * Stand-in for a third party's picture widgets, which no registry serves: what the picture
 * viewer's actions call.
 */
package info.singlespark.libraryinformation.image;

import info.singlespark.libraryinformation.image.model.ImageItem;

public interface PicActionListener {
    void onDownload(ImageItem item);
}
