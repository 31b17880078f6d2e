// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader), which no registry serves:
// how ImagePicker shows an image from a path or URL in an ImageView.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
