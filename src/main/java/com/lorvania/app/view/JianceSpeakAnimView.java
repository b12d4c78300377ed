/*
 * Image view that plays a speaking animation by passing itself to GifLoadOneTimeGif with the
 * camera drawable.
 */
package com.lorvania.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvania.app.R;

/**
 * 言语动画
 */

public class JianceSpeakAnimView extends AppCompatImageView {

    public JianceSpeakAnimView(Context context) {
        super(context);
    }

    public JianceSpeakAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JianceSpeakAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnim() {
        // Passes 1 as the loop argument, and the completion callback does nothing, so callers get
        // no notice when playback ends.
        GifLoadOneTimeGif.loadOneTimeGif(getContext(), R.drawable.camera, this, 1, new GifLoadOneTimeGif.GifListener() {
            @Override
            public void gifPlayComplete() {
            }
        });
    }
}
