// Stand-in for the support library's ActivityCompat (com.android.support:support-compat), which ARouter
// 1.5.2 calls to start a route's activity; on Android, Jetifier rewrites that call to AndroidX. Its
// static startActivity/startActivityForResult resolve to AndroidX's ActivityCompat.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
