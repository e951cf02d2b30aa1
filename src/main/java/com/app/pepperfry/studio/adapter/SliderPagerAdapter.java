/*
 * Supplies one ViewPager page per image URL. Each page is inflated from one of two layouts, chosen
 * by whether sliderType equals "10x11". Its image view is then filled through ImageLoader with
 * mode 2 in that case and mode 1 otherwise. The page view itself is the key object returned to the
 * pager, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.app.pepperfry.studio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;

import java.util.ArrayList;

public final class SliderPagerAdapter extends PagerAdapter {
    /**
     * When this is null, empty or any value other than "10x11", the default layout_slider and
     * loader mode 1 are used.
     */
    String sliderType;
    private LayoutInflater inflater;
    Context context;
    ArrayList<String> images;
    /**
     * Holds only the most recently created page; each instantiateItem call overwrites it.
     */
    View currentView;

    public SliderPagerAdapter(Context context, ArrayList<String> LinkArray) {
        this.context = context;
        images = LinkArray;
    }

    @Override
    public int getCount() {
        // The constructor stores the caller's list reference, so the page count follows later
        // changes to that list.
        return images.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (StringUtils.isNonEmptyString(sliderType) && sliderType.equals("10x11"))
            currentView = inflater.inflate(R.layout.layout_slider_portrait, container, false);
        else
            currentView = inflater.inflate(R.layout.layout_slider, container, false);
        ImageView im = currentView.findViewById(R.id.im_slider);
        if (StringUtils.isNonEmptyString(sliderType) && sliderType.equals("10x11"))
            ImageLoader.loadImage(images.get(position), im, position, 2);
        else
            ImageLoader.loadImage(images.get(position), im, position, 1);
        // The page must be added to the container before it is returned; destroyItem later removes
        // this same object.
        container.addView(currentView);
        return currentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
