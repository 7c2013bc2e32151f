/*
 * The edit adapter posts this event on the bus when a row's delete icon or description area is
 * tapped, carrying the action code, the row position and the tapped view.
 */
package com.mitalio.bus;

import android.view.View;

public class PhotoEditAction {
    public static final int ACTION_DELETE_ITEM = 0;
    public static final int ACTION_EDIT_DESCRIPTION = 1;
    public int action;
    public int positionInList;
    public View actionView;

    public PhotoEditAction(int action, int positionInList, View actionView) {
        this.action = action;
        this.positionInList = positionInList;
        this.actionView = actionView;
    }
}
