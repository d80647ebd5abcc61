package com.calnora.vin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.entity.BaseItemHeader;
import com.calnora.vin.listener.CheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticky group title over a list: the title of the first visible item's group (items of a group
 * share a tag) stays at the top, and the next group's title pushes it out. When scrolling brings
 * another group to the top, the check listener gets that group's index (its tag as a number) with
 * false; setCurrentTag records a group chosen elsewhere so that it is not reported back.
 */
public class ItemHeaderDecoration<T extends BaseItemHeader> extends RecyclerView.ItemDecoration {

    private static String currentTag = "0";

    private final Context context;
    private List<T> data = new ArrayList<>();
    private CheckListener checkListener;
    private View titleView;
    private int titlePosition = -1;

    public ItemHeaderDecoration(Context context, List<T> data) {
        this.context = context;
        setData(data);
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
        titlePosition = -1;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    /**
     * The title drawn for the group of the item at position: its head title on the group title
     * row's layout.
     */
    public View getTitleView(int position, RecyclerView recyclerView) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vin_maintain_second_header_level, recyclerView, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(data.get(position).getHeadTitle());
        return view;
    }

    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        View firstChild = manager.findViewByPosition(position);
        if (position < 0 || position >= data.size() || firstChild == null) return;

        if (titleView == null || titlePosition != position) {
            titleView = getTitleView(position, parent);
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            titleView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            titleView.layout(0, 0, width, titleView.getMeasuredHeight());
            titlePosition = position;
        }
        String tag = data.get(position).getTag();
        int titleHeight = titleView.getMeasuredHeight();
        // The last item of a group pushes the title up as the next group's title arrives.
        int offset = 0;
        if (position + 1 < data.size() && !TextUtils.equals(tag, data.get(position + 1).getTag()) && firstChild.getBottom() < titleHeight) {
            offset = firstChild.getBottom() - titleHeight;
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        titleView.draw(c);
        c.restore();

        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            if (checkListener != null && tag != null) {
                try {
                    final int group = Integer.parseInt(tag);
                    // Reported after drawing, since the listener may change other views.
                    parent.post(() -> checkListener.check(group, false));
                } catch (NumberFormatException e) {
                    // A tag that is not a group index has nothing to report.
                }
            }
        }
    }
}
