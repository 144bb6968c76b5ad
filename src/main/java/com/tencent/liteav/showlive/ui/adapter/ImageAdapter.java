/*
 * Banner adapter that shows each image URL from its list by loading it through Glide into the
 * holder's ImageView.
 */
package com.tencent.liteav.showlive.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class ImageAdapter extends BannerImageAdapter<String> {

    public ImageAdapter(Context context, List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // Glide is bound to the image view itself, so the load follows the lifecycle of the screen
        // that holds that view.
        Glide.with(holder.imageView).load(url).into(holder.imageView);
    }
}
