/*
 * Binds a list the caller keeps to RecyclerView rows: onCreateViewHolder inflates getLayoutId()
 * for each row, onBindViewHolder passes that row's item to createHolder, and createHolder fills
 * the row through ViewHolder's chained setText and setPic.
 */
package com.syberix.qifan.util.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * RecyclerView adapter over a list the caller keeps: each row is inflated from getLayoutId() and
 * filled by createHolder.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's own list, so later changes to it appear only after the
     * caller calls a notify method.
     */
    protected final List<T> dataList;

    public BaseAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public abstract int getLayoutId();

    public abstract void createHolder(ViewHolder holder, T item, int position);

    /**
     * Adds a page of items; what the second argument means is up to the subclass.
     */
    public abstract void addAll(List<T> list, int code);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the parent; RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        createHolder(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder setText(int viewId, CharSequence text) {
            TextView textView = itemView.findViewById(viewId);
            textView.setText(text);
            return this;
        }

        public ViewHolder setPic(int viewId, String url) {
            ImageView imageView = itemView.findViewById(viewId);
            // Glide is given the application context, so the load is not tied to the page's
            // lifecycle.
            Glide.with(Utils.getApp()).load(url).into(imageView);
            return this;
        }
    }
}
