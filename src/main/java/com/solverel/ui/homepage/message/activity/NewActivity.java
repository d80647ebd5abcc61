/*
 * Message centre screen. It lists message categories from the server, and tapping a row opens the
 * matching detail screen. After each successful load it logs into the Hyphenate chat client and
 * shows a conversation list fragment. The category list is fetched in onResume rather than
 * onCreate, so it reloads every time the screen returns to the foreground. The create flag is set
 * in onCreate and cleared in onStop and onDestroy, and it lets the asynchronous login callback
 * skip the fragment transaction once the activity has stopped.
 */
package com.solverel.ui.homepage.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.solverel.R;
import com.solverel.chat.ConversationListFragment;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.okhttp.formvp.presentaion.NewsPresentation;
import com.solverel.common.okhttp.formvp.presenter.NewsPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.homepage.message.adapter.NewAdapter;
import com.obvobex.activity.NewsMaterialMsgActivity;
import com.umeng.analytics.MobclickAgent;

public class NewActivity extends BasePresenterActivity implements View.OnClickListener, IEventBus {

    /**
     * 返回
     */
    @BindView(R.id.top_back)
    RelativeLayout topBack;//返回

    @BindView(R.id.new_listview)
    MyListView newListView;

    private NewAdapter adapter;
    private NewsPresentation.Presenter presenter;
    /**
     * True only from onCreate until the first onStop or onDestroy; the chat login success callback
     * checks it.
     */
    private boolean create;
    /**
     * Created once in onCreate and reused by every later replace transaction.
     */
    private ConversationListFragment chatFragment;
    @BindView(R.id.tstatus_view)
    TStatusView tstatusView;

    public static void open(Context context) {
        Intent intent = new Intent(context, NewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        ButterKnife.bind(this);
        create=true;
        presenter = new NewsPresenter(this);
        WindowsUtil.setTitleCompat(this, "我的消息");
        tstatusView.showLoading();
        initEvent();

        chatFragment = new ConversationListFragment();

        // The adapter is attached to the list only after a successful load in getNewsList.
        adapter = new NewAdapter(this);
        newListView.setOnItemClickListener((parent, view, position, id) -> {
            // Each row's value is parsed as an integer code that picks the target screen. Codes 1
            // and 3 open New_OrderActivity, and codes 2 and 4 open NewsSystemActivity. The code is
            // passed as the "which" extra, which those screens use to choose their title and
            // request type.
            switch (Integer.valueOf(adapter.getList().get(position).getValue())){
                case 1:
                    MobclickAgent.onEvent(this, "new_order");
                    Intent newOrderI=new Intent(this,New_OrderActivity.class);
                    newOrderI.putExtra("which","1");
                    startActivity(newOrderI);
                    break;
                case 2:
                    MobclickAgent.onEvent(this, "new_system");
                    Intent orderI=new Intent(this, NewsSystemActivity.class);
                    orderI.putExtra("which","2");
                    startActivity(orderI);
                    break;
                case 3:
                    MobclickAgent.onEvent(this, "new_order");
                    Intent orderI3=new Intent(this, New_OrderActivity.class);
                    orderI3.putExtra("which","3");
                    startActivity(orderI3);
                    break;
                case 4:
                    MobclickAgent.onEvent(this, "new_system");
                    Intent orderI4=new Intent(this, NewsSystemActivity.class);
                    orderI4.putExtra("which","4");
                    startActivity(orderI4);
                    break;
                case 5:
                    MobclickAgent.onEvent(this, "new_ttnews");
                    TTNewsSystemActivity.open(this);
                    break;
                case 6:
                    MobclickAgent.onEvent(this, "new_coupon_news");
                    CouponNewsActivity.open(this);
                    break;
                case 8:
                    startActivity(new Intent(this, NewsMaterialMsgActivity.class));//素材消息
                    break;
                // A code with no case, such as 7, is ignored.
                default:
                    break;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here makes a chat login that finishes after the screen is hidden skip
        // its fragment transaction.
        create=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        create=false;
    }

    private void initEvent() {
        topBack.setOnClickListener(this);
    }

    private void getNewsList() {
        presenter.loadMsgList(ConnecStatusUtils.getAndroidId(getCurrentActivity()), response -> {
            tstatusView.finish();
            if (response.isSuccess()) {
                // The list is replaced rather than appended to, because this runs on every
                // onResume.
                if (adapter.getList() != null) {
                    adapter.getList().clear();
                    adapter.getList().addAll(response.getResult());
                    for(int i=0;i<adapter.getList().size();i++){
                        // Rows with this name are dropped. i is stepped back after each removal so
                        // the element shifted into slot i is still checked. Example: removing
                        // index 2 of five items moves the old index 3 to index 2, and i-- makes
                        // the loop test index 2 again.
                        if("天天商学院".equals(adapter.getList().get(i).getValuename())){
                            adapter.getList().remove(i);
                            i--;
                        }
                    }
                }
                newListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Chat login starts only after the category list loads successfully, so a failed
                // list request also leaves out the conversation list.
                initChat();

            } else {
                ToastUtil.show(response.getMsg());
            }
        }, throwable -> {
            tstatusView.showError(throwable);
            Log.e(TAG, "error", throwable);
        });
    }

    private void initChat(){
        if(FastData.isLogin()) {
            // The chat user name and password come from shared preferences with empty-string
            // defaults. Concatenating them onto "" turns the stored objects into strings.
            EMClient.getInstance().login("" + SharedPreferencesUtil.getData(getCurrentActivity(), SharedPreferencesCommon.STOREIM, ""), ""
                            + SharedPreferencesUtil.getData(getCurrentActivity(), SharedPreferencesCommon.EMCHAT, ""),
                    new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // The login result can arrive after the activity has stopped;
                            // returning early avoids committing a fragment then.
                            if(!create)return;
                            SharedPreferencesUtil.saveData(getApplicationContext(), SharedPreferencesCommon.CHATISLOGIN, true);
                            chatFragment.setArguments(getIntent().getExtras());
                            // commitAllowingStateLoss lets the transaction run even after the
                            // activity's state has been saved, at the cost of losing it if that
                            // state is restored.
                            getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commitAllowingStateLoss();
                        }

                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.show("登录环信失败");
                        }

                        @Override
                        public void onProgress(int i, String s) {


                        }
                    });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the categories, and each successful reload repeats the chat login.
        getNewsList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }
}
