/*
 * ViewPager adapter over a list of ImageViews built by the caller. Each page is the view itself:
 * instantiateItem attaches it to the container, destroyItem detaches it, and isViewFromObject
 * matches pages by identity.
 */
package com.telnodor.doujiang.app.detail.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class PicReviewAdapter extends PagerAdapter {


    /**
     * The caller's list is stored as given, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ImageView> images;

    public PicReviewAdapter(ArrayList<ImageView> images) {
        this.images = images;
    }


    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull @Override public Object instantiateItem(ViewGroup container, int position) {

        // An ImageView can have only one parent, so a view still attached elsewhere cannot be
        // added here.
        container.addView(images.get(position));

        return images.get(position);
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(images.get(position));
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
