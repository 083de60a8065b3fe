/*
 * Shows result types as single-choice chips. A tap clears every row's selected flag and then
 * toggles the tapped row. It then reports the new state to the listener as "selected" or
 * "unselected", together with the row's type and created type. setType and setCratedType preselect
 * rows by matching one of those two keys, and setSelectedFalse clears all selection.
 */
package com.galtevik.scanner.generator.history.adapter_holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.models.ResultType;

import java.util.ArrayList;
import java.util.List;

public class ResultTypeAdapter extends RecyclerView.Adapter<ResultTypeHolder> {

    private List<ResultType> list = new ArrayList<>();
    private IRecyclerItemClickListener listener;

    public ResultTypeAdapter(IRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ResultTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultTypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_type_itme, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultTypeHolder holder, int position) {
        holder.setData(list.get(position));
        holder.itemView.findViewById(R.id.li_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // Every row is cleared first, so the tap leaves no other row marked selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                // The view still holds its old selected state here, so both lines use its
                // negation. Tapping a selected chip deselects it, and tapping an unselected chip
                // selects it.
                list.get(holder.getAdapterPosition()).setSelected(!v.isSelected());
                v.setSelected(!v.isSelected());
                // Reports the position captured when the row was bound, while the model update
                // above used the live adapter position.
                listener.itemClickListener(position, list.get(position).getType(), v.isSelected() ? "selected" : "unselected", list.get(position).getCreatedType());
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addList(List<ResultType> resultTypes) {
        // Appends without clearing, so each call adds its rows after any rows already held.
        list.addAll(resultTypes);
        notifyDataSetChanged();
    }

    public void setSelectedFalse() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks rows whose type equals the argument as selected and clears the rest. It does not
     * notify, so visible rows change only on their next bind. A null argument throws
     * NullPointerException.
     */
    public void setType(String type) {
        for (int i = 0; i < list.size(); i++) {
            if (type.equals(list.get(i).getType())) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
    }

    /**
     * Same as setType, but matches the created type.
     */
    public void setCratedType(String crated_type){
        for (int i = 0; i < list.size(); i++) {
            if (crated_type.equals(list.get(i).getCreatedType())) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
    }
}
