/*
 * Shows the maintenance-part categories for the vehicle held by the hosting VinDetailsActivity and
 * opens VinMaintainBrandActivity for the one tapped. initViews takes the shared VinTransmintModel
 * from the activity and finds the views. updateViews then sends one request whose mikey comes from
 * that model, so the model must be set before the request is built. On success the JSON is parsed
 * into MaintenacePartsListModel and shown in a two-column grid, while a missing or empty category
 * list switches the MultiStateView instead. The isSolverel flag chooses the backend and is
 * forwarded to the next screen.
 */
package com.calnora.vin.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.vin.R;
import com.calnora.vin.activity.VinDetailsActivity;
import com.calnora.vin.activity.VinMaintainBrandActivity;
import com.calnora.vin.adapter.VinMaintenacePartsAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseFragment;
import com.calnora.vin.entity.MaintenacePartsListModel;
import com.calnora.vin.entity.VinTransmintModel;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.widget.MultiStateView;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class MaintenacePartsFragment extends VinBaseFragment {
    TextView tvTitle;
    RecyclerView recylerList;
    MultiStateView multiStateView;
    VinTransmintModel vinTransmintModel;

    @Override
    protected void initInjector() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_maintenace_parts;
    }


    @Override
    protected void initViews() {
        // The cast requires the host to be VinDetailsActivity, and getMaintenaceParts calls
        // getMikey on this model, so it must be non-null by the time updateViews runs.
        vinTransmintModel = ((VinDetailsActivity) getActivity()).getVinTransmintModel();
        tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        recylerList = (RecyclerView) mRootView.findViewById(R.id.recyler_list);
        multiStateView = (MultiStateView) mRootView.findViewById(R.id.multiStateView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void updateViews() {
        getMaintenaceParts();

    }

    /**
     * Builds a one-entry parameter map, picks the service by isSolverel and enqueues the call; the
     * reply reaches onPostSuccess as a string that is parsed with Gson.
     */
    private void getMaintenaceParts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mikey", vinTransmintModel.getMikey());
        Call<JSONObject> vinGet;
        // isSolverel picks the backend. The solverel service uses a VinUrl constant and the other uses
        // a literal path; both send mikey as a GET parameter.
        if (isSolverel) {
            vinGet = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_BYCATEGORYS_SOLVEREL, map);
        } else {
            vinGet = Api.createApiServiceForCJson().getVinGet("app/recognition/Mattrio/OeInterface/getByCategorys", map);
        }

        vinGet.enqueue(new VinCustomSolverelCallBack<JSONObject>(getActivity(), isSolverel) {
            @Override
            public void onPostSuccess(String result) {
                Gson gson = new Gson();
                MaintenacePartsListModel maintenacePartsListModel = gson.fromJson(result, new TypeToken<MaintenacePartsListModel>() {
                }.getType());
                // A null list and an empty list both take the else branch, so only a non-empty
                // list builds the grid; the layout manager and adapter are attached here rather
                // than in initViews.
                if (maintenacePartsListModel.getCategorys() != null && maintenacePartsListModel.getCategorys().size() > 0) {
                    VinMaintenacePartsAdapter vinMaintenacePartsAdapter;
                    vinMaintenacePartsAdapter = new VinMaintenacePartsAdapter(getActivity(), maintenacePartsListModel.getCategorys());
                    // Two columns with one cell per category: for example, five categories fill
                    // three rows, with one cell in the last row.
                    recylerList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    recylerList.setAdapter(vinMaintenacePartsAdapter);
                    vinMaintenacePartsAdapter.setOnitemclicklistener(new VinMaintenacePartsAdapter.Onitemclicklistener() {
                        @Override
                        public void click(int position, MaintenacePartsListModel.ListBean bean) {
                            // The tapped category's id is written into the shared model before the
                            // model is sent as the extra, so the next screen sees this category;
                            // each tap overwrites the id left by the previous one.
                            if (vinTransmintModel != null) {
                                vinTransmintModel.setCategory_id(bean.getCategory_id());
                                startActivity(new Intent(getActivity(), VinMaintainBrandActivity.class).putExtra("vinTransmintModel", vinTransmintModel).putExtra("isSolverel", isSolverel));
                            }

                        }
                    });

                } else {
                    // no categories: switch to view state 2
                    if (multiStateView.getViewState() != 2) {
                        multiStateView.setViewState(2);
                    }
                }

            }
        });
    }


}
