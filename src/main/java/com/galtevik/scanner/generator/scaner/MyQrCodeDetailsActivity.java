/*
 * Shows one saved code record. It reads the record id from the launching intent and loads the
 * matching ItemsRes from Realm. It then switches on the record's type string to fill the title,
 * icon and second title, hide action rows, and draw a QR code or barcode. Each per-type setter
 * copies values into shared fields such as shareData, tel, email, webUrl and password, and the
 * click handlers read those fields when they share, copy, call, text, mail, browse, map, or add a
 * calendar event or contact. Toggling the favorite flag and deleting both run async Realm
 * transactions keyed by nextId, which getData sets during onCreate.
 */
package com.galtevik.scanner.generator.scaner;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.dialog.CustomeWebView;
import com.galtevik.scanner.generator.dialog.DeleteDialog;
import com.galtevik.scanner.generator.dialog.FevAlertDialog;
import com.galtevik.scanner.generator.dialog.ShowBarQrCodeDialog;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.GenerateBarCodeHelper;
import com.galtevik.scanner.generator.utils.GenerateQRCodeHelper;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class MyQrCodeDetailsActivity extends BaseActivity {
    /**
     * Per-record values that the click handlers read. Only the setter for the record's type writes
     * them, so every other field stays "" unless a setter stores a null value taken from the
     * record. shareData is the text used by share(), copy() and search().
     */
    String shareData="", addContact="", ssid="", password="", type="", firstName="", lName="", tel="", email="", webUrl="", address="", message="", title="", location="", startDate="", endDate="", notes="";
    /**
     * Read only by locate(). They stay 0.0 unless setLocation runs for a location record.
     */
    Double latitude=0.0, longitude=0.0;
    /**
     * Created and loaded in interstatalAdd(); onAdLoaded shows it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Id of the displayed record, parsed in getData(). showBarCode, toggleFavorite and deleteItem
     * all use it to find the same record again.
     */
    int nextId;
    String imagePath="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getData(), because getData and the setters look up views
        // with findViewById, which finds nothing before a content view exists.
        setContentView(R.layout.activity_my_qr_code_details);
        bindView();
        changeStatusBarRedColor();
        getData();
        // Runs on every onCreate, so an activity re-created after a configuration change logs the
        // event again.
        AnaliticsAddEvent.newInstance(this).addEvent("Created Details","Created Details");
    }

    @OnClick(R.id.li_code)
    void showBarCode(){
        // Only the record id goes to the dialog, not the image already drawn on this screen.
        ShowBarQrCodeDialog.newInstance(nextId).show(getSupportFragmentManager(),"bar_code_dialog");
    }
    @OnClick(R.id.tv_toolbar_title)
    void back(){
        // Tapping the toolbar title acts like the system back button.
        onBackPressed();
    }
    /**
     * Initializes the ads SDK, then builds an interstitial and starts loading it. The listener
     * shows the ad as soon as it finishes loading, and nothing else here shows it.
     */
    public void interstatalAdd(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdLoaded(){
                // Code to be executed when an ad finishes loading.
                // The intersistial ad will be called automatically to shown.
                mInterstitialAd.show();
            }

        });
    }
    private void getData() {
        // The "id" extra must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException for a missing or non-numeric value.
        nextId=Integer.parseInt(getIntent().getStringExtra("id"));
        Log.d("selected_id",nextId+"");
        Realm realm=Realm.getDefaultInstance();
        // findFirst returns null when no record has this id.
        ItemsRes selectdItem=realm.where(ItemsRes.class)
                .equalTo("id",nextId)
                .findFirst();
        // With no matching record nothing below runs, so the views keep their layout defaults and
        // the favorite icon is left as inflated.
        if(null!=selectdItem){
            // The favorite icon's selected state mirrors the stored flag. fevUnfev and
            // toggleFavorite rely on that state staying in step with the store.
            findViewById(R.id.iv_fev).setSelected(selectdItem.isFavorite());
            // The type is stored as a string code from "1" to "17", and any other value matches no
            // case. Each case runs the same three steps: a setter fills the fields and views, an
            // image is generated into iv_qr_code, and tv_time shows the creation date.
            switch (selectdItem.getType())
            {
                case "1":
                    setText(selectdItem.getText());
                    // The text itself is encoded; the third argument is a mode string handed to
                    // the helper unchanged.
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getText(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "2":
                    setUrl(selectdItem.getUrl());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getUrl(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "3":
                    setPhone(selectdItem.getPhoneNumber());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getPhoneNumber(), findViewById(R.id.iv_qr_code),"PHONE_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "4":
                    // A null website is shown and encoded as "". The last name is always
                    // passed as "", so the contact name becomes the stored name followed by a
                    // space.
                    setContact(selectdItem.getName(),"",selectdItem.getPhoneNumber(),selectdItem.getEmailAddress(),selectdItem.getWebsite()!=null?selectdItem.getWebsite():"",selectdItem.getLocation());
                    // Builds a MECARD payload. For example, name "A", phone "1", email "e", a null
                    // website and location "L" produce "MECARD:N:A;TEL:1;EMAIL:e;URL:;ADR:L;".
                    // Only the website is null-guarded; any other null field is concatenated as
                    // the text "null".
                    GenerateQRCodeHelper.imageGenerate("MECARD:N:"+selectdItem.getName()+";"+"TEL"+":"+selectdItem.getPhoneNumber()+";"+"EMAIL"+":"+selectdItem.getEmailAddress()+";"+"URL"+":"+(selectdItem.getWebsite()!=null?selectdItem.getWebsite():"")+";"+"ADR"+":"+selectdItem.getLocation()+";", findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "5":
                    setEmail(selectdItem.getEmailAddress());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getEmailAddress(), findViewById(R.id.iv_qr_code),"EMAIL_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "6":
                    setSms(selectdItem.getTo(),selectdItem.getText());
                    // SMS payload in the form smsto:number:text, so to "5" with text "hi" encodes
                    // "smsto:5:hi".
                    GenerateQRCodeHelper.imageGenerate("smsto:"+selectdItem.getTo()+":"+selectdItem.getText(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "7":
                    // Coordinates are stored as strings. Double.parseDouble throws on null or
                    // non-numeric text, so a location record must hold numeric strings. The QR
                    // encodes only the location text, not the coordinates.
                    setLocation(Double.parseDouble(selectdItem.getLatitude()),Double.parseDouble(selectdItem.getLongitude()),selectdItem.getLocation());
                    GenerateQRCodeHelper.imageGenerate((selectdItem.getLocation()), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "8":
                    setCalendar(selectdItem.getTitle(),selectdItem.getLocation(),selectdItem.getUrl(),selectdItem.getStartDate(),selectdItem.getEndDate(),selectdItem.getText());
                    // Builds a VEVENT block with one field per line. The dates go through
                    // formatDateTimeForQr here, while the visible text in setCalendar uses a
                    // different helper.
                    GenerateQRCodeHelper.imageGenerate("BEGIN:VEVENT"
                                                       + "\nSUMMARY:"+selectdItem.getTitle()
                                                       + "\nDESCRIPTION:"+selectdItem.getText()
                                                       + "\nLOCATION:"+selectdItem.getLocation()
                                                       + "\nURL:"+selectdItem.getUrl()
                                                       + "\nDTSTART:"+Helper.formatDateTimeForQr(selectdItem.getStartDate())
                                                       + "\nDTEND:"+Helper.formatDateTimeForQr(selectdItem.getEndDate())
                                                       + "\nEND:VEVENT", findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "9":
                    setWifi(selectdItem.getSsid(),selectdItem.getPassword(),selectdItem.getWifiType());
                    // The type "none" becomes the payload token "nopass". Otherwise the stored
                    // type is used verbatim: SSID "S", type "WPA" and password "p" encode
                    // "WIFI:S:S;T:WPA;P:p;;". getWifiType() must not be null, or equals throws.
                    // The password field is written in both branches.
                    if (selectdItem.getWifiType().equals("none")){
                        GenerateQRCodeHelper.imageGenerate("WIFI:S:"+selectdItem.getSsid()+";T:nopass;P:"+selectdItem.getPassword()+";;", findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    }else{

                        GenerateQRCodeHelper.imageGenerate("WIFI:S:"+selectdItem.getSsid()+";T:"+selectdItem.getWifiType()+";P:"+selectdItem.getPassword()+";;", findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    }

                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "10":
                    setFaceBook(selectdItem.getUrl());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getUrl(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "11":
                    setInstagram(selectdItem.getUrl());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getUrl(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "12":
                    setSptify(selectdItem.getUrl());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getUrl(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertCreatedTime(Helper.convertCreatedDateToString(selectdItem.getCreatedAt()),"EEE MMM dd HH:mm:ss z yyyy"));
                    break;
                case "13":
                    setViber(selectdItem.getPhoneNumber());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getPhoneNumber(), findViewById(R.id.iv_qr_code),"PHONE_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "14":
                    setWhatsApp(selectdItem.getPhoneNumber());
                    // The QR encodes the fixed link prefix plus the number, the same link
                    // setWhatsApp stores in webUrl, while shareData keeps only the bare number.
                    GenerateQRCodeHelper.imageGenerate("https://wa.me/" + selectdItem.getPhoneNumber(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "15":
                    // Cases 15 and 16 draw a barcode from the product code instead of a QR code.
                    GenerateBarCodeHelper.generateBarCode(findViewById(R.id.iv_qr_code),String.valueOf(selectdItem.getProductCode()));
                    setProduct(selectdItem.getProductCode(),selectdItem.getProductPrice(),selectdItem.getProductName());
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "16":
                    GenerateBarCodeHelper.generateBarCode(findViewById(R.id.iv_qr_code),String.valueOf(selectdItem.getProductCode()));
                    setIsbn(selectdItem.getProductCode(),selectdItem.getProductPrice(),selectdItem.getProductName());
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
                case "17":
                    setTwitter(selectdItem.getUrl());
                    GenerateQRCodeHelper.imageGenerate(selectdItem.getUrl(), findViewById(R.id.iv_qr_code),"TEXT_TYPE");
                    ((TextView)findViewById(R.id.tv_time)).setText(Helper.convertDateToString(selectdItem.getCreatedAt()));
                    break;
            }
        }
        // Closed only after every read of the managed object is done. A managed Realm object can
        // no longer be read once its Realm is closed.
        realm.close();
    }
    /**
     * Only opens the confirmation dialog. deleteItem() is not called from this handler.
     */
    @OnClick(R.id.li_delete)
    void delete(){
        DeleteDialog.newInstance("",0).show(getSupportFragmentManager(),"delete_dialog");
    }
    @OnClick(R.id.li_fev)
    void fevUnfev(View v){
        // A selected icon means the record is already a favorite. Removing the favorite goes
        // through FevAlertDialog first, while adding one toggles at once.
        if (v.isSelected()){
            FevAlertDialog.newInstance().show(getSupportFragmentManager(),"dialog");
        }else{
            toggleFavorite();
        }
    }
    /**
     * Flips the stored favorite flag in a background transaction that looks the record up again by
     * nextId. defaultRealm stays open until a callback runs and is closed in both callbacks, so
     * each call opens and closes one instance.
     */
    public void toggleFavorite(){
        final Realm defaultRealm=Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query uses the Realm passed into execute, not defaultRealm, because Realm
                // instances are confined to the thread that opened them and this block runs on a
                // background thread.
                ItemsRes selectdItem=realm.where(ItemsRes.class)
                        .equalTo("id",nextId)
                        .findFirst();
                selectdItem.setFavorite(!selectdItem.isFavorite());
                realm.insertOrUpdate(selectdItem);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Inverts the icon's current state instead of reading the stored flag back. The
                // icon stays correct only if it matched the store before the toggle.
                findViewById(R.id.iv_fev).setSelected(!findViewById(R.id.iv_fev).isSelected());
                defaultRealm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // The failure path dismisses the progress indicator, closes the instance and shows
                // a generic error toast; the icon is left unchanged.
                ProgressHelper.dismiss();
                defaultRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error",error.toString());
            }
        });
    }
    /**
     * Deletes every record whose id equals nextId; findAll means duplicates are removed too. If no
     * record matches, the delete does nothing and the transaction still succeeds.
     */
    public void deleteItem(){
        final Realm defaultRealm=Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ItemsRes> selectdItem=realm.where(ItemsRes.class)
                        .equalTo("id",nextId).findAll();
                selectdItem.deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The instance is closed before leaving the screen, so the one opened at the start
                // of this method does not outlive it.
                defaultRealm.close();
                onBackPressed();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                defaultRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error",error.toString());
            }
        });
    }
    /**
     * Every setter follows one pattern: store values for the handlers, set the title and icon,
     * then hide the rows that do not apply. Visibility is only set to GONE, apart from li_search
     * in setIsbn and setProduct. This relies on each activity instance running a single setter on
     * a freshly inflated layout. Plain text hides li_web as well, leaving no browser target.
     */
    private void setText(String data) {
        shareData=data;
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Text: %s", data));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.text_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * The social and URL setters keep li_web visible and store the link in webUrl, so openBrowser
     * has a target. shareData holds the same link for share and copy.
     */
    private void setTwitter(String url) {
        webUrl=url;
        shareData=url;
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.twitter));
        ((TextView)findViewById(R.id.tv_title)).setText(url);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);

    }
    private void setInstagram(String url) {
        webUrl=url;
        shareData=url;
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.insta_color));
        ((TextView)findViewById(R.id.tv_title)).setText(url);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    private void setSptify(String url) {
        webUrl=url;
        shareData=url;
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.spotify_color));
        ((TextView)findViewById(R.id.tv_title)).setText(url);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    private void setFaceBook(String fb) {
        webUrl=fb;
        shareData=fb;
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.facebook_color));
        ((TextView)findViewById(R.id.tv_title)).setText(fb);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * shareData keeps the bare number, while webUrl gets the fixed link prefix plus the number, so
     * copy returns "123" but the browser row opens the link for "123".
     */
    private void setWhatsApp(String strippedPhoneNumber) {
        shareData=strippedPhoneNumber;
        webUrl="https://wa.me/" + strippedPhoneNumber;
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.whatsapp_color));
        ((TextView)findViewById(R.id.tv_title)).setText(strippedPhoneNumber);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * Same split as setWhatsApp: shareData is the number, and webUrl appends it to a fixed
     * add-number link, e.g. "...?number=123".
     */
    private void setViber(String strippedPhoneNumber) {
        shareData=strippedPhoneNumber;
        webUrl="https://www.viber.com/viber:/add/?number="+strippedPhoneNumber;
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.viber));
        ((TextView)findViewById(R.id.tv_title)).setText(strippedPhoneNumber);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    private void setUrl(String url) {
        webUrl=url;
        shareData=url;
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.web_color));
        ((TextView)findViewById(R.id.tv_title)).setText(url);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * tel feeds call(), sendSms() and addContact(). li_call and li_contact are left visible,
     * unlike in most other setters.
     */
    private void setPhone(String phone) {
        shareData=phone;
        tel=phone;
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Phone: %s", phone));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.phone_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);

    }
    /**
     * email feeds sendEmail(). li_email and li_contact stay visible.
     */
    private void setEmail(String emailAddress) {
        shareData= emailAddress;
        email=emailAddress;
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Email: %s", emailAddress));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.email_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * Stores every contact field for addContact() and keeps the call, contact, email and web rows.
     * For name "A", ln "", phone "1", email "e", web "" and address "L", shareData is "Name: A
     * \nPhone: 1\nEmail: e\nURL: \nAddress: L". With String.format, a null argument prints as
     * "null".
     */
    private void setContact(String name, String ln, String phone, String email, String web, String address) {

        this.firstName=name;
        this.lName=ln;
        this.tel=phone;
        this.email=email;
        this.webUrl=web;
        this.address=address;
        shareData="Name: "+name+" "+ln+String.format("" +
                "\nPhone: %s\nEmail: %s\nURL: %s\nAddress: %s",
                phone,email,web,address);

        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Name: %s %s", name, ln));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.contact_color_icon));
        ((TextView)findViewById(R.id.tv_second_title)).setText(String.format("Phone: %s" +
                                                                             "\nEmail: %s" +
                                                                             "\nURL: %s" +
                                                                             "\nAddress: %s"
                , phone, email,web,address));
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * tel and message feed sendSms(). This setter leaves li_attachment visible, and the second
     * title shows the message text.
     */
    private void setSms(String phone, String text) {
        shareData="To: "+phone+"\nMessage: "+text;
        tel=phone;
        message=text;
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("To: %s", phone));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.sms_color));
        ((TextView)findViewById(R.id.tv_second_title)).setText(String.format("Message: %s", text));
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * The coordinates are kept only for locate(). shareData holds the address text alone, so share
     * and copy never include the coordinates.
     */
    private void setLocation(Double latitude, Double longitude, String address) {
        this.latitude=latitude;
        this.longitude=longitude;
        this.shareData=address;
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Location: %s", address));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.location_color));

        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * Keeps the raw start and end strings for addCalendor(), which converts them with
     * getDateInMilisecond, while the display and shareData use getDateInsertedDateFormtae. The
     * stored date format must therefore suit both helpers. The URL goes into webUrl even though
     * li_web is hidden.
     */
    private void setCalendar(String title, String location, String url, String sDate, String eDate, String note) {
        this.title=title;
        this.location=location;
        this.webUrl=url;
        this.startDate=sDate;
        this.endDate=eDate;
        this.notes=note;
        shareData=String.format("Title: %s", title)+
                String.format("\nLocation: %s\nWebsite: %s\nStart Date: %s\nEnd Date: %s\nNote: %s", location, url, Helper.getDateInsertedDateFormtae(sDate), Helper.getDateInsertedDateFormtae(eDate),note);

        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Title: %s", title));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.calendar_color));
        ((TextView)findViewById(R.id.tv_second_title)).setText(String.format("Location: %s\nWebsite: %s\nStart Date: %s\nEnd Date: %s\nNote: %s", location, url, Helper.getDateInsertedDateFormtae(sDate), Helper.getDateInsertedDateFormtae(eDate),note));
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
    }
    /**
     * The only setter that leaves li_password visible, so copyPassword() is reachable only for
     * Wi-Fi records. The password and type are kept in fields for it.
     */
    private void setWifi(String ssid, String password, String wifiType) {
        this.ssid=ssid;
        this.password=password;
        this.type=wifiType;
        shareData=String.format("SSID: %s", ssid)+String.format("\nPassword: %s\nType: %s", password, wifiType);
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("SSID: %s", ssid));
        ((TextView)findViewById(R.id.tv_second_title)).setText(String.format("Password: %s\nType: %s", password, wifiType));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.wifi_icon));
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
    }
    /**
     * Reuses the ssid field to hold the ISBN. shareData becomes a book-lookup URL with the ISBN
     * inserted, e.g. "978" gives "...isbn978&redir_esc=y". li_search is shown so search() can pass
     * that URL to the web dialog.
     */
    private void setIsbn(String isbn, String bookPrice, String bookName) {
        this.ssid = isbn;
        shareData= "https://books.google.co.in/books?vid=isbn"+ssid+"&redir_esc=y";
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Book Name: %s\nISBN: %s\nBook Price: $ %s", bookName,isbn,bookPrice));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.isbn_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
        findViewById(R.id.li_search).setVisibility(View.VISIBLE);


    }
    /**
     * Also reuses ssid, here for the product code. shareData is a search URL with the code
     * appended without encoding, e.g. "123" gives "...search?q=123".
     */
    private void setProduct(String productCode, String productPrice, String productName) {
        this.ssid = productCode;
        shareData= "https://www.google.com/search?q="+ssid;
        ((TextView)findViewById(R.id.tv_title)).setText(String.format("Name: %s\nProduct: %s\nPrice: $ %s", productName,productCode,productPrice));
        ((ImageView)findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.item_product_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
        findViewById(R.id.li_search).setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.share)
    void share(){
        // Sends shareData as plain text through ACTION_SEND, so what is shared depends on which
        // setter ran.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareData);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    @OnClick(R.id.li_call)
    void call(){
        // ACTION_CALL places the call directly, so the CALL_PHONE runtime permission is requested
        // first. If it is denied, nothing happens.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CALL_PHONE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()){
                            Intent i = new Intent(Intent.ACTION_CALL);
                            // When tel is null the intent carries no data URI.
                            if (tel!=null){
                                i.setData(Uri.parse("tel:"+tel));
                            }
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @OnClick(R.id.li_contact)
    void addContact(){
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, tel);
        // The name is firstName and lName joined by a space. Only contact records set these
        // fields, so other types produce a single space.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, firstName+" "+lName);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        intent.putExtra(ContactsContract.Intents.EXTRA_RECIPIENT_CONTACT_URI, webUrl);

        // Build.VERSION.SDK is the API level as a string, parsed here. Above level 14 the extra
        // asks the contacts editor to return here once the contact is saved.
        if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            intent.putExtra("finishActivityOnSaveCompleted", true);
        startActivityForResult(intent, 123);
    }
    @OnClick(R.id.li_copy)
    void copy(){
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // Copies the same per-type text that share() sends, then confirms with a toast.
        ClipData clip = ClipData.newPlainText("label", shareData);
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copyed));
    }
    @OnClick(R.id.li_url)
    void openBrowser(){
        // Opens a browser only when the type's setter stored a non-empty link; otherwise a toast
        // explains that no URL exists.
        if(null!=webUrl && !webUrl.isEmpty()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));
            startActivity(intent);
        }else{
            showToast(getString(R.string.sorry_url_not_there));
        }
    }
    @OnClick(R.id.li_search)
    void search(){
        // For ISBN and product records shareData is a URL, so the dialog gets a link rather than
        // display text.
        CustomeWebView.newInstance(shareData).show(getSupportFragmentManager(),"web_dialog");
    }
    @OnClick(R.id.li_location)
    void locate(){

        // Concatenating the Double fields prints them in Java's default form, so latitude 12.5 and
        // longitude 77.0 give "...q=loc:12.5,77.0". Without a location record the query is
        // "loc:0.0,0.0".
        String geoUri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
        startActivity(intent);
    }
    @OnClick(R.id.li_sms)
    void sendSms(){
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to tel. The body is
        // message, which is "" for every type except SMS.
        smsIntent.setData(Uri.parse("smsto:"+tel));
        smsIntent.putExtra("sms_body", message);
        startActivity(smsIntent);
    }
    @OnClick(R.id.li_share_contact)
    void sendEmail(){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to mail apps. The recipient array holds only
        // this record's email, which is "" outside the email and contact types.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(Intent.createChooser(emailIntent, ""));
    }
    @OnClick(R.id.li_calendar)
    void addCalendor(){
        // ACTION_EDIT on the event item type opens a calendar editor prefilled from the stored
        // fields. The start and end are converted to epoch milliseconds, and the stored URL is not
        // passed.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.Events.DTSTART, Helper.getDateInMilisecond(startDate));
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, notes);
        intent.putExtra(CalendarContract.Events.DTEND, Helper.getDateInMilisecond(endDate));
        intent.putExtra(CalendarContract.Events.TITLE, title);

        startActivity(intent);
    }
    @OnClick(R.id.li_copy_pass)
    void copyPassword(){
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // trim() strips surrounding whitespace, so a stored " p " is copied as "p".
        ClipData clip = ClipData.newPlainText("label", password.trim());
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copyed));
    }
}
