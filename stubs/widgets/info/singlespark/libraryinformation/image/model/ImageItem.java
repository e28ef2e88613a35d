/*
 * Stand-in for a third party's picture widgets, which no registry serves: one picture of an
 * article.
 */
package info.singlespark.libraryinformation.image.model;

public class ImageItem {
    private final String url;

    public ImageItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
