// Stand-in for the Flutter page host, whose engine is not rebuilt: it shows the route and arguments it was asked to open.
package com.solverel.flutter.solverel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.flutter.solverel.utile.FlutterRouterUtil;

import java.util.Map;

/**
 * Opens a Flutter page: the title is the router's name, the route its router name, and the
 * arguments one per line.
 */
public class FlutterActivity extends BasePresenterActivity {

    public static void open(Context context, FlutterRouterUtil flutterRouterUtil) {
        Intent intent = new Intent(context, FlutterActivity.class);
        intent.putExtra("router", flutterRouterUtil);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flutter);
        WindowsUtil.setTopLeftClick(this);
        FlutterRouterUtil router = (FlutterRouterUtil) getIntent().getSerializableExtra("router");
        if (router == null) {
            finish();
            return;
        }
        WindowsUtil.setTitleCompat(this, router.getName());
        ((TextView) findViewById(R.id.tv_route)).setText(router.getRouterName());
        StringBuilder arguments = new StringBuilder();
        if (router.getMap() != null) {
            for (Map.Entry<String, Object> entry : router.getMap().entrySet()) {
                arguments.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_arguments)).setText(arguments.toString().trim());
    }
}
