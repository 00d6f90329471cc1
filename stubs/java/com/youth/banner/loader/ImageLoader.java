// Stand-in for the Banner library's ImageLoader (not served by any registry): the app loads each image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
