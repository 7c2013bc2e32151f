package unnamed;

import com.syvatix.rent.app.widget.ObservableScrollView;

/**
 * Receives the new scroll offsets together with the previous ones.
 */
public interface ScrollChangeListener {

    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);

}
