/*
 * Fills the dialog's list from the given names with a plain ArrayAdapter, so the position passed
 * to the listener is an index into names. The window is stretched to full width at the bottom of
 * the screen, and a touch outside or the cancel button closes it without calling the listener.
 */
package com.solverel.common.photo.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solverel.R;

import java.util.List;

/**
 * Dialog at the bottom of the screen listing the given choices and a cancel button. A choice is
 * passed to the listener, then the dialog closes.
 */
public class SelectDialog extends Dialog {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final Activity activity;
    private final SelectDialogListener listener;
    /**
     * Held by reference, not copied: onCreate hands this same list to the ArrayAdapter.
     */
    private final List<String> names;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        ListView listView = (ListView) findViewById(R.id.select_list);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.select_dialog_item, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before the listener runs, so it is closed whatever the
            // listener does; with a null listener a tap only closes it.
            dismiss();
            if (listener != null) listener.onItemClick(parent, view, position, id);
        });
        findViewById(R.id.select_cancel).setOnClickListener(v -> dismiss());
    }
}
