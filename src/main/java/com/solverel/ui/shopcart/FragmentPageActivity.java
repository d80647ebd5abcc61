package com.solverel.ui.shopcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;

/**
 * Shows one fragment, named by its class, as a page of its own (the cart from the product page).
 * The fragment gets the given arguments.
 */
public class FragmentPageActivity extends BasePresenterActivity {

    private static final String FRAGMENT_NAME = "fragmentName";
    private static final String FRAGMENT_ARGUMENTS = "fragmentArguments";

    public static void open(Context context, String fragmentName, Bundle arguments) {
        Intent intent = new Intent(context, FragmentPageActivity.class);
        intent.putExtra(FRAGMENT_NAME, fragmentName);
        intent.putExtra(FRAGMENT_ARGUMENTS, arguments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_page);
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT_NAME),
                    getIntent().getBundleExtra(FRAGMENT_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
