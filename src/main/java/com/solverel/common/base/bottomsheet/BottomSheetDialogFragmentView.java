/*
 * Makes a dialog fragment appear as a bottom sheet by building its dialog as a BottomSheetDialog
 * with the fragment's context and theme.
 */
package com.solverel.common.base.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatDialogFragment;

public class BottomSheetDialogFragmentView extends AppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(),getTheme());
    }
}
