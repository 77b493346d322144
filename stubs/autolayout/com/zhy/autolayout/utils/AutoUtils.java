/*
 * Stand-in for AutoUtils of the AutoLayout library (com.zhy:autolayout), which no registry here
 * serves. Written for this app from its one call: AutoUtils.autoSize(View) on an inflated list item.
 * It scales the view tree's px sizes from a 750 px wide design to the screen's width.
 */
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    /**
     * This stub fixes the design width at 750, whereas AutoLayout reads it from the design_width
     * meta-data in the app manifest.
     */
    private static final float DESIGN_WIDTH = 750f;

    // Scales text size, paddings and fixed width and height of the view and its children.
    public static void autoSize(View view) {
        float scale = view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;

        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * scale);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * scale);
            }
        }

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                autoSize(group.getChildAt(i));
            }
        }
    }
}
