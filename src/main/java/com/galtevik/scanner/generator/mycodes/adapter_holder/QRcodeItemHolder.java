/*
 * Binds one saved code record to a list row. setData reads the record's type string and runs one
 * branch, which fills the row's icon, title, optional second line, code image and timestamp. All
 * branches except 15 and 16 build a payload string and pass it, with a label, to
 * GenerateQRCodeHelper.imageGenerate; 15 and 16 draw a barcode through GenerateBarCodeHelper from
 * the product code. Each branch also stores the share, copy and usually web-button text as view
 * tags, so each row carries its own data. RecyclerView reuses holders, so any visibility or tag a
 * branch leaves unset keeps the value from the record this row showed before.
 */
package com.galtevik.scanner.generator.mycodes.adapter_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.GenerateBarCodeHelper;
import com.galtevik.scanner.generator.utils.GenerateQRCodeHelper;
import com.galtevik.scanner.generator.utils.Helper;

/**
 * Wraps one row view and keeps no data fields of its own. Every child view is looked up by id
 * again on each bind.
 */
public class QRcodeItemHolder extends RecyclerView.ViewHolder {

    /**
     * Runs ButterKnife binding on the row view. setData still fetches each child with findViewById
     * rather than through bound fields.
     */
    public QRcodeItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Compares getType() as a string, so "1" and "01" differ. A null type makes equals throw a
     * NullPointerException. A type outside "1" to "17" leaves the row exactly as its last binding
     * drew it. Every branch sets iv_type, tv_title, li_phone, qr_code, tv_time, the share and copy
     * tags and the web button's visibility, and most branches also set the web tag.
     */
    public void setData(ItemsRes itemsRes) {

        // Plain text: the one getText() string is the title, the QR payload and every tag.
        if (itemsRes.getType().equals("1")) {
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.text_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getText());
            // imageGenerate draws straight into the qr_code view, so it replaces whatever image
            // the reused row showed before.
            GenerateQRCodeHelper.imageGenerate(itemsRes.getText(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            // li_phone holds the optional second line. Single-value types hide it with GONE so the
            // row collapses to one line.
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // The tags keep each button's text on the view itself, so on a reused row the tag
            // holds the text of the record bound last.
            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getText());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getText());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getText());
            // INVISIBLE hides the web button but keeps its space in the layout, unlike the GONE
            // used for type 7.
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

        } else if (itemsRes.getType().equals("2")) {
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getUrl());
            // URL type: the raw URL is encoded under the TEXT_TYPE label, and its tag holds an
            // address for the now-visible web button.
            GenerateQRCodeHelper.imageGenerate(itemsRes.getUrl(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            // Type 2 hides the second line just as type 1 does.
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
            // The web_black icon is set again on every URL branch because types 15 and 16 put
            // other icons on this same button, and a reused row would otherwise keep theirs.
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));

        } else if (itemsRes.getType().equals("3")) {
            // li_top is only ever set VISIBLE in this method. Branches 1, 2, 15 and 16 leave it in
            // whatever state it already has.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getPhoneNumber());
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.phone_color));
            // The number is passed bare with the PHONE_TYPE label instead of TEXT_TYPE. Type 13
            // uses the same call, and type 5 uses EMAIL_TYPE.
            GenerateQRCodeHelper.imageGenerate(itemsRes.getPhoneNumber(), ((ImageView) itemView.findViewById(R.id.qr_code)), "PHONE_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

        } else if (itemsRes.getType().equals("4")) {

            // Contacts fill both rows: the name as the title and the phone number on the second
            // line under the phone icon.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.contact_color_icon));
            ((ImageView) itemView.findViewById(R.id.iv_phone)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.phone_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getName());
            ((TextView) itemView.findViewById(R.id.tv_phone)).setText(itemsRes.getPhoneNumber());
            // The payload is a MECARD string with fields in the order name, phone, email, website,
            // address, each ending in a semicolon. With name Ann, phone 555 and the other fields
            // null, it reads MECARD:N:Ann;TEL:555;EMAIL:null;URL:null;ADR:null; because Java
            // string concatenation writes null as the text null.
            GenerateQRCodeHelper.imageGenerate("MECARD:N:" + itemsRes.getName() + ";TEL:" + itemsRes.getPhoneNumber() + ";EMAIL:" + itemsRes.getEmailAddress() + ";URL:" + itemsRes.getWebsite() + ";ADR:" + itemsRes.getLocation() + ";", ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // Share and copy get a labelled multi-line summary of the same five fields instead of
            // the MECARD text.
            itemView.findViewById(R.id.iv_share).setTag("Name: " + itemsRes.getName() + "\nPhone: " + itemsRes.getPhoneNumber() + "\nEMAIL: " + itemsRes.getEmailAddress() + "\nURL: " + itemsRes.getWebsite() + "\nAddress: " + itemsRes.getLocation());
            itemView.findViewById(R.id.iv_copy).setTag("Name: " + itemsRes.getName() + "\nPhone: " + itemsRes.getPhoneNumber() + "\nEMAIL: " + itemsRes.getEmailAddress() + "\nURL: " + itemsRes.getWebsite() + "\nAddress: " + itemsRes.getLocation());
            // The web tag holds only the phone number, and the button stays INVISIBLE.
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);


        } else if (itemsRes.getType().equals("5")) {

            // Email rows use just the single title line.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.email_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getEmailAddress());
            // The address is both the title and the payload, labelled EMAIL_TYPE.
            GenerateQRCodeHelper.imageGenerate(itemsRes.getEmailAddress(), ((ImageView) itemView.findViewById(R.id.qr_code)), "EMAIL_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getEmailAddress());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getEmailAddress());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getEmailAddress());
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

        } else if (itemsRes.getType().equals("6")) {

            // SMS rows show recipient and message together in the title as two lines.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.sms_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText("To: " + itemsRes.getTo() + "\nMessage: " + itemsRes.getText());
            // The payload takes the smsto:number:message form, so recipient 555 and text hi give
            // smsto:555:hi.
            GenerateQRCodeHelper.imageGenerate("smsto:" + itemsRes.getTo() + ":" + itemsRes.getText(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // Share and copy get the same To/Message text that the title shows.
            itemView.findViewById(R.id.iv_share).setTag("To: " + itemsRes.getTo() + "\nMessage: " + itemsRes.getText());
            itemView.findViewById(R.id.iv_copy).setTag("To: " + itemsRes.getTo() + "\nMessage: " + itemsRes.getText());
            // The web tag holds only the recipient, and the button is INVISIBLE.
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getTo());
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

        } else if (itemsRes.getType().equals("7")) {

            // Location rows use a single line.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.location_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getLocation());
            // The stored location string is encoded as given, under TEXT_TYPE.
            GenerateQRCodeHelper.imageGenerate(itemsRes.getLocation(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getLocation());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getLocation());
            // GONE removes the web button and its space. This branch sets no web tag, so the tag
            // stays as the row last had it.
            itemView.findViewById(R.id.iv_web).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_web).setVisibility(View.GONE);

        } else if (itemsRes.getType().equals("8")) {

            // Events use the second row for the location, under the location_color icon.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.calendar_color));
            ((ImageView) itemView.findViewById(R.id.iv_phone)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.location_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_phone)).setText(itemsRes.getLocation());
            // The payload is a VEVENT block with SUMMARY, DESCRIPTION, LOCATION, URL, DTSTART and
            // DTEND on separate lines. Both dates go through Helper.formatDateTimeForQr, so the
            // date text inside the code is whatever that helper returns.
            GenerateQRCodeHelper.imageGenerate("BEGIN:VEVENT\nSUMMARY:" + itemsRes.getTitle() + "\nDESCRIPTION:" + itemsRes.getText() + "\nLOCATION:" + itemsRes.getLocation() + "\nURL:" + itemsRes.getUrl() + "\nDTSTART:" + Helper.formatDateTimeForQr(itemsRes.getStartDate()) + "\nDTEND:" + Helper.formatDateTimeForQr(itemsRes.getEndDate()) + "\nEND:VEVENT", ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // Share and copy get the title, description and location on three lines.
            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getTitle() + "\n" + itemsRes.getText() + "\n" + itemsRes.getLocation());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getTitle() + "\n" + itemsRes.getText() + "\n" + itemsRes.getLocation());
            // No web tag is set for events, and the button is INVISIBLE.
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

        } else if (itemsRes.getType().equals("9")) {

            // Wi-Fi rows show the SSID as the title and the password on the second line, under the
            // pass_black icon.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.wifi_bg));
            ((ImageView) itemView.findViewById(R.id.iv_phone)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.pass_black));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getSsid());
            ((TextView) itemView.findViewById(R.id.tv_phone)).setText(itemsRes.getPassword());

            // A wifi type of none is written as T:nopass, and any other value is copied verbatim.
            // SSID Home, type WPA and password pw give WIFI:S:Home;T:WPA;P:pw;; while type none
            // gives WIFI:S:Home;T:nopass;P:pw;;. getWifiType() must be non-null or equals throws.
            if (itemsRes.getWifiType().equals("none"))
                GenerateQRCodeHelper.imageGenerate("WIFI:S:" + itemsRes.getSsid() + ";T:nopass;P:" + itemsRes.getPassword() + ";;", ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            else
                GenerateQRCodeHelper.imageGenerate("WIFI:S:" + itemsRes.getSsid() + ";T:" + itemsRes.getWifiType() + ";P:" + itemsRes.getPassword() + ";;", ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");

            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // All three tags hold only the password, not the SSID.
            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getPassword());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getPassword());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getPassword());
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
        } else if (itemsRes.getType().equals("10")) {

            // Types 10, 11, 12 and 17 differ only in the iv_type icon. Each treats getUrl() like
            // type 2: the URL is the title, the payload and every tag, and the web button is
            // visible.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.facebook_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getUrl());
            // The URL goes into the QR code unchanged, under the TEXT_TYPE label.
            GenerateQRCodeHelper.imageGenerate(itemsRes.getUrl(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
            // Showing the web button here means a tap has a URL in its tag.
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));

        } else if (itemsRes.getType().equals("11")) {

            // Same layout and payload as type 10, with its own icon.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.insta_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getUrl());
            GenerateQRCodeHelper.imageGenerate(itemsRes.getUrl(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
            // The web_black icon is reset here for the same reuse reason as in type 2.
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
        } else if (itemsRes.getType().equals("12")) {

            // Same layout and payload as type 10, with its own icon.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.spotify_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getUrl());
            GenerateQRCodeHelper.imageGenerate(itemsRes.getUrl(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
            // As with the other URL types, the web button is shown with its tag set to the URL.
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));

        } else if (itemsRes.getType().equals("13")) {

            // Same as type 3 apart from the icon: a bare number under the PHONE_TYPE label.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.viber));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getPhoneNumber());
            GenerateQRCodeHelper.imageGenerate(itemsRes.getPhoneNumber(), ((ImageView) itemView.findViewById(R.id.qr_code)), "PHONE_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // Share, copy and web tags all hold the bare number, and the web button stays
            // INVISIBLE.
            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);

        } else if (itemsRes.getType().equals("14")) {

            // The number is shown as the title on a single line.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.whatsapp_color));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getPhoneNumber());
            // The chat link is built once, and that one string feeds both the QR image and the web
            // tag, so they always match.
            String wp_link = "https://wa.me/" + itemsRes.getPhoneNumber();
            GenerateQRCodeHelper.imageGenerate(wp_link, ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // Share and copy keep the bare number, not the link.
            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getPhoneNumber());
            itemView.findViewById(R.id.iv_web).setTag(wp_link);
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));

        } else if (itemsRes.getType().equals("15")) {

            // Product rows leave li_top untouched and use the second row for the price, under the
            // price_black icon.
            itemView.findViewById(R.id.li_phone).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.to_black));
            ((ImageView) itemView.findViewById(R.id.iv_phone)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.price_black));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getProductName());
            ((TextView) itemView.findViewById(R.id.tv_phone)).setText(itemsRes.getProductPrice());

            // Instead of a QR image, a barcode is drawn into the same qr_code view from
            // String.valueOf of the product code. This helper takes the view first, the reverse of
            // imageGenerate.
            GenerateBarCodeHelper.generateBarCode(((ImageView) itemView.findViewById(R.id.qr_code)), String.valueOf(itemsRes.getProductCode()));

            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // These tags hold getProductCode() as returned, without the String.valueOf applied for
            // the barcode.
            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getProductCode());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getProductCode());
            // The web tag is a search URL with the product code appended as the query. The button
            // shows the product_black_withoutbg icon instead of web_black.
            itemView.findViewById(R.id.iv_web).setTag("https://www.google.com/search?q="+itemsRes.getProductCode());
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.product_black_withoutbg));

        } else if (itemsRes.getType().equals("16")) {

            // Shares the second-row layout of type 15. The web button is tagged with a books
            // search URL built from getProductCode().
            itemView.findViewById(R.id.li_phone).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.book_name));
            ((ImageView) itemView.findViewById(R.id.iv_phone)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.price_black));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getProductName());
            ((TextView) itemView.findViewById(R.id.tv_phone)).setText(itemsRes.getProductPrice());

            // Uses the same barcode drawing as type 15, from the product code.
            GenerateBarCodeHelper.generateBarCode(((ImageView) itemView.findViewById(R.id.qr_code)), String.valueOf(itemsRes.getProductCode()));

            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            // Share and copy carry only the code, not the book name or the price shown in the row.
            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getProductCode());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getProductCode());
            itemView.findViewById(R.id.iv_web).setTag("https://books.google.co.in/books?vid=isbn" + itemsRes.getProductCode() + "&redir_esc=y");
            // The web button is shown with the book_black_withoutbg icon, which later URL bindings
            // on this row replace.
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.book_black_withoutbg));

        } else if (itemsRes.getType().equals("17")) {

            // Same layout and payload as type 10, with its own icon.
            itemView.findViewById(R.id.li_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.li_phone).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.iv_type)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.twitter));
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemsRes.getUrl());
            GenerateQRCodeHelper.imageGenerate(itemsRes.getUrl(), ((ImageView) itemView.findViewById(R.id.qr_code)), "TEXT_TYPE");
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(Helper.convertDateToString(itemsRes.getCreatedAt()));

            itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
            itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
            // Visible web button tagged with the URL, with the icon reset as in the other URL
            // types.
            itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
            ((ImageView) itemView.findViewById(R.id.iv_web)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.web_black));
        }
    }
}
