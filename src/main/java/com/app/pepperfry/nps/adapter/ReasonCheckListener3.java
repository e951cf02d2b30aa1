/*
 * Records the third reason box, "arrived late", by passing each check change and the holder's late
 * key to IssueAdapter.updateSelectedIssue.
 */
package com.app.pepperfry.nps.adapter;

import android.widget.CompoundButton;

import com.app.pepperfry.nps.adapter.IssueAdapter.IssueViewHolder;
import com.app.pepperfry.feedback.NpsOrderItemModel;

final class ReasonCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    final IssueViewHolder holder;
    final NpsOrderItemModel item;

    ReasonCheckListener3(IssueViewHolder issueViewHolder, NpsOrderItemModel npsOrderItemModel) {
        this.holder = issueViewHolder;
        this.item = npsOrderItemModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // This only fires when the user toggles the box, because bind detaches the listener while
        // it sets the checked state.
        IssueAdapter.updateSelectedIssue(this.holder, z, IssueAdapter.getArrivedLateKey(this.holder));
    }
}
