/*
 * Shows one city read: CityReadPicPresenterImpl fetches it by the city_id extra and calls
 * showView. showView fills the title, hands the HTML to the article widget and lets the presenter
 * load the picture into pic and picbg. A tap on the picture opens the presenter's picture view at
 * index 0, and that viewer's download action comes back through onDownload.
 */
package com.ixlara.book.discovery.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.ixlara.book.discovery.library.entity.LibEntity;
import com.ixlara.book.discovery.presenter.impl.CityReadPicPresenterImpl;
import com.ixlara.book.discovery.view.CityReadView;
import com.ixlara.chaoyang.R;
import com.ixlara.corelibrary.utils.ToastUtil;
import com.ixlara.corelibrary.widget.NightImageView;

import info.singlespark.libraryinformation.article.SparkArticleWidget;
import info.singlespark.libraryinformation.image.PicActionListener;
import info.singlespark.libraryinformation.image.model.ImageItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A city read: title, picture and article; tapping the picture opens the picture viewer.
 */
public class CityReadDetailActivity extends Activity implements CityReadView, PicActionListener {
    private CityReadPicPresenterImpl presenter;
    private TextView title;
    private SparkArticleWidget article;
    private NightImageView pic;
    private NightImageView picbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_read);
        title = findViewById(R.id.city_title);
        article = findViewById(R.id.city_article);
        pic = findViewById(R.id.city_pic);
        picbg = findViewById(R.id.city_pic_bg);
        presenter = new CityReadPicPresenterImpl(this, this, this, article, null);
        pic.setOnClickListener(v -> presenter.openPicInfoView(0));
        presenter.GetCityData(getIntent().getStringExtra("city_id"));
    }

    @Override
    public void showView(LibEntity libEntity) {
        title.setText(libEntity.getTitle());
        article.setArticle(libEntity.getContent());
        presenter.loadImg(libEntity.getImage_url(), pic, picbg);
    }

    public void finshActivity() {
        finish();
    }

    /**
     * Saves the picture under the app's files, off the main thread, and says where in a toast.
     */
    @Override
    public void onDownload(ImageItem item) {
        // The file is named after the URL's last path segment, so two pictures with the same name
        // replace each other in the files directory.
        File file = new File(getFilesDir(), Uri.parse(item.getUrl()).getLastPathSegment());
        // The network and disk work run off the main thread; the toast is posted back with
        // runOnUiThread.
        new Thread(() -> {
            String msg;
            try (InputStream in = new URL(item.getUrl()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                msg = "图片已保存到 " + file;
            } catch (IOException e) {
                msg = getString(R.string.expert_network_error);
            }
            // Copied to a final local so the lambda can capture it, because msg is assigned in two
            // branches.
            String text = msg;
            runOnUiThread(() -> ToastUtil.showToast(text));
        }).start();
    }
}
