/*
 * Binds one result-type row: its icon, its name, and the row's selected state copied from the
 * model, so a recycled view never keeps an earlier row's highlight.
 */
package com.galtevik.scanner.generator.history.adapter_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ResultType;

public class ResultTypeHolder extends RecyclerView.ViewHolder {
    public ResultTypeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(ResultType obj){
        ((ImageView)itemView.findViewById(R.id.iv_icon)).setImageDrawable(obj.getIcon());
        ((TextView)itemView.findViewById(R.id.tv_text)).setText(obj.getIconName());
        itemView.findViewById(R.id.li_type).setSelected(obj.isSelected());
    }
}
