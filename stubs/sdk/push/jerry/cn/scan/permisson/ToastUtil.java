// Stand-in for the QR code scanner module's toast helper: shows the message as a short toast.
package push.jerry.cn.scan.permisson;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
