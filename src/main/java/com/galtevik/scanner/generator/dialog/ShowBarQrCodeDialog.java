/*
 * Shows one saved code item at full size. newInstance puts the item id in the arguments,
 * onViewCreated reads it, getData loads the matching ItemsRes from the default Realm, and setData
 * turns its fields into a payload drawn as a QR or bar code into the bound image. A tap on the
 * root layout dismisses the dialog, and nothing is drawn when no item has the id.
 */
package com.galtevik.scanner.generator.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.GenerateBarCodeHelper;
import com.galtevik.scanner.generator.utils.GenerateQRCodeHelper;
import com.galtevik.scanner.generator.utils.Helper;

import io.realm.Realm;

public class ShowBarQrCodeDialog extends DialogFragment {

    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;

    /**
     * The id travels in the arguments bundle so it is still there when the fragment is recreated.
     */
    public static ShowBarQrCodeDialog newInstance(int id) {
        Bundle arguments = new Bundle();
        ShowBarQrCodeDialog fragment = new ShowBarQrCodeDialog(

        );
        arguments.putInt("id",id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same empty process-wide VM policy used by the confirmation dialog.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Dims the area behind the code with semi-transparent black.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
        View view = inflater.inflate(R.layout.barcode_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.rl_parent)
    void dissmissDialog() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getInt returns 0 when the key is missing, so an instance not built through
        // newInstance looks up id 0.
        int id=getArguments().getInt("id");
        getData(id);
    }

    private void getData(int id) {
        // The record is drawn before realm.close below because a managed Realm object can no
        // longer be read once its Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        ItemsRes itemsRes = realm.where(ItemsRes.class).equalTo("id", id).findFirst();

        if (itemsRes!=null){
            // getView() is non-null here because onViewCreated runs after onCreateView has
            // returned the view.
            setData(itemsRes,getView());
        }
        realm.close();
    }


    /**
     * Picks the payload by the item's type string, and every branch writes into ivBarCode. A type
     * outside "1" to "17" leaves the image unchanged. Types "15" and "16" go to the bar code
     * helper, and all the others go to the QR helper with a type tag.
     */
    public void setData(ItemsRes qrItemModel, View view) {

        if (qrItemModel.getType().equals("1")) {
            GenerateQRCodeHelper.imageGenerate(qrItemModel.getText(), ivBarCode, "TEXT_TYPE");
        } else if (qrItemModel.getType().equals("2")) {

            GenerateQRCodeHelper.imageGenerate(qrItemModel.getUrl(), ivBarCode, "TEXT_TYPE");

        } else if (qrItemModel.getType().equals("3")) {

            GenerateQRCodeHelper.imageGenerate(qrItemModel.getPhoneNumber(), ivBarCode, "PHONE_TYPE");

        } else if (qrItemModel.getType().equals("4")) {
            // MECARD fields are joined with semicolons; for name "Ann", phone "123" and the other
            // fields empty, this yields "MECARD:N:Ann;TEL:123;EMAIL:;URL:;ADR:;".
            String contact = "MECARD:N:" + qrItemModel.getName() + ";" +
                    "TEL:" + qrItemModel.getPhoneNumber() + ";" +
                    "EMAIL:" + qrItemModel.getEmailAddress() + ";" +
                    "URL:" + qrItemModel.getWebsite()
                    + ";ADR:" + qrItemModel.getLocation() + ";";

            GenerateQRCodeHelper.imageGenerate(contact, ivBarCode, "TEXT_TYPE");

        } else if (qrItemModel.getType().equals("5")) {
            GenerateQRCodeHelper.imageGenerate(qrItemModel.getEmailAddress(), ivBarCode, "EMAIL_TYPE");
        } else if (qrItemModel.getType().equals("6")) {
            // Recipient and message are joined as "smsto:" + to + ":" + text; for to "555" and
            // text "hi" this gives "smsto:555:hi".
            GenerateQRCodeHelper.imageGenerate("smsto:" + qrItemModel.getTo() + ":" + qrItemModel.getText(), ivBarCode, "TEXT_TYPE");
        } else if (qrItemModel.getType().equals("7")) {
            GenerateQRCodeHelper.imageGenerate(qrItemModel.getLocation(), ivBarCode, "TEXT_TYPE");
        } else if (qrItemModel.getType().equals("8")) {
            // Lines are separated by "\n", and the start and end dates pass through
            // Helper.formatDateTimeForQr before they are inserted.
            String event = "BEGIN:VEVENT\n" +
                    "SUMMARY:" + qrItemModel.getTitle() + "\n" +
                    "DESCRIPTION:" + qrItemModel.getText() + "\n" +
                    "LOCATION:" + qrItemModel.getLocation() + "\n" +
                    "URL:" + qrItemModel.getUrl() + "\n" +
                    "DTSTART:" + Helper.formatDateTimeForQr(qrItemModel.getStartDate()) + "\n" + "DTEND:" + Helper.formatDateTimeForQr(qrItemModel.getEndDate()) + "\n" +
                    "END:VEVENT";

            GenerateQRCodeHelper.imageGenerate(event, ivBarCode, "TEXT_TYPE");

        } else if (qrItemModel.getType().equals("9")) {
            // A wifi type of "none" is written as T:nopass, so SSID "Home" with password "pw"
            // gives "WIFI:S:Home;T:nopass;P:pw;;"; any other type is copied into T: as stored.
            if (qrItemModel.getWifiType().equals("none")) {
                String wifi = "WIFI:S:" +qrItemModel.getSsid() + ";" +
                        "T:" +"nopass"+ ";" +
                        "P:" + qrItemModel.getPassword() + ";;";
                GenerateQRCodeHelper.imageGenerate(wifi, ivBarCode, "TEXT_TYPE");
            } else {
                String wifi = "WIFI:S:" +qrItemModel.getSsid() + ";" +
                        "T:" + qrItemModel.getWifiType() + ";" +
                        "P:" + qrItemModel.getPassword() + ";;";
                GenerateQRCodeHelper.imageGenerate(wifi, ivBarCode, "TEXT_TYPE");
            }

        } else if (qrItemModel.getType().equals("10")) {

            GenerateQRCodeHelper.imageGenerate(qrItemModel.getUrl(), ivBarCode, "TEXT_TYPE");

        } else if (qrItemModel.getType().equals("11")) {

            GenerateQRCodeHelper.imageGenerate(qrItemModel.getUrl(), ivBarCode, "TEXT_TYPE");

        } else if (qrItemModel.getType().equals("12")) {

            GenerateQRCodeHelper.imageGenerate(qrItemModel.getUrl(), ivBarCode, "TEXT_TYPE");

        } else if (qrItemModel.getType().equals("13")) {

            GenerateQRCodeHelper.imageGenerate(qrItemModel.getPhoneNumber(), ivBarCode, "PHONE_TYPE");

        } else if (qrItemModel.getType().equals("14")) {

            GenerateQRCodeHelper.imageGenerate("https://wa.me/" + qrItemModel.getPhoneNumber(), ivBarCode, "TEXT_TYPE");

        } else if (qrItemModel.getType().equals("15")) {
                // The product code is turned into a string with String.valueOf before bar code
                // encoding.
                GenerateBarCodeHelper.generateBarCode(ivBarCode, String.valueOf(qrItemModel.getProductCode()));
        }else if (qrItemModel.getType().equals("16")) {
                 GenerateBarCodeHelper.generateBarCode(ivBarCode, String.valueOf(qrItemModel.getProductCode()));
        } else if (qrItemModel.getType().equals("17")) {

            GenerateQRCodeHelper.imageGenerate(qrItemModel.getUrl(), ivBarCode, "TEXT_TYPE");

        }

    }
}
