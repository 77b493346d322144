package com.elvorio.wsy;

/**
 * 商城链接的网页。关于我们只以无首页、无右上角按钮的方式打开它，故与 webviewActivity 同一页面。
 */
public class WebviewTabPageActivity extends webviewActivity {
}
