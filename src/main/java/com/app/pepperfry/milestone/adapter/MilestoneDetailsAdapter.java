/*
 * Renders one MilestoneDetails per row as a time text and an HTML label whose links open through
 * IntentUtils. DetailsDiffCallback matches rows for ListAdapter diffing. onBindViewHolder parses
 * the label with Html.fromHtml and replaces each URLSpan with a LinkClickableSpan over the same
 * range. It then turns on LinkMovementMethod so taps reach the new spans. MilestoneDatesAdapter
 * creates and fills one of these adapters for each date row.
 */
package com.app.pepperfry.milestone.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.milestone.model.MilestoneDetails;

public final class MilestoneDetailsAdapter extends ListAdapter {
  public MilestoneDetailsAdapter() {
    super(new DetailsDiffCallback());
  }

  /**
   * Gives ListAdapter its rules for matching detail rows and deciding when one needs rebinding
   * after submitList.
   */
  static final class DetailsDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      MilestoneDetails milestoneDetails = (MilestoneDetails) oldItem;
      MilestoneDetails milestoneDetails2 = (MilestoneDetails) newItem;
      Intrinsics.checkParameterIsNotNull(milestoneDetails, "oldItem");
      Intrinsics.checkParameterIsNotNull(milestoneDetails2, "newItem");
      // Rows are matched by label text, with two nulls counted as equal, so two details that share
      // a label are treated as the same item by the diff.
      return Intrinsics.areEqual((Object) milestoneDetails.label, (Object) milestoneDetails2.label);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      MilestoneDetails milestoneDetails = (MilestoneDetails) oldItem;
      MilestoneDetails milestoneDetails2 = (MilestoneDetails) newItem;
      Intrinsics.checkParameterIsNotNull(milestoneDetails, "oldItem");
      Intrinsics.checkParameterIsNotNull(milestoneDetails2, "newItem");
      // A row counts as unchanged when the two hash codes are equal, so which fields cause a
      // rebind depends on how MilestoneDetails defines hashCode.
      return milestoneDetails.hashCode() == milestoneDetails2.hashCode();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    DetailsViewHolder detailsViewHolder = (DetailsViewHolder) viewHolder;
    Intrinsics.checkParameterIsNotNull(detailsViewHolder, "holder");
    // getItem reads from the committed list; the following check throws if that entry is null.
    MilestoneDetails milestoneDetails = (MilestoneDetails) getItem(position);
    Intrinsics.checkExpressionValueIsNotNull((Object) milestoneDetails, "getItem(position)");
    MilestoneDetails milestoneDetails2 = milestoneDetails;
    Intrinsics.checkParameterIsNotNull(milestoneDetails2, "item");
    View view = detailsViewHolder.itemView;
    PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvMilestoneTime);
    Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvMilestoneTime");
    pfTextView.setText(milestoneDetails2.time);
    // The label view is touched only when PrimitiveExtensions.isNotNullOrEmpty accepts the label,
    // so HTML parsing and link rewriting are skipped for other labels.
    if (PrimitiveExtensions.isNotNullOrEmpty(milestoneDetails2.label)) {
      PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvMilestoneLabel);
      Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView2, "tvMilestoneLabel");
      TextView textView = pfTextView2;
      String str = milestoneDetails2.label;
      Spanned spanned = Html.fromHtml(str);
      // The parsed Spanned is copied into a SpannableStringBuilder because spans can only be added
      // and removed on a mutable copy.
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence) spanned);
      // Swap each URLSpan for one that opens the link through IntentUtils
      for (URLSpan span : (URLSpan[]) spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class)) {
        Intrinsics.checkExpressionValueIsNotNull((Object) span, "span");
        // For example, the label 'Call <a href="x">here</a>' parses to 'Call here', which gives
        // this span start 5 and end 9; the replacement span gets that same range and the same
        // flags.
        int spanStart = spannableStringBuilder.getSpanStart(span);
        int spanEnd = spannableStringBuilder.getSpanEnd(span);
        int spanFlags = spannableStringBuilder.getSpanFlags(span);
        LinkClickableSpan linkClickableSpan = new LinkClickableSpan(span);
        spannableStringBuilder.setSpan(linkClickableSpan, spanStart, spanEnd, spanFlags);
        // The spans array was fetched before the loop, so removing spans here does not disturb the
        // loop; after removal the original URLSpan no longer covers that range and only the
        // replacement handles it.
        spannableStringBuilder.removeSpan((Object) span);
      }
      textView.setText(spannableStringBuilder);
      // A TextView passes touches to ClickableSpans only when it has a movement method such as
      // LinkMovementMethod; without this line the rewritten links would not respond to taps.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    ((PfTextView) view.findViewById(R.id.tvMilestoneTime)).setTextColor(milestoneDetails2.sequence);
    ((PfTextView) view.findViewById(R.id.tvMilestoneLabel)).setTextColor(milestoneDetails2.position);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    // The holder keeps only the inflated row; bind looks up the time and label views by id on each
    // call.
    return new DetailsViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.tyo_milestone_details_item));
  }

  /**
   * Wraps a parsed URLSpan. On click it passes that span's URL to IntentUtils.openInBrowser along
   * with the application context from PfApplication, not the tapped view's context; the widget
   * argument is only checked for null.
   */
  public static final class LinkClickableSpan extends ClickableSpan {
    final URLSpan link;

    LinkClickableSpan(URLSpan uRLSpan) {
      this.link = uRLSpan;
    }

    @Override
    public final void onClick(View view) {
      Intrinsics.checkParameterIsNotNull(view, "widget");
      String url = this.link.getURL();
      PfApplication instance = PfApplication.getInstance();
      Intrinsics.checkExpressionValueIsNotNull((Object) instance, "PfApplication.getInstance()");
      IntentUtils.openInBrowser(url, instance.getApplicationContext());
    }
  }

  /**
   * Holds only the row view; the time and label text views are found by id inside it on each bind.
   */
  public final class DetailsViewHolder extends RecyclerView.ViewHolder {
    public DetailsViewHolder(View view) {
      super(view);
    }
  }
}
