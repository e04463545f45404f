// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics is not served here): a Fabric kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
