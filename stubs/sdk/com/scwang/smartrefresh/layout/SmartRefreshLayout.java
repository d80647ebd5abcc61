// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): hosts one content view between an optional header and footer, follows the pull gestures and calls the refresh and load-more listeners.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Children: a view implementing RefreshHeader goes above the content, one implementing
 * RefreshFooter below it, and the first other child is the content. Pulling the content down at
 * its top beyond the header height starts a refresh; pulling it up at its end beyond the footer
 * height starts a load. The content, header and footer move together by the pulled distance.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The content follows the finger at this rate. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;
    private static final int DEFAULT_HEIGHT_DP = 60;

    /**
     * Headers are initialised with a kernel that has no operations, unlike the library, whose
     * kernel lets a header move the spinner and reach the layout.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final int touchSlop;
    private final int defaultHeight;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int headerHeight;
    private int footerHeight;
    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int spinner;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean loadmoreFinished;
    private RefreshState state = RefreshState.None;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private float downY;
    private float downX;
    private int dragStartSpinner;
    private boolean dragging;
    /** The current drag pulls the header (true) or the footer (false). */
    private boolean draggingDown;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = () -> {
        // Auto load-more: the content was scrolled to its end by the user.
        if (enableAutoLoadmore && canLoad() && !loadmoreFinished && animator == null && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            animateSpinner(-footerHeight(), this::startLoadmore);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to ViewGroup: the library's own layout attributes (such as whether
     * refresh or load-more is on, the drag rate and the header height) are ignored by this stub.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
                getResources().getDisplayMetrics());
    }

    private void findChildren() {
        header = null;
        footer = null;
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            } else {
                // Header and footer take their own height, or their content's when wrapping.
                int childHeight = child.getLayoutParams().height;
                int heightSpec = childHeight >= 0 ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                        LayoutParams.MATCH_PARENT), heightSpec);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null) {
            MarginLayoutParams params = (MarginLayoutParams) content.getLayoutParams();
            int contentTop = top + params.topMargin + spinner;
            content.layout(left + params.leftMargin, contentTop, left + params.leftMargin + content.getMeasuredWidth(),
                    contentTop + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            int height = view.getMeasuredHeight();
            view.layout(left, top + spinner - height, left + view.getMeasuredWidth(), top + spinner);
            if (height != headerHeight) {
                headerHeight = height;
                // extendHeight is passed as the header height itself, and drag caps the pull at
                // twice that height, where the library derives the extend height and the cap from
                // its maximum drag rate setting.
                header.onInitialized(kernel, height, height);
            }
        }
        if (footer != null) {
            View view = footer.getView();
            footerHeight = view.getMeasuredHeight();
            view.layout(left, bottom + spinner, left + view.getMeasuredWidth(), bottom + spinner + footerHeight);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Pulls are seen only through touch events dispatched here, unlike the library, which also
     * implements Android's nested-scrolling parent and child interfaces.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                super.dispatchTouchEvent(event);
                // The gesture stays with this layout even if no child wants it, to see the pull.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && animator == null && content != null
                        && (dy > touchSlop && canRefresh() && !content.canScrollVertically(-1)
                        || dy < -touchSlop && canLoad() && !content.canScrollVertically(1))) {
                    dragging = true;
                    draggingDown = dy > 0;
                    downY = event.getY();
                    dragStartSpinner = spinner;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    drag(dragStartSpinner + (event.getY() - downY) * DRAG_RATE, event.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canRefresh() {
        return enableRefresh && state == RefreshState.None;
    }

    private boolean canLoad() {
        return enableLoadmore && state == RefreshState.None;
    }

    private int headerHeight() {
        return header != null && headerHeight > 0 ? headerHeight : defaultHeight;
    }

    private int footerHeight() {
        return footer != null && footerHeight > 0 ? footerHeight : defaultHeight;
    }

    private void drag(float offset, float dx) {
        if (draggingDown) {
            int value = (int) Math.max(Math.min(offset, 2 * headerHeight()), 0);
            setState(value >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (header != null && header.isSupportHorizontalDrag() && getWidth() > 0) {
                header.onHorizontalDrag(dx / getWidth(), (int) dx, getWidth());
            }
            moveSpinner(value);
        } else {
            int value = (int) Math.max(Math.min(offset, 0), -2 * footerHeight());
            boolean release = value <= -footerHeight() && !loadmoreFinished;
            setState(release ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            moveSpinner(value);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            if (header != null) {
                header.onRefreshReleased(this, headerHeight(), headerHeight());
            }
            animateSpinner(headerHeight(), this::startRefresh);
        } else if (state == RefreshState.ReleaseToLoad) {
            animateSpinner(-footerHeight(), this::startLoadmore);
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, headerHeight(), headerHeight());
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderStartAnimator(header, headerHeight(), headerHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    /**
     * The footer hears of the load only through onStateChanged; the library also tells its footer
     * of pulling, of the start of loading and of its end through callbacks that this stub lacks.
     */
    private void startLoadmore() {
        setState(RefreshState.Loading);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterStartAnimator(footer, footerHeight(), footerHeight());
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadmore(this);
        }
    }

    /** Moves content, header and footer to value and reports the new position. */
    private void moveSpinner(int value) {
        int old = spinner;
        spinner = value;
        int delta = value - old;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        if (value > 0 || old > 0) {
            float percent = (float) value / headerHeight();
            if (header != null) {
                if (dragging) {
                    header.onPullingDown(percent, value, headerHeight(), headerHeight());
                } else {
                    header.onReleasing(percent, value, headerHeight(), headerHeight());
                }
            }
            if (multiPurposeListener != null) {
                if (dragging) {
                    multiPurposeListener.onHeaderPulling(header, percent, value, headerHeight(), headerHeight());
                } else {
                    multiPurposeListener.onHeaderReleasing(header, percent, value, headerHeight(), headerHeight());
                }
            }
        }
        if ((value < 0 || old < 0) && multiPurposeListener != null) {
            float percent = (float) -value / footerHeight();
            if (dragging) {
                multiPurposeListener.onFooterPulling(footer, percent, -value, footerHeight(), footerHeight());
            } else {
                multiPurposeListener.onFooterReleasing(footer, percent, -value, footerHeight(), footerHeight());
            }
        }
        invalidate();
    }

    /** Animates the spinner to target, then runs end (unless another animation took over). */
    private void animateSpinner(int target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == target) {
            end.run();
            return;
        }
        ValueAnimator next = ValueAnimator.ofInt(spinner, target);
        next.setDuration(ANIMATION_DURATION);
        next.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue()));
        next.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                }
                if (!cancelled) {
                    end.run();
                }
            }
        });
        animator = next;
        next.start();
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, oldState, newState);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        relayoutContent();
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int delay = header != null ? header.onFinish(this, true) : 0;
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, true);
            }
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(delay, 0));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        relayoutContent();
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(footer, true);
            }
            animateSpinner(0, () -> setState(RefreshState.None));
        }
        return this;
    }

    /** What a refresh or load brought may change the content's size: it is measured and laid out anew. */
    private void relayoutContent() {
        if (content != null) {
            content.requestLayout();
        }
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        return setLoadmoreFinished(true);
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setLoadmoreFinished(false);
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        if (footer != null) {
            footer.setLoadmoreFinished(finished);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        animateSpinner(headerHeight(), this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new MarginLayoutParams(params);
    }
}
