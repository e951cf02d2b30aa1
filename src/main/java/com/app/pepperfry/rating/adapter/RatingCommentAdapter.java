/*
 * Shows RatingReason items as list rows, each with the reason text rendered as HTML in a TextView
 * inflated from item_rating_comment_list. The row count and the row content come from the items
 * list passed in, not from ArrayAdapter's own storage. Rows reuse recycled views through a holder
 * kept in the view tag.
 */
package com.app.pepperfry.rating.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.pepperfry.R;
import com.app.pepperfry.rating.model.RatingReason;
import com.app.pepperfry.rating.view.RatingView;

import java.util.List;

public final class RatingCommentAdapter extends ArrayAdapter<String> {
    private Context context;
    private RatingView view;
    private List<RatingReason> items;

    public RatingCommentAdapter(Context context, RatingView view, List<RatingReason> items) {
        // No data is handed to the superclass, so ArrayAdapter's internal list starts empty;
        // getCount and getView read items instead.
        super(context, R.layout.item_rating_comment_list, R.id.text);
        this.context = context;
        this.view = view;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A null convertView means no recycled row, so a row is inflated and its holder is built
        // once and stored as the tag; reused rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rating_comment_list, parent, false);
            holder = new CommentViewHolder();
            holder.commentText = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        RatingReason comment = items.get(position);
        // Markup in the reason text is rendered, so a text of "<b>Slow</b>" shows the word in
        // bold.
        holder.commentText.setText(Html.fromHtml(comment.text));
        return convertView;
    }

    public static final class CommentViewHolder {
        public TextView commentText;
    }
}
