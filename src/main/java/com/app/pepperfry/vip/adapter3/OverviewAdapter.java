/*
 * Lists product overview rows as a key followed by a colon, with the value passed through setHtml.
 * A row with non-empty text also shows a wallpaper-calculator entry. A row with a non-empty url
 * shows its value styled as a link. Both views send clicks to the row's OverviewViewHolder. That
 * holder opens WallPaperCalcFragment for the model given at construction, or opens the url as a
 * pdf or through Navigator.openInChromeTab. Rows are diffed by key.
 */
package com.app.pepperfry.vip.adapter3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.boughttogether.WallPaperCalcFragment;
import com.app.pepperfry.vip.model2.VipOverview;
import com.app.pepperfry.vip.model2.WallPaperCalculatorModel;

public final class OverviewAdapter extends ListAdapter {
    /**
     * Every holder reads this model; when it is null, taps on the calculator entry do nothing.
     */
    final WallPaperCalculatorModel vipInfo;

    private OverviewAdapter() {
        this(null);
    }

    static final class OverviewDiffCallback extends DiffUtil.ItemCallback {
        public OverviewDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            VipOverview vipOverview = (VipOverview) obj;
            VipOverview vipOverview2 = (VipOverview) obj2;
            // Rows with equal key strings are the same row; whether their content changed is
            // decided by VipOverview equals.
            return kotlin.jvm.internal.Intrinsics.areEqual((Object) vipOverview.key, (Object) vipOverview2.key);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            VipOverview vipOverview = (VipOverview) obj;
            VipOverview vipOverview2 = (VipOverview) obj2;
            return kotlin.jvm.internal.Intrinsics.areEqual(vipOverview, vipOverview2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OverviewViewHolder overviewViewHolder = (OverviewViewHolder) viewHolder;
        VipOverview vipOverview = (VipOverview) getItem(i);
        View view = overviewViewHolder.itemView;
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvOverviewKey);
        // The key is shown with a colon appended, so a key of "Material" displays as "Material:".
        pfTextView.setText(vipOverview.key + ":");
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvOverviewValue);
        ViewExtensionsKt.setHtml((TextView) pfTextView2, vipOverview.value);
        // A row with text shows it as the wallpaper calculator entry, which opens on a tap.
        if (ViewExtensionsKt.isNotNullOrEmpty(vipOverview.text)) {
            // The pfTextView2 variable is reused here, so from this line on it refers to
            // tvWallpaper, not the value view.
            pfTextView2 = (PfTextView) view.findViewById(R.id.tvWallpaper);
            pfTextView2.setText(vipOverview.text);
            ViewExtensionsKt.show((PfTextView) view.findViewById(R.id.tvWallpaper));
            ((PfTextView) overviewViewHolder.itemView.findViewById(R.id.tvWallpaper)).setOnClickListener(overviewViewHolder);
        }
        // A non-empty url colours the value with colorPrimary_end, underlines it and makes it
        // clickable. The click is handled by the tvOverviewValue branch of onClick.
        if (ViewExtensionsKt.isNotNullOrEmpty(vipOverview.url)) {
            ((PfTextView) view.findViewById(R.id.tvOverviewValue)).setTextColor(view.getResources().getColor(R.color.colorPrimary_end));
            ((PfTextView) view.findViewById(R.id.tvOverviewValue)).applyUnderline();
            ((PfTextView) view.findViewById(R.id.tvOverviewValue)).setOnClickListener(overviewViewHolder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_vip_overview_layout, viewGroup, false);
        return new OverviewViewHolder(inflate);
    }

    public OverviewAdapter(WallPaperCalculatorModel wallPaperCalculatorModel) {
        super(new OverviewDiffCallback());
        this.vipInfo = wallPaperCalculatorModel;
    }

    public final class OverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public OverviewViewHolder(View view) {
            super(view);
        }

        @Override
        public final void onClick(View view) {
            // -1 is NO_POSITION, so a tap arriving while the row is detached or mid-update is
            // ignored.
            if (getAdapterPosition() == -1) {
                return;
            }
            VipOverview vipOverview = (VipOverview) OverviewAdapter.this.getItem(getAdapterPosition());
            Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
            // The wallpaper id is checked first. A null id falls through to the return below, and
            // any id other than these two does nothing.
            if (viewId != null && viewId.intValue() == R.id.tvWallpaper) {
                WallPaperCalculatorModel calculatorModel = OverviewAdapter.this.vipInfo;
                if (calculatorModel != null) {
                    Navigator navigator = Navigator.getInstance();
                    WallPaperCalcFragment.FACTORY fragmentFactory = WallPaperCalcFragment.FACTORY;
                    navigator.addFragment(WallPaperCalcFragment.FACTORY.newInstance(calculatorModel), true);
                }
            } else if (viewId == null) {
                return;
            } else {
                if (viewId.intValue() == R.id.tvOverviewValue) {
                    String url = vipOverview.url;
                    if (url != null) {
                        // pdf links go to an external viewer, other links to a Chrome tab
                        if (url.endsWith("pdf")) {
                            // endsWith tests the raw string. For example, ".../guide.pdf" takes
                            // this branch, while ".../guide.pdf?v=2" takes the Chrome tab path.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(Uri.parse(url), "application/pdf");
                            try {
                                View view2 = this.itemView;
                                ((PfTextView) view2.findViewById(R.id.tvOverviewValue)).getContext().startActivity(intent);
                            } catch (ActivityNotFoundException unused) {
                            }
                            // Returning here stops a pdf link from also opening in a Chrome tab.
                            return;
                        }
                        Navigator.getInstance();
                        View view3 = this.itemView;
                        Navigator.openInChromeTab(((PfTextView) view3.findViewById(R.id.tvOverviewValue)).getContext(), url);
                    }
                }
            }
        }
    }
}
