package com.ixlara.book.discovery.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixlara.book.discovery.presenter.CityReadPicPresenter;
import com.ixlara.book.discovery.view.CityReadView;
import com.ixlara.book.util.ApiUtils;
import com.ixlara.corelibrary.http.HttpManager;
import com.ixlara.corelibrary.utils.ScreenUtil;
import com.ixlara.corelibrary.widget.NightImageView;

import info.singlespark.libraryinformation.article.SparkArticleWidget;
import info.singlespark.libraryinformation.image.PicActionListener;
import info.singlespark.libraryinformation.image.PicInfoView;

/**
 * @描述: CityReadPicPresenterImpl
 **/
public final class CityReadPicPresenterImpl implements CityReadPicPresenter {

	/**
	 * 关联的view
	 */
	CityReadView view;

	/**
	 * 上下文对象
	 */
	Context context;

	/**
	 * 窗口管理器,用于显示图片
	 */
	WindowManager wm;

	/**
	 * 文章界面Widget
	 */
	SparkArticleWidget articleWidget;

	/**
	 *信息展示View
	 */
	PicInfoView picInfoView;

	PicActionListener picActionListener;

	/**
	 *图片
	 */
	NightImageView pic ;

	/**
	 * Background image view that gets the same bitmap as pic.
	 */
	NightImageView picbg ;

	/**
	 * 构造CityReadPicPresenterImpl
	 *
	 * @param context  上下文
	 * @param view
	 * @param actionListener
	 * @param articleWidget
	 * @param picInfoView
	 */
	public CityReadPicPresenterImpl(Context context, CityReadView view, PicActionListener actionListener, SparkArticleWidget articleWidget, PicInfoView picInfoView) {
		this.view = view;
		this.context = context;
		this.articleWidget = articleWidget;
		this.picInfoView = picInfoView;
		this.picActionListener = actionListener;
		// The context must provide WINDOW_SERVICE, because the viewer window is added straight to
		// this manager.
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * @return 构建窗口大小
	 *
	 * @描述: 构建窗口大小
	 **/
	WindowManager.LayoutParams createLayoutParams() {
		// 设置窗口信息

		// Full width and full screen height, anchored to the top with zero offsets.
		// No flags, so the window takes key focus and the Back key reaches PicKeyListener.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context),
								0,
								0,
								WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
								0,
								PixelFormat.RGBA_8888);
		params.gravity = Gravity.TOP;
		return params;
	}

	@Override
	public void GetCityData(String cityId) {
		// Empty request tag and request code 0. CityReadDataCallback toasts every failure.
		HttpManager.getInstance().get("", ApiUtils.getCityRead(cityId), 0, null, ApiUtils.getMapHeaders(null), new CityReadDataCallback(this));
	}

	@Override
	public void loadImg(String imgUrl, NightImageView pic,NightImageView picbg) {
		// Targets are kept in fields. A second call before the first download ends makes both
		// bitmaps land on the newest views.
		this.pic = pic ;
		this.picbg = picbg ;
		//下载面积图片
		new Thread(new ImageLoadRunnable(this, imgUrl)).start();
	}

	/**
	 * Created on the thread that builds the presenter, which must have a Looper or the constructor
	 * throws. Bitmaps reach the views only through here.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			// The same bitmap goes to both the picture and its background.
			Bitmap bp = (Bitmap) message.obj;
			pic.setImageBitmap(bp);
			picbg.setImageBitmap(bp);
			return false;
		}
	});

	/**
	 * The context must be an Activity. The viewer is built on the UI thread because it adds a
	 * window.
	 */
	@Override
	public void openPicInfoView(int pos) {
		((Activity)context).runOnUiThread(new PicInfoShowRunnable(this, pos));

	}



	/**
	 * 返回键监听
	 */
	View.OnKeyListener keyListener = new PicKeyListener(this);

	@Override
	public void removePicView() {
		//移除view
		if (picInfoView != null) {
			// Clearing the field makes repeated calls do nothing.
			wm.removeView(picInfoView);
			picInfoView = null;
		}
	}
}
