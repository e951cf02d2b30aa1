/*
 * Supplies one VipImageFragment per gallery entry of a VipModel: getCount reports the gallery
 * size, and getItem builds a fresh fragment whose arguments carry the whole list, the page index
 * and the client name.
 */
package com.app.pepperfry.vip.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.pepperfry.vip.model.GalleryImageModel;
import com.app.pepperfry.vip.model.VipModel;
import com.app.pepperfry.omnichannel.vip.view.VipImageFragment;

import java.util.ArrayList;

public final class GalleryPagerAdapter extends FragmentPagerAdapter {

    private final VipModel vipModel;

    public GalleryPagerAdapter(FragmentManager fm, VipModel vipModel) {
        super(fm);
        this.vipModel = vipModel;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        VipModel model = this.vipModel;
        // A null model gives empty arguments; getCount is 0 in that case, so the pager asks for no
        // pages.
        if (model != null) {
            bundle.putParcelableArrayList("galleryImageList", model.galleryImageList);
            // Each page receives the full list plus its own index rather than a single entry, and
            // the fragment selects the entry itself.
            bundle.putInt("mPosition", i);
            bundle.putString("clientName", model.clientName);
        }
        VipImageFragment vipImageFragment = new VipImageFragment();
        vipImageFragment.setArguments(bundle);
        return vipImageFragment;
    }

    @Override
    public int getCount() {
        ArrayList<GalleryImageModel> galleryImageList;
        VipModel model = this.vipModel;
        // A null model and a null gallery both count as no pages.
        if (model == null || (galleryImageList = model.galleryImageList) == null) {
            return 0;
        }
        return galleryImageList.size();
    }
}
