/*
 * Reads the device's build ID, model name and OS release string from android.os.Build.
 */
package unnamed;

import android.os.Build;

public class DeviceInfo2 {

    public String getBuildId() {
        return  Build.ID;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getReleaseVersion(){
        return Build.VERSION.RELEASE;
    }

}
