package com.app.pepperfry.vip.boughttogether

import androidx.viewpager.widget.ViewPager

/**
 * Passes ViewPager page selections to the fragment: it redraws the dots, then calls setPreviousQty
 * with the new position. The scroll callbacks do nothing.
 */
class PageChangeListener(private val fragment: ViewItemPageFragment): ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        fragment.renderDots(position)
        fragment.setPreviousQty(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

}
