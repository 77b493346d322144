/*
 * Shows the logged-in user's name, portrait and QR images. The view fields are bound in initView
 * before initData fills them from myglobal.user, so the two calls must stay in this order. The
 * first QR image is shown only when the user's weixin value is valid, while the second always
 * comes from the server's checkQRCodeUrl endpoint for this user.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1;
    ImageView ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        initView();
        initData();
    }

    void initView() {
        ((TextView)findViewById(R.id.tvTitle)).setText("我的二维码");
        findViewById(R.id.btnBack).setOnClickListener(this);

        iv_photo = findViewById(R.id.iv_photo);
        tvName = findViewById(R.id.tvName);
        ivQR1 = findViewById(R.id.ivQR1);
        ivQR2 = findViewById(R.id.ivQR2);

        // Each QR image gets half of the screen width minus 40dp, as a square. For example, 1080px
        // at density 3 gives (1080 - 120) / 2 = 480px.
        int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40)) / 2;
        // The cast assumes the image's parent is a LinearLayout; null params, present only before
        // the view is attached, skip the resize.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
        if (lp1 != null) {
            lp1.width = width;
            lp1.height = width;
            ivQR1.setLayoutParams(lp1);
        }

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
        if (lp2 != null) {
            lp2.width = width;
            lp2.height = width;
            ivQR2.setLayoutParams(lp2);
        }

        // Hides the whole weixin block when the value is not valid, matching initData, which skips
        // loading that image.
        if (MyUtil.isValid(myglobal.user.getWeixin())) {
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }
    }

    void initData() {
        tvName.setText(myglobal.user.getUserName());

        showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, (int)getResources().getDimension(R.dimen.potraitSize),
                            (int)getResources().getDimension(R.dimen.potraitSize)), iv_photo, optionsPortrait, 0);

        if (MyUtil.isValid(myglobal.user.getWeixin())) {
            showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
        }

        // Builds the same URL as UtilsMe.getQrcodeUrl with kind 0.
        showImageByLoader("http://server.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=" + myglobal.user.getUserIdx(),
                ivQR2, optionsBanner, 1);

    }

    @Override
    public void onClick(View v) {
        // btnBack was given this activity as its click listener in initView, so this switch
        // receives its clicks and closes the screen.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
