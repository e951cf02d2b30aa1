/*
 * Lists EmiModel entries as plain text rows built in code, one padded TextView per item, with the
 * bank name and the note on separate lines.
 */
package com.app.pepperfry.emi.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.emi.EmiModel

/** The other banks' EMI options: the bank's name and its note. */
class EmiOtherOptionsAdapter : RecyclerView.Adapter<EmiOtherOptionsAdapter.Holder>() {

    private var items: MutableList<EmiModel> = mutableListOf()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Keeps the caller's list by reference and redraws every row; later changes to that list show
     * only after another notify.
     */
    fun setItems(items: MutableList<EmiModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(24, 12, 24, 12)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = items[position]
        // Null parts are dropped: a bank without a note shows only its name with no trailing
        // newline, and both null gives an empty row.
        holder.text.text = listOfNotNull(option.bankName, option.extraNote).joinToString("\n")
    }
}
