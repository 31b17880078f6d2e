// Stand-in for ImagePicker (com.lzy.imagepicker), which no registry serves: as far as the app
// calls it, the singleton and its image loader. The app sets no loader of its own, so the loader
// is one that hands on to Glide (served), sized to width x height when both are given.
package com.lzy.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    /**
     * A fixed Glide loader here; the library returns the one given to setImageLoader.
     */
    private final ImageLoader mImageLoader = new ImageLoader() {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            DrawableRequestBuilder<String> request = Glide.with(activity).load(path);
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.into(imageView);
        }
    };

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
