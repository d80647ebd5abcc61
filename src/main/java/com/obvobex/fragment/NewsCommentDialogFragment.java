/*
 * Shows a bottom-anchored, full-screen dialog that lists one article's comments page by page and
 * lets the user post a new comment. onCreateView reads the article id and starting count from the
 * arguments, wires the close, backdrop and send handlers, then loads page 1 through
 * NewsMaterialPresenter. Paging, pull-to-refresh and a successful post all funnel into
 * getNewsCommentList, which shares pageIndex, pageCount and commentCount with the posting path.
 * When the view is destroyed, the latest count is posted on the default EventBus as an
 * UpdateCommentCountEvent.
 */
package com.obvobex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.obvobex.adapter.NewsArticalCommentAdapter;
import com.obvobex.entity.UpdateCommentCountEvent;
import com.obvobex.presenter.NewsMaterialPresenter;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class NewsCommentDialogFragment extends AppCompatDialogFragment implements BasePresenterView {
    @BindView(R.id.text_comment_count)
    TextView textCommentCount;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.recy_comment)
    PullRecyclerViewWithStatusView recyComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.iv_send)
    ImageView ivSend;

    Unbinder unbinder;

    private String articleId;
    private NewsMaterialPresenter presenter;
    /**
     * 1-based page currently loaded; it only moves forward through the next-page listener and is
     * reset to 1 by onRefresh.
     */
    private int pageIndex = 1;
    /**
     * Overwritten with the result's getSize() on every non-empty page; the next-page listener asks
     * for more only while pageIndex is below it.
     */
    private int pageCount = 1;

    private NewsArticalCommentAdapter mDataAdapter;

    /**
     * Seeded from the arguments, bumped locally after a post, and replaced by the server total on
     * each successful load.
     */
    private int commentCount;

    public NewsCommentDialogFragment() {
    }

    /**
     * Values go into the arguments Bundle so the fragment can be recreated with them; the keys
     * must match those read in onCreateView.
     */
    public static NewsCommentDialogFragment newInstance(String articleId, int commentCount) {
        NewsCommentDialogFragment fragment = new NewsCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putInt("commentCount", commentCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not applied; the dialog
        // window's size and placement are set in onActivityCreated instead.
        View view = inflater.inflate(R.layout.fragment_news_comment, null);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (null != args) {
            articleId = args.getString("articleId");
            commentCount = args.getInt("commentCount");
        }
        presenter = new NewsMaterialPresenter(this);
        // The empty error consumer keeps an error in the click stream from reaching RxJava's
        // default handler.
        RxView.clicks(imageClose)
                .subscribe(o -> dismiss(), throwable -> {
                });
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment(v);
            }
        });
        initView();
        // The loading state stays up until the first response switches the list to content, empty
        // or error.
        recyComment.showLoading();
        getNewsCommentList();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so its window is available; the transparent background
        // with MATCH_PARENT in both directions lets the layout cover the whole screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the response callbacks null-check them
        // before use.
        unbinder.unbind();
        // Uses the field rather than any view, so posting after unbind is valid.
        EventBus.getDefault().post(new UpdateCommentCountEvent(commentCount));
    }

    private void initView() {
        recyComment.setOnRefreshListener(refreshLayout -> onRefresh());
        mDataAdapter = new NewsArticalCommentAdapter(getActivity());
        recyComment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyComment.setAdapter(mDataAdapter);
        // Ignored while a pull-to-refresh is running, so a page-1 reset and an appended page do
        // not overlap. Example: pageIndex 1 and pageCount 3 load page 2; at 3 of 3 the load-more
        // indicator is just closed.
        recyComment.setNextPageListener(view -> {
            if (recyComment.isSwipeLayoutRefreshing()) {
                return;
            } else {
                if (pageIndex < pageCount) {
                    pageIndex += 1;
                    getNewsCommentList();
                } else {
                    recyComment.finishLoadmore();
                }
            }
        });

        // Setting the raw type to the plain text class afterwards drops the multi-line flag from
        // what the keyboard sees, while setSingleLine(false) keeps the field wrapping, so the
        // keyboard can show an action key that the listener below handles.
        etComment.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        etComment.setSingleLine(false);
        etComment.setRawInputType(EditorInfo.TYPE_CLASS_TEXT);
        etComment.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                comment(view);
                return true;
            }
            return false;
        });
        // Shows the argument count until the first response supplies the server total.
        textCommentCount.setText(commentCount + "条评论");

    }

    private void getNewsCommentList() {
        // Page size is fixed at 10 per request.
        presenter.getNewsArticalCommentList(articleId, pageIndex, 10,
                article -> {
                    if (article.isSuccess()) {
                        // The empty state is shown only for an empty result on the first page.
                        if ((article.getResult() == null || article.getResult().getSize() == 0)
                                && pageIndex == 1 && recyComment != null) {
                            // Only called for an empty result on page 1; an empty later page
                            // leaves the list as it is.
                            recyComment.showEmpty("");
                        }
                        if (pageIndex == 1) {
                            // Clearing on page 1 makes a refresh replace the list instead of
                            // appending to it.
                            mDataAdapter.getListViewData().clear();
                        }
                        if (article.getResult() != null && article.getResult().getSize() > 0) {
                            pageCount = article.getResult().getSize();
                            mDataAdapter.getListViewData().addAll(article.getResult().getList());
                            mDataAdapter.notifyDataSetChanged();
                            if (recyComment != null) {
                                recyComment.finishLoading();
                            }
                        }
                        if (article.getResult() != null) {
                            // The server total overrides any local increment made after posting.
                            commentCount = article.getResult().getTotal();
                        }
                        if (textCommentCount != null) {
                            textCommentCount.setText(commentCount + "条评论");
                        }
                    }
                    if (recyComment != null) {
                        // Called even when isSuccess() is false, so the refresh spinner always
                        // stops.
                        recyComment.finishRefresh();
                    }

                },
                throwable -> {
                    // A failed later page rolls pageIndex back so the next scroll retries it
                    // (loading page 3 fails, so pageIndex returns to 2); a failure on page 1
                    // replaces the list with the error state.
                    if (recyComment != null && pageIndex > 1) {
                        pageIndex--;
                        recyComment.finishRefresh();
                    } else if (recyComment != null) {
                        recyComment.showError(throwable);
                    }
                });
    }

    public void onRefresh() {
        pageIndex = 1;
        getNewsCommentList();
    }

    @Override
    public void addDisposable(Disposable d) {

    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        if (getActivity() instanceof AppCompatActivity) {
            return (AppCompatActivity) getActivity();
        } else if (null == getActivity()) {
            throw new RuntimeException("Activity not attached");
        }
        return (AppCompatActivity) getActivity();
    }

    /**
     * view is either the send icon or the edit text; its context and window token are used for the
     * keyboard and toasts.
     */
    private void comment(View view) {
        // Only an empty string is rejected; whitespace-only text is sent as typed.
        if (TextUtils.isEmpty(etComment.getText().toString())) {
            Toast.makeText(getActivity(), "请输入评论内容，再进行评论！", Toast.LENGTH_LONG).show();
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the request is sent, so it is closed whatever the outcome.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        presenter.commentArticle(articleId, etComment.getText().toString(),
                article -> {
                    if (article.isSuccess()) {
                        Toast.makeText(view.getContext(), "评论成功！", Toast.LENGTH_LONG).show();
                        if (etComment != null) {
                            etComment.setText("");
                        }
                        // The local increment shows the new count at once; onRefresh then reloads
                        // page 1, whose server total replaces it.
                        commentCount += 1;
                        onRefresh();
                    } else {
                        Toast.makeText(view.getContext(), "评论失败！", Toast.LENGTH_LONG).show();
                    }
                },
                throwable -> {
                    Toast.makeText(view.getContext(), "评论失败！", Toast.LENGTH_LONG).show();
                });
    }
}
