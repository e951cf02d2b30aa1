/*
 * Shows registry ProductItem rows in a RecyclerView and diffs submitted lists by id, then by
 * equals. onBindViewHolder fills each row's views from its item and rebuilds the quantity spinner
 * and its listeners on every bind. It also wires the row's clickable views to the holder, whose
 * onClick maps the clicked view's id to one ProductActionListener callback. Quantity changes pass
 * through two listeners that share adapter-level state: the touch listener sets spinnerTouched on
 * finger-up, and the selection listener reports a change only while that flag is set, then clears
 * it.
 */
package com.app.pepperfry.gr.details.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.makeInvisible
import com.app.pepperfry.base.util.priceFormatInt
import com.app.pepperfry.base.util.setAmount
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.registry.model.ProductItem
import com.app.pepperfry.widget.notice.NoticeBuilder
import kotlinx.android.synthetic.main.gr_details_product_item.view.*

class RegistryProductAdapter(private val listener: ProductActionListener?) :
    ListAdapter<ProductItem, RegistryProductAdapter.ProductViewHolder>(RegistryDiffCallback()) {

    // Delegates with a null listener, and with it every listener?. call in this adapter does
    // nothing.
    private constructor() : this(null)

    // Set when the user touches the quantity spinner, so that only user-driven selections are reported
    var spinnerTouched = false

    // Quantity of the item whose spinner was last released, read from the spinner's tag; it stays
    // -1 until a spinner has been touched.
    var lastQuantity = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gr_details_product_item, parent, false)
        return ProductViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.itemView) {

            loadImage(apivProductIcon, item.imageUrl, false)

            // A dimmed item's image is drawn at 75% opacity, any other at full opacity.
            apivProductIcon.alpha = if (item.isDimmed) 0.75f else 1f

            tvProductName.text = item.title

            tvProductOfferPrice.setAmount(item.offerPrice)

            tvProductMRPPrice.setAmount(item.mrpPrice)

            tvProductTotalPrice.text = "Total Price ${priceFormatInt(item.totalPrice)}"

            // Without a discount the label is hidden; with one it is shown again, so a recycled
            // row always matches its item.
            if (item.discountAmount > 0) {
                tvProductDiscountPrice.show()
                tvProductDiscountPrice.text = "(${priceFormatInt(item.discountAmount)} off)"
            } else {
                tvProductDiscountPrice.hide()
            }

            // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
            apivShareDeleteIcon.visibility = if (item.showShareDelete) View.VISIBLE else View.GONE

            // View.setPadding takes pixels: the delete icon gets none and the share icon gets 4 on
            // each side. Both branches set the padding, so a reused row drops the other icon's
            // padding.
            if (item.isDeleteAction) {
                apivShareDeleteIcon.setPadding(0, 0, 0, 0)
                apivShareDeleteIcon.setImageResource(R.drawable.ic_delete)
            } else {
                apivShareDeleteIcon.setPadding(4, 4, 4, 4)
                apivShareDeleteIcon.setImageResource(R.drawable.share_icon_small)
            }

            // A statusRes of zero or below means no status and clears the text; only positive
            // values are looked up as string resources, together with statusColor.
            if (item.statusRes <= 0) {
                tvProductStatus.text = ""
            } else {
                tvProductStatus.text = resources.getString(item.statusRes)
                tvProductStatus.setTextColor(ContextCompat.getColor(context, item.statusColor))
            }

            // The count is passed twice, once to pick the plural form and once as the format
            // argument. A count of 0 makes the view invisible, which keeps its space in the
            // layout.
            if (item.contributorsCount > 0) {
                tvContributorsCount.show()
                tvContributorsCount.text =
                    resources.getQuantityString(R.plurals.contributor, item.contributorsCount, item.contributorsCount)
            } else {
                tvContributorsCount.makeInvisible()
            }

            // A null action hides its button; otherwise the label and enabled state come from the
            // action.
            item.leftAction?.let {
                btnLeftAction.show()
                btnLeftAction.setText(it.label)
                btnLeftAction.isEnabled = it.enabled
            } ?: btnLeftAction.hide()

            item.rightAction?.let {
                btnRightAction.show()
                btnRightAction.setText(it.label)
                btnRightAction.isEnabled = it.enabled
            } ?: btnRightAction.hide()

            // Without contribution info the whole buy-it-out block is hidden; with it the block
            // is shown again when the row is reused.
            item.contributionInfo?.let { info ->
                rlBuyItOut.show()
                tvBuyItOut.text = info.buyItOutText

                // A new InfoClickListener on each bind captures this row's info, so the notice
                // shows the current item's infoText.
                apivInfoIcon.setOnClickListener(InfoClickListener(info, this))

                // max is set before progress, so ProgressBar clamps the progress against this
                // item's maximum and not the previous one.
                pbGRContribution.max = info.maxProgress

                pbGRContribution.progress = info.progress

            } ?: rlBuyItOut.hide()

            // Editable rows get a fresh QuantityAdapter on each bind. Spinner positions are
            // zero-based, so quantity 3 is shown at position 2.
            if (item.showQuantity) {
                tvQuantity.hide()

                quantityDropdownSpinner.show()

                val minQty = item.minQuantity

                val adapter = QuantityAdapter(context)

                adapter.setMinQuantity(minQty)

                adapter.setSelectedPosition(item.quantity - 1)

                adapter.refresh()

                // The tag carries the bound item, so the touch listener reads the quantity of
                // whatever item the row shows now.
                quantityDropdownSpinner.tag = item

                quantityDropdownSpinner.adapter = adapter

                // The selection is set before the new listeners are attached; any selection
                // callback that follows reports nothing unless spinnerTouched is already set.
                quantityDropdownSpinner.setSelection(item.quantity - 1)

                quantityDropdownSpinner.setOnTouchListener(
                    holder.SpinnerTouchListener(
                        this,
                        holder,
                        item,
                        position

                    )
                )

                quantityDropdownSpinner.onItemSelectedListener = holder.SpinnerItemSelectedListener(
                    adapter,

                    holder,

                    item,

                    position

                )
            } else {
                quantityDropdownSpinner.hide()

                tvQuantity.show()

                tvQuantity.text = "Qty: ${item.quantity}"
            }

            // Called after each bind with the position that was just bound.
            holder.listener?.onItemBound(position)
        }

        // Each clickable child uses the holder as its click listener, reset on every bind; onClick
        // tells them apart by view id.
        with(holder) {

            itemView.findViewById<AppCompatImageView>(R.id.apivProductIcon).setOnClickListener(this)

            itemView.findViewById<AppCompatImageView>(R.id.apivShareDeleteIcon).setOnClickListener(this)

            itemView.findViewById<PfTextView>(R.id.tvContributorsCount).setOnClickListener(this)

            itemView.findViewById<PfTextView>(R.id.btnLeftAction).setOnClickListener(this)

            itemView.findViewById<PfTextView>(R.id.btnRightAction).setOnClickListener(this)

        }
    }

    inner class ProductViewHolder(view: View, val listener: ProductActionListener?) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        init {
            // Taps on the row view also reach onClick, but an id that matches no branch falls to
            // else and reports nothing.
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // -1 is RecyclerView.NO_POSITION, for a holder that has no current position; getItem
            // cannot be called with it.
            if (adapterPosition == -1) return
            val item = getItem(adapterPosition)

            when (v?.id) {
                R.id.btnRightAction -> listener?.onRightActionClicked(item)
                R.id.btnLeftAction -> listener?.onLeftActionClicked(item)
                R.id.tvContributorsCount -> listener?.onContributorsClicked(item)
                R.id.apivProductIcon -> listener?.onProductClicked(adapterPosition, item)
                R.id.apivShareDeleteIcon -> listener?.onShareOrDeleteClicked(item)
                else -> return
            }
        }

        inner class SpinnerTouchListener(
            private val view: View,
            private val holder: ProductViewHolder,
            private val item: ProductItem,
            private val position: Int
        ) :
            View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Only finger-up marks the spinner as touched. Returning false lets the spinner
                // still handle the touch and open its dropdown.
                if (event.action == MotionEvent.ACTION_UP) {
                    spinnerTouched = true

                    // Reads the item from the tag rather than the captured item, so it matches the
                    // latest bind.
                    lastQuantity = (view.quantityDropdownSpinner.tag as ProductItem).quantity
                }
                return false
            }
        }

        inner class SpinnerItemSelectedListener(
            private val quantityAdapter: QuantityAdapter,
            private val holder: ProductViewHolder,
            private val item: ProductItem,
            private val position: Int
        ) :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                selectedPosition: Int,
                id: Long
            ) {
                // The adapter's selected position follows every selection, whether the user made
                // it or not.
                quantityAdapter.setSelectedPosition(selectedPosition)
                if (spinnerTouched) {
                    // Position 2 is reported as quantity 3. The flag is shared by all rows and
                    // cleared here, so later selections stay silent until the next touch.
                    holder.listener?.onQuantityChanged(item, selectedPosition + 1, position)
                    spinnerTouched = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    // Builds and shows a new notice on every tap, anchored to the row's info icon, showing the
    // info text on a dark background.
    class InfoClickListener(val info: ProductItem.ContributionInfo, val itemView: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            NoticeBuilder.Builder(itemView.apivInfoIcon)
                .text(info.infoText)
                .dismissOnClick()
                .cancelable()
                .backgroundColor(ContextCompat.getColor(itemView.context, R.color.color_de000000))
                .withArrow()
                .withShadow()
                .animated()
                .withOverlay()
                .gravity(48)
                .build()
                .show()
        }
    }

    // id decides whether two entries are the same product; equals decides whether that row must be
    // bound again.
    private class RegistryDiffCallback : DiffUtil.ItemCallback<ProductItem>() {
        override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
            return oldItem == newItem
        }
    }

    // Quantities passed to onQuantityChanged are 1-based. Its position is the one captured at bind
    // time, while onProductClicked gets the holder's current adapter position.
    interface ProductActionListener {
        fun onQuantityChanged(item: ProductItem, quantity: Int, position: Int)
        fun onProductClicked(position: Int, item: ProductItem)
        fun onLeftActionClicked(item: ProductItem)
        fun onRightActionClicked(item: ProductItem)
        fun onContributorsClicked(item: ProductItem)
        fun onShareOrDeleteClicked(item: ProductItem)
        fun onItemBound(position: Int)
    }
}
