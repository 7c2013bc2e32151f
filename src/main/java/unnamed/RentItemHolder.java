/*
 * Holds four TextView references; callers assign and read them directly.
 */
package unnamed;

import android.widget.TextView;

public class RentItemHolder {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;

}
