/*
 * Turns a list of ScanHistoryRes into rows drawn by HistoryItemHolder from history_item_layout.
 * Every tap becomes one call to the IRecyclerItemClickListener, with a position, a value, an
 * action word and a type. Favorite, row and delete taps read the item from list at the current
 * position, while share, copy and web pass the string tag stored on the tapped button. Methods
 * that change the list call notifyDataSetChanged afterwards.
 */
package com.galtevik.scanner.generator.favorite.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.history.adapter_holder.HistoryItemHolder;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.models.ScanHistoryRes;

import java.util.ArrayList;
import java.util.List;

public class FavoriteItemAdapter extends RecyclerView.Adapter<HistoryItemHolder> {

    private final IRecyclerItemClickListener listener;
    /**
     * The adapter owns this list; addAllList copies into it rather than keeping the caller's list.
     */
    List<ScanHistoryRes> list = new ArrayList<>();

    public FavoriteItemAdapter(IRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HistoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false));
    }

    @Override

    public void onBindViewHolder(HistoryItemHolder holder, int position) {
        // Every bind replaces the six listeners, and each handler looks up the position when
        // tapped rather than capturing position.
        holder.setData(list.get(position));
        holder.fevImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at click time keeps a row that moved after binding mapped
                // to the right item; NO_POSITION, returned while updates are pending, makes the
                // tap do nothing.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // Favorite and delete taps pass the item id, while a row tap passes getResult
                // instead.
                listener.itemClickListener(pos, list.get(pos).getId(), "fev", list.get(pos).getType());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(pos, list.get(pos).getResult(), "details", list.get(pos).getType());
            }
        });
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(pos, list.get(pos).getId(), "delete", list.get(pos).getType());
            }
        });
        holder.itemView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Share, copy and web use the button tag instead of the list and have no
                // NO_POSITION check; a button without a tag makes toString throw
                // NullPointerException.
                listener.itemClickListener(pos, v.getTag().toString(), "share", "share");
            }
        });
        holder.itemView.findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                listener.itemClickListener(pos, v.getTag().toString(), "copy", "copy");
            }
        });
        holder.itemView.findViewById(R.id.iv_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                listener.itemClickListener(pos, v.getTag().toString(), "web", "web");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears before copying, so passing this adapter's own list object leaves it empty.
     */
    public void addAllList(List<ScanHistoryRes> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Flips the stored flag in place; adapterPosition must lie within the list, or get throws
     * IndexOutOfBoundsException.
     */
    public void changeFecBtnItem(int adapterPosition) {
        list.get(adapterPosition).setFavorite(!list.get(adapterPosition).isFavorite());
        notifyDataSetChanged();
    }

    /**
     * Logs the id at error level under the tag item_id, then returns it as a string.
     */
    public String getSelectedId(int pos) {
        Log.e("item_id", String.valueOf(list.get(pos).getId()));
        return String.valueOf(list.get(pos).getId());
    }
}
