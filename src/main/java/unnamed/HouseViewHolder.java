/*
 * Plain holder for one row's radio button and seven text views; every field stays null until
 * someone assigns it.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.TextView;

public class HouseViewHolder
{
  public RadioButton radioButton;
  public TextView subtitleView;
  public TextView titleView;
  public TextView priceView;
  public TextView dateView;
  public TextView monthView;
  public TextView dayView;
  public TextView badgeView;
}
