/*
 * Lets the user enter a 17-character VIN, looks up the mikey entries for it, and opens
 * VinDetailsActivity for the chosen entry. The screen can instead start with a list passed in as
 * the mikeyList extra; it then shows that list with the VIN filled in and does not open the
 * keyboard. The field list is the shared backing data: the confirm handler clears it, getMikeyList
 * refills it, and row taps read from it. The activity registers with EventBus in onCreate,
 * unregisters in onDestroy, and closes itself on either EventBusSynchro or EventBusCar.
 */
package com.calnora.vin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.CApiService;
import com.calnora.vin.eventbus.EventBusCar;
import com.calnora.event.EventBusSynchro;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinMikeyAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.BaseListVin;
import com.calnora.vin.entity.VinMikeyModel;
import com.calnora.vin.listener.ItemClickListener;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.CheckVin;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.UpperCaseTransForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

public class VinMikeyListActivity extends VinBaseActivity {
    VinMikeyAdapter vinMikeyAdapter;
    private RecyclerView recylerList;
    private String vin;
    private BaseListVin<VinMikeyModel> baseListVin;
    private List<VinMikeyModel> list = new ArrayList<>();
    private EditText etOeCode;
    private TextView btConfirm;
    private TextView tvEmpty;
    private LinearLayout linearSearch;
    /**
     * When true, the search row is hidden and only the passed-in list is visible.
     */
    private Boolean isHideSearch;
    /**
     * Defaults to 3 when the extra is absent. It is only passed on unchanged to
     * VinDetailsActivity.
     */
    private int bottomVisibility;
    /**
     * Starts the screen with no extras, so vin and mikeyList are null and the empty input form
     * opens with the keyboard.
     */
    public static void open(Context context) {

        Intent intent = new Intent(context, VinMikeyListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void initInjector() {
        vin = getIntent().getStringExtra("vin");
        isHideSearch = getIntent().getBooleanExtra("isHideSearch", false);
        baseListVin = (BaseListVin<VinMikeyModel>) getIntent().getSerializableExtra("mikeyList");
        bottomVisibility = getIntent().getIntExtra("bottomVisibility", 3);
        recylerList = findViewById(R.id.recyler_list);
        etOeCode = findViewById(R.id.et_oe_code);
        btConfirm = findViewById(R.id.bt_confirm);
        tvEmpty = findViewById(R.id.tv_empty);
        linearSearch = findViewById(R.id.linear_search);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation has two stages: the trimmed text must be exactly 17 characters, and
                // then CheckVin.isLegal must accept it. Both failures show the same toast. A valid
                // VIN with spaces around it passes, because every check and the stored value use
                // the trimmed text.
                if (VinUtils.isEmpty(etOeCode.getText().toString()) || etOeCode.getText().toString().trim().length() != 17) {
                    VinUtils.ShowToastMessage(VinMikeyListActivity.this,"请输入正确的车架号");
                }else{
                    CheckVin checkVin=new CheckVin();
                    if(checkVin.isLegal(etOeCode.getText().toString().trim())) {
                        // The old rows are cleared and the adapter is notified before the request
                        // starts, so stale results are not shown while waiting. The vin kept for
                        // the request and for the details screen is upper-cased.
                        list.clear();
                        vinMikeyAdapter.notifyDataSetChanged();
                        vin = etOeCode.getText().toString().trim().toUpperCase();
                        getMikeyList();
                    }else{
                        VinUtils.ShowToastMessage(VinMikeyListActivity.this,"请输入正确的车架号");
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // The transformation only changes how the text is displayed; the field keeps the typed
        // case. That is why the confirm handler upper-cases the text itself.
        etOeCode.setTransformationMethod(new UpperCaseTransForm());
        recylerList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the vin from the intent; getMikeyList updates it through setVin
        // after a new search.
        vinMikeyAdapter = new VinMikeyAdapter(this, vin);
        vinMikeyAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Each tap passes the current vin, the tapped row's mikey, isSolverel and
                // bottomVisibility to the details screen.
                startActivity(new Intent(VinMikeyListActivity.this, VinDetailsActivity.class).putExtra("vin", vin).putExtra
                        ("mikey", list.get(pos).getMikey()).putExtra("isSolverel",isSolverel).putExtra("bottomVisibility",bottomVisibility));

            }
        });
        recylerList.setAdapter(vinMikeyAdapter);
        if (isHideSearch) {
            linearSearch.setVisibility(View.GONE);
        }
        // A passed-in list is shown at once, with the empty label when it has zero rows. Without
        // one, the field is focused and the keyboard is opened for input.
        if (baseListVin != null) {
            mToolbarTitle.setText("选择车型配置");
            list.addAll(baseListVin.getList());
            etOeCode.setText(vin);
            if (list.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
            }
            setAdapter();
        } else {
            mToolbarTitle.setText("输入车架号");
            etOeCode.setFocusable(true);
            etOeCode.setFocusableInTouchMode(true);
            etOeCode.requestFocus();
            etOeCode.findFocus();

            VinUtils.openKeybord(etOeCode, this);

        }
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_mikey_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Either event type simply closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusSynchro eventBusSynchro) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusCar cleanEvent) {
        finish();
    }
    /**
     * Gives the shared list to the adapter and closes the keyboard, now that the results are on
     * screen.
     */
    public void setAdapter() {
        vinMikeyAdapter.setData(list);
        VinUtils.closeKeybord(etOeCode,this);
    }
    private void getMikeyList() {
        HashMap<String, String> params = new HashMap();
        params.put("vin", vin);
        Call<JSONObject> call = null;
        if (isSolverel){
            call =  Api.createApiServiceJson().getVinGet(VinUrl.VIN_QUERY_VIN_SOLVEREL, params);
        }else {
            CApiService apiServiceForC = Api.createApiServiceForCJson();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
            call = apiServiceForC.getVin("app/recognition/Partsco/VinInterface/query_vin",body);
        }

        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel) {
            @Override
            public void onPostSuccess(String message) {
                baseListVin = new Gson().fromJson(message, new TypeToken<BaseListVin<VinMikeyModel>>() {
                }.getType());
                if (baseListVin.getRecode() == 0) {
                    if (baseListVin.getList() != null) {
                        // Exactly one match skips the list and opens the details screen with that
                        // mikey directly. The list stays empty, because the confirm handler
                        // already cleared it.
                        if(baseListVin.getList().size() == 1){
                            startActivity(new Intent(VinMikeyListActivity.this, VinDetailsActivity.class).putExtra("vin", vin).putExtra
                                    ("mikey", baseListVin.getList().get(0).getMikey()).putExtra("isSolverel",isSolverel).putExtra("bottomVisibility",bottomVisibility));
                        }else{
                            // For zero matches or several, the adapter gets the new vin and the
                            // list is refilled and shown; zero rows show the empty label.
                            vinMikeyAdapter.setVin(vin);
                            list.clear();
                            list.addAll(baseListVin.getList());
                            if (list.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                            }
                            setAdapter();
                        }
                    }
                }else{
                    // A non-zero recode shows the server's msg as a toast.
                    VinUtils.ShowToastMessage(VinMikeyListActivity.this,baseListVin.getMsg());
                }
            }
        });
    }
}
