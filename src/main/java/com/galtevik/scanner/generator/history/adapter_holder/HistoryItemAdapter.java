/*
 * Feeds the scan history list by keeping its own list of ScanHistoryRes rows and binding each one
 * through HistoryItemHolder. Every tap on a row goes to the single IRecyclerItemClickListener with
 * four things: the row position, a value, an action word and a type. The favorite, details and
 * delete taps read that value from the stored row. The share, copy and web taps instead read the
 * string that the holder stored as the tapped view's tag in setData, so setData has to run before
 * those listeners can fire.
 */
package com.galtevik.scanner.generator.history.adapter_holder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.models.ScanHistoryRes;

import java.util.ArrayList;
import java.util.List;

public class HistoryItemAdapter extends RecyclerView.Adapter<HistoryItemHolder> {


    /**
     * Package-visible backing list; addAllList and clear change its contents in place, and the
     * field is never reassigned.
     */
    List<ScanHistoryRes> list = new ArrayList<>();
    private IRecyclerItemClickListener listener;

    public HistoryItemAdapter(IRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HistoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryItemHolder holder, int position) {
        // Binding first lets the holder set the share, copy and web tags that the listeners below
        // read when tapped.
        holder.setData(list.get(position));
        holder.fevImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the live adapter position rather than the position from bind
                // time, because rows can shift after binding. NO_POSITION means the row is not
                // currently placed in the adapter, so the tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()).getId(), "fev", list.get(holder.getAdapterPosition()).getType());

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // A row tap sends the result text, not the id, under the action "details".
                listener.itemClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()).getResult(), "details", list.get(holder.getAdapterPosition()).getType());

            }
        });
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()).getId(), "delete", list.get(holder.getAdapterPosition()).getType());

            }
        });
        holder.itemView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Share, copy and web send the tag text that setData stored, and repeat the action
                // word in the type argument.
                listener.itemClickListener(holder.getAdapterPosition(), v.getTag().toString(), "share", "share");

            }
        });
        holder.itemView.findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClickListener(holder.getAdapterPosition(), v.getTag().toString(), "copy", "copy");

            }
        });
        holder.itemView.findViewById(R.id.iv_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClickListener(holder.getAdapterPosition(), v.getTag().toString(), "web", "web");

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAllList(List<ScanHistoryRes> list) {
        // Clearing first makes this a full replacement. The rows are copied into this adapter's
        // own list, so later changes to the caller's list object do not show here.
        this.list.clear();

        this.list.addAll(list);

        this.notifyDataSetChanged();

    }

    public void clear() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    public void changeFecBtnItem(int position) {
        // Flips the favorite flag on the stored row, and the full refresh rebinds the holder so
        // the star's selected state follows. The position must be within 0..size-1, or get throws.
        this.list.get(position).setFavorite(!this.list.get(position).isFavorite());
        notifyDataSetChanged();
    }

    public String getSelectedId(int position) {
        // Logs the id at error level, then returns it as text.
        Log.e("item_id",String.valueOf(list.get(position).getId()));
        return String.valueOf(list.get(position).getId());
    }
}
