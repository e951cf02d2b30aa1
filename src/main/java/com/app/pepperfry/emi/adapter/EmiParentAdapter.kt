/*
 * Renders EmiTenureModel groups as vertical columns built entirely in code. setItems swaps the
 * list and redraws it. Each bind clears the recycled column, then rebuilds the label and one
 * horizontal row per plan, so nothing from an earlier tenure remains. The two constructor values
 * are fixed for the adapter's life and are used in every bind.
 */
package com.app.pepperfry.emi.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.priceFormatFloat
import com.app.pepperfry.emi.EmiTenureModel

/**
 * One row per tenure group: its label, then each bank's monthly payment, interest and total; the
 * lowest monthly payment of the group carries [lowestEmiImage], and plans costing no more than
 * [youPayPrice] are marked as no-cost.
 */
class EmiParentAdapter(private val youPayPrice: Float, private val lowestEmiImage: String) :
        RecyclerView.Adapter<EmiParentAdapter.Holder>() {

    private var items: MutableList<EmiTenureModel> = mutableListOf()

    class Holder(val column: LinearLayout) : RecyclerView.ViewHolder(column)

    fun setItems(items: MutableList<EmiTenureModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(24, 16, 24, 16)
            })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tenure = items[position]
        val column = holder.column
        // Recycled holders still hold the previous tenure's rows; without this, new rows would
        // stack under the old ones.
        column.removeAllViews()
        column.addView(TextView(column.context).apply { text = tenure.label })
        val plans = tenure.emiBreakup.orEmpty()
        // Plans with no payment are left out of the search, and ties go to the first plan in list
        // order. If no plan has a payment, lowest is null and no image is added.
        val lowest = plans.filter { it.payment != null }.minByOrNull { it.payment!! }
        plans.forEach { plan ->
            val row = LinearLayout(column.context).apply { gravity = Gravity.CENTER_VERTICAL }
            // A total of zero or less is never no-cost. Example: with youPayPrice 10000, a plan
            // total of 10000 is no-cost and a total of 10250 is not.
            val noCost = plan.totalAmount > 0 && plan.totalAmount <= youPayPrice
            row.addView(TextView(column.context).apply {
                text = "${plan.bankName.orEmpty()}  ${plan.tenure ?: 0} x ${(plan.payment ?: 0f).priceFormatFloat()}" +
                        "  ${plan.rate ?: 0f}%  ${plan.interest.priceFormatFloat()}  ${plan.totalAmount.priceFormatFloat()}" +
                        (if (noCost) "  No cost EMI" else "")
            })
            // Compares by identity, so only the one plan object picked above gets the image, even
            // when another plan has the same payment.
            if (plan === lowest) {
                // The 48 and 48 are the width and height passed to addView.
                row.addView(ImageView(column.context).apply { loadImage(this, lowestEmiImage) }, 48, 48)
            }
            column.addView(row)
        }
    }
}
