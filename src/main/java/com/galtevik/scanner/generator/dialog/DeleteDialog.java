/*
 * Confirms a delete and then calls back into the screen that opened it, found by type: a parent
 * list fragment first, then the host activity. newInstance packs id and pos into the arguments,
 * which survive re-creation, and perform reads them only on confirm. The two text views act as a
 * pair of options, and their selected state shows the last one tapped.
 */
package com.galtevik.scanner.generator.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.favorite.CreatedFevFragment;
import com.galtevik.scanner.generator.favorite.ScannedFevFragment;
import com.galtevik.scanner.generator.history.ScanHistoryFragment;
import com.galtevik.scanner.generator.mycodes.MyCodesFragment;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.scaner.ScanDetailActivity;

/**
 * Asks before a code is deleted. The id and position travel in the arguments and are handed
 * back unchanged to the parent fragment's deleteData; the detail screens pass ("", 0).
 */
public class DeleteDialog extends DialogFragment {

    TextView tvNo;
    TextView tvYes;

    public static DeleteDialog newInstance(String id, int pos) {
        Bundle arguments = new Bundle();
        DeleteDialog fragment = new DeleteDialog();
        arguments.putString("id", id);
        arguments.putInt("pos", pos);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
        View view = inflater.inflate(R.layout.delete_dialog, container, false);
        tvNo = view.findViewById(R.id.tv_cancel);
        // tv_dont_cancel is the confirm option; tv_cancel only dismisses.
        tvYes = view.findViewById(R.id.tv_dont_cancel);
        // The confirm option starts selected, as in FevAlertDialog.
        tvYes.setSelected(true);
        // One listener serves both options, and perform tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                perform(v);
            }
        };
        tvNo.setOnClickListener(listener);
        tvYes.setOnClickListener(listener);
        return view;
    }

    /**
     * Clears both selections and marks the tapped view, then either dismisses or confirms. On
     * confirm the callback runs before dismiss, while the dialog is still attached to its caller.
     */
    void perform(View view) {
        tvNo.setSelected(false);
        tvYes.setSelected(false);

        view.setSelected(true);
        if (view.getId() == R.id.tv_cancel) {
            this.dismiss();
        } else {
            // Read only at this point, so the list-fragment callbacks get exactly the values given
            // to newInstance; the activity callbacks take none.
            String id = getArguments().getString("id");
            int pos = getArguments().getInt("pos");
            // A parent fragment is checked before the host activity; if none of them match, the
            // dialog only dismisses.
            if (getParentFragment() instanceof MyCodesFragment) {
                ((MyCodesFragment) getParentFragment()).deleteData(id, pos);
            } else if (getParentFragment() instanceof CreatedFevFragment) {
                ((CreatedFevFragment) getParentFragment()).deleteData(id, pos);
            } else if (getParentFragment() instanceof ScannedFevFragment) {
                ((ScannedFevFragment) getParentFragment()).deleteData(id, pos);
            } else if (getParentFragment() instanceof ScanHistoryFragment) {
                ((ScanHistoryFragment) getParentFragment()).deleteData(id, pos);
            } else if (getActivity() instanceof ScanDetailActivity) {
                ((ScanDetailActivity) getActivity()).deleteData();
            } else if (getActivity() instanceof MyQrCodeDetailsActivity) {
                ((MyQrCodeDetailsActivity) getActivity()).deleteItem();
            }

            // Dismisses even when no caller matched, so the dialog never stays open after a
            // confirm.
            this.dismiss();
        }
    }
}
