/*
 * RecyclerView adapter that shows a list of CollectionDataItemModel cells and reports taps.
 * setData swaps the whole list and redraws every cell; onBindViewHolder fills the name, text and
 * image of a cell, and each inner holder routes its click back through the adapter's items and
 * listener.
 */
package com.app.pepperfry.brands.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.brandclip.CollectionDataItemModel
import com.app.pepperfry.common.view.widgets.PfTextView

/**
 * A brand's collections (or other brands) as image cells with a name and a line of text; a tap
 * hands the cell's item and position to [listener].
 */
class AllCollectionAdapter(private val listener: OnBrandClickListener?) :
    RecyclerView.Adapter<AllCollectionAdapter.CollectionViewHolder>() {

    private var items: List<CollectionDataItemModel> = emptyList()

    interface OnBrandClickListener {
        fun onCollectionItemClick(item: CollectionDataItemModel, i: Int)
    }

    fun setData(data: List<CollectionDataItemModel>) {
        // A copy, so later changes to the caller's list do not reach the adapter without a notify.
        items = data.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder =
        CollectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_inhouse_collection_grid, parent, false))

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.apply {
            findViewById<PfTextView>(R.id.tv_icon_header).text = item.name
            findViewById<PfTextView>(R.id.tv_icon_desc).text = item.description
            loadImage(findViewById<ImageView>(R.id.iv_icon), item.image, false)
        }
    }

    inner class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Guards taps that land while the holder has no position yet or is being removed,
            // which would otherwise index items with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // listener may be null, in which case taps do nothing.
            listener?.onCollectionItemClick(items[adapterPosition], adapterPosition)
        }
    }
}
