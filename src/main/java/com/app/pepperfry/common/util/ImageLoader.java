package com.app.pepperfry.common.util;

import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.PlaceholderDrawable;
import com.app.pepperfry.util.fresco_zoom.ZoomableDraweeView;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Static helpers that load images into views. The colored placeholder drawable is kept in the
 * view's tag so it can be reused on the next load.
 */
public class ImageLoader
{
    @Deprecated
    public static void loadImage(final String url, final ImageView imageView)
    {
        // A null view or an empty url loads nothing and leaves the view as it is.
        if (StringUtils.isNonEmptyString(url) && imageView != null && StringUtils.isNonEmptyString(url))
        {
            RequestCreator requestCreator = Picasso.with(imageView.getContext())
                    .load(url);
            requestCreator.noFade();
            requestCreator.into(imageView, null);
        }
    }

    /**
     * placeholderColor is an index into PlaceholderColors, not a color resource, and it wraps
     * modulo 4.
     */
    @Deprecated
    public static void loadImageWithPlaceholder(
            final String url,
            final ImageView imageView,
            final boolean isItemSmall,
            final int containerType,
            int placeholderColor)
    {
        // we show a colored placeholder as a placeholder.
        // The color is picked by index from an array of available colors.
        placeholderColor = PlaceholderColors.colorAt(placeholderColor);

        if (StringUtils.isNonEmptyString(url) && imageView != null)
        {
            // we choose appropriate dimensions for the image
            final int screenWidth = ScreenUtils.getScreenSize(imageView.getContext())[0];
            // Example: with screenWidth 1080, a small item requests 1080 - 270 = 810 px wide, and
            // any other item requests 1080 - 360 = 720 px.
            int widthToRequest = isItemSmall ? screenWidth / 4 : screenWidth / 3;
            widthToRequest = screenWidth - widthToRequest;

            // get placeholder type and color
            int placeholderType = 1;
            // containerType 10 gives type 2, 12 or 14 gives type 3, and any other value keeps type
            // 1.
            switch (containerType)
            {
                case 10: placeholderType = 2; break;
                case 12:
                case 14: placeholderType = 3; break;
            }

            // create placeholder if not already present
            PlaceholderDrawable placeholder = null;
            // Reusing the tagged drawable avoids allocating one per bind when a view is reused.
            // Its type and color are refreshed for the current item.
            if (imageView.getTag() != null && imageView.getTag() instanceof PlaceholderDrawable)
            {
                placeholder = (PlaceholderDrawable) imageView.getTag();
                if (placeholder.type != placeholderType) placeholder.setType(placeholderType);
                placeholder.setColor(ContextCompat.getColor(imageView.getContext(), placeholderColor));
            }
            else
            {
                placeholder = new PlaceholderDrawable(ContextCompat.getColor(imageView.getContext(), placeholderColor), placeholderType);
            }

            // attach the placeholder
            imageView.setTag(placeholder);

            if (StringUtils.isNonEmptyString(url)) Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .resize(widthToRequest, 0)
                    .into(imageView, null);
        }
        else if (imageView != null)
        {
            // An empty url shows a type-1 placeholder directly, whatever containerType is.
            imageView.setImageDrawable(new PlaceholderDrawable(ContextCompat.getColor(imageView.getContext(), placeholderColor), 1));
        }
    }

    /**
     * Same flow as loadImageWithPlaceholder, but the caller picks the placeholder type and no
     * width is requested.
     */
    public static void loadPlaceholderImage(
            final String url,
            final ImageView imageView,
            int placeholderColor,
            final int placeholderType)
    {
        // we show a colored placeholder as a placeholder.
        // The color is picked by index from an array of available colors.
        placeholderColor = PlaceholderColors.colorAt(placeholderColor);

        if (StringUtils.isNonEmptyString(url) && imageView != null)
        {
            // create placeholder if not already present
            PlaceholderDrawable placeholder;
            if (imageView.getTag() != null && imageView.getTag() instanceof PlaceholderDrawable)
            {
                placeholder = (PlaceholderDrawable) imageView.getTag();
                if (placeholder.type != placeholderType) placeholder.setType(placeholderType);
                placeholder.setColor(ContextCompat.getColor(imageView.getContext(), placeholderColor));
            }
            else
            {
                placeholder = new PlaceholderDrawable(ContextCompat.getColor(imageView.getContext(), placeholderColor), placeholderType);
            }

            // attach the placeholder
            imageView.setTag(placeholder);

            if (StringUtils.isNonEmptyString(url)) Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView, null);
        }
        else if (imageView != null)
        {
            // Unlike the deprecated variant, an empty url here keeps the caller's placeholderType.
            imageView.setImageDrawable(new PlaceholderDrawable(ContextCompat.getColor(imageView.getContext(), placeholderColor), placeholderType));
        }
    }

    public static void loadFrescoImage(final String url, final SimpleDraweeView draweeView)
    {
        // The request is built from the parsed url, so url must be non-null.
        final ImageRequest mImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();

        final DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(mImageRequest)
                .setAutoPlayAnimations(true)
                .build();

        draweeView.setController(draweeController);
    }

    public static void loadZoomableImage(final String url, final ZoomableDraweeView draweeView)
    {
        final ImageRequest mImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();

        final DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(mImageRequest)
                .setAutoPlayAnimations(true)
                .build();

        draweeView.setController(draweeController);
    }

    /**
     * Failures are logged and swallowed, so callers never see an exception from clearing.
     */
    public static void clearCache()
    {
        try
        {
            // Nothing is cleared when this returns null.
            if (Fresco.getImagePipeline() != null)
            {
                // evict everything from the memory caches and clear both disk caches
                final ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.clearCaches();
            }
        } catch (final Exception e)
        {
            e.printStackTrace();
            // getMessage() can be null for some exceptions.
            Crashlytics.log(e.getMessage());
        }
    }

    /**
     * imageView must be non-null; no placeholder is set.
     */
    public static void loadFile(ImageView imageView, File file)
    {
        Picasso.with(imageView.getContext()).load(file).into(imageView, null);
    }

    /**
     * Four placeholder color resources chosen by index.
     */
    static final class PlaceholderColors
    {
        private static final int colors[] =
                new int[] {
                        R.color.placeholder_color1,
                        R.color.placeholder_color2,
                        R.color.placeholder_color3,
                        R.color.placeholder_color4
                };

        public static int colorAt(int index)
        {
            // index must be non-negative. Example: index 5 gives 5 % 4 = 1, which picks
            // placeholder_color2.
            return colors[index % colors.length];
        }
    }
}
