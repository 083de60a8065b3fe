/*
 * Binds one history row. setData fills in the text, the creation time and the type icon. It also
 * stores, as each view's tag, the string that the share, copy and web buttons should act on. The
 * type string picks the case, and each case also sets the web button's visibility, plus its tag
 * and icon wherever it is shown. Views are recycled, so this keeps a row from carrying over the
 * previous row's button state. HistoryItemAdapter reads these tags in its click listeners, so the
 * tags set here decide what is shared, copied or opened.
 */
package com.galtevik.scanner.generator.history.adapter_holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.utils.Helper;

public class HistoryItemHolder extends RecyclerView.ViewHolder {

    /**
     * ButterKnife binds this in the constructor, and the adapter attaches the favorite click
     * listener to it directly.
     */
    @BindView(R.id.iv_fev)
    public ImageView fevImage;

    public HistoryItemHolder(View itemView) {
        super(itemView);
        // Fills fevImage through the binding class; every other view is looked up by id each time
        // it is used.
        ButterKnife.bind(this, itemView);
    }

    public void setData(ScanHistoryRes obj) {
        // Set before the switch, so the favorite state applies to every type, including one that
        // no case matches.
        setFevImage(obj.isFavorite());
        // There is no default case. A type outside "1" to "16" only updates the favorite state and
        // keeps the text, time, icon and tags of whatever row this holder showed last.
        switch (obj.getType()) {
            case "1":
                setText(obj.getText());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.text_color));
                // For plain text, share, copy and web all carry the text, but the web button is
                // hidden.
                itemView.findViewById(R.id.iv_share).setTag(obj.getText());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getText());
                itemView.findViewById(R.id.iv_web).setTag(obj.getText());
                // INVISIBLE hides the button but keeps its space in the layout.
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            case "2":
                // Cases 2 to 6 differ only in their icon. The url is shown and set on all three
                // buttons, and the web button is made visible with the web icon. This undoes any
                // hiding or location, product or book icon left over from a recycled row.
                setText(obj.getUrl());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.twiter_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getUrl());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
                break;
            case "3":
                setText(obj.getUrl());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.spotify_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getUrl());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
                break;
            case "4":
                setText(obj.getUrl());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.insta_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getUrl());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
                break;
            case "5":
                setText(obj.getUrl());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.facebook_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getUrl());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
                break;
            case "6":
                setText(obj.getUrl());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.web_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getUrl());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
                break;
            case "7":
                // Phone, and the later cases 10, 12 and 13, set no web tag. The button is hidden,
                // so whatever tag it held earlier stays in place.
                setText(obj.getPhoneNumber());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.phone_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getPhoneNumber());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getPhoneNumber());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            case "8":
                setText(obj.getEmailAddress());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.email_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getEmailAddress());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getEmailAddress());
                itemView.findViewById(R.id.iv_web).setTag(obj.getEmailAddress());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            case "9":

                // The contact text is built once and used for both display and all tags. For
                // example, name A and phone 1 give "Name: A\nPhone: 1\nEmail: ...".
                String vCard = "Name: "+obj.getName()+"\nPhone: "+obj.getPhoneNumber()+"\nEmail: "+obj.getEmailAddress()+"\nUrl: "+obj.getWebsite()+"\nLocation: "+obj.getLocation();


                setText(vCard);
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.contact_color_icon));
                itemView.findViewById(R.id.iv_share).setTag(vCard);

                itemView.findViewById(R.id.iv_copy).setTag(vCard);
                itemView.findViewById(R.id.iv_web).setTag(vCard);
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

                break;
            case "10":
                // Shows both recipient and message, but share and copy carry only the message
                // text.
                setText("To: "+ obj.getTo()+"\nMessage: "+ obj.getText());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.sms_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getText());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getText());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

                break;
            case "11":
                // Latitude and longitude are stored as strings, and Double.parseDouble throws
                // NumberFormatException on a non-numeric value, so a bad value fails the bind. The
                // shown address comes from Helper.getAddress, while share and copy use the stored
                // location field instead.
                setText(itemView.getResources().getString(R.string.location)+": "+Helper.getAddress(itemView.getContext(), Double.parseDouble(obj.getLatitude()), Double.parseDouble(obj.getLongitude())));
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.location_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getLocation());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getLocation());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                // The web button opens a map query built from the raw strings. For example,
                // latitude 1.5 and longitude 2.5 give a tag ending "loc:1.5,2.5".
                itemView.findViewById(R.id.iv_web).setTag("http://maps.google.com/maps?q=loc:" + obj.getLatitude() + "," + obj.getLongitude());
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.location_black_withoutbg));
                break;
            case "12":
                // The calendar fields are joined into one block that is used for display, share
                // and copy.
                String CODE_CALENDER = "Title: "+obj.getTitle()+"\nLocation: "+obj.getLocation()+"\nStart Date: "+obj.getStartDate()+"\nEnd Date: "+obj.getEndDate()+"\nNotes: "+obj.getText();
                setText(CODE_CALENDER);
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.calendar_color));
                itemView.findViewById(R.id.iv_share).setTag(CODE_CALENDER);

                itemView.findViewById(R.id.iv_copy).setTag(CODE_CALENDER);
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

                break;
            case "13":
                String wifiType;
                // Maps the stored wifi code to a label: "1" gives NONE, "3" gives WEP, and any
                // other value, such as "2", gives WAP/WPA2. A null code throws
                // NullPointerException here.
                if (obj.getWifiType().equals("1")) {
                    wifiType = "NONE";
                } else if (obj.getWifiType().equals("3")) {
                    wifiType = "WEP";
                } else {
                    wifiType = "WAP/WPA2";
                }
                setText("SSID: " + obj.getSsid() + "\nPassword: " + obj.getPassword() + "\nWifi Type: " + wifiType);
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.wifi_icon));
                // Share and copy get the same text that is displayed, rebuilt for each call.
                itemView.findViewById(R.id.iv_share).setTag("SSID: " + obj.getSsid() + "\nPassword: " + obj.getPassword() + "\nWifi Type: " + wifiType);

                itemView.findViewById(R.id.iv_copy).setTag("SSID: " + obj.getSsid() + "\nPassword: " + obj.getPassword() + "\nWifi Type: " + wifiType);
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

                break;
            case "14":
                // The stored url already is the full WhatsApp link, so it is shown, shared, copied
                // and opened as is.
                setText(obj.getUrl());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.whatsapp_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getUrl());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_web).setTag(obj.getUrl());
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
                break;
            case "15":
                // Shows the code with a prefix, but share and copy use the bare code. Web searches
                // for the code appended as is, so code 123 gives a tag ending "q=123".
                setText("Product: " + obj.getProductCode());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.item_product_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getProductCode());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getProductCode());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_web).setTag("https://www.google.com/search?q=" + obj.getProductCode());
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.product_black_withoutbg));
                break;
            case "16":
                // Same as the product case, with the ISBN label and book icons.
                setText("ISBN: " + obj.getProductCode());
                setCreateTime(Helper.convertDateToString(obj.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.isbn_color));
                itemView.findViewById(R.id.iv_share).setTag(obj.getProductCode());

                itemView.findViewById(R.id.iv_copy).setTag(obj.getProductCode());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_web).setTag("https://www.google.com/search?q=" + obj.getProductCode());
                ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.book_black_withoutbg));

                break;
        }
    }

    /**
     * These helpers look the view up by id on every call instead of caching it.
     */
    private void setText(String txt) {
        ((TextView) itemView.findViewById(R.id.tv_txt)).setText(txt);
    }

    private void changeIcon(Drawable obj) {
        ((ImageView) itemView.findViewById(R.id.tv_icon)).setImageDrawable(obj);
    }

    /**
     * setData passes in the result of Helper.convertDateToString, which goes through
     * Helper.formatDateTime here, so the displayed time has been through both conversions.
     */
    private void setCreateTime(String obj) {
        ((TextView) itemView.findViewById(R.id.tv_created_at)).setText(Helper.formatDateTime(obj));

    }

    private void setFevImage(boolean isFev) {
        // The selected state is what the adapter's changeFecBtnItem refresh updates.
        fevImage.setSelected(isFev);
    }
}
