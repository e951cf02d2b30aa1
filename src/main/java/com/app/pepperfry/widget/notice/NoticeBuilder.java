/*
 * Builds a notice view tree from the configuration held in the fields at the moment show() runs.
 * show() closes any previous window, stops if the anchor has no window, and picks the colours and
 * label. It then stacks the arrow and the body in a column, measures the column against the root
 * width and places it centred on or aligned with the anchor, clamped to the screen. Last, it opens
 * a PopupWindow that is either bubble-sized or a full-screen frame that catches outside taps. An
 * image body re-runs show() once Picasso has loaded it, so the window is re-measured.
 */
package com.app.pepperfry.widget.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * A notice (tooltip) pointing at a view: a bubble with a text, or an image when content holds an
 * image URL, shown in a window above the screen, below the anchor by default or above it with
 * Gravity.TOP, optionally with an arrow towards the anchor, rounded corners, a shadow and a dimmed
 * overlay. The notice is configured through the public fields or the chained calls; build() ends
 * the configuration and show() puts it on screen (again, with any change made since).
 */
public class NoticeBuilder {

    /**
     * Bubble colour used when neither backgroundColor nor color is set.
     */
    private static final int DEFAULT_BACKGROUND = 0xDE000000;
    /**
     * Fill of the full-screen frame behind the bubble when overlay is on.
     */
    private static final int OVERLAY = 0x66000000;

    /**
     * Gives the context, density, window token and position for every show().
     */
    final View anchor;

    public String text;
    public String message;
    /** Image URL shown in the bubble instead of a text. */
    public String content;
    /**
     * Takes precedence over color; 0 counts as unset, so a fully transparent background can't be
     * chosen here.
     */
    public int backgroundColor;
    public int color;
    public boolean showArrow;
    /**
     * Draws the arrow even when showArrow is false.
     */
    public boolean arrowOnly;
    /**
     * Arrow colour order: arrowFill, then arrowColor, then the bubble's own background; 0 means
     * unset in each.
     */
    public int arrowFill;
    public boolean bubbled;
    public boolean showShadow;
    /**
     * Only the vertical part is read: TOP places the notice above the anchor, anything else below
     * it.
     */
    public int gravity = Gravity.BOTTOM;
    /**
     * show() treats this exactly as dismissOnOutsideTouch.
     */
    public boolean cancelable;
    public boolean dismissOnOutsideTouch;
    public boolean dismissOnInsideTouch;

    boolean animated;
    boolean overlay;
    /**
     * Gap in pixels between the anchor and the bubble; setOffset takes pixels, while
     * withDefaultMargin converts 8 dp.
     */
    int margin;
    private int textColor = Color.WHITE;
    private int arrowColor;
    /**
     * When true, the bubble is centred on the anchor and the text centred; when false, the bubble
     * starts at the anchor's left edge.
     */
    private boolean centered = true;
    private boolean bold;
    private boolean underlined;
    private boolean fullWidth;
    /**
     * Negative means the default of 8 dp on every side.
     */
    private int padding = -1;
    /**
     * The window on screen, or null; dismiss() and the image callback rely on it.
     */
    private PopupWindow window;

    public NoticeBuilder(View anchor) {
        this.anchor = anchor;
    }

    /** Same as the outer class, for the Builder(view) spelling. */
    public static class Builder extends NoticeBuilder {
        public Builder(View anchor) {
            super(anchor);
        }
    }

    /**
     * Converts dp to pixels with the anchor's density: at density 2.0, dp(8) is 16.
     */
    private int dp(int value) {
        return Math.round(value * anchor.getResources().getDisplayMetrics().density);
    }

    public NoticeBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public NoticeBuilder text(String text) {
        return setText(text);
    }

    public NoticeBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeBuilder backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public NoticeBuilder gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public NoticeBuilder placeBelow() {
        this.gravity = Gravity.BOTTOM;
        return this;
    }

    public NoticeBuilder withDefaultGravity() {
        return placeBelow();
    }

    public NoticeBuilder applyPosition() {
        return placeBelow();
    }

    public NoticeBuilder alignStart() {
        this.centered = false;
        return this;
    }

    public NoticeBuilder withArrow() {
        this.showArrow = true;
        return this;
    }

    public NoticeBuilder setArrow() {
        return withArrow();
    }

    public NoticeBuilder applyStyle() {
        this.bubbled = true;
        return this;
    }

    public NoticeBuilder withShadow() {
        this.showShadow = true;
        return this;
    }

    public NoticeBuilder animated() {
        this.animated = true;
        return this;
    }

    public NoticeBuilder withDefaultAnimation() {
        return animated();
    }

    public NoticeBuilder withOverlay() {
        this.overlay = true;
        return this;
    }

    public NoticeBuilder withDefaultMargin() {
        this.margin = dp(8);
        return this;
    }

    public NoticeBuilder cancelable() {
        this.cancelable = true;
        return this;
    }

    public NoticeBuilder dismissOnClick() {
        this.dismissOnInsideTouch = true;
        return this;
    }

    public NoticeBuilder dismissOnTouchOutside() {
        this.dismissOnOutsideTouch = true;
        return this;
    }

    /** Below the anchor, with an arrow, rounded, closed by a touch anywhere. */
    public NoticeBuilder useDefaults() {
        placeBelow();
        withArrow();
        applyStyle();
        withDefaultMargin();
        cancelable = true;
        dismissOnInsideTouch = true;
        return this;
    }

    /**
     * Returns the same object without checks; nothing is built until show().
     */
    public NoticeBuilder build() {
        return this;
    }

    /**
     * Also turns the arrow on.
     */
    public NoticeBuilder setArrowColor(int color) {
        this.showArrow = true;
        this.arrowColor = color;
        return this;
    }

    public NoticeBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public NoticeBuilder setTop() {
        this.gravity = Gravity.TOP;
        return this;
    }

    public NoticeBuilder setCenter() {
        this.centered = true;
        return this;
    }

    public NoticeBuilder setCentered() {
        return setCenter();
    }

    public NoticeBuilder setRounded() {
        this.bubbled = true;
        return this;
    }

    public NoticeBuilder setBold() {
        this.bold = true;
        return this;
    }

    public NoticeBuilder setUnderlined() {
        this.underlined = true;
        return this;
    }

    /**
     * Raw pixels, not dp.
     */
    public NoticeBuilder setOffset(int offset) {
        this.margin = offset;
        return this;
    }

    public NoticeBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public NoticeBuilder setFullWidth() {
        this.fullWidth = true;
        return this;
    }

    public NoticeBuilder setAnimated() {
        this.animated = true;
        return this;
    }

    /**
     * Nulling window also stops a pending image load from re-showing a notice that was closed.
     */
    public void dismiss() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }

    public NoticeBuilder show() {
        // Closing first makes a repeated show() replace the window instead of stacking a second
        // one.
        dismiss();
        // Without a window token the anchor is not attached, so there is nowhere to place a popup
        // and nothing is shown.
        if (anchor == null || anchor.getWindowToken() == null) {
            return this;
        }
        Context context = anchor.getContext();
        // E.g. backgroundColor 0 and color set gives color; both 0 gives DEFAULT_BACKGROUND.
        int background = backgroundColor != 0 ? backgroundColor : (color != 0 ? color : DEFAULT_BACKGROUND);
        // text wins over message; when both are null the label is null and an image body becomes
        // possible.
        String label = text != null ? text : message;
        View root = anchor.getRootView();
        int rootWidth = root.getWidth();
        // Masking keeps e.g. Gravity.TOP | Gravity.START counting as above.
        boolean above = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;

        LinearLayout bubbleColumn = new LinearLayout(context);
        bubbleColumn.setOrientation(LinearLayout.VERTICAL);
        View body = makeBody(context, label, background);
        ArrowView arrowView = showArrow || arrowOnly
                ? new ArrowView(context, arrowFill != 0 ? arrowFill : (arrowColor != 0 ? arrowColor : background), above)
                : null;
        int arrowSize = dp(8);
        // Below the anchor the arrow sits on top of the body, pointing up; above it, under the
        // body pointing down.
        if (arrowView != null && !above) {
            bubbleColumn.addView(arrowView, new LinearLayout.LayoutParams(arrowSize * 2, arrowSize));
        }
        bubbleColumn.addView(body, new LinearLayout.LayoutParams(
                fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (arrowView != null && above) {
            bubbleColumn.addView(arrowView, new LinearLayout.LayoutParams(arrowSize * 2, arrowSize));
        }

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // A root not yet laid out has width 0; 1 keeps the measure spec and the clamp below from
        // working with 0.
        int maxWidth = Math.max(rootWidth, 1);
        // AT_MOST lets the bubble wrap its content up to the screen width, EXACTLY stretches it
        // for fullWidth, and the height is left free.
        bubbleColumn.measure(View.MeasureSpec.makeMeasureSpec(maxWidth,
                fullWidth ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubbleColumn.getMeasuredWidth();
        int height = bubbleColumn.getMeasuredHeight();
        int anchorCenter = location[0] + anchor.getWidth() / 2;
        // E.g. anchor at x 100, width 200, so centre 200, and bubble width 300 gives x 50; the
        // next line clamps x into 0..maxWidth - width, and to 0 when the bubble is wider.
        int x = fullWidth ? 0 : centered ? anchorCenter - width / 2 : location[0];
        x = Math.max(0, Math.min(x, maxWidth - width));
        // E.g. anchor top 500, bubble height 120, margin 16: above gives y 364; below, with anchor
        // height 40, gives 556.
        int y = above ? location[1] - height - margin : location[1] + anchor.getHeight() + margin;
        // Puts the arrow's tip over the anchor centre: centre 200, x 50 and arrowSize 16 give
        // margin 134, clamped to stay inside the bubble.
        if (arrowView != null) {
            ((LinearLayout.LayoutParams) arrowView.getLayoutParams()).leftMargin =
                    Math.max(0, Math.min(anchorCenter - x - arrowSize, width - arrowSize * 2));
        }

        // Captured as finals for the listeners, so later field changes take effect only on the
        // next show().
        final boolean closeOutside = cancelable || dismissOnOutsideTouch;
        final boolean closeInside = dismissOnInsideTouch;
        // The listener makes the bubble clickable, so its taps are consumed here and never reach
        // the frame's close-on-outside listener.
        bubbleColumn.setOnClickListener(v -> {
            if (closeInside) dismiss();
        });
        // With an overlay or a close-on-outside the window fills the screen and takes the
        // touches around the bubble; otherwise they reach the screen below.
        boolean fillWindow = overlay || closeOutside;
        PopupWindow popup;
        if (fillWindow) {
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(overlay ? OVERLAY : Color.TRANSPARENT);
            // The bubble keeps its measured size and is placed by margins, using the anchor's
            // window coordinates inside a frame that covers the window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = x;
            params.topMargin = Math.max(0, y);
            frame.addView(bubbleColumn, params);
            frame.setOnClickListener(v -> {
                if (closeOutside) dismiss();
            });
            popup = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Without fillWindow the window is exactly the measured bubble and is positioned by
            // showAtLocation.
            popup = new PopupWindow(bubbleColumn, width, height);
        }
        // A transparent background keeps only the bubble, and the overlay if any, visible.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(closeOutside);
        if (animated) {
            // Uses the platform dialog animation to open and close the window.
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        if (fillWindow) {
            // The frame is placed at the window's origin because the bubble's position is already
            // in its margins.
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            // y is kept at 0 or more, so a notice above an anchor near the top is pushed down
            // rather than off screen.
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, Math.max(0, y));
        }
        // Kept so dismiss() and the image callback can find this window.
        window = popup;
        return this;
    }

    private View makeBody(Context context, String label, int background) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        // 8 dp corners when bubbled, 2 dp otherwise.
        shape.setCornerRadius(bubbled ? dp(8) : dp(2));
        View body;
        // An image replaces the text only when content is set and there is no label; any label
        // wins.
        if (!TextUtils.isEmpty(content) && TextUtils.isEmpty(label)) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // Picasso loads asynchronously, so the first measure may see an image with no size.
            Picasso.with(context).load(content).into(image, new Callback() {
                @Override
                public void onSuccess() {
                    // Loaded after the window was sized: show again so the window fits the image.
                    if (window != null && image.getWindowToken() != null) {
                        // window is null after dismiss(), and the image has no token once
                        // detached; either case skips the re-show.
                        show();
                    }
                }

                // On failure the body stays an empty image in its rounded background.
                @Override
                public void onError() {
                }
            });
            body = image;
        } else {
            TextView textView = new TextView(context);
            textView.setText(label);
            textView.setTextColor(textColor);
            textView.setGravity(centered ? Gravity.CENTER : Gravity.START);
            if (bold) textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            if (underlined) textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            body = textView;
        }
        body.setBackground(shape);
        // E.g. padding 0 gives no padding; the default of -1 gives 8 dp.
        int pad = padding >= 0 ? padding : dp(8);
        body.setPadding(pad, pad, pad, pad);
        if (showShadow) {
            // Elevation casts a shadow from the background shape.
            body.setElevation(dp(4));
        }
        return body;
    }

    /** The small triangle between the bubble and the anchor. */
    static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointsDown;
        private final Path path = new Path();

        /**
         * pointsDown is true when the notice sits above the anchor.
         */
        ArrowView(Context context, int color, boolean pointsDown) {
            super(context);
            this.pointsDown = pointsDown;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Fills a triangle spanning the full width with its tip at the middle of the far edge:
            // a 32 by 16 view gets its base at y 0 and tip at (16, 16) when pointing down.
            int w = getWidth();
            int h = getHeight();
            // The path is reused, so it is reset before every draw.
            path.reset();
            if (pointsDown) {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            } else {
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2f, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
