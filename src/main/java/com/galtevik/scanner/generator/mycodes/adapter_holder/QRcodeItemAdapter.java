/*
 * Shows a list of saved code items in a RecyclerView and turns taps on each row into string-tagged
 * actions for one listener. `addAllItem` replaces the whole list and `clear` empties it, each
 * followed by a full refresh. On every bind the holder fills the row, the favorite icon's selected
 * state is set from the item, and click listeners are attached that read the row's current
 * position at tap time before calling the listener.
 */
package com.galtevik.scanner.generator.mycodes.adapter_holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.models.ItemsRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the saved-codes list; all taps go through
 * `IRecyclerItemClickListener.itemClickListener(position, id, action, extra)`.
 */
public class QRcodeItemAdapter extends RecyclerView.Adapter<QRcodeItemHolder> {
    /**
     * Backing list owned by this adapter; it is replaced in place by `addAllItem`, so callers'
     * lists are copied into it, not kept.
     */
    List<ItemsRes> list = new ArrayList<>();
    private IRecyclerItemClickListener listener;

    public QRcodeItemAdapter(IRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public QRcodeItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with `attachToRoot` false because RecyclerView attaches each row itself.
        return new QRcodeItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qr_code_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QRcodeItemHolder holder, int position) {

        holder.setData(list.get(position));
        // Selected state of the favorite icon mirrors `isFavorite()`, so toggling a favorite shows
        // only after the item changes and the row is rebound.
        holder.itemView.findViewById(R.id.iv_fev).setSelected(list.get(position).isFavorite());
        // Listeners are set anew on each bind, replacing those from the row's previous item, since
        // holders are reused.
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, as the bound `position` can be stale after items
                // move or are removed.
                int position = holder.getAdapterPosition();
                // `NO_POSITION` means the row is being removed or not yet laid out, so the click
                // is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(position, list.get(position).getId(), "delete", "");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Only the details action sends the item's type as the fourth argument; the other
                // id-based actions send an empty string.
                listener.itemClickListener(position, list.get(position).getId(), "details", list.get(position).getType());
            }
        });
        holder.itemView.findViewById(R.id.iv_fev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(position, list.get(position).getId(), "fev_unfev", "");

            }
        });
        holder.itemView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Share, copy and web send the clicked view's tag text as the second argument
                // instead of the item id, and repeat the action name as the fourth.
                listener.itemClickListener(position, v.getTag().toString(), "share", "share");

            }
        });
        holder.itemView.findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                listener.itemClickListener(position, v.getTag().toString(), "copy", "copy");

            }
        });
        holder.itemView.findViewById(R.id.iv_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                listener.itemClickListener(position, v.getTag().toString(), "web", "web");

            }
        });
        holder.itemView.findViewById(R.id.qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // A tap on the code image sends the `image` action with the item id.
                listener.itemClickListener(position, list.get(position).getId(), "image", "");

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Clears before adding, so the list shows exactly `items`; a null `items` throws from `addAll`
     * after the list has already been emptied.
     */
    public void addAllItem(List<ItemsRes> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving no rows.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
