package unnamed;

import com.syvatix.rent.app.R;

/**
 * Attribute sets of the custom shape widgets (declare-styleables in res/values/attrs.xml). The
 * widgets read them by index, in the attributes' alphabetical order:
 * CustomShapeButton 0 associatedValue, 1 buttonText, 2 contentLayout;
 * CustomShapeRadioButton 0 layoutChecked, 1 layoutRoot, 2 layoutUnchecked;
 * CustomShapeSwitch 0 layoutRoot, 1 layoutStateOff, 2 layoutStateOn.
 */
public class Styleables {
    public static final int[] CustomShapeButton = R.styleable.CustomShapeButton;
    public static final int[] CustomShapeRadioButton = R.styleable.CustomShapeRadioButton;
    public static final int[] CustomShapeSwitch = R.styleable.CustomShapeSwitch;
}
