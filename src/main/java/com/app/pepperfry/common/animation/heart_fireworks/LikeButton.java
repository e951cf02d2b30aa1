package com.app.pepperfry.common.animation.heart_fireworks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The wishlist heart: shows the active or the normal icon of its fireworks config for the liked
 * state, and playAnimation() turns it on with a short pop.
 */
public class LikeButton extends AppCompatImageView {

    private final FireworksConfig config = new FireworksConfig(FireworksType.Heart);
    private boolean liked;
    private AnimatorSet pop;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(config.normalIconRes);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? config.activeIconRes : config.normalIconRes);
    }

    /**
     * Marks the heart liked and pops it: it shrinks, then springs back past its size.
     */
    public void playAnimation() {
        setLiked(true);
        if (pop != null) {
            pop.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, SCALE_Y, 0.2f, 1f);
        pop = new AnimatorSet();
        pop.playTogether(scaleX, scaleY);
        pop.setDuration(350);
        pop.setInterpolator(new OvershootInterpolator(4f));
        pop.start();
    }
}
