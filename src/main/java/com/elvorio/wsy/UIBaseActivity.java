/*
 * Adds a waiting box that subclasses show and hide. The subclass must assign waitingBox before
 * either call, or the call throws NullPointerException.
 */
package com.elvorio.wsy;

import android.view.View;
import android.widget.RelativeLayout;

/** 带等待框的页面基类 */
public abstract class UIBaseActivity extends MyBaseActivity {
    protected RelativeLayout waitingBox;

    protected void showWaitingView() {
        waitingBox.setVisibility(View.VISIBLE);
    }

    protected void hideWaitingView() {
        waitingBox.setVisibility(View.GONE);
    }
}
