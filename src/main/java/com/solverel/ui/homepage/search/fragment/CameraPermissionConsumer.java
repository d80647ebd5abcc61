/*
 * Acts on the result of the permission request from AccessoriesAreaFragment.scanVinCode. On true
 * it opens the camera recognition screen with the isSolverel extra; on false it shows a dialog. It
 * keeps the fragment in order to start activities and reach the host activity.
 */
package com.solverel.ui.homepage.search.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.solverel.common.utils.AlertDialogUtil;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer implements Consumer<Boolean> {

    final AccessoriesAreaFragment owner;


    CameraPermissionConsumer(AccessoriesAreaFragment owner) {
        this.owner = owner;
    }
    @Override
    public void accept(Boolean aBoolean) throws Exception {

        // RxPermissions emits a single Boolean for the whole request, which is true only when
        // every requested permission was granted.
        if (aBoolean) {
            owner.startActivity(new Intent(owner.getActivity(),
                    SmartvisionCameraActivity.class)
                    .putExtra("isSolverel", true));

        } else {


            // When a permission is refused, the dialog's action opens the system app-details
            // settings page for the com.solverel package.
            AlertDialogUtil.showCartFalse(owner.getCurrentActivity(), "检测到相机权限未开启，请开启", (dialogInterface -> {
                Uri packageURI = Uri.parse("package:" + "com.solverel");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                owner.startActivity(intent);
            }));
        }


    }
}
