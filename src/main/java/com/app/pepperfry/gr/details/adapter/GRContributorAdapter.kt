/*
 * Shows contributors as (initials, name) pairs copied into the adapter's own list. setContributors
 * replaces the whole list and redraws every row, and each bind writes the pair at its position
 * into two text views.
 */
package com.app.pepperfry.gr.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R

/** Contributors of a registry product: initials and name, one per cell. */
class GRContributorAdapter : RecyclerView.Adapter<GRContributorAdapter.ContributorHolder>() {

    /**
     * first is the initials text and second the name; the caller builds both.
     */
    private val contributors = mutableListOf<Pair<String, String>>()

    class ContributorHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setContributors(list: List<Pair<String, String>>) {
        contributors.clear()
        contributors.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ContributorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gr_contributor, parent, false))

    override fun getItemCount() = contributors.size

    override fun onBindViewHolder(holder: ContributorHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvInitials).text = contributors[position].first
        holder.itemView.findViewById<TextView>(R.id.tvName).text = contributors[position].second
    }
}
