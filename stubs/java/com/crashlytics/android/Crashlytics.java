// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, not served): the crash
// reporting kit handed to Fabric.with. Crash reports go to an outside service, so this kit
// reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
