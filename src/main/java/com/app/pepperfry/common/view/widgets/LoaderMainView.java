/*
 * Shows a centered loading image whose frame animation plays while the view's own background fades
 * through eight colors stored in preferences. Attaching to a window starts the fade from color 1
 * to color 2. Each fade's end listener finds which stored color it ended on and starts the fade to
 * the next, wrapping from 8 back to 1. The animator field holds the latest fade, so detaching can
 * strip its listeners and cancel it, which ends the cycle.
 */
package com.app.pepperfry.common.view.widgets;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.PrefUtils;

public class LoaderMainView extends FrameLayout {

    /**
     * Preference keys for the eight colors, used as a ring: 1 to 2, 2 to 3, and so on up to 8 back
     * to 1. Each stored value must be a string Color.parseColor accepts, or the cycle stops at
     * that step.
     */
    private final String splashColorKey1 = "splash_color_1", splashColorKey2 = "splash_color_2",
            splashColorKey3 = "splash_color_3", splashColorKey4 = "splash_color_4",
            splashColorKey5 = "splash_color_5", splashColorKey6 = "splash_color_6",
            splashColorKey7 = "splash_color_7", splashColorKey8 = "splash_color_8";

    private Context context;
    private ObjectAnimator animator;

    public LoaderMainView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LoaderMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LoaderMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @TargetApi(21)
    public LoaderMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * Adds one centered ImageView sized from R.dimen.dp_48 on both sides, with getDimension's
     * pixel value truncated by the int cast. The cast requires R.drawable.loader_image to be an
     * AnimationDrawable, and its frames start here, before the view is attached.
     */
    private void initViews() {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_48), (int) context.getResources().getDimension(R.dimen.dp_48));
        imageLayoutParams.gravity = Gravity.CENTER;
        AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.loader_image);
        imageView.setImageDrawable(animationDrawable);
        animationDrawable.start();
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setAdjustViewBounds(true);
        addView(imageView);
    }

    /**
     * A missing or unparseable first or second color throws here and is only printed, so no fade
     * runs and the background stays as it was.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            animateColor(Color.parseColor(PrefUtils.getString(splashColorKey1)), Color.parseColor(PrefUtils.getString(splashColorKey2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners are removed before cancelling, because cancel also runs the end listener, which
     * would otherwise chain the next pair.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }


    /**
     * Runs one 300 ms fade from startColor to endColor, so eight steps make a 2.4 s loop. The end
     * listener compares endColor with the stored colors in order 1 to 8 and takes the first match.
     * For example, if colors 3 and 6 are equal, the fade ending on color 6 continues with 3 to 4,
     * and from then on the loop runs only from color 3 to color 6.
     */
    private void animateColor(int startColor, final int endColor) {
        clearAnimation();

        animator = ObjectAnimator.ofInt(this, "backgroundColor", startColor, endColor).setDuration(300);

        // ArgbEvaluator blends each channel separately; interpolating the packed int as a plain
        // number would pass through unrelated colors.
        animator.setEvaluator(new ArgbEvaluator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Colors are read again at every step, so a changed preference affects the next
                // fade. If endColor matches none of the eight, or a value fails to parse, no next
                // fade starts.
                try {
                    if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey1))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey1)), Color.parseColor(PrefUtils.getString(splashColorKey2)));
                    } else if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey2))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey2)), Color.parseColor(PrefUtils.getString(splashColorKey3)));
                    } else if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey3))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey3)), Color.parseColor(PrefUtils.getString(splashColorKey4)));
                    } else if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey4))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey4)), Color.parseColor(PrefUtils.getString(splashColorKey5)));
                    } else if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey5))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey5)), Color.parseColor(PrefUtils.getString(splashColorKey6)));
                    } else if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey6))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey6)), Color.parseColor(PrefUtils.getString(splashColorKey7)));
                    } else if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey7))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey7)), Color.parseColor(PrefUtils.getString(splashColorKey8)));
                    } else if (endColor == Color.parseColor(PrefUtils.getString(splashColorKey8))) {
                        animateColor(Color.parseColor(PrefUtils.getString(splashColorKey8)), Color.parseColor(PrefUtils.getString(splashColorKey1)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the next fade has already started on a new animator, leaving this
                // finished one with no listener.
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

}
