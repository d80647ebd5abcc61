/*
 * Shows the OE part numbers that match one vehicle configuration and part category. It lets the
 * user share the selected part and, when a row is tapped, loads the car models that use that part.
 * The list either arrives ready-made as the vinOeSearch extra or, when that extra is absent, is
 * fetched using the mikey and category_id extras. Both request methods choose their endpoint and
 * encoding from the inherited isSolverel flag: the parameter map goes to getVinGet when it is
 * true, and to getVin as a JSON body otherwise. vinOeSearch holds the list on screen, and the
 * share button reads it at the adapter's selected position.
 */
package com.calnora.vin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.calnora.CApiService;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinMatchingResultsAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.BaseListVin;
import com.calnora.vin.entity.VinApplyCarModel;
import com.calnora.vin.entity.VinMatchingResultsBean;
import com.calnora.vin.listener.ItemClickListener;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.ApplyCarTypeWindow;
import com.calnora.vin.widget.MultiStateView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class VinMatchingresultsActivity extends VinBaseActivity {
    RecyclerView recylerList;
    MultiStateView multiStateView;
    private VinMatchingResultsAdapter vinMikeyAdapter;
    private ImageView ivShare;

    /**
     * Backing data for the list and for sharing. It is set either from the intent extra in
     * updateViews or from a non-empty getMatchingResult response.
     */
    BaseListVin<VinMatchingResultsBean> vinOeSearch;

    /**
     * Created from the first non-empty car-model response and kept for the life of the screen;
     * later responses are passed to its addAll.
     */
    private ApplyCarTypeWindow carTypeWindow;

    private String category_id;
    private String mikey;

    @Override
    protected void initInjector() {
        recylerList = findViewById(R.id.recyler_list);
        multiStateView = findViewById(R.id.multi_stateView);
        ivShare = findViewById(R.id.iv_share);
    }

    @Override
    protected void initViews() {
        mToolbarTitle.setText("匹配结果");
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a non-empty list and a selection position of at least 0, so the
                // get calls below index a real row; otherwise only the toast is shown.
                if(vinOeSearch != null && vinOeSearch.getList() != null && vinOeSearch.getList().size()>0 && vinMikeyAdapter.getSelectionPosition() >=0){
                    String category_name = vinOeSearch.getList().get(vinMikeyAdapter.getSelectionPosition()).getCategory_name();
                    String oe_numbers = vinOeSearch.getList().get(vinMikeyAdapter.getSelectionPosition()).getOe_numbers();
                    String system_market_price = vinOeSearch.getList().get(vinMikeyAdapter.getSelectionPosition()).getSystem_market_price();
                    // The link is the base address stored under OE_SHARE plus three encoded query
                    // values. For example, OE numbers "A B" are sent as oe_numbers=A+B, because
                    // URLEncoder turns spaces into plus signs.
                    String url = SharedPreferencesUtil.getData(VinMatchingresultsActivity.this,"OE_SHARE","") + "?oe_numbers="+encodeParam(oe_numbers)+"&category_name="+encodeParam(category_name)+"&system_market_price="+encodeParam(system_market_price);
                    ShareAction shareAction = new ShareAction(VinMatchingresultsActivity.this);
                    shareAction.withText("OE件分享");
                    UMWeb umWeb = new UMWeb(url);
                    // The thumbnail depends on the isSolverel flag, as do the API choices below.
                    if (isSolverel){
                        umWeb.setThumb(new UMImage(VinMatchingresultsActivity.this, com.solverel.R.mipmap.logo));
                    }else {
                        umWeb.setThumb(new UMImage(VinMatchingresultsActivity.this, com.solverel.R.mipmap.hdz_share_icon));
                    }


                    // The shared card's title and description repeat the category name and OE
                    // numbers that were put into the link's query.
                    umWeb.setTitle(category_name);
                    umWeb.setDescription(oe_numbers);

                    shareAction.withMedia(umWeb);
                    // The dialog only receives the prepared ShareAction; the share SDK's results
                    // come back through onActivityResult below.
                    ShareDialogFragment newInstance = ShareDialogFragment.newInstance();
                    newInstance.setShareAction(shareAction);
                    newInstance.show(getSupportFragmentManager(), "shareDialog");
                }else {
                    Toast.makeText(VinMatchingresultsActivity.this,"请至少选中一件OE件",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void updateViews() {
        // The extra decides where the data comes from: if it is present, the caller has already
        // searched; if it is absent, this screen fetches the list itself.
        vinOeSearch = (BaseListVin<VinMatchingResultsBean>)getIntent().getSerializableExtra("vinOeSearch");
        if(vinOeSearch == null){
            category_id =getIntent().getStringExtra("category_id");
            mikey =getIntent().getStringExtra("mikey");
            getMatchingResult();
        }else{
            // A supplied list goes straight to the adapter. With zero items, only the state view
            // changes and no adapter is created, so sharing shows its toast.
            if(vinOeSearch.getList().size() == 0){
                // 2: empty state
                if(multiStateView.getViewState() != 2){
                    multiStateView.setViewState(2);
                }
            }else{
                // 0: content state
                if(multiStateView.getViewState() != 0){
                    multiStateView.setViewState(0);
                }
                setAdapter(vinOeSearch.getList());
            }
        }

    }
    /**
     * Percent-encodes one query value as UTF-8. String.valueOf turns a null field into the text
     * "null" instead of throwing. UTF-8 support is required on every Java platform, so the
     * fallback branch returns the raw text only in theory.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Builds a new adapter on each call, replacing the previous one and its selection. Tapping a
     * row asks getMatchingCarResult for the cars that fit that row's OE numbers.
     */
    public void setAdapter(List<VinMatchingResultsBean> list) {
        recylerList.setLayoutManager(new LinearLayoutManager(this));
        vinMikeyAdapter = new VinMatchingResultsAdapter(this, list,isSolverel);
        vinMikeyAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                getMatchingCarResult(list.get(pos).getOe_numbers());
            }
        });
        recylerList.setAdapter(vinMikeyAdapter);
    }
    /**
     * The discount is always sent as "0". When isSolverel is true, the map goes out as query
     * parameters through getVinGet. Otherwise the same map is serialised to a JSON body.
     */
    public void getMatchingResult() {
        HashMap<String, String> params = new HashMap();
        params.put("mikey", mikey);
        params.put("categoryid", category_id);
        params.put("discount", "0");
        Call<JSONObject> call = null;
        if (isSolverel){
            call =  Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_GETOENUMBER_SOLVEREL, params);
        }else {
            CApiService apiServiceForC = Api.createApiServiceForCJson();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
            call = apiServiceForC.getVin(VinUrl.VIN_OE_GETOENUMBER,body);
        }
        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel) {
            @Override
            public void onPostSuccess(String message) {
                // Gson needs the TypeToken to keep the generic element type of BaseListVin. A
                // non-zero recode leaves the screen as it was.
                BaseListVin<VinMatchingResultsBean> vinST = new Gson().fromJson(message, new TypeToken<BaseListVin<VinMatchingResultsBean>>() {
                }.getType());
                if (vinST.getRecode() == 0) {
                    if (vinST.getList() != null && vinST.getList().size() > 0) {
                        // Only a non-empty result replaces vinOeSearch, so the share button then
                        // works on the fetched rows. A null list changes nothing.
                        vinOeSearch = vinST;
                        setAdapter(vinST.getList());
                    }else if (vinST.getList() != null && vinST.getList().size() ==0) {
                        if(multiStateView.getViewState() != 2){
                            multiStateView.setViewState(2);
                        }
                    }
                }
            }
        });
    }

    public void getMatchingCarResult(String numbers) {
        HashMap<String, String> params = new HashMap();
        // The single key oenumber carries the OE numbers of the tapped row.
        params.put("oenumber", numbers);
        Call<JSONObject> call = null;
        if (isSolverel){
            call =  Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_GETOECARS_SOLVEREL, params);
        }else {
            CApiService apiServiceForC = Api.createApiServiceForCJson();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
            call = apiServiceForC.getVin(VinUrl.VIN_OE_GETOECARS,body);
        }

        Log.e("xyxy","xyxy");
        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel) {
            @Override
            public void onPostSuccess(String message) {
                Log.e("xyxy",message);
                VinApplyCarModel normalModle = new Gson().fromJson(message, new TypeToken<VinApplyCarModel>() {
                }.getType());
                if (normalModle.getList() != null && normalModle.getList().size() > 0) {
                    // The popup window is built once from the first result. Later taps hand their
                    // list to addAll on the same window before it is shown again at offset 0, 0.
                    if (carTypeWindow == null) {
                        carTypeWindow = new ApplyCarTypeWindow(VinMatchingresultsActivity.this,normalModle.getList());
                    } else {
                        carTypeWindow.addAll(normalModle.getList());
                    }
                    carTypeWindow.showData(VinMatchingresultsActivity.this, 0, 0);
                }else{
                    // A missing or empty list shows the no-result string instead of the popup.
                    VinUtils.ShowToastMessage(VinMatchingresultsActivity.this,getResources().getString(R.string.vin_no_result));
                }
            }

            @Override
            protected void onPostError(String error) {
                // Runs the callback's own error handling first, then logs the error text.
                super.onPostError(error);
                Log.e("xyxy2",error);
            }
        });


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_matchingresults;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK, so it can complete share flows started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
