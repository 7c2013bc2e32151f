package unnamed;

import android.view.View;
import android.widget.ScrollView;

public class ScrollHelper {

	/** Scrolls to the first field whose result is <code>false</code>.
	 * @param scrollView the scroll view to scroll
	 * @param fieldsResults validation result of each field
	 * @param fields the field views, in the same order as the results
	 * @param offset extra offset added to the scroll position
	 * @return <code>true</code> if every field result is <code>true</code>.
	 */
	public static boolean scrollToIndex(final ScrollView scrollView, boolean[] fieldsResults, View[] fields, int offset) {
		View field = null;
		boolean foundInvalid = false;
		int index = 0;
		// Stops at the first false result. Example: {true, false, false} gives index 1. If all
		// results are true or the array is empty, no scroll happens.
		for (boolean fieldResult : fieldsResults) {
			if (!foundInvalid && fieldResult) {
				foundInvalid = false;
			} else {
				foundInvalid = true;
			}
			
			if (foundInvalid) {
				break;
			}
			index++;
		}
		
		if (foundInvalid) {
			// fields must have an entry at every index that fieldsResults has.
			field = fields[index];
			scrollView.smoothScrollTo(0, getRelativeTop(scrollView.getChildAt(0), field) + offset);
		}
		
		return !foundInvalid;
	}

	/**
	 * Adds the y position of vChild and of each of its parents below root. Example: a child at 20
	 * inside a layout at 100 gives 120. vChild must be inside root.
	 */
	public static int getRelativeTop(View root, View vChild) {
		int top = (int) vChild.getY();

		if (vChild.getParent() != root) {
		    top += getRelativeTop(root, (View) vChild.getParent());
		}

		return top;
	}
	
}
