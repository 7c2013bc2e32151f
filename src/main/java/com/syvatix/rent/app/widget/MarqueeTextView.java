/*
 * Makes a TextView marquee scroll on demand by reporting focus according to a flag rather than
 * actual focus.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
  /**
   * Starts false, so a new view reports that it is not focused until setMarqueeEnabled(true) is
   * called.
   */
  public boolean marqueeEnabled = false;

  public MarqueeTextView(Context context) {
    super(context);
  }

  public MarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Only stores the flag; whether the scrolling starts or stops depends on when TextView next
   * checks isFocused.
   */
  public void setMarqueeEnabled(boolean enabled) {
    marqueeEnabled = enabled;
  }

  // The marquee only scrolls while the view reports focus.
  @Override
  public boolean isFocused() {
    return marqueeEnabled;
  }
}
