/*
 * Shows an order's tracking milestones as a timeline in a RecyclerView, with one row per
 * TimelineModel. addItems only grows a local list and hands a fresh copy of it to ListAdapter,
 * which diffs that copy against the previous one with TimelineDiffCallback and rebinds the rows
 * that changed. Binding fills a left and a right copy of the same text, date and status views,
 * then shows only one side based on row parity, so entries zig-zag. Tapping either status view
 * passes that row's milestone detail to the listener given at construction.
 */
package com.app.pepperfry.myaccount.tracking;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.trackyourorder.model.ItemStatusModel;
import com.app.pepperfry.trackyourorder.model.TimelineModel;

import kotlin.jvm.internal.Intrinsics;

public final class TrackTimelineAdapter extends ListAdapter {
    /**
     * Receives the milestone detail of a tapped status view; it is called only from the click
     * listeners set in onBindViewHolder.
     */
    final OnStatusClickListener interaction;

    public TrackTimelineAdapter(OnStatusClickListener interaction) {
        super((DiffUtil.ItemCallback)(new TrackTimelineAdapter.TimelineDiffCallback()));
        this.interaction = interaction;
    }

    /**
     * Holds every row added so far, in order; nothing here removes rows, so the adapter shows all
     * addItems calls joined together.
     */
    private final java.util.ArrayList<TimelineModel> items = new java.util.ArrayList<>();

    /** Appends to the rows already listed. */
    public void addItems(java.util.List<TimelineModel> added) {
        items.addAll(added);
        // A copy is submitted because ListAdapter ignores a list instance identical to the one it
        // already holds, and a shared list could change while it is being diffed. For example,
        // adding 3 rows and then 2 submits lists of size 3 and then 5.
        submitList(new java.util.ArrayList<>(items));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is, so the holder is plain and views
        // are looked up by id at bind time.
        return (RecyclerView.ViewHolder)(new TrackTimelineAdapter.TimelineViewHolder(ViewExtensionsKt.inflate(parent, R.layout.track_timeline_template)));
    }

    public interface OnStatusClickListener {
        void onStatusClick(ItemStatusModel status);
    }

    static final class TimelineDiffCallback extends DiffUtil.ItemCallback {
        /**
         * Rows count as the same entry when their display text matches, so two milestones with
         * equal text are paired with each other by the diff.
         */
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            TimelineModel old = (TimelineModel)oldItem;
            TimelineModel latest = (TimelineModel)newItem;
            return Intrinsics.areEqual(old.displayText, latest.displayText);
        }

        /**
         * Contents count as unchanged whenever the two hash codes match, so this depends wholly on
         * TimelineModel's hashCode.
         */
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            TimelineModel old = (TimelineModel)oldItem;
            TimelineModel latest = (TimelineModel)newItem;
            return old.hashCode() == latest.hashCode();
        }
    }

    public final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TimelineViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackTimelineAdapter.TimelineViewHolder timelineHolder = (TrackTimelineAdapter.TimelineViewHolder)holder;
        Object rawItem = this.getItem(position);
        final TimelineModel item = (TimelineModel)rawItem;
        View itemView = timelineHolder.itemView;
        ((ImageView)itemView.findViewById(R.id.ivCircle)).setImageDrawable(item.icon);
        itemView.findViewById(R.id.vTrackItemTemplateLine).setBackgroundColor(item.iconResId);
        itemView.findViewById(R.id.vTrackItemTemplateLine).setVisibility(item.lineVisibility);

        // Both side containers hold children with the same ids, so each lookup starts from a
        // container. Both copies are filled even though one is hidden below, so a row that changes
        // side never shows stale text.
        View layout = itemView.findViewById(R.id.trackTimelineLayoutLeft);
        PfTextView textView = (PfTextView)layout.findViewById(R.id.tvTrackTimelineItemText);
        textView.setText((CharSequence)item.displayText);
        layout = itemView.findViewById(R.id.trackTimelineLayoutLeft);
        ((PfTextView)layout.findViewById(R.id.tvTrackTimelineItemText)).setTextColor(item.backgroundResId);
        layout = itemView.findViewById(R.id.trackTimelineLayoutRight);
        textView = (PfTextView)layout.findViewById(R.id.tvTrackTimelineItemText);
        textView.setText((CharSequence)item.displayText);
        layout = itemView.findViewById(R.id.trackTimelineLayoutRight);
        ((PfTextView)layout.findViewById(R.id.tvTrackTimelineItemText)).setTextColor(item.backgroundResId);

        layout = itemView.findViewById(R.id.trackTimelineLayoutLeft);
        textView = (PfTextView)layout.findViewById(R.id.tvTrackTimelineItemDate);
        textView.setText((CharSequence)item.milestoneDate);
        layout = itemView.findViewById(R.id.trackTimelineLayoutLeft);
        ((PfTextView)layout.findViewById(R.id.tvTrackTimelineItemDate)).setTextColor(item.textColorResId);
        layout = itemView.findViewById(R.id.trackTimelineLayoutRight);
        textView = (PfTextView)layout.findViewById(R.id.tvTrackTimelineItemDate);
        textView.setText((CharSequence)item.milestoneDate);
        layout = itemView.findViewById(R.id.trackTimelineLayoutRight);
        ((PfTextView)layout.findViewById(R.id.tvTrackTimelineItemDate)).setTextColor(item.textColorResId);

        // The strike-through is applied only when the entry is refunded, and is cleared otherwise
        // so that a recycled row does not keep it.
        if (item.hasBeenRefunded) {
            layout = itemView.findViewById(R.id.trackTimelineLayoutLeft);
            ((PfTextView)layout.findViewById(R.id.tvTrackTimelineItemText)).applyStrikeThrough();
            layout = itemView.findViewById(R.id.trackTimelineLayoutRight);
            ((PfTextView)layout.findViewById(R.id.tvTrackTimelineItemText)).applyStrikeThrough();
        } else {
            textView = (PfTextView)itemView.findViewById(R.id.trackTimelineLayoutLeft).findViewById(R.id.tvTrackTimelineItemText);
            // Masking out only the strike-through bit leaves the view's other paint flags as they
            // were.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            textView = (PfTextView)itemView.findViewById(R.id.trackTimelineLayoutRight).findViewById(R.id.tvTrackTimelineItemText);
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        layout = itemView.findViewById(R.id.trackTimelineLayoutLeft);
        textView = (PfTextView)layout.findViewById(R.id.tvTrackTimelineViewStatus);
        // milestoneDetail may be null; the label is then null, which a TextView shows as empty,
        // and a tap still passes null to the listener.
        ItemStatusModel status = item.milestoneDetail;
        String label;
        if (status != null) {
            label = status.label;
        } else {
            label = null;
        }

        textView.setText((CharSequence)label);
        layout = itemView.findViewById(R.id.trackTimelineLayoutLeft);
        ((PfTextView)layout.findViewById(R.id.tvTrackTimelineViewStatus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener captures the item from this bind, and rebinding replaces it, so a
                // tap reports the detail of the row currently shown.
                interaction.onStatusClick(item.milestoneDetail);
            }
        });
        layout = itemView.findViewById(R.id.trackTimelineLayoutRight);
        textView = (PfTextView)layout.findViewById(R.id.tvTrackTimelineViewStatus);
        status = item.milestoneDetail;
        if (status != null) {
            label = status.label;
        } else {
            label = null;
        }

        textView.setText((CharSequence)label);
        layout = itemView.findViewById(R.id.trackTimelineLayoutRight);
        ((PfTextView)layout.findViewById(R.id.tvTrackTimelineViewStatus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                interaction.onStatusClick(item.milestoneDetail);
            }
        });

        // Entries alternate between the left and right side of the timeline.
        if (timelineHolder.getAdapterPosition() % 2 == 0) {
            // Parity comes from getAdapterPosition: position 0 hides the left side and shows the
            // right, and position 1 does the reverse. If it returned NO_POSITION (-1), the result
            // of -1 % 2 in Java is -1, so the row would take the else branch.
            ViewExtensionsKt.hide((View)itemView.findViewById(R.id.trackTimelineLayoutLeft));
            ViewExtensionsKt.show((View)itemView.findViewById(R.id.trackTimelineLayoutRight));
        } else {
            ViewExtensionsKt.show((View)itemView.findViewById(R.id.trackTimelineLayoutLeft));
            ViewExtensionsKt.hide((View)itemView.findViewById(R.id.trackTimelineLayoutRight));
        }

    }
}
