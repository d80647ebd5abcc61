/*
 * Lets the user pick business-scope entries from a server list shown in a grid, with earlier picks
 * pre-marked, and returns the picks to the caller. onCreate parses the "from" extra into key. For
 * key 25 or 20 it splits a comma-separated list of earlier picks into fw, then requests the list
 * and binds the views. For tag "manage", onDataSuccess stores the entries and builds colorList on
 * a worker thread, marking red each entry whose valuename matches fw. It then attaches the adapter
 * on the UI thread. Taps toggle an entry's colour, and closeActivity joins the red names into the
 * result extra "ms".
 */
package com.solverel.ui.registerlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.ManageScopeEntity;
import com.solverel.common.okhttp.formvc.ManageScopeModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManageScopeActivity extends BasePresenterActivity implements ViewInterFace, View.OnClickListener {

    /**
     * getManageScope passes this activity, which implements ViewInterFace, to the model; results
     * come back through onDataSuccess, onFailture or onErrorStatus.
     */
    ManageScopeModel manageScopeModel = new ManageScopeModel(this);
    GridView gv_manage_scope;
    private TextView tv_blacktop_title,tv_whitetop_right;
    private RelativeLayout rl_blacktop_left;
    MyAdapter adapter;
    /**
     * Parallel to manageScopeEntityList: index i holds "white" or "red" for entry i. It stays null
     * until a successful "manage" response, which closeActivity checks before reading it.
     */
    private List<String> colorList = null;
    private List<ManageScopeEntity.Result> manageScopeEntityList = null;
    /**
     * Earlier picks split from fanwei on a background thread in onCreate; the colouring thread in
     * onDataSuccess reads it.
     */
    private String[] fw;
    private String fanwei = "";
    /**
     * 25 and 20 choose which extra holds the earlier picks, and closeActivity also uses the value
     * as the result code.
     */
    private int key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_scope);
        Intent intent = getIntent();
        // The "from" extra must be a decimal integer string; a missing or non-numeric value makes
        // parseInt throw.
        key = Integer.parseInt(intent.getStringExtra("from"));
        if (key == 25) {
            fanwei = intent.getStringExtra("fanwei");
            // There is no emptiness check here: "a,b" gives ["a","b"], and an empty string gives
            // one empty element.
            new Thread(() -> fw = fanwei.split(",")).start();
        } else if (key == 20) {
            fanwei = intent.getStringExtra("fanwei_huixian");
            // fw is split only when there are earlier picks, so it stays null otherwise; the
            // colouring step tests the same condition before touching fw.
            if (!"".equals(fanwei)) {
                new Thread(() -> fw = fanwei.split(",")).start();
            }
        }
        // The request starts before the views are bound; the grid and adapter that the response
        // uses are assigned by initView below.
        getManageScope();
        initView();
        initEvent();
    }

    public void getManageScope() {
        // The loading dialog shown here is hidden on each response path: success, failure, error
        // status and the catch block.
        LoadingDialog.showDialog(this);
        manageScopeModel.manageScopeHttp(this);
    }

    @Override
    public void onDataSuccess(String TAG, Object object) {
        try {
            JSONObject json = (JSONObject) object;
            boolean success = json.getBoolean("success");
            if (success) {
                ManageScopeEntity manageScopeEntity = new Gson().fromJson(object.toString(), ManageScopeEntity.class);
                if (TAG.equals("manage")){
                    manageScopeEntityList = manageScopeEntity.result;
                    // Both lists are filled off the UI thread, and the adapter is attached only
                    // afterwards, because getCount and getView read them.
                    new Thread(()->{
                        colorList = new ArrayList<>();
                        // Every entry starts white, so colorList has exactly one slot per entry.
                        for (int i = 0 ; i < manageScopeEntityList.size() ; i++){
                            colorList.add("white");
                        }
                        if (key == 25){
                            for (int i = 0 ; i < manageScopeEntityList.size() ; i ++){
                                for (int j = 0 ; j < fw.length ; j++) {
                                    // For example, with fw ["A","C"] and entries A, B, C, the
                                    // colours become red, white, red.
                                    if (manageScopeEntityList.get(i).valuename.equals(fw[j])){
                                        colorList.set(i,"red");
                                    }
                                }
                            }
                        }else if (key == 20){
                            if (!"".equals(fanwei)){
                                for (int i = 0 ; i < manageScopeEntityList.size() ; i ++){
                                    for (int j = 0 ; j < fw.length ; j++) {
                                        if (manageScopeEntityList.get(i).valuename.equals(fw[j])){
                                            colorList.set(i,"red");
                                        }
                                    }
                                }
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.hide();
                                // Until the adapter is set the grid shows nothing, so taps cannot
                                // reach colorList before it exists.
                                gv_manage_scope.setAdapter(adapter);
                            }
                        });
                    }).start();
                }
            } else {
                LoadingDialog.hide();
                ToastUtil.show(this, json.optString("msg"));
            }
        } catch (Exception e) {
            // On any parse failure, the response's msg is shown when it can be read.
            LoadingDialog.hide();
            AlertDialogUtil.showError(this, object instanceof JSONObject ? ((JSONObject) object).optString("msg") : e.getMessage());
            e.getMessage();
        }
    }

    @Override
    public void onFailture(Throwable e) {
        LoadingDialog.hide();
    }

    @Override
    public void onErrorStatus(boolean b) {
        LoadingDialog.hide();
    }

    // 初始化view视图
    private void initView() {
        rl_blacktop_left = (RelativeLayout) findViewById(R.id.rl_whitetop_left);
        tv_blacktop_title = (TextView) findViewById(R.id.tv_whitetop_title);
        gv_manage_scope = (GridView) findViewById(R.id.gv_manage_scope);
        tv_whitetop_right = (TextView) findViewById(R.id.tv_whitetop_right);
        tv_whitetop_right.setVisibility(View.VISIBLE);
        tv_whitetop_right.setText("确定");
        adapter = new MyAdapter();
        tv_blacktop_title.setText("经营范围");
        // A tap flips the colour at the tapped index between white and red, then redraws the grid
        // so getView inflates the matching layout.
        gv_manage_scope.setOnItemClickListener((view, view1, i, l) -> {
            String color = colorList.get(i);
            if ("white".equals(color)) {
                colorList.set(i,"red");
            } else if ("red".equals(color)) {
                colorList.set(i,"white");
            }
            adapter.notifyDataSetChanged();
        });
    }


    private void initEvent() {
        rl_blacktop_left.setOnClickListener(this);
        tv_whitetop_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back area and the confirm button both record the current picks as the result and
        // then finish.
        switch (view.getId()) {
            case R.id.rl_whitetop_left:
                closeActivity();
                finish();
                break;
            case R.id.tv_whitetop_right:
                closeActivity();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        closeActivity();
        super.onBackPressed();
    }

    private void closeActivity() {
        // Joins the names of red entries. Red at 0 and 2 with names A and C gives "A,C," and the
        // trim makes it "A,C". If nothing is red or the list never loaded, "ms" is empty.
        String fw = "";
        if (colorList != null){
            for (int i = 0; i< colorList.size();i++){
                if ("red".equals(colorList.get(i))){
                    fw += manageScopeEntityList.get(i).valuename+",";
                }
            }
            if (fw.length()>0){
                fw = fw.substring(0,fw.length()-1);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ms",fw);
        intent.putExtras(bundle);
        setResult(key,intent);
    }

    /**
     * 经营范围适配器
     */
    public class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // This reads the entry list, which is non-null only once the adapter has been attached
            // in onDataSuccess.
            return manageScopeEntityList.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            // The passed view is replaced by a fresh inflation on every call, so the layout
            // matches the entry's current colour.
            if ("white".equals(colorList.get(position))) {
                view = inflater.inflate(R.layout.item_gv_manage_scope_white, null);
            } else {
                view = inflater.inflate(R.layout.item_gv_manage_scope_red, null);
            }
            TextView textView = view.findViewById(R.id.tv_manage_scope);
            textView.setText(manageScopeEntityList.get(position).valuename);
            return view;
        }

        //获得元素
        @Override
        public Object getItem(int i) {
            return null;
        }

        //获得元素位置
        @Override
        public long getItemId(int i) {
            return 0;
        }
    }
}
