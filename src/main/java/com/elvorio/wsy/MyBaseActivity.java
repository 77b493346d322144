/*
 * Base activity for the app's pages. On creation it stores itself as mContext, records the screen
 * width in myglobal.SCR_WIDTH, starts the shared ImageLoader if no earlier page did, and builds
 * the two option sets that subclasses pass to showImageByLoader. Subclasses must call
 * super.onCreate before using mContext or the options. They must also implement onClick, because
 * the class declares View.OnClickListener without implementing it.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** 页面基类：上下文、屏幕宽度与图片加载 */
public abstract class MyBaseActivity extends Activity implements View.OnClickListener {
    protected Context mContext;

    protected DisplayImageOptions optionsPortrait;
    protected DisplayImageOptions optionsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Zero means unset, so only the first page created in the process reads the width, and
        // later pages keep that value.
        if (myglobal.SCR_WIDTH == 0) {
            myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
        }

        // ImageLoader is a process-wide singleton, so the check lets only the first page configure
        // it, using the application context.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }

        optionsPortrait = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        // Differs from optionsPortrait only in scaling the decoded image to the target view's
        // exact size.
        optionsBanner = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    @Override
    protected void onDestroy() {
        // 页面关闭后到达的网络结果据此丢弃
        mContext = null;
        super.onDestroy();
    }

    // nType：0 头像，1 横幅/二维码，各自的显示方式由 options 决定
    protected void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int nType) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
