/*
 * Adapts a flat list into ViewPager pages, each page a fresh RecyclerView grid. instantiateItem
 * gives each page an inner PageAdapter that covers one slice of the list. That adapter maps its
 * local indices back to whole-list positions for onBindView and for clicks.
 */
package com.solverel.common.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solverel.common.views.recyleview.RecyclerViewHolder;

import java.util.List;

/**
 * ViewPager adapter that splits a list into pages of pageSize items, each page a grid of columns
 * columns. Every item inflates getLayoutId() and is bound by onBindView with its position in the
 * whole list.
 */
public abstract class RVAdapter<T> extends PagerAdapter {

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerViewHolder holder, int position, T object);
    }

    protected final Context context;
    private final List<T> list;
    private final int pageSize;
    private final int columns;
    private OnItemClickListener<T> onItemClickListener;

    /**
     * pageSize must be positive, because getCount and instantiateItem divide and multiply by it.
     */
    public RVAdapter(Context context, List<T> list, int pageSize, int columns) {
        this.context = context;
        this.list = list;
        this.pageSize = pageSize;
        this.columns = columns;
    }

    protected abstract int getLayoutId();

    protected abstract void onBindView(RecyclerViewHolder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // Ceiling division; for example, 10 items with pageSize 4 gives 9/4+1 = 3 pages, and an
        // empty list gives none.
        return list.isEmpty() ? 0 : (list.size() - 1) / pageSize + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        // The slice starts at page*pageSize. The last page may be short: for 10 items, page 2
        // starts at 8 and holds min(4, 2) = 2.
        recyclerView.setAdapter(new PageAdapter(page * pageSize, Math.min(pageSize, list.size() - page * pageSize)));
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int page, Object object) {
        container.removeView((View) object);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private final int start;
        private final int count;

        PageAdapter(int start, int count) {
            this.start = start;
            this.count = count;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, int index) {
            // Converts the index within the page to a whole-list position.
            final int position = start + index;
            onBindView(holder, position, list.get(position));
            // The listener field is read at click time, so a listener set after the pages exist
            // still receives clicks.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(holder, position, list.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
