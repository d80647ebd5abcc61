// Stand-in for the QR code scanner (a camera device module, not rebuilt): it opens and closes at once, and never calls back with a scan result.
package push.jerry.cn.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    /**
     * Receives the scanned text; no scan is made, so it is never called.
     */
    public interface OnScanListener {
        void onScan(String result);
    }

    public static void open(Activity activity, OnScanListener listener) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
