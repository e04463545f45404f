// Stand-in for Fabric's Kit (io.fabric.sdk:fabric is not served here): a service that Fabric.with starts; crash reporting is not available here.
package io.fabric.sdk.android;

public abstract class Kit {
}
