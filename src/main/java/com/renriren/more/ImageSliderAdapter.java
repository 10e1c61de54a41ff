/*
 * Pager adapter that gives each screenshot URL its own page. For each position it inflates an
 * image layout, starts a Glide load of that URL into it, and adds the page to the pager container.
 * The inflated view itself is the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.renriren.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

// 图片滑动适配器
public class ImageSliderAdapter extends PagerAdapter {
    public Context context;
    public List<String> imageUrls;

    public ImageSliderAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        // The list is kept by reference, not copied, so getCount follows its current size.
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_slider, container, false);
        ImageView imageView = view.findViewById(R.id.image_view);

        // 使用 Glide 加载图片
        Glide.with(context)
                .load(imageUrls.get(position))
                .into(imageView);

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
