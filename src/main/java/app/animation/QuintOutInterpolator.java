/*
 * Quintic ease-out curve computed as 1+(f-1)^5: for example, input 0.5 gives 1-0.03125, which is
 * 0.96875.
 */
package app.animation;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {
	public final float getInterpolation(float f) {
		f -= 1.0f;
		return (f * f * f * f * f) + 1.0f;
	}
}
