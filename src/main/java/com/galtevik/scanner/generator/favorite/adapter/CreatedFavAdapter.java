/*
 * Feeds a RecyclerView with ItemsRes rows and forwards each tap on a row or its icons to the
 * listener as a position, a value and an action string. The adapter owns its list; addAllList
 * replaces it as a whole and clear empties it, each followed by a full redraw. Star, details and
 * delete taps send the row's id, while share, copy and web send the tapped view's tag text.
 */
package com.galtevik.scanner.generator.favorite.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.models.ItemsRes;

import java.util.ArrayList;
import java.util.List;

public class CreatedFavAdapter extends RecyclerView.Adapter<CreatedFavHolder> {
    private IRecyclerItemClickListener listener;
    /**
     * Rows in display order; row n on screen is list.get(n).
     */
    List<ItemsRes> list;

    public CreatedFavAdapter(IRecyclerItemClickListener listener) {
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public CreatedFavHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false);
        return new CreatedFavHolder(view);
    }

    @Override
    public void onBindViewHolder(CreatedFavHolder holder, int position) {
        holder.setData(list.get(position));
        // Listeners are set on each bind and read the position at click time, so a recycled holder
        // reports its current row; NO_POSITION, returned while a layout change is pending, makes
        // the tap do nothing.
        holder.fevImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(pos, list.get(pos).getId(), "fev", list.get(pos).getType());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                listener.itemClickListener(pos, list.get(pos).getId(), "details", list.get(pos).getType());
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
                // Share, copy and web read the tapped view's tag instead of the list and pass the
                // action name as the type as well; toString on a null tag throws.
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

    public void addAllList(List<ItemsRes> data) {
        // The items are copied into the adapter's own list, so later additions to the caller's
        // list are not seen.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void changeFecBtnItem(int pos) {
        // Flips only the in-memory flag, e.g. true becomes false, and redraws every row.
        list.get(pos).setFavorite(!list.get(pos).isFavorite());
        notifyDataSetChanged();
    }

    public String getSelectedId(int pos) {
        // pos must be from 0 to size minus 1, or get throws IndexOutOfBoundsException; the id is
        // returned as decimal text.
        Log.e("item_id", String.valueOf(list.get(pos).getId()));
        return String.valueOf(list.get(pos).getId());
    }
}
