/*
 * Shows a screen explaining that cash on delivery cannot be used. newInstance packs a toolbar
 * header, a title, a notice heading and a list of notice strings into the fragment arguments.
 * onViewCreated reads them back, fills the toolbar and labels, hides the bottom bar, and appends
 * one red text view per notice to the description holder.
 */
package com.app.pepperfry.checkout.cod.notavailable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.home.navigation.BottomNavController;

import java.util.ArrayList;

public class CODNotAvailableFragment extends ToolbarFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvHeader)
    PfTextView tvHeader;
    @BindView(R.id.tvNoticeLabel)
    PfTextView tvNoticeLabel;
    @BindView(R.id.llDescriptionHolder)
    LinearLayout llDescriptionHolder;

    /**
     * Empty defaults stay in place when the fragment has no arguments, so the toolbar and labels
     * then show blank text.
     */
    String header = "";
    String title = "";
    String noticeHeader = "";
    ArrayList<String> notices = new ArrayList<>();


    /**
     * The argument keys written here must match the keys read in onViewCreated.
     */
    public static CODNotAvailableFragment newInstance(String header, String title, String noticeHeader, ArrayList<String> notices) {
        Bundle args = new Bundle();
        CODNotAvailableFragment fragment = new CODNotAvailableFragment();
        args.putString("header", header);
        args.putString("title", title);
        args.putString("notice_h", noticeHeader);
        args.putStringArrayList("notice", notices);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_cod_not_available;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            header = getArguments().getString("header", "");
            title = getArguments().getString("title", "");
            noticeHeader = getArguments().getString("notice_h", "");
            notices =  getArguments().getStringArrayList("notice");
        }

        // The header string becomes the toolbar title, while the title string goes to tvHeader
        // below.
        setupToolbarWithTitle(toolbar, header, null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();

        tvHeader.setText(title);
        tvNoticeLabel.setText(noticeHeader);

        // Each notice becomes its own text view, added in list order. An empty list adds nothing
        // and leaves the holder blank.
        for (String s : notices) {
            PfTextView textView = new PfTextView(requireContext());
            textView.setCustomTypeface(5);
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_red));
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each notice gets a 24dp top margin, converted to pixels. The int cast drops any
            // fraction, so the gap is a whole number of pixels.
            params.setMargins(0, (int) ScreenUtils.dpToPx(24), 0, 0);
            textView.setLayoutParams(params);
            textView.setText(s);
            llDescriptionHolder.addView(textView);
        }
    }
}
