/*
 * Hosts one AccessoriesAreaFragment in R.id.fragment_main, passing it the intent's "searchStr" and
 * "flag" extras and isMainActivity set to false. When the activity is recreated, it reuses the
 * fragment the FragmentManager restored instead of adding another.
 */
package com.solverel.ui.homepage.search.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.ui.homepage.search.fragment.AccessoriesAreaFragment;

public class AccessoriesAreaActivity extends BasePresenterActivity {
    private FragmentTransaction fragmentTransaction;
    private AccessoriesAreaFragment accessoriesAreaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessoriesarea);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already put the fragment back into the
        // container, so returning here avoids stacking a second one. If none was restored, a fresh
        // one is created below.
        if (savedInstanceState != null) {
            accessoriesAreaFragment = (AccessoriesAreaFragment) fragmentManager.findFragmentById(R.id.fragment_main);
            if (accessoriesAreaFragment != null) {
                return;
            }
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        accessoriesAreaFragment = new AccessoriesAreaFragment();
        String searchStr = getIntent().getStringExtra("searchStr");
        String order = getIntent().getStringExtra("flag");
        Bundle bundle = new Bundle();
        bundle.putString("flag",order);
        bundle.putString("searchStr",searchStr);
        // Tells the fragment, through its arguments, that its host is not the main activity.
        bundle.putBoolean("isMainActivity",false);
        accessoriesAreaFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fragment_main, accessoriesAreaFragment);
        fragmentTransaction.show(accessoriesAreaFragment);
        // The commit goes through even if state was already saved, but then the transaction can be
        // lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
