/*
 * A request listener receives the decoded GifDrawable before Glide displays it. There it sets the
 * loop count and registers an animation-end callback that notifies gifListener. Both listener
 * methods return false, so Glide still puts the drawable into the ImageView itself. A failed load
 * is never reported to gifListener.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Plays a GIF resource in an ImageView a given number of times with Glide, then reports that it
 * has finished. The last frame stays shown.
 */
public class GifLoadOneTimeGif {

    public static void loadOneTimeGif(Context context, int gifResId, ImageView imageView, final int loopCount,
                                      final GifListener gifListener) {
        Glide.with(context).asGif().load(gifResId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                        boolean isFirstResource) {
                // Returning false leaves failure handling to Glide; gifListener is not called, so
                // a caller waiting for completion hears nothing.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                // Set before Glide starts the drawable, so the count applies from the first play;
                // for example, loopCount 1 plays once and stops.
                resource.setLoopCount(loopCount);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (gifListener != null) {
                            // gifListener may be null; playback still ends, but nobody is
                            // notified.
                            gifListener.gifPlayComplete();
                        }
                    }
                });
                return false;
            }
        }).into(imageView);
    }

    public interface GifListener {
        void gifPlayComplete();
    }
}
