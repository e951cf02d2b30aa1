/*
 * Records the first reason box, "arrived damaged", by passing each check change and the holder's
 * damaged key to IssueAdapter.updateSelectedIssue.
 */
package com.app.pepperfry.nps.adapter;

import android.widget.CompoundButton;

import com.app.pepperfry.nps.adapter.IssueAdapter.IssueViewHolder;
import com.app.pepperfry.feedback.NpsOrderItemModel;

final class ReasonCheckListener1 implements CompoundButton.OnCheckedChangeListener {
    final IssueViewHolder holder;
    final NpsOrderItemModel item;

    ReasonCheckListener1(IssueViewHolder issueViewHolder, NpsOrderItemModel npsOrderItemModel) {
        this.holder = issueViewHolder;
        this.item = npsOrderItemModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // This reads holder.item, which onBindViewHolder sets before attaching this listener. The
        // stored item field is not consulted.
        IssueAdapter.updateSelectedIssue(this.holder, z, IssueAdapter.getArrivedDamagedKey(this.holder));
    }
}
