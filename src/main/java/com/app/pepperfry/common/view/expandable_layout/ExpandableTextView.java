/*
 * A LinearLayout holding a title, a body text and a toggle label that animates its own height
 * between a clamped body of collapsedLines and the full text. setText marks the text as changed.
 * The next visible onMeasure then measures the body unlimited, records its full height, reclamps
 * it, measures again and stores the clamped view height, while a posted call records the height
 * outside the body. A click on the body or the toggle flips the state and runs ExpandAnimation,
 * which sets both the body's max height and this view's layout height on each frame. Touches are
 * intercepted until it ends.
 */
package com.app.pepperfry.common.view.expandable_layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "ExpandableTextView";
    /**
     * Starts true. While true the body is clamped to collapsedLines and the toggle reads "Show
     * More", so the view first appears collapsed.
     */
    private boolean expanded = true;
    protected PfTextView contentText;
    protected PfTextView titleText;
    protected PfTextView toggleText;
    private int collapsedLines;
    private int animationDuration;
    private float startAlpha;
    private boolean textChanged;
    /**
     * The whole view's measured height with the body clamped; a click that sets expanded back to
     * true animates to this height.
     */
    private int collapsedHeight;
    /**
     * The height taken by everything except the body. It is subtracted from each animated view
     * height to get the body's max height.
     */
    private int contentOffset;
    /**
     * The body's height with every line shown, including its compound top and bottom padding.
     */
    private int fullTextHeight;
    private boolean animating;
    private int position;
    private SparseBooleanArray expandedStates;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;

    /**
     * This constructor skips initAttributes, so collapsedLines, animationDuration and startAlpha
     * stay 0 and both drawables stay null.
     */
    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain children with these ids, or the listener calls below throw on a
        // null view.
        titleText = findViewById(R.id.title_text_expandable);
        contentText = findViewById(R.id.expandable_text);
        contentText.setOnClickListener(this);
        toggleText = findViewById(R.id.expand_collapse);
        toggleText.setText(expanded ? "Show More" : "Show Less");
        toggleText.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text path runs once per setText and only while the view is not GONE; every other
        // pass is a plain measure.
        if (textChanged && getVisibility() != View.GONE) {
            textChanged = false;
            toggleText.setVisibility(View.GONE);
            // The toggle is hidden and the line limit lifted so that the first measure reports the
            // real line count.
            contentText.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Text that fits returns after the unlimited measure with the toggle still hidden. For
            // example, 5 lines against collapsedLines 8.
            if (contentText.getLineCount() <= collapsedLines)
                return;

            // The line top at index lineCount is the bottom of the last line. With 12 lines of 40
            // px and paddings of 8 and 8, this gives 480 + 16 = 496.
            fullTextHeight = contentText.getCompoundPaddingTop() + contentText.getCompoundPaddingBottom() + contentText.getLayout().getLineTop(contentText.getLineCount());
            if (expanded) {
                contentText.setMaxLines(collapsedLines);

            }
            toggleText.setVisibility(View.VISIBLE);
            // A second measure is needed because the line limit and the toggle's visibility
            // changed after the first one.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (expanded) {
                // This is posted because getHeight values only reflect this measure after layout
                // has run.
                contentText.post(this::updateContentOffset);
                collapsedHeight = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void updateContentOffset() {
        // With a view 300 tall and a body 200 tall the offset is 100, so animating the view to 500
        // lets the body grow to 400.
        contentOffset = getHeight() - contentText.getHeight();
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults apply when an attribute is absent: 8 lines, 300 ms and full alpha.
        collapsedLines = typedArray.getInt(4, 8);
        animationDuration = typedArray.getInt(1, 300);
        startAlpha = typedArray.getFloat(0, 1.0f);
        expandDrawable = typedArray.getDrawable(3);
        collapseDrawable = typedArray.getDrawable(2);
        // If the attributes give no drawables, built-in arrow icons are loaded instead.
        if (expandDrawable == null)
            expandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back_black_24dp);
        if (collapseDrawable == null)
            collapseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_forward_black_24dp);
        // The TypedArray is recycled only after every value has been read from it.
        typedArray.recycle();
    }

    /**
     * Needs inflated children and non-null text. Empty text hides the whole view. A height left by
     * an earlier toggle is dropped, so the new text is measured afresh.
     */
    public void setText(CharSequence text) {
        textChanged = true;
        if (getLayoutParams() != null)
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        contentText.setText(text);
        // A GONE view skips the text path in onMeasure, and textChanged stays true until the view
        // becomes visible and is measured again.
        setVisibility(StringUtils.isNonEmptyString(text.toString()) ? View.VISIBLE : View.GONE);
    }

    public CharSequence getText() {
        // Before inflation finishes there is no body view, so an empty string is returned.
        if (contentText == null)
            return "";
        return contentText.getText();
    }

    @Override
    public void onClick(View view) {
        // With short text the toggle stays hidden, so clicks on the body do nothing.
        if (toggleText.getVisibility() != View.VISIBLE)
            return;
        expanded = !expanded;
        toggleText.setText(expanded ? "Show More" : "Show Less");
        // Each toggle stores the new flag under position when expandedStates is non-null.
        if (expandedStates != null)
            expandedStates.put(position, expanded);
        animating = true;
        ExpandAnimation expandAnimation;
        // Growing adds the missing body height to the current height. For example, 300 + 496 − 200
        // = 596; shrinking returns to collapsedHeight.
        if (expanded)
            expandAnimation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        else
            expandAnimation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - contentText.getHeight());
        expandAnimation.setFillAfter(true);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the flag lets onInterceptTouchEvent pass touches to the children again.
                clearAnimation();
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The body starts at startAlpha, and applyTransformation fades it toward 1.
                applyAlphaAnimation(contentText, startAlpha);
            }
        });
        // Any animation still attached is dropped before the new one starts from the current
        // height.
        clearAnimation();
        startAnimation(expandAnimation);
    }

    private void applyAlphaAnimation(View view, float alpha) {
        // On API 11 and later the alpha is set directly. Older versions hold it with a zero-length
        // AlphaAnimation that keeps its end state.
        if (Build.VERSION.SDK_INT >= 11) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while animating sends touches to this view instead of the body and
        // toggle, so no second toggle starts mid-animation.
        return animating;
    }

    protected final class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // The duration is read from the outer view when the animation is built, so later
            // changes to animationDuration don't affect it.
            setDuration(animationDuration);
        }

        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            // This is linear interpolation: from 300 to 596 at time 0.5 gives 448.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The body is capped at the animated view height minus the space outside it, so it
            // grows or shrinks together with the view.
            contentText.setMaxHeight(newHeight - contentOffset);

            // Fading is skipped when startAlpha is exactly 1. Otherwise startAlpha 0.4 at time 0.5
            // gives 0.7.
            if (Float.compare(startAlpha, 1.f) != 0) {
                float alpha = startAlpha + interpolatedTime * (1.0f - startAlpha);
                applyAlphaAnimation(contentText, alpha);
            }
            // Writes the layout height directly, and the height set here remains after the
            // animation ends, until setText drops it.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        public final void initialize(
                int width,
                int height,
                int parentWidth,
                int parentHeight
        ) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        public final boolean willChangeBounds() {
            // Returning true tells the framework that this animation changes the view's bounds.
            return true;
        }
    }
}
