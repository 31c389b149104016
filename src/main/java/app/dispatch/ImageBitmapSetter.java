package app.dispatch;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.obsavel.libenjoyads.handler._native.imageloader.DefaultImageLoader;

/**
 * Holds an ImageView and a Bitmap so setting the image can be posted as a task. Type 0 applies it
 * through DefaultImageLoader and any other value through ImageViewUtils.b.
 */
public final class ImageBitmapSetter implements Runnable {
	// Selects which loader applies the bitmap
	public final int type;
	public final Bitmap bitmap;
	public final ImageView imageView;

	/**
	 * The argument order is view, bitmap and then type, which differs from the field order.
	 */
	public ImageBitmapSetter(ImageView imageView, Bitmap bitmap, int type) {
		this.type = type;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				DefaultImageLoader.setBitmap(this.imageView, this.bitmap);
				break;

			default:
				ImageViewUtils.b(this.imageView, this.bitmap);
				break;
		}
	}
}
