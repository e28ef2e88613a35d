package com.ixlara.book.discovery.presenter;

import com.ixlara.corelibrary.widget.NightImageView;

/**
 * Presenter for the city reading page: fetches its data, loads pictures, and shows or removes a
 * full-screen picture viewer.
 */
public interface CityReadPicPresenter {
    /**
     * @描述: 获取城市阅读数据
     **/
    void GetCityData(String cityId);

    /**
     * @描述: 打开信息展示界面
     * @参数: [index]
     **/
    void openPicInfoView(int index);

    /**
     * @描述: 加载图片
     **/
    void loadImg(String imgUrl, NightImageView img,NightImageView background);

    /**
     * @描述: 删除picview的view
     * @参数: []
     **/
    void removePicView();
}
