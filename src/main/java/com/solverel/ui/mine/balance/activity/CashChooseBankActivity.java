/*
 * Lets the user pick a bank for a withdrawal and returns its name to the caller. getData asks the
 * presenter for the bank list once in onCreate. It turns each entry into a PinYinModel holding a
 * display name, an icon URL and the pinyin, and stores them in dataList. The adapter always draws
 * from dataNameList, a second list that filterBank rebuilds from dataList on each keystroke or
 * search-button tap and then sorts with the pinyin comparator. Tapping a row sets RESULT_OK with
 * the bank name under the extra "bank" and finishes.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.ui.mine.balance.bean.SelectBank;
import com.calnora.entity.PinYinModel;
import com.calnora.util.PinYinUtil;
import com.calnora.util.PinyinModelComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择提现银行
 */

public class CashChooseBankActivity extends BasePresenterActivity {
    private RecyclerView mRecyclerView;
    private DataAdapter dataAdapter;
    private boolean isRefreshing;

    /**
     * Holds the full bank list from the server. Only getData fills it, and it is never shown
     * directly.
     */
    private List<PinYinModel> dataList = new ArrayList<>();

    private UserPresentation.Presenter presenter;
    private int pageIndex = 1;
    private View noResult;
    /**
     * Holds the rows actually shown. The adapter's count and positions refer to this list, so any
     * change to it must be followed by notifyDataSetChanged.
     */
    private List<PinYinModel> dataNameList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserPresenter(this);
        setContentView(R.layout.activity_cash_choosebank);
        WindowsUtil.setTitleCompat(this, "选择银行");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        noResult = findViewById(R.id.bank_noresult);
        mRecyclerView = findViewById(R.id.choose_bank_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new DataAdapter();

        mRecyclerView.setAdapter(dataAdapter);

        choose_bank_edittext = findViewById(R.id.choose_bank_edittext);
        choose_bank_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, so typing each character rebuilds and
                // re-sorts the visible list.
                filterBank(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.tv_title_btn).setOnClickListener(v -> filterBank(choose_bank_edittext.getText().toString().trim()));
        getData();

    }
    private PinyinModelComparator pinyinComparator = new PinyinModelComparator();
    private void filterBank(String filterStr){
        // An empty or blank query restores the whole list and hides the no-result view.
        if (TextUtils.isEmpty(filterStr.trim())) {
            dataNameList.clear();
            dataNameList.addAll(dataList);
            noResult.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            dataNameList.clear();
            for (PinYinModel sortModel : dataList) {
                String name = sortModel.text;
                // A bank matches when the query occurs anywhere in its name or starts its pinyin.
                // For the query "ab", pinyin "abc" matches, but pinyin "cab" matches only if the
                // name contains "ab".
                if (name.indexOf(filterStr.toString()) != -1 || sortModel.pinyin.startsWith(filterStr.toString())) {
                    dataNameList.add(sortModel);
                }
            }

            if (dataNameList.size() == 0) {
                noResult.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                noResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

        }

        // 根据a-z进行排序
        Collections.sort(dataNameList, pinyinComparator);
        dataAdapter.notifyDataSetChanged();
    }
    // 数据排序
    private void handleBankAdapter(){
        // 根据a-z进行排序
        Collections.sort(dataList, pinyinComparator);

        // Copies the sorted full list into the visible list, so the screen starts unfiltered.
        int len=dataList.size();
        for (int i=0;i<len;i++){
            dataNameList.add(dataList.get(i));
        }
        dataAdapter.notifyDataSetChanged();
    }

    private class DataAdapter extends RecyclerView.Adapter {
        private class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;
            private TextView title;
            private View ll_choose_bank;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.bank_icon);
                title = itemView.findViewById(R.id.choose_bank_name);
                ll_choose_bank = itemView.findViewById(R.id.ll_choose_bank);


            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates this inner ViewHolder.
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.title.setText(dataNameList.get(position).text);
            ImageUtil.displayImage(CashChooseBankActivity.this, dataNameList.get(position).url, mHolder.imageView);
            // The position captured at bind time indexes dataNameList when the row is tapped. The
            // chosen name goes back to the caller under the "bank" extra with RESULT_OK.
            mHolder.ll_choose_bank.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("bank", dataNameList.get(position).text);
                setResult(RESULT_OK, intent);
                finish();
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent keeps the item root's layout width and height
            // attributes.
            return new ViewHolder(LayoutInflater.from(CashChooseBankActivity.this).inflate(R.layout.item_choose_bank, parent, false));
        }

        @Override
        public int getItemCount() {
            return dataNameList.size();
        }
    }

    private EditText choose_bank_edittext;


    /**
     * 获取银行数据
     */
    private void getData() {
        isRefreshing = true;
        // The first callback handles a server response and the second a request error; both hide
        // the loading dialog.
        presenter.selectBank((BaseResponse<List<SelectBank>> response) -> {
            LoadingDialog.hide();
            if (response.isSuccess()) {
                List<SelectBank> selectBanks = response.getResult();
                // Each bank becomes one PinYinModel, kept in server order until handleBankAdapter
                // sorts the list.
                int len=selectBanks.size();
                for (int i=0;i<len;i++){
                    PinYinModel bankInfo = new PinYinModel();
                    bankInfo.text=selectBanks.get(i).getValuename();
                    // The icon URL is the fixed host prefix followed by the path from the server.
                    bankInfo.url="https://f.solverel.com/"+selectBanks.get(i).getPath();
                    String chars = PinYinUtil.getpinyin(bankInfo.text);
                    // sortLetter is the first character of the pinyin: for "abc" it is "a". A null
                    // or empty pinyin leaves it unset.
                    if(null!=chars && chars.length()==1){
                        bankInfo.sortLetter=chars;
                    }else if(null!=chars && chars.length()>1){
                        bankInfo.sortLetter=chars.subSequence(0,1).toString();
                    }
                    bankInfo.pinyin=chars;
                    dataList.add(bankInfo);
                }
                // 数据请求成功，进行数据处理
                handleBankAdapter();
            } else {
                // On a failed response dataList stays empty, so the list shows nothing and only
                // the message appears.
                ToastUtil.show(CashChooseBankActivity.this, response.getMsg());
            }
        }, e -> {
            // A transport error only hides the dialog. No message is shown and the list stays
            // empty.
            LoadingDialog.hide();
            isRefreshing = false;
        });
    }
}
