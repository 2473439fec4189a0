/*
 * The data list drives both the row count and what each row shows. onCreateViewHolder inflates a
 * row and keeps its binding in a RecordHolder, and onBindViewHolder gives that binding the result
 * at the row's position.
 */
package com.quanefen.hardwarethree.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NetResultBinding;

import com.quanefen.hardwarethree.bean.NetResultBean;

import java.util.ArrayList;
import java.util.List;

import jun.phhardware.util.R;

/**
 * Lists saved speed test results, one item_net_record row per result, bound through NetResultBinding.
 */
public class NetRecordAdapter extends RecyclerView.Adapter<NetRecordAdapter.RecordHolder> {
    /**
     * Never null: it starts empty, and setNewData replaces null with a new empty list.
     */
    public List<NetResultBean> data = new ArrayList<>();

    /**
     * Replaces the shown results; null shows none.
     */
    public void setNewData(List<NetResultBean> results) {
        // The caller's list is kept by reference, not copied, so later edits to it only show after
        // another notify call.
        data = results == null ? new ArrayList<>() : results;
        // Refreshes every row, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; adding a view that
        // already has a parent throws.
        NetResultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_net_record, parent, false);
        return new RecordHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        // Variable id 9 is the netResult variable of item_net_record.
        holder.binding.setVariable(9, data.get(position));
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind only sets a variable, with no view lookups.
         */
        public final NetResultBinding binding;

        public RecordHolder(NetResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
