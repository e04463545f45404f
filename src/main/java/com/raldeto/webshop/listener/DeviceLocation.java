/*
 * Lets a caller obtain the current device Location from whatever implements it.
 */
package com.raldeto.webshop.listener;

import android.location.Location;

public interface DeviceLocation {
    Location getDeviceLocation();
}
