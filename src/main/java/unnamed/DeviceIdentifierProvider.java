/*
 * Supplies a map from each device identifier type to its string value.
 */
package unnamed;

import java.util.Map;

public interface DeviceIdentifierProvider {
    Map<DeviceInfo.DeviceIdentifierType,String> getDeviceIdentifiers();
}
