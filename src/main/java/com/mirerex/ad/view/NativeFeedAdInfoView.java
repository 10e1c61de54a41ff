/*
 * A horizontal LinearLayout (the default orientation) holding a logo image and a call-to-action
 * text that starts as 查看详情. showInfo and setLogo both forward to setAdLogo, whose only effect is
 * to show or hide the logo by the hide flag; setLogoBitmap also sets the image.
 */
package com.mirerex.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 信息流广告信息栏: the network's logo and the call-to-action text under a native ad. */
public class NativeFeedAdInfoView extends LinearLayout {
    private final ImageView logoView;
    private final TextView actionView;

    public NativeFeedAdInfoView(Context context) {
        super(context);
        logoView = new ImageView(context);
        actionView = new TextView(context);
        actionView.setText("查看详情");
        addView(logoView);
        addView(actionView);
    }

    public void setAdLogo(boolean hide, String logoUrl, String platform, Context context) {
        logoView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void showInfo(boolean hide, String logoUrl, String platform, Context context) {
        setAdLogo(hide, logoUrl, platform, context);
    }

    public void setLogo(boolean hide, String logoUrl, String platform, Context context) {
        setAdLogo(hide, logoUrl, platform, context);
    }

    public void setLogoBitmap(boolean hide, Bitmap bitmap, String platform, Context context) {
        logoView.setImageBitmap(bitmap);
        logoView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setActionText(String text) {
        actionView.setText(text);
    }

    /**
     * Builds a new list on every call holding only the action text, so a caller may change it
     * freely; the logo is not included.
     */
    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>();
        views.add(actionView);
        return views;
    }
}
