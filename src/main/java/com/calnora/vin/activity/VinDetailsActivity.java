/*
 * Shows the decoded vehicle data for one VIN query key (mikey) under four tabbed fragments, with a
 * header and a bottom action bar. initViews reads vin, mikey and bottomVisibility from the intent,
 * builds the tab titles and fragment tags, shows the first fragment, then starts the network
 * request. On success the request fills the header, builds a VinTransmintModel and passes the
 * parsed model to the maintain fragment; fragments read this shared state back through the public
 * getters. The bottom buttons either open a web page built from a stored URL prefix or post an
 * EventBus event, and then finish the activity.
 */
package com.calnora.vin.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.calnora.CApiService;
import com.calnora.activity.CComWebViewActivity;
import com.calnora.event.EventBusSynchro;
import com.calnora.vin.R;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.VinDetailsModel;
import com.calnora.vin.entity.VinSynchroModel;
import com.calnora.vin.entity.VinTransmintModel;
import com.calnora.vin.eventbus.EventBusCar;
import com.calnora.vin.frament.MaintainFragment;
import com.calnora.vin.frament.MaintenacePartsFragment;
import com.calnora.vin.frament.OePartsFragment;
import com.calnora.vin.frament.ParameterFragment;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Shows the VIN query result for the mikey from the intent in four tabbed fragments. The bottom
 * action bar's buttons depend on bottomVisibility and isSolverel.
 */
public class VinDetailsActivity extends VinBaseActivity {


    ImageView imgCarLogo;
    TextView tvCarVehicleType;
    TextView tvCarVin;
    TabLayout tabsLayout;
    MultiStateView multiStateView;
    private Button btBilling;
    private Button btToCard;
    private Button btUnbind;
    private Button btSynchronization;
    private LinearLayout llBottom;
    /**
     * Replaced in addTabTitle. Its size divides the screen width in initViews, so it must be
     * filled before that division; while empty the division would be by zero.
     */
    private List<String> tabDataList = new ArrayList<>();


    private String mikey;
    private String vin;

    private ParameterFragment parameterFragment;
    private MaintainFragment maintainFragment;
    private MaintenacePartsFragment maintenacePartsFragment;
    private OePartsFragment oePartsFragment;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager = null;
    /**
     * Fragment tags, also used as FragmentManager tags. Entry i is the tag shown when tab position
     * i is selected, so this array needs at least as many entries as there are tabs.
     */
    private String[] tabTitle;
    private VinDetailsModel vinDetailsModel;
    public String getVin() {
        return vin;
    }

    /**
     * Stays null until a query returns at least one list entry, so callers of its getter must
     * allow for null.
     */
    private VinTransmintModel vinTransmintModel;

    public VinTransmintModel getVinTransmintModel() {
        return vinTransmintModel;
    }

    /**
     * 4 hides the whole bar, 1 shows only unbind, 2 shows synchronization; any other value keeps
     * billing and card.
     */
    private int bottomVisibility;

    public String getMikey() {
        return mikey;
    }

    /**
     * Null before the first successful response, and also after a response whose list is empty,
     * because the field is reassigned either way.
     */
    public VinDetailsModel getVinDetailsModel() {
        return vinDetailsModel;
    }

    @Override
    protected void initInjector() {
        imgCarLogo = (ImageView) findViewById(R.id.img_car_logo);
        tvCarVehicleType = (TextView) findViewById(R.id.tv_car_vehicle_type);
        tvCarVin = (TextView) findViewById(R.id.tv_car_vin);
        tabsLayout = (TabLayout) findViewById(R.id.tabs_layout);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        btBilling = (Button) findViewById(R.id.bt_billing);
        btToCard = (Button) findViewById(R.id.bt_to_card);
        btUnbind = (Button) findViewById(R.id.bt_unbind);
        btSynchronization = (Button) findViewById(R.id.bt_synchronization);
        llBottom=(LinearLayout)findViewById(R.id.ll_bottom);


    }

    @Override
    protected int attachLayoutRes() {
        return com.solverel.R.layout.activity_vin_detail;
    }

    @Override
    protected void initViews() {
        vin = getIntent().getStringExtra("vin");
        mikey = getIntent().getStringExtra("mikey");
        // The default 3 matches no case in initBottom, so billing and card stay visible unless
        // isSolverel.
        bottomVisibility=getIntent().getIntExtra("bottomVisibility",3);
        // Must run first: addTabTitle's listener, getFragment and detachFragment all read tabTitle
        // and fragmentManager, which are set only here.
        initMenu();
        addTabTitle();
        int wPixels = getResources().getDisplayMetrics().widthPixels;
        // With four tabs on a 1080-pixel-wide screen this gives 1080 / 4 = 270 pixels as the
        // minimum width.
        int width = wPixels / tabDataList.size();
        tabsLayout.setMinimumWidth(width);
        mToolbarTitle.setText("车架号查询");
        // tabTitle[0] is "maintain", so maintainFragment exists before getVinDetails runs; the
        // success callback calls setData on it without a null check.
        getFragment(tabTitle[0]);
        getVinDetails();
        initBottom();
    }

    @Override
    protected void updateViews() {
        // retry from the error view (state 1), showing the loading view (state 3)
        multiStateView.getView(1).findViewById(R.id.tv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiStateView.setViewState(3);
                getVinDetails();
            }
        });
    }

    private void addTabTitle() {
        tabDataList = new ArrayList<>();
        tabDataList.add("参数配置");
        tabDataList.add("保养查询");
        tabDataList.add("保养件");
        tabDataList.add("OE件");
        //设定tabLayout中的tabs项目
        for (int i = 0; i < tabDataList.size(); i++) {
            tabsLayout.addTab(tabsLayout.newTab().setText(tabDataList.get(i)));
        }
        //监听tabs中当前项的变化
        tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position indexes tabTitle, not tabDataList, so the fragment shown
                // depends on the order of tabTitle.
                getFragment(tabTitle[tabsLayout.getSelectedTabPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initMenu() {
        fragmentManager = getSupportFragmentManager();
        tabTitle = new String[]{"maintain", "parameter", "maintenaceparts", "oeparts"};
    }

    /**
     * Hides every tagged fragment, then creates the one for currentTag on first use and shows it.
     * The instance is reused later, so a fragment keeps its state across tab switches. A tag
     * matching none of the four branches leaves all fragments hidden.
     */
    private void getFragment(String currentTag) {
        detachFragment();
        if ("maintain".equals(currentTag)) {
            if (maintainFragment == null) {
                maintainFragment = new MaintainFragment();
            }
            attachFragment(maintainFragment, "maintain");
        } else if ("maintenaceparts".equals(currentTag)) {
            if (maintenacePartsFragment == null) {
                maintenacePartsFragment = new MaintenacePartsFragment();
            }
            attachFragment(maintenacePartsFragment, "maintenaceparts");
        } else if ("parameter".equals(currentTag)) {
            if (parameterFragment == null) {
                parameterFragment = new ParameterFragment();
            }
            attachFragment(parameterFragment, "parameter");
        } else if ("oeparts".equals(currentTag)) {
            if (oePartsFragment == null) {
                oePartsFragment = new OePartsFragment();
            }
            attachFragment(oePartsFragment, "oeparts");
        }
    }

    /**
     * A newly created fragment is neither hidden, detached nor added, so it falls to the add
     * branch with its tag; that tag lets detachFragment find it later. A fragment already added
     * and visible gets an empty commit.
     */
    private void attachFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment.isHidden()) {
            ft.show(fragment);
        } else if (fragment.isDetached()) {
            ft.attach(fragment);
        } else if (!fragment.isAdded()) {
            ft.add(R.id.content_frame, fragment, tag);
        }
        ft.commit();
    }

    /**
     * Hides rather than detaches each fragment, so views are kept. Each fragment found gets its
     * own transaction and commit.
     */
    private void detachFragment() {
        for (int i = 0; i < tabTitle.length; i++) {
            Fragment oldFragment = fragmentManager.findFragmentByTag(tabTitle[i]);
            if (oldFragment != null && !oldFragment.isDetached()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.hide(oldFragment);
                ft.commit();
            }
        }
    }

    /**
     * Sends mikey to the VIN query endpoint chosen by isSolverel. The callback then switches
     * multiStateView between content (0), error (1) and empty (2).
     */
    private void getVinDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mikey", mikey);
        Call<JSONObject> call;
        // For isSolverel, mikey goes out as GET query parameters. The other service takes it as a
        // JSON POST body.
        if (isSolverel) {
            call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_QUERY_MIKEY_SOLVEREL, params);
        } else {
            CApiService apiService = Api.createApiServiceForCJson();
            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
            call = apiService.getVin(VinUrl.VIN_QUERY_MIKEY, body);
        }
        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this, isSolverel) {
            @Override
            public void onPostSuccess(String requestResult) {
                // Parsed from the raw result string. Only the first list entry feeds the header
                // and the transfer model.
                vinDetailsModel = new Gson().fromJson(requestResult, new TypeToken<VinDetailsModel>() {
                }.getType());
                if(vinDetailsModel.getList()!=null&&vinDetailsModel.getList().size()>0){
                    // 0: content view
                    if (multiStateView.getViewState() != 0) {
                        multiStateView.setViewState(0);
                    }

                    // The display name is the manufacturer name and the sales name joined with no
                    // separator; the same string is stored in vinTransmintModel below.
                    tvCarVehicleType.setText(vinDetailsModel.getList().get(0).getManufacture_CN() + vinDetailsModel.getList().get(0).getName_of_sales());
                    tvCarVin.setText(vin);
                    Glide.with(VinDetailsActivity.this).load("https://car-img.example/car_icon/" + vinDetailsModel.getList().get(0).getCar_icon()).placeholder(R.mipmap.icon_default_brand).into(imgCarLogo);
                    // Carries the icon, mikey, display name and vin for other screens, read
                    // through getVinTransmintModel.
                    vinTransmintModel = new VinTransmintModel();
                    vinTransmintModel.setCar_icon(vinDetailsModel.getList().get(0).getCar_icon());
                    vinTransmintModel.setMikey(mikey);
                    vinTransmintModel.setName_of_sales(vinDetailsModel.getList().get(0).getManufacture_CN() + vinDetailsModel.getList().get(0).getName_of_sales());
                    vinTransmintModel.setVin(vin);
                    maintainFragment.setData(vinDetailsModel);
                }else {
                    // 2: empty view
                    if (multiStateView.getViewState() != 2) {
                        multiStateView.setViewState(2);
                    }
                    VinUtils.ShowToastMessage(VinDetailsActivity.this, getResources().getString(R.string.vin_no_result));
                }

            }

            @Override
            protected void onPostError(String errorMessage) {
                // The base callback handles the error message first; this then switches to the
                // error view, whose retry listener is set in updateViews.
                super.onPostError(errorMessage);
                // 1: error view
                if (multiStateView.getViewState() != 1) {
                    multiStateView.setViewState(1);
                }
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Applies bottomVisibility, then the isSolverel override, then wires all four button
     * listeners.
     */
    private void initBottom() {
       Log.e("VinDetailsActivity",bottomVisibility+"--"+isSolverel);
        // Hiding the bar does not stop the visibility changes below; they still apply to the
        // buttons inside the hidden bar.
        if (bottomVisibility == 4) {
            llBottom.setVisibility(View.GONE);
        }
        // Billing and card start out visible, and each case below only hides what it does not use.
        // Under case 1 synchronization is hidden explicitly; under case 2 unbind keeps its layout
        // visibility.
        btBilling.setVisibility(View.VISIBLE);
        btToCard.setVisibility(View.VISIBLE);
        if (bottomVisibility == 1) {
            btUnbind.setVisibility(View.VISIBLE);
            btSynchronization.setVisibility(View.GONE);
            btBilling.setVisibility(View.GONE);
            btToCard.setVisibility(View.GONE);
        } else if (bottomVisibility == 2) {
            btSynchronization.setVisibility(View.VISIBLE);
            btBilling.setVisibility(View.GONE);
            btToCard.setVisibility(View.GONE);
        }

        // This overrides bottomVisibility: billing and card are never shown when isSolverel.
        if(isSolverel){
            btBilling.setVisibility(View.GONE);
            btToCard.setVisibility(View.GONE);
        }

        btBilling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url;
                // The URL is the stored OPEN_WORKORDER prefix followed by query parameters, for
                // example prefix "P?a=1", mikey "m1" and vin "V1" give "P?a=1&mikey=m1&vin=V1". A
                // null vin drops the vin parameter.
                if (vin != null) {
                    url =  SharedPreferencesUtil.getData(VinDetailsActivity.this, "OPEN_WORKORDER", "") + "&mikey=" + mikey + "&vin=" + vin;
                } else {
                    url = SharedPreferencesUtil.getData(VinDetailsActivity.this, "OPEN_WORKORDER", "") + "&mikey=" + mikey;
                }
                Log.e("VinDetailsActivity1", url);
                CComWebViewActivity.open(VinDetailsActivity.this,url);
                // Posts an EventBusCar with the finish flag set before this activity finishes.
                EventBusCar car=new EventBusCar();
                car.setFinsh(true);
                EventBus.getDefault().post(car);
                finish();

            }
        });
        btToCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              String url;
                if (vin != null) {
                    // Same URL building as billing but from the OPEN_CARD prefix, followed by the
                    // same finish event.
                    url =  SharedPreferencesUtil.getData(VinDetailsActivity.this, "OPEN_CARD", "") + "&mikey=" + mikey + "&vin=" + vin;
                } else {
                    url = SharedPreferencesUtil.getData(VinDetailsActivity.this, "OPEN_CARD", "") + "&mikey=" + mikey;
                }
                Log.e("VinDetailsActivity12", url);
                CComWebViewActivity.open(VinDetailsActivity.this,url);
                EventBusCar car=new EventBusCar();
                car.setFinsh(true);
                EventBus.getDefault().post(car);
                finish();

            }
        });
        btSynchronization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               VinSynchroModel vinSynchroModel=new VinSynchroModel();
                // Without a loaded list entry there is nothing to copy, so the click is ignored
                // and the activity stays open.
                if (vinDetailsModel == null || vinDetailsModel.getList() == null || vinDetailsModel.getList().isEmpty()) {
                    return;
                }
                vinSynchroModel.setEngine_Code(vinDetailsModel.getList().get(0).getEngine_Code());
                vinSynchroModel.setGuide_price(vinDetailsModel.getList().get(0).getGuide_price());
                vinSynchroModel.setManufacture_CN(vinDetailsModel.getList().get(0).getManufacture_CN());
                vinSynchroModel.setMikey(vinDetailsModel.getList().get(0).getMikey());
                vinSynchroModel.setName_of_sales(vinDetailsModel.getList().get(0).getName_of_sales());
                vinSynchroModel.setVehicle_Name_CN(vinDetailsModel.getList().get(0).getVehicle_Name_CN());
                vinSynchroModel.setVehicle_of_year(vinDetailsModel.getList().get(0).getVehicle_of_year());
                vinSynchroModel.setCarBrand(vinDetailsModel.getList().get(0).getCarBrand());
                // The selected vehicle's fields travel as a JSON string inside EventBusSynchro to
                // whichever subscriber handles it.
                String json=new Gson().toJson(vinSynchroModel);
                EventBusSynchro synchro=new EventBusSynchro();
                synchro.setSynchro(json);
                EventBus.getDefault().post(synchro);
                finish();
            }
        });
        btUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same event type as synchronization, but with every field set to an
                // empty string.
                VinSynchroModel vinSynchroModel=new VinSynchroModel();
                vinSynchroModel.setEngine_Code("");
                vinSynchroModel.setGuide_price("");
                vinSynchroModel.setManufacture_CN("");
                vinSynchroModel.setMikey("");
                vinSynchroModel.setName_of_sales("");
                vinSynchroModel.setVehicle_Name_CN("");
                vinSynchroModel.setVehicle_of_year("");
                vinSynchroModel.setCarBrand("");
                String json=new Gson().toJson(vinSynchroModel);
                EventBusSynchro synchro=new EventBusSynchro();
                synchro.setSynchro(json);
                EventBus.getDefault().post(synchro);
                finish();
            }
        });
    }

}
