/*
 * Lets the user look up parts for the vehicle held by VinDetailsActivity, either by typing a part
 * number or by drilling through a three-level category tree. The seven first-level entries are
 * built locally. Second-level lists are fetched per first-level entry and third-level lists per
 * second-level entry, and each is cached in its entry with a postData flag so that a later tap
 * reuses it instead of requesting again. fristLevelPosition and secondLevelPosition carry the
 * selection into the requests, and each request snapshots them so a late reply lands in the entry
 * that asked. A part-number search opens VinMatchingresultsActivity when it finds matches.
 */
package com.calnora.vin.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.CApiService;
import com.calnora.vin.R;
import com.calnora.vin.activity.VinDetailsActivity;
import com.calnora.vin.activity.VinMatchingresultsActivity;
import com.calnora.vin.adapter.VinLevelFristAdapter;
import com.calnora.vin.adapter.VinTwoAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseFragment;
import com.calnora.vin.entity.BaseListVin;
import com.calnora.vin.entity.VinLevelModel;
import com.calnora.vin.entity.VinLevelThreeModel;
import com.calnora.vin.entity.VinLevelTwoModel;
import com.calnora.vin.entity.VinMatchingResultsBean;
import com.calnora.vin.entity.VinTransmintModel;
import com.calnora.vin.entity.VinTwoModel;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class OePartsFragment extends VinBaseFragment {
    EditText etOeCode;
    TextView btConfirm;
    TextView tvTitle;
    RecyclerView recylerList;
    RecyclerView recylerList2;
    /**
     * First-level entries; the click handlers use the reported row position directly as an index
     * into this list.
     */
    private List<VinLevelModel> list = new ArrayList<>();
    /**
     * One second-level adapter shared by every first-level entry; setData swaps in the list of
     * whichever entry is selected.
     */
    private VinTwoAdapter vinTwoAdapter;
    /**
     * Index of the selected first-level entry; it starts at 0, which is the entry updateViews
     * loads first.
     */
    private int fristLevelPosition;
    /**
     * Index of the last tapped second-level row within the selected entry's list.
     */
    private int secondLevelPosition;
    private VinTransmintModel vinTransmintModel;

    /**
     * Finds the views through mRootView, so the layout must already be inflated there; it also
     * reads the shared VinTransmintModel, whose mikey every category request sends.
     */
    @Override
    protected void initInjector() {
        etOeCode = (EditText) mRootView.findViewById(R.id.et_oe_code);
        btConfirm = (TextView) mRootView.findViewById(R.id.bt_confirm);
        tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        recylerList = (RecyclerView) mRootView.findViewById(R.id.recyler_list);
        recylerList2 = (RecyclerView) mRootView.findViewById(R.id.recyler_list_2);
        vinTransmintModel = ((VinDetailsActivity) getActivity()).getVinTransmintModel();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frament_oe_parts;
    }

    @Override
    protected void initViews() {
        // Seven fixed entries, added in this order; their index in list is what click positions
        // refer to.
        VinLevelModel vinLevelModel = new VinLevelModel("A", "底盘部分");
        VinLevelModel vinLevelModel2 = new VinLevelModel("B", "发动机与变速器");
        VinLevelModel vinLevelModel3 = new VinLevelModel("C", "车身部分");
        VinLevelModel vinLevelModel4 = new VinLevelModel("D", "电器及照明系统");
        VinLevelModel vinLevelModel5 = new VinLevelModel("E", "内外饰部分");
        VinLevelModel vinLevelModel6 = new VinLevelModel("F", "工具");
        VinLevelModel vinLevelModel7 = new VinLevelModel("G", "辅料项目");
        list.add(vinLevelModel);
        list.add(vinLevelModel2);
        list.add(vinLevelModel3);
        list.add(vinLevelModel4);
        list.add(vinLevelModel5);
        list.add(vinLevelModel6);
        list.add(vinLevelModel7);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text is tested, and an empty one shows a toast asking for the
                // part number; getOeSearch itself sends the text untrimmed.
                if (TextUtils.isEmpty(etOeCode.getText().toString().trim())) {
                    VinUtils.ShowToastMessage(getActivity(), "请输入配件编号");
                } else {
                    getOeSearch();
                }
            }
        });

        recylerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        VinLevelFristAdapter vinLevelFristAdapter = new VinLevelFristAdapter(getActivity(), list);
        recylerList.setAdapter(vinLevelFristAdapter);
        vinLevelFristAdapter.setOnitemclicklistener(new VinLevelFristAdapter.Onitemclicklistener() {
            @Override
            public void click(int position, VinLevelModel bean) {
                // The position is kept in a field because getSecondLevel reads it when the
                // request is sent. The result goes to the entry that was current at that moment.
                fristLevelPosition = position;
                // A loaded entry is shown from its stored list without a request. For example, the
                // first tap on row 2 sends entry 2's category id, and once its reply marks entry 2
                // as loaded, later taps on row 2 take this branch.
                if (bean.isPostData()) {
                    list.get(fristLevelPosition).setList(bean.getList());
                    vinTwoAdapter.setData(list.get(fristLevelPosition).getList());
                } else {
                    getSecondLevel();
                }
            }
        });
        // The adapter starts with a copy of entry 0's current list, so clearing an entry's list
        // never empties the rows shown, and is filled when the updateViews request returns. It
        // must exist before any first-level click, since the click handler calls setData on it.
        vinTwoAdapter = new VinTwoAdapter(getActivity(), new ArrayList<>(list.get(0).getList()), vinTransmintModel.getMikey(), isSolverel);
        recylerList2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recylerList2.setAdapter(vinTwoAdapter);
        vinTwoAdapter.setOnitemclicklistener(new VinTwoAdapter.Onitemclicklistener() {
            @Override
            public void click(int position, VinTwoModel bean) {
                // Read by getThreeLevel when the request is sent to choose which second-level
                // entry receives the result.
                secondLevelPosition = position;
                // Three cases: a closed row with cached children just opens, a closed row without
                // children fetches them (the reply opens it), and an open row closes;
                // notifyDataSetChanged redraws all rows after a toggle.
                if (!bean.isOpen()) {
                    if (bean.isPostData()) {
                        bean.setOpen(!bean.isOpen());
                        vinTwoAdapter.notifyDataSetChanged();
                    } else {
                        getThreeLevel(bean.getCategory_id());
                    }
                } else {
                    bean.setOpen(!bean.isOpen());
                    vinTwoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With fristLevelPosition still 0, this loads the first entry's second level so the lower list
     * can fill before any tap.
     */
    @Override
    protected void updateViews() {
        getSecondLevel();
    }


    /**
     * Snapshots fristLevelPosition when sending, so the adapter is refreshed only if that entry is
     * still selected when the reply arrives. For example, if the user taps row 1 and then row 3
     * before row 1's reply, entry 1 still gets its list and postData, but the lower list is not
     * switched to it.
     */
    private void getSecondLevel() {
        HashMap<String, String> map = new HashMap<>();
        final int position = fristLevelPosition;
        map.put("categoryid", list.get(position).getCategory_id());
        map.put("mikey", vinTransmintModel.getMikey());

        Call<JSONObject> vin;
        // The solverel backend takes the map as GET parameters. The other backend gets the same map
        // posted as a JSON body.
        if (isSolverel) {
            vin = Api.createApiServiceJson().getVinGet(VinUrl.VIN_GETCATEGORY2_SOLVEREL, map);
        } else {
            CApiService apiService = Api.createApiServiceForCJson();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(map));
            vin = apiService.getVin(VinUrl.VIN_GETCATEGORY2, requestBody);
        }

        vin.enqueue(new VinCustomSolverelCallBack<JSONObject>(getActivity(), isSolverel) {
            @Override
            public void onPostSuccess(String result) {
                Gson gson = new Gson();
                VinLevelTwoModel vinLevelTwoModel = gson.fromJson(result, new TypeToken<VinLevelTwoModel>() {
                }.getType());
                // A null list shows a toast and leaves the entry unloaded, so the next tap
                // requests again; an empty list still marks the entry as loaded.
                if (vinLevelTwoModel.getList() != null) {
                    // The old list is cleared in place, so any other holder of that same list
                    // object sees it emptied before the new list replaces it.
                    if (list.get(position).getList() != null) {
                        list.get(position).getList().clear();
                    }
                    list.get(position).setList(vinLevelTwoModel.getList());
                    list.get(position).setPostData(true);
                    if (position == fristLevelPosition) {
                        vinTwoAdapter.setData(list.get(position).getList());
                    }
                } else {
                    VinUtils.ShowToastMessage(getActivity(), getActivity().getResources().getString(R.string.vin_no_result));
                }
            }
        });
    }

    /**
     * Takes the tapped row's category id and snapshots both positions; the reply needs that
     * first-level entry's second-level list to be non-null with at least secondPosition + 1 items.
     */
    private void getThreeLevel(String category_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryid", category_id);
        final int firstPosition = fristLevelPosition;
        final int secondPosition = secondLevelPosition;
        map.put("mikey", vinTransmintModel.getMikey());
        Call<JSONObject> vin;
        if (isSolverel) {
            vin = Api.createApiServiceJson().getVinGet(VinUrl.VIN_GETCATEGORY3_SOLVEREL, map);
        } else {
            CApiService apiService = Api.createApiServiceForCJson();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(map));
            vin = apiService.getVin(VinUrl.VIN_GETCATEGORY3, requestBody);
        }
        vin.enqueue(new VinCustomSolverelCallBack<JSONObject>(getActivity(), isSolverel) {
            @Override
            public void onPostSuccess(String result) {
                Gson gson = new Gson();
                VinLevelThreeModel vinLevelThreeModel = gson.fromJson(result, new TypeToken<VinLevelThreeModel>() {
                }.getType());
                if (vinLevelThreeModel.getList() != null) {
                    // Writes into the second-level entry that was clicked, under the first-level
                    // entry current when the request was sent. setOpen(true) expands it once data arrives.
                    if (list.get(firstPosition).getList().get(secondPosition).getList() != null) {
                        list.get(firstPosition).getList().get(secondPosition).getList().clear();
                    }
                    list.get(firstPosition).getList().get(secondPosition).setList(vinLevelThreeModel.getList());
                    list.get(firstPosition).getList().get(secondPosition).setPostData(true);
                    list.get(firstPosition).getList().get(secondPosition).setOpen(true);

                    // Passes the whole second-level list again so the expanded row shows its new
                    // children, but only while that first-level entry is still selected.
                    if (firstPosition == fristLevelPosition) {
                        vinTwoAdapter.setData(list.get(firstPosition).getList());
                    }
                } else {
                    VinUtils.ShowToastMessage(getActivity(), getActivity().getResources().getString(R.string.vin_no_result));
                }

            }
        });
    }

    /**
     * Sends the part number as oenumber, picking the backend by isSolverel in the same way as the
     * category requests, and parses the reply as a BaseListVin of VinMatchingResultsBean.
     */
    private void getOeSearch() {
        HashMap<String, String> map = new HashMap<>();
        map.put("oenumber", etOeCode.getText().toString().toString());
        Call<JSONObject> vin;
        if (isSolverel) {
            vin = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_QUERYONEUMBER_SOLVEREL, map);
        } else {
            CApiService apiService = Api.createApiServiceForCJson();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(map));
            vin = apiService.getVin(VinUrl.VIN_OE_QUERYONEUMBER, requestBody);
        }
        vin.enqueue(new VinCustomSolverelCallBack<JSONObject>(getActivity(), isSolverel) {
            @Override
            public void onPostSuccess(String result) {
                Gson gson = new Gson();
                BaseListVin<VinMatchingResultsBean> vinOeSearch = gson.fromJson(result, new TypeToken<BaseListVin<VinMatchingResultsBean>>() {
                }.getType());
                // Any recode other than 0 counts as no result and gets the same toast as an empty
                // list.
                if (vinOeSearch.getRecode() == 0) {
                    // A null or empty result shows the no-result toast instead of the results
                    // screen.
                    if (vinOeSearch.getList() != null && vinOeSearch.getList().size() > 0) {
                        // The whole parsed object and the isSolverel flag go to the results screen
                        // as extras.
                        startActivity(new Intent(getActivity(), VinMatchingresultsActivity.class).putExtra("vinOeSearch", vinOeSearch).putExtra("isSolverel", isSolverel));
                    } else {
                        VinUtils.ShowToastMessage(getActivity(), getActivity().getResources().getString(R.string.vin_no_result));
                    }
                } else {
                    VinUtils.ShowToastMessage(getActivity(), getActivity().getResources().getString(R.string.vin_no_result));
                }
            }
        });
    }

}
