/*
 * Adapts PictureSelector's image hooks to Glide, with each hook building one Glide request for the
 * URL and target view. The folder and grid hooks decode fixed-size, center-cropped thumbnails. The
 * preview hook loads a Bitmap rather than a drawable so it can check the decoded width and height,
 * then shows the plain ImageView or the long-image view and hides the other. createGlideEngine
 * hands out one shared instance, and the engine keeps no other state.
 */
package com.lorvania.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads PictureSelector's images (gallery grid, folders, GIFs and the preview) with Glide. In the
 * preview a very long image goes to the library's scrolling long-image view instead.
 */
public class PictureSelectorGlideEngine implements ImageEngine {

    private static PictureSelectorGlideEngine instance;

    private PictureSelectorGlideEngine() {
    }

    /**
     * synchronized so that two threads making the first call at the same moment cannot create two
     * instances; later calls return the same object.
     */
    public static synchronized PictureSelectorGlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new PictureSelectorGlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The loading indicator is shown before the request starts and hidden on failure or when a
        // non-null bitmap arrives. callback may be null, as it is for the four-argument overload.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // super keeps ImageViewTarget's normal failure handling, which puts the error
                // drawable on the view, before the loading indicator is hidden.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // ImageViewTarget passes null when the target is reset, such as at load start or
                // on clear; that is not a result, so the view and the indicator stay as they are.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // With no long-image view, the bitmap always goes to the ordinary ImageView
                // whatever its shape. Otherwise the shape test uses the decoded bitmap's own width
                // and height.
                boolean isLong = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setVisibility(View.VISIBLE);
                    // cachedBitmap hands over the bitmap Glide has already decoded, so the
                    // long-image view does not load the URL again.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same path as the five-argument version but with no loading callbacks.
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180×180 pixels and center-cropped, so a large photo is not
        // decoded at full size for a small cover.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use 200×200 pixel center-cropped decodes.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
