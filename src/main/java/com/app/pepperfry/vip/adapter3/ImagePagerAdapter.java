/*
 * Builds one ImagePageFragment per product image for a FragmentPagerAdapter-backed pager. The page
 * count comes from the product's image list. Each page's arguments carry the whole list, the
 * page's own position, the product's name, entityId and tse, the caller screen, and a category id.
 */
package com.app.pepperfry.vip.adapter3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.pepperfry.data.model.category.CategoryDescentModel;
import com.app.pepperfry.vip.boughttogether.ImagePageFragment;
import com.app.pepperfry.vip.model2.ViewItemPageModel;

import java.util.ArrayList;

public final class ImagePagerAdapter extends FragmentPagerAdapter {
    private final ViewItemPageModel product;
    private final String callerScreen;

    public ImagePagerAdapter(FragmentManager fm, ViewItemPageModel viewItemPageModel, String callerScreen) {
        super(fm);
        this.product = viewItemPageModel;
        this.callerScreen = callerScreen;
    }

    @Override
    public final int getCount() {
        // The count is zero when either the product or its image list is null, so the pager then
        // shows no pages instead of failing.
        ViewItemPageModel viewItemPageModel = this.product;
        if (viewItemPageModel != null) {
            ArrayList<String> images = viewItemPageModel.images;
            if (images != null) {
                return images.size();
            }
        }
        return 0;
    }

    @Override
    public final Fragment getItem(int i) {
        // When product is null, the fragment still gets created, but with an empty Bundle that has
        // none of the keys below.
        Bundle bundle = new Bundle();
        ViewItemPageModel viewItemPageModel = this.product;
        if (viewItemPageModel != null) {
            // Each page gets the full list and picks its image by mPosition; for example, page 2
            // of five images receives all five images with mPosition 2.
            bundle.putStringArrayList("mImages", viewItemPageModel.images);
            bundle.putInt("mPosition", i);
            bundle.putString("mName", viewItemPageModel.name);
            bundle.putString("mCallerScreen", this.callerScreen);
            bundle.putString("mItemId", viewItemPageModel.entityId);
            bundle.putString("mTse", viewItemPageModel.tse);
            ViewItemPageModel model = this.product;
            ArrayList<CategoryDescentModel> catDescent;
            if (model != null) {
                catDescent = model.catDescent;
            } else {
                catDescent = null;
            }
            // the last entry of the category descent, or "NA" when there is none
            bundle.putString("category", catDescent != null && !catDescent.isEmpty()
                    ? String.valueOf(catDescent.get(catDescent.size() - 1).id)
                    : "NA");
        }
        ImagePageFragment imagePageFragment = new ImagePageFragment();
        imagePageFragment.setArguments(bundle);
        return imagePageFragment;
    }
}
