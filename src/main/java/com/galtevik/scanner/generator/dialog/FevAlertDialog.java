/*
 * Shows a yes/no confirmation dialog over a dimmed backdrop and, on confirm, calls back into
 * whichever host it is attached to. ButterKnife binds the two choice views in onCreateView, and
 * clicks on either go to perform. perform moves the selected highlight to the tapped view, then
 * either just dismisses or first asks the parent fragment or activity to act.
 */
package com.galtevik.scanner.generator.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.favorite.CreatedFevFragment;
import com.galtevik.scanner.generator.favorite.ScannedFevFragment;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;

public class FevAlertDialog extends DialogFragment {

    @BindView(R.id.tv_cancel)
    TextView tvNo;
    @BindView(R.id.tv_dont_cancel)
    TextView tvYes;


    public static FevAlertDialog newInstance() {
        return new FevAlertDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a process-wide VM policy built with no checks set, replacing whatever VM policy
        // was in force before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Drops the title bar and styles the dialog window with AppTheme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog() is non-null only when the fragment is shown as a dialog; the colour is black
        // at alpha 0xB3, about 70% opaque.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
        View view = inflater.inflate(R.layout.fev_alert_dialog, container, false);
        ButterKnife.bind(FevAlertDialog.this, view);
        // The confirm choice starts out highlighted.
        view.findViewById(R.id.tv_dont_cancel).setSelected(true);
        return view;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_dont_cancel})
    void perform(View view) {
        // Clearing both and then selecting the tapped view keeps exactly one of the two
        // highlighted.
        tvNo.setSelected(false);
        tvYes.setSelected(false);

        view.setSelected(true);
        if (view.getId() == R.id.tv_cancel) {
            this.dismiss();
        } else {
            // Hosts are checked in order: a CreatedFevFragment parent, then a ScannedFevFragment
            // parent, then a MyQrCodeDetailsActivity; only the first match is called, and if none
            // matches the dialog simply closes.
            if (getParentFragment() instanceof CreatedFevFragment){
                ((CreatedFevFragment) getParentFragment()).writeDataBase();
            }else if (getParentFragment() instanceof ScannedFevFragment){
                ((ScannedFevFragment) getParentFragment()).writeDataBase();
            }else if (getActivity() instanceof MyQrCodeDetailsActivity){
                ((MyQrCodeDetailsActivity) getActivity()).toggleFavorite();
            }

            this.dismiss();


        }
    }


}
