/*
 * Gson-filled bean for the city read response: CityReadDetailActivity shows the title, passes
 * content to the article widget and passes image_url to the picture loader.
 */
package com.ixlara.book.discovery.library.entity;

/**
 * A city read: its title, article (HTML) and picture.
 */
public class LibEntity {
    private String title;
    private String content;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }
}
