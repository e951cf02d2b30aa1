/*
 * Builds one item_tour view per page, loads urls[position] into its image and adds the view to the
 * pager's container. The returned view is itself the page key, which isViewFromObject matches by
 * equality and destroyItem removes. Callers fill urls and then call notifyDataSetChanged.
 */
package com.app.pepperfry.tour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.app.pepperfry.R
import com.app.pepperfry.base.util.loadImage

class TourPagerAdapter(private val context: Context) : PagerAdapter() {
    val urls = arrayListOf<String>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tourView = LayoutInflater.from(context).inflate(R.layout.item_tour, container, false) as ViewGroup
        val apivTour = tourView.findViewById<AppCompatImageView>(R.id.apivTour)
        loadImage(apivTour, urls[position], false)
        container.addView(tourView)
        return tourView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = urls.size
}
