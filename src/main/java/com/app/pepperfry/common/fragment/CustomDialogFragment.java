/*
 * Shows a centered, full-width, untitled dialog. Its title, HTML body, optional extra message,
 * button text and background all come from its argument bundle. A factory method stores the values
 * under fixed keys, onCreateView shapes the dialog window, and onViewCreated reads the same keys
 * back into the bound text views. Tapping the got-it button notifies the optional listener set
 * through setListener and then dismisses the dialog.
 */
package com.app.pepperfry.common.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.common.util.StringUtils;

public class CustomDialogFragment extends BaseFragment {
    public static final String TAG = CustomDialogFragment.class.getSimpleName();
    @BindView(R.id.container)
    View container;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_extra_content)
    TextView tvExtraContent;
    @BindView(R.id.tv_gotit)
    TextView tvGotit;
    /**
     * Optional; if setListener is never called, a tap only dismisses the dialog.
     */
    GotItListener listener;

    /**
     * Constructor
     */
    public CustomDialogFragment() {
    }

    /**
     * Used to create the fragment instance
     *
     * @param title : Title of dialog box
     * @param data  : Data of dialog box
     * @return : CustomDialogFragment
     */
    public static CustomDialogFragment newInstance(String title, String data) {

        // Puts no background, footer or message keys, so onViewCreated reads background as 0 and
        // leaves the layout's background and button text unchanged.
        CustomDialogFragment fragment = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("data", data);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Used to create the fragment instance
     *
     * @param title   : Title of dialog box
     * @param data    : Data of dialog box
     * @param gotIt   : Button name
     * @param message : Extra message
     * @return : CustomDialogFragment
     */
    public static CustomDialogFragment newInstance(String title, String data, String gotIt, String message) {
        CustomDialogFragment fragment = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("data", data);
        args.putString("footer", gotIt);
        // Only this variant sets a background; the non-zero drawable id is what makes
        // onViewCreated replace the root view's background.
        args.putInt("background", R.drawable.ic_bg);
        args.putString("message", message);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final int getLayoutResId() {

        return R.layout.customdialogfragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window is configured here, before the super call produces the view: outside taps do
        // not cancel, and the attributes stretch the width to the screen while the height follows
        // the content.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.tv_gotit)
    public void onClickGotIt() {
        // The listener is notified first, then dismiss runs whether or not a listener was set.
        if (listener != null) {
            listener.onGotIt();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Each key is applied only when present and non-empty, so missing values keep whatever the
        // layout defines; a null bundle skips everything, including the link handling below.
        Bundle args = getArguments();
        if (args != null) {
            if (StringUtils.isNonEmptyString(args.getString("title"))) {
                tvTitle.setText(args.getString("title"));
            }
            if (StringUtils.isNonEmptyString(args.getString("data"))) {
                // The body is parsed as HTML, so markup such as anchors and bold text is rendered
                // instead of shown literally.
                tvContent.setText(Html.fromHtml(args.getString("data")));

            }
            if (StringUtils.isNonEmptyString(args.getString("message"))) {
                // The extra-message view is made visible only when a message was supplied, which
                // the two-argument factory never does.
                tvExtraContent.setVisibility(View.VISIBLE);
                tvExtraContent.setText(Html.fromHtml(args.getString("message")));

            }

            if (StringUtils.isNonEmptyString(args.getString("footer"))) {
                tvGotit.setText(args.getString("footer"));

            }
            // getInt returns 0 for a missing key, which is how a two-argument instance is told
            // apart from a four-argument one.
            if (args.getInt("background") != 0) {

                view.setBackground(ContextCompat.getDrawable(requireContext(), args.getInt("background")));

            }
            // Lets anchors in the HTML body respond to taps; only the body gets this, not the
            // extra message.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * @param listener : notified when the got-it button is clicked
     */
    public final void setListener(GotItListener listener) {
        this.listener = listener;
    }

    /**
     * Observer of the got-it button click.
     */
    public interface GotItListener {
        void onGotIt();
    }
}
