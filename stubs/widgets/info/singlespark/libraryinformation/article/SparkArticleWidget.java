/*
 * Stand-in for a third party's article widget, which no registry serves: shows an article's HTML
 * as text and collects the addresses of its pictures.
 */
package info.singlespark.libraryinformation.article;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import info.singlespark.libraryinformation.image.model.ImageItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SparkArticleWidget extends TextView {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*\\ssrc=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private final ArrayList<ImageItem> imageurls = new ArrayList<>();

    public SparkArticleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArticle(String html) {
        imageurls.clear();
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            imageurls.add(new ImageItem(m.group(1)));
        }
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }

    public ArrayList<ImageItem> getImageurls() {
        return imageurls;
    }
}
