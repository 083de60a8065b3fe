/*
 * Fills one favorites row from an ItemsRes. The item's string type code picks which field becomes
 * the row text, which drawable becomes the icon, and which string is stored as the tag of the
 * share, copy and web buttons. setData is the only public entry point. It first mirrors the
 * favorite flag onto the bound image, then runs one switch branch that writes through the small
 * private setters. Every view except fevImage is looked up on itemView at each call; fevImage is
 * bound once in the constructor, so the constructor must run before setData. Click handlers that
 * read getTag() on those buttons get the payload chosen here.
 */
package com.galtevik.scanner.generator.favorite.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.Helper;

/**
 * One holder instance is reused for many items, so any view that a setData branch does not write
 * keeps its value from the item shown before.
 */
public class CreatedFavHolder extends RecyclerView.ViewHolder {
    /**
     * ButterKnife.bind fills this from R.id.iv_fev; its selected state, not its drawable, carries
     * the favorite flag.
     */
    @BindView(R.id.iv_fev)
    public ImageView fevImage;
    public CreatedFavHolder(View itemView) {
        super(itemView);
        // Runs CreatedFavHolder_ViewBinding, which throws if the inflated layout has no view with
        // id iv_fev.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Switching on a null String throws NullPointerException, so the type must be set. A type
     * outside "1" to "16" matches no case: only the favorite state changes, and the text, icon and
     * tags stay as this recycled row last had them.
     */
    public void setData(ItemsRes itemsRes) {
        setFevImage( itemsRes.isFavorite());
        String type = itemsRes.getType();
        switch (type) {
            // The text is shown, shared and copied, and the web button is hidden.
            case "1":
                setText(itemsRes.getText());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.text_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getText());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getText());
                itemView.findViewById(R.id.iv_web).setTag(itemsRes.getText());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            // Cases "2" to "6" differ only in the icon: the url is shown and is the payload of all
            // three buttons, and the web button is made visible.
            case "2":
                setText(itemsRes.getUrl());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.twiter_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                break;
            case "3":
                setText(itemsRes.getUrl());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.spotify_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                break;
            case "4":
                setText(itemsRes.getUrl());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.insta_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                break;
            case "5":
                setText(itemsRes.getUrl());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.facebook_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                break;
            case "6":
                setText(itemsRes.getUrl());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.web_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setTag(itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                break;
            // The phone number is the text and the share and copy payload; no web tag is written
            // here, and the web button is hidden.
            case "7":
                setText(itemsRes.getPhoneNumber());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.phone_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getPhoneNumber());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getPhoneNumber());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            case "8":
                setText(itemsRes.getEmailAddress());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.email_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getEmailAddress());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getEmailAddress());
                itemView.findViewById(R.id.iv_web).setTag(itemsRes.getEmailAddress());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            // Builds a five-line contact block. Java string concatenation turns any null field
            // into the word "null", so a missing website shows as "Url: null".
            case "9":
                String text = "Name: " + itemsRes.getName() + "\n" +
                        "Phone: " + itemsRes.getPhoneNumber() + "\n" +
                        "Email: " + itemsRes.getEmailAddress() + "\n" +
                        "Url: " + itemsRes.getWebsite() + "\n" +
                        "Location: " + itemsRes.getLocation();
                setText(text);
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.contact_color_icon));
                itemView.findViewById(R.id.iv_share).setTag(text);
                itemView.findViewById(R.id.iv_copy).setTag(text);
                itemView.findViewById(R.id.iv_web).setTag(text);
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            // The display shows recipient and message on two lines, but share and copy get only
            // the message from getText, without the recipient.
            case "10":
                setText("To: " + itemsRes.getTo() + "\n" + "Message: " + itemsRes.getText());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.sms_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getText());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getText());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            case "11":
                setText(itemsRes.getLocation());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.location_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getLocation());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getLocation());
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            // Start and end dates go in as stored, unlike the created time, which passes through
            // both Helper formatters.
            case "12":
                String calendarText = "Title: " + itemsRes.getTitle() + "\n" +
                        "Location: " + itemsRes.getLocation() + "\n" +
                        "Start Date: " + itemsRes.getStartDate() + "\n" +
                        "End Date: " + itemsRes.getEndDate() + "\n" +
                        "Notes: " + itemsRes.getText();
                setText(calendarText);
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.calendar_color));
                itemView.findViewById(R.id.iv_share).setTag(calendarText);
                itemView.findViewById(R.id.iv_copy).setTag(calendarText);
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            case "13":
                // Maps the stored wifi type code to a label: "1" gives "WAP/WPA2", "3" gives
                // "WEP", and any other value, for example "2", keeps "NONE". getWifiType must not
                // be null, because equals is called on it.
                String wifiType = "NONE";
                if (itemsRes.getWifiType().equals("1"))
                    wifiType = "WAP/WPA2";
                else if (itemsRes.getWifiType().equals("3"))
                    wifiType = "WEP";

                // The same three-line string is rebuilt for the display, the share tag and the
                // copy tag, so a format change has to be made in all three places.
                setText("SSID: " + itemsRes.getSsid() + "\n" + "Password: " + itemsRes.getPassword() + "\n" + "Wifi Type: " + wifiType);
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.wifi_icon));
                itemView.findViewById(R.id.iv_share).setTag("SSID: " + itemsRes.getSsid() + "\n" + "Password: " + itemsRes.getPassword() + "\n" + "Wifi Type: " + wifiType);
                itemView.findViewById(R.id.iv_copy).setTag("SSID: " + itemsRes.getSsid() + "\n" + "Password: " + itemsRes.getPassword() + "\n" + "Wifi Type: " + wifiType);
                itemView.findViewById(R.id.iv_web).setVisibility(View.INVISIBLE);
                break;
            // Only the bare stored url is displayed, while share, copy and web get it behind a
            // fixed link prefix; for a stored value of 123 all three tags hold that prefix
            // followed directly by 123.
            case "14":
                setText(itemsRes.getUrl());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.whatsapp_color));
                itemView.findViewById(R.id.iv_share).setTag("https://wa.me/" + itemsRes.getUrl());
                itemView.findViewById(R.id.iv_copy).setTag("https://wa.me/" + itemsRes.getUrl());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_web).setTag("https://wa.me/" + itemsRes.getUrl());
                break;
            // The code is shown with a "Product: " label, and share and copy get the bare code.
            // The web tag is a search query URL with the code appended unencoded, so spaces or
            // ampersands in the code go into the query as they are.
            case "15":
                setText("Product: " + itemsRes.getProductCode());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.item_product_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getProductCode());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getProductCode());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_web).setTag("https://www.google.com/search?q=" + itemsRes.getProductCode());
                break;
            // Same as the product case, except the web tag puts the code straight after "isbn" in
            // a book lookup URL and then appends a fixed parameter. For code 12345 the tag
            // contains isbn12345 followed by &redir_esc=y.
            case "16":
                setText("ISBN: " + itemsRes.getProductCode());
                setCreateTime(Helper.convertDateToString(itemsRes.getCreatedAt()));
                changeIcon(itemView.getResources().getDrawable(R.drawable.isbn_color));
                itemView.findViewById(R.id.iv_share).setTag(itemsRes.getProductCode());
                itemView.findViewById(R.id.iv_copy).setTag(itemsRes.getProductCode());
                itemView.findViewById(R.id.iv_web).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_web).setTag("https://books.google.co.in/books?vid=isbn" + itemsRes.getProductCode() + "&redir_esc=y");
                break;
        }
    }

    /**
     * Looks up tv_txt on every call instead of caching it; the cast needs a TextView under that
     * id.
     */
    private void setText(String text) {
        ((TextView) itemView.findViewById(R.id.tv_txt)).setText(text);
    }

    /**
     * The view under id tv_icon is cast to ImageView and gets the type icon.
     */
    private void changeIcon(Drawable drawable) {
        ((ImageView) itemView.findViewById(R.id.tv_icon)).setImageDrawable(drawable);
    }

    /**
     * Gets the output of Helper.convertDateToString and passes it through Helper.formatDateTime
     * before display, so formatDateTime must accept that output's format.
     */
    private void setCreateTime(String s) {
        ((TextView) itemView.findViewById(R.id.tv_created_at)).setText(Helper.formatDateTime(s));
    }

    /**
     * Only the view's selected state changes, so the image shows the flag through whatever
     * state-dependent drawable it has.
     */
    private void setFevImage(boolean favorite) {
        fevImage.setSelected(favorite);
    }
}
