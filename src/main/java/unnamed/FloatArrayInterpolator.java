/*
 * Interpolator driven by evenly spaced samples: input is clamped to 0 to 1, values between samples
 * are blended linearly, and step holds the input distance between neighbouring samples.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator
  implements Interpolator
{
  public final float[] samples;
  public final float step;
  
  public FloatArrayInterpolator(float[] paramArrayOfFloat)
  {
    samples = paramArrayOfFloat;
    step = (1.0F / (samples.length - 1));
  }
  
  @Override
  public float getInterpolation(float paramFloat)
  {
    if (paramFloat >= 1.0F) {
      return 1.0F;
    }
    if (paramFloat <= 0.0F) {
      return 0.0F;
    }
    // Linear interpolation between the two samples surrounding paramFloat
    int i = Math.min((int)((samples.length - 1) * paramFloat), samples.length - 2);
    float f = step;
    return samples[i] + (paramFloat - i * f) / f * (samples[(i + 1)] - samples[i]);
  }
}
