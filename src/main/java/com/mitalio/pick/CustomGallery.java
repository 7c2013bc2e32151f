/*
 * Parcelable record of one gallery item: its local path or URL, description, selection flag, item
 * type and place in the selection order. The adapters read and write its public fields directly.
 * The Parcel constructor rebuilds it by reading fields in the same order that writeToParcel writes
 * them.
 */
package com.mitalio.pick;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomGallery implements Parcelable {

    public static final String BUNDLE_CUSTOMGALLERY_ARRAYLIST = "BUNDLE_CUSTOMGALLERY_ARRAYLIST";
    public static final String BUNDLE_PHOTO_COUNT = "BUNDLE_PHOTO_COUNT";
    /**
     * PhotoPickGalleryAdapter.changeSelection checks this upper bound before it marks a new item
     * selected.
     */
    public static final int SELECTED_PHOTO_LIMIT = 15;

    public static final int ITEM_TYPE_CHOOSE_PIC = 0;
    public static final int ITEM_TYPE_LOCAL_PIC = 1;
    public static final int ITEM_TYPE_URL_PIC = 2;

    public boolean isSeleted = false;
    public String sdcardPath; // 選取本地圖片的路徑
    public String url; // 選取的網路圖片網址
    public String description; // 圖片描述
    public int itemType;
    /**
     * Order in which the item was selected, starting at 1; the pick adapter shows number 1 as the
     * cover label.
     */
    public int photoNumber;

    public CustomGallery() {

    }

    @Override
    public int describeContents() {
        // There's.....nothing special we have that needs a mask
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(sdcardPath);
        dest.writeString(description);
        // The boolean is stored as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isSeleted ? 1 : 0));
        dest.writeInt(itemType);
        dest.writeInt(photoNumber);
    }

    public CustomGallery(Parcel source) {
        // Reads must follow writeToParcel's order exactly, or values land in the wrong fields.
        url = source.readString();
        sdcardPath = source.readString();
        description = source.readString();
        isSeleted = source.readByte() != 0;
        itemType = source.readInt();
        photoNumber = source.readInt();
    }

    public static final Parcelable.Creator<CustomGallery> CREATOR =
            new Parcelable.Creator<CustomGallery>() {
                public CustomGallery createFromParcel(Parcel source) {
                    return new CustomGallery(source);
                }

                public CustomGallery[] newArray(int size) {
                    return new CustomGallery[size];
                }
            };
}
