// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that binds items to views through convert() and hands item, child and long clicks
 * to the listeners set on it.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;

    public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout headerLayout, footerLayout;
    private FrameLayout emptyLayout;
    private int emptyLayoutResId;
    private com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        if (mData.size() == 1) notifyDataSetChanged(); // the first row takes the empty view's place
        else notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        // Redraws the whole list, where the library notifies only the removed row and the range of
        // rows after it.
        notifyDataSetChanged();
    }

    /**
     * Only sets the adapter. The library also keeps the RecyclerView for later calls and throws
     * when one is bound twice.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) headerLayout = stack(header.getContext());
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) footerLayout = stack(footer.getContext());
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static LinearLayout stack(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public int getHeaderLayoutCount() {
        // A header is hidden whenever the empty view shows. The library can keep the header above
        // the empty view when asked to, and this stub has no such option.
        return headerLayout == null || isEmptyShown() ? 0 : 1;
    }

    /** The layout is inflated into the bound RecyclerView when the list is shown with no data. */
    public void setEmptyView(int layoutResId) {
        // Only the id is kept, and no bound RecyclerView is needed at this point. The library, by
        // contrast, throws here when none is bound.
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        emptyLayout = wrapEmptyView(emptyView);
        notifyDataSetChanged();
    }

    private static FrameLayout wrapEmptyView(View emptyView) {
        FrameLayout layout = new FrameLayout(emptyView.getContext());
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(emptyView);
        return layout;
    }

    private boolean isEmptyShown() {
        return (emptyLayout != null || emptyLayoutResId != 0) && mData.isEmpty();
    }

    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public com.chad.library.adapter.base.listener.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) return 1;
        return getHeaderLayoutCount() + mData.size() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) return EMPTY_VIEW;
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        return index < mData.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            View stack = viewType == HEADER_VIEW ? headerLayout : footerLayout;
            if (stack.getParent() != null) ((ViewGroup) stack.getParent()).removeView(stack);
            holder = createBaseViewHolder(stack);
        } else if (viewType == EMPTY_VIEW) {
            if (emptyLayout == null) {
                // inflated while the list lays out: no change notice then
                emptyLayout = wrapEmptyView(LayoutInflater.from(mContext).inflate(emptyLayoutResId, parent, false));
            } else if (emptyLayout.getParent() != null) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            holder = createBaseViewHolder(emptyLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindViewClickListener(holder);
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(K holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) onItemClickListener.onItemClick(this, v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            return onItemLongClickListener != null && position >= 0
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type != HEADER_VIEW && type != FOOTER_VIEW && type != EMPTY_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }
}
