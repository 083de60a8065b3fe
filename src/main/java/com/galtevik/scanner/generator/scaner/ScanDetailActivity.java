/*
 * Turns one scanned code into a detail screen with actions and, for a new scan, a saved history
 * record. decodeBarCode takes the "result" and "type" extras, rebuilds an image from them or uses
 * the result as an image path, and runs Firebase ML Kit barcode detection on that image. Each
 * detected value type goes to one set* method. That method fills the shared fields the click
 * handlers read, fills the single ScanHistoryRes held in res, shows text and an icon, hides the
 * action rows that don't fit, and passes a type code to writeDataBase. The "page_type" extra picks
 * the mode: "1" saves res to Realm under a new id, and "2" takes the record id from the "id"
 * extra, which the favorite and delete handlers use. The handlers only have data once detection
 * has succeeded, because before that every field is still "".
 */
package com.galtevik.scanner.generator.scaner;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.dialog.CustomeWebView;
import com.galtevik.scanner.generator.dialog.DeleteDialog;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.utils.GenerateBarCodeHelper;
import com.galtevik.scanner.generator.utils.GenerateQRCodeHelper;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ScanDetailActivity extends BaseActivity {
    /**
     * The text that share, copy and search send. Each set* method overwrites it, so it holds
     * whatever the last decoded barcode produced.
     */
    String shareData = "";
    String addContact = "";
    /**
     * Wi-Fi fields filled by setWifi. setIsbn and setProduct also put their code into ssid.
     */
    String ssid = "";
    String password = "";
    String type = "";
    String firstName = "";
    String lName = "";
    /**
     * The number read by call, addContact and sendSms. setPhone, setContact and setSms write it.
     */
    String tel = "";
    String email = "";
    /**
     * openBrowser reads this. setUrl, setContact and setCalendar write it, and setCalendar always
     * writes "" because decodeBarCode passes an empty organizer.
     */
    String webUrl = "";
    String address = "";
    String message = "";
    String title = "";
    String location = "";
    /**
     * These hold the detector's raw date strings, not the formatted ones. addCalendor converts
     * them again when it builds the calendar intent.
     */
    String startDate = "";
    String endDate = "";
    String notes = "";
    /**
     * Both fields start at 0.0, so the map button opens 0,0 until a geo code has been decoded.
     */
    Double latitude = 0.0, longitude = 0.0;
    /**
     * The file handed to the detector: a barcode or QR image built from the result, or the result
     * itself when the type is "40".
     */
    String imagePath = "";
    /**
     * One model per screen. Every set* call writes into this same object, and writeDataBase
     * persists it.
     */
    ScanHistoryRes res;
    /**
     * Id of the record this screen works on. In mode "1" writeDataBase sets it on Realm's
     * background thread, and setFevrate and deleteData then read it on the main thread. In mode
     * "2" those two methods overwrite it with the "id" extra first.
     */
    volatile int nextId;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_detail);

        bindView();

        changeStatusBarRedColor();
        res = new ScanHistoryRes();

        // Firebase must be initialized before decodeBarCode calls FirebaseVision.getInstance().
        FirebaseApp.initializeApp(this);

        // Starts detection and returns at once. The screen and the history record are filled
        // later, in the detector's success callback.
        decodeBarCode();
        // Only does work in mode "2", where it loads the stored favorite flag into the star
        // button.
        setIsSelectedBtn();

        AnaliticsAddEvent.newInstance(this).addEvent("Scanned Details","Scanned Details");
    }

    /**
     * Initializes Mobile Ads, builds an interstitial for the ad unit in resources and starts
     * loading it. The listener shows the ad as soon as onAdLoaded fires, so nothing is shown if
     * loading fails.
     */
    public void interstatalAdd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
    }

    /**
     * Requires the "result" and "type" extras, and "type" must be non-null because equals is
     * called on it. For a new scan, the success path ends in a set* method and then a Realm write.
     */
    private void decodeBarCode() {

        String result = getIntent().getStringExtra("result");
        String barType = getIntent().getStringExtra("type");
        res.setResult(result);
        addContact = result;
        // The dialog is dismissed when detection succeeds or fails, and again by the history
        // transaction callbacks.
        ProgressHelper.showDialog(this, getString(R.string.decoding));
        // "EAN_13", "UPC_A", "UPC_E", "15" and "16" get a linear barcode image, and "40" means the
        // result is already an image path. Any other type, for example "QR_CODE", falls through to
        // the QR generator fed with the result text.
        if (barType.equals("EAN_13") || barType.equals("UPC_A") || barType.equals("UPC_E") || barType.equals("15") || barType.equals("16"))
            imagePath = GenerateBarCodeHelper.generateBarImage(result, ScanDetailActivity.this);
        else if (barType.equals("40"))
            imagePath = result;
        else
            imagePath = GenerateQRCodeHelper.generateImage(result,ScanDetailActivity.this);
        Uri uri = Uri.fromFile(new File(imagePath));
        FirebaseVisionImage image = null;
        // If the file cannot be read, the stack trace is printed and image stays null, and that
        // null is what detectInImage receives.
        try {
            image = FirebaseVisionImage.fromFilePath(this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The default detector, with no format restriction, so the value type decides the branch
        // rather than barType.
        FirebaseVisionBarcodeDetector detector = FirebaseVision.getInstance().getVisionBarcodeDetector();
        detector.detectInImage(image).addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionBarcode>>() {
            @Override
            public void onSuccess(List<FirebaseVisionBarcode> barcodes) {
                // Task completed successfully
                ProgressHelper.dismiss();
                // An empty list shows a toast and leaves the screen, and no record is written.
                if (barcodes.isEmpty()) {
                    showToast(getString(R.string.please_enter_valid_image));
                    onBackPressed();
                } else {
                    // Each barcode found is handled in turn. With two barcodes, the second set*
                    // call overwrites the first one's fields and screen text, and writeDataBase
                    // runs once per barcode with the same res.
                    for (FirebaseVisionBarcode barcode : barcodes) {
                        Rect bounds = barcode.getBoundingBox();
                        Point[] corners = barcode.getCornerPoints();
                        String rawValue = barcode.getRawValue();
                        int valueType = barcode.getValueType();
                        Log.e("value", valueType + "");
                        // See API reference for complete list of supported types
                        switch (valueType) {
                            case FirebaseVisionBarcode.TYPE_ISBN:
                                setIsbn(barcode.getRawValue());
                                break;
                            case FirebaseVisionBarcode.TYPE_PRODUCT:
                                setProduct(barcode.getRawValue());
                                break;
                            case FirebaseVisionBarcode.TYPE_WIFI:
                                String ssid = barcode.getWifi().getSsid();
                                String password = barcode.getWifi().getPassword();
                                // The encryption type goes on as its number in text, which setWifi
                                // compares against "1" and "3".
                                int type = barcode.getWifi().getEncryptionType();
                                setWifi(ssid, password, type + "");
                                break;
                            case FirebaseVisionBarcode.TYPE_URL:
                                String title = barcode.getUrl().getTitle();
                                String url = barcode.getUrl().getUrl();
                                // The title is not part of the link: only the URL is shown, shared,
                                // stored and opened.
                                setUrl(url);
                                break;
                            case FirebaseVisionBarcode.TYPE_CONTACT_INFO:
                                // Only the first phone, email, URL and address are kept. A part the
                                // code does not hold is passed on as "", so index 0 is always there.
                                String firstName = barcode.getContactInfo().getName().getFirst();
                                String lName = barcode.getContactInfo().getName().getLast();
                                String phone = barcode.getContactInfo().getPhones().isEmpty() ? "" : barcode.getContactInfo().getPhones().get(0).getNumber();
                                String email = barcode.getContactInfo().getEmails().isEmpty() ? "" : barcode.getContactInfo().getEmails().get(0).getAddress();
                                String[] urls = barcode.getContactInfo().getUrls().length == 0 ? new String[]{""} : barcode.getContactInfo().getUrls();
                                String[] address = barcode.getContactInfo().getAddresses().isEmpty() ? new String[]{""} : barcode.getContactInfo().getAddresses().get(0).getAddressLines();
                                setContact(firstName, lName, phone, email, urls, address);
                                Log.e("contact", firstName + "" + lName + "" + phone + "" + email + "" + urls[0] + "" + address[0]);
                                break;
                            case FirebaseVisionBarcode.TYPE_EMAIL:
                                setEmail(barcode.getEmail().getAddress());
                                break;
                            case FirebaseVisionBarcode.TYPE_SMS:
                                setSms(barcode.getSms().getPhoneNumber(), barcode.getSms().getMessage());
                                break;
                            case FirebaseVisionBarcode.TYPE_GEO:
                                setLocation(barcode.getGeoPoint().getLat(), barcode.getGeoPoint().getLng());
                                break;
                            case FirebaseVisionBarcode.TYPE_CALENDAR_EVENT:
                                // Organizer is always passed as empty here. Start and end are the
                                // detector's raw date strings, which setCalendar formats with
                                // Helper.getDateFormtae; an event without an end passes "".
                                setCalendar(barcode.getCalendarEvent().getSummary(), barcode.getCalendarEvent().getLocation(), "", barcode.getCalendarEvent().getStart().getRawValue() + "", barcode.getCalendarEvent().getEnd() == null ? "" : barcode.getCalendarEvent().getEnd().getRawValue() + "", barcode.getCalendarEvent().getDescription());
                                break;
                            case FirebaseVisionBarcode.TYPE_PHONE:
                                setPhone(barcode.getPhone().getNumber());
                                break;
                            // Value type 32 gets the same treatment as TYPE_PRODUCT.
                            case 32:
                                setProduct(barcode.getRawValue());
                                break;
                            case FirebaseVisionBarcode.TYPE_TEXT:
                                setText(barcode.getRawValue());
                                break;

                        }
                    }
                }

            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure the screen stays open with empty fields and no record is
                        // saved.
                        ProgressHelper.dismiss();
                        showToast(getString(R.string.oops_something_wrong));
                    }
                });
    }

    @OnClick(R.id.btn_back)
    void goBack() {
        onBackPressed();
    }

    /**
     * Every set* method follows the same pattern: fill the shared fields, fill res, make the
     * search key lowercase, set the title and icon, hide rows, then save with a fixed type code.
     * Plain text hides every action row, so only the generic buttons stay.
     */
    private void setText(String value) {
        shareData = value;
        res.setText(value);
        // Stored in lowercase so history search can compare against one case.
        res.setSearch(value.toLowerCase());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("Text: %s", value));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.text_color));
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
        writeDataBase(res, "1");
    }

    private void setUrl(String value) {
        shareData = value;
        webUrl = value;
        res.setUrl(value);
        res.setSearch(value.toLowerCase());
        String type = "6";
        if (value.contains("https://twitter.com")) {
            ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.twiter_color));
            type = "2";
        } else if (value.contains("https://www.spotify.com")) {
            ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.spotify_color));
            type = "3";
        } else if (value.contains("https://www.instagram.com")) {
            ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.insta_color));
            type = "4";
        }else if (value.contains("https://www.facebook.com")) {
            ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.facebook_color));
            type = "5";
        }else if (value.contains("https://wa.me/")) {
            ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.whatsapp_color));
            type = "14";
        } else {
            ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.web_color));
            // Only generic links replace the stored result with the URL. The social cases keep the
            // raw result set in decodeBarCode.
            res.setResult(value);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(value);
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
        writeDataBase(res, type);
    }

    /**
     * li_call and li_contact stay visible. Saving a contact from here sends tel with an empty
     * first and last name.
     */
    private void setPhone(String value) {
        shareData = value;
        tel = value;
        res.setPhoneNumber(value);
        res.setSearch(value.toLowerCase());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("Phone: %s", value));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.phone_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);

        writeDataBase(res, "7");
    }

    /**
     * li_email and li_contact stay visible. sendEmail reads the email field set here.
     */
    private void setEmail(String value) {
        shareData = value;
        email = value;
        res.setEmailAddress(value);
        res.setSearch(value.toLowerCase());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("Email: %s", value));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.email_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);

        writeDataBase(res, "8");
    }

    /**
     * url and addressLines must each have at least one element, because only index 0 is used.
     */
    private void setContact(String firstName, String lastName, String phone, String email, String[] url, String[] addressLines) {
        // These fields feed addContact, call, sendEmail and openBrowser, which all stay visible
        // because their rows are not hidden here.
        this.firstName = firstName;
        this.lName = lastName;
        this.tel = phone;
        this.email = email;
        this.webUrl = url[0];
        this.address = addressLines[0];

        // The stored name is first and last name joined by one space. A contact with only a first
        // name "Ann" is stored as "Ann " and searched as "ann ".
        res.setName(firstName + " " + lastName);
        res.setPhoneNumber(phone);
        res.setEmailAddress(email);
        res.setWebsite(url[0]);
        res.setLocation(addressLines[0]);
        res.setSearch(firstName.toLowerCase() + " " + lastName.toLowerCase());

        // The name comes straight before "Phone:", and each later part sits on its own line.
        shareData = firstName + " " + lastName + String.format("Phone: %s\nEmail: %s\nURL: %s\nAddress: %s", phone, email, url[0], addressLines[0]);
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("Name: %s %s", firstName, lastName));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.contact_color_icon));
        ((TextView) findViewById(R.id.tv_second_title)).setText(String.format("Phone: %s\nEmail: %s\nURL: %s\nAddress: %s", phone, email, url[0], addressLines[0]));
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
        writeDataBase(res, "9");
    }

    /**
     * sendSms reads tel and message, for example to "555" and text "hi", which give shareData
     * "Phone: 555\nMessage: hi". li_attachment is the one action row not hidden here.
     */
    private void setSms(String to, String text) {
        shareData = "Phone: " + to + "\nMessage: " + text;
        tel = to;
        message = text;
        res.setTo(to);
        res.setText(text);
        res.setSearch(to.toLowerCase());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("To: %s", to));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.sms_color));
        ((TextView) findViewById(R.id.tv_second_title)).setText(String.format("Message: %s", text));
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
        writeDataBase(res, "10");
    }

    private void setLocation(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // The address text from Helper.getAddress becomes the shared text, the stored location and
        // the search key. The coordinates are stored as strings.
        shareData = Helper.getAddress(this, latitude, longitude);
        res.setLocation(shareData);
        // String.valueOf on the Double, so 52.5 is stored as "52.5".
        res.setLatitude(String.valueOf(latitude));
        res.setLongitude(String.valueOf(longitude));
        res.setSearch(shareData.toLowerCase());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("Location: %s", Helper.getAddress(this, latitude, longitude)));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.location_color));
        findViewById(R.id.tv_second_title).setVisibility(View.GONE);
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);

        writeDataBase(res, "11");
    }

    /**
     * The raw start and end strings go into the fields for addCalendor. Only the stored and
     * displayed copies go through Helper.getDateFormtae.
     */
    private void setCalendar(String title, String location, String organizer, String startDate, String endDate, String description) {
        this.title = title;
        this.location = location;
        // The organizer ends up in webUrl. The only caller passes "", so openBrowser shows its "no
        // URL" toast for calendar events.
        this.webUrl = organizer;
        this.startDate = startDate;
        this.endDate = endDate;
        this.notes = description;

        res.setTitle(title);
        res.setLocation(location);
        res.setWebsite(organizer);
        res.setStartDate(Helper.getDateFormtae(startDate));
        res.setEndDate(Helper.getDateFormtae(endDate));
        res.setText(description);
        res.setSearch(title.toLowerCase());
        shareData = String.format("Title: %s", title) + String.format("Location: %s\nWebsite: %s\nStart Date: %s\nEnd Date: %s\nNote: %s", location, organizer, Helper.getDateFormtae(startDate), Helper.getDateFormtae(endDate), description);
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("Title: %s", title));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.calendar_color));
        ((TextView) findViewById(R.id.tv_second_title)).setText(String.format("Location: %s\nStart Date: %s\nEnd Date: %s\nNote: %s", location, Helper.getDateFormtae(startDate), Helper.getDateFormtae(endDate), description));
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);
        findViewById(R.id.li_password).setVisibility(View.GONE);
        writeDataBase(res, "12");
    }

    private void setWifi(String ssid, String password, String type) {
        this.ssid = ssid;
        this.password = password;
        this.type = type;
        res.setSsid(ssid);
        res.setPassword(password);
        res.setWifiType(type);
        res.setSearch(ssid.toLowerCase());
        // Any code other than "1" or "3" is shown with this label. For example "3" shows "WEP",
        // "1" shows "NONE", and "2" keeps "WAP/WPA2".
        String WifiType = "WAP/WPA2";
        if (type.equals("1"))
            WifiType = "NONE";
        else if (type.equals("3"))
            WifiType = "WEP";
        // The number is stored as is. Only the shared and shown text use the label.
        shareData = String.format("SSID: %s", ssid) + String.format("\nPassword: %s\nType: %s", password, WifiType);
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("SSID: %s", ssid));
        ((TextView) findViewById(R.id.tv_second_title)).setText(String.format("Password: %s\nType: %s", password, WifiType));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.wifi_icon));
        // li_password stays visible so copyPassword can be used.
        findViewById(R.id.li_call).setVisibility(View.GONE);
        findViewById(R.id.li_contact).setVisibility(View.GONE);
        findViewById(R.id.li_email).setVisibility(View.GONE);
        findViewById(R.id.li_attachment).setVisibility(View.GONE);
        findViewById(R.id.li_calendar).setVisibility(View.GONE);
        findViewById(R.id.li_isbn).setVisibility(View.GONE);
        findViewById(R.id.li_location).setVisibility(View.GONE);
        findViewById(R.id.li_web).setVisibility(View.GONE);

        writeDataBase(res, "13");
    }

    /**
     * shareData becomes a web search URL with the ISBN as the query, and the search button opens
     * it in CustomeWebView. The code is also kept in ssid.
     */
    private void setIsbn(String isbn) {
        this.ssid = isbn;
        res.setProductCode(isbn);
        shareData = "https://www.google.com/search?q=" + isbn;
        res.setSearch(isbn.toLowerCase());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("ISBN: %s", isbn));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.isbn_color));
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
        // li_search is shown here and in setProduct. No other set* method changes its visibility.
        findViewById(R.id.li_search).setVisibility(View.VISIBLE);
        writeDataBase(res, "16");
    }

    /**
     * Same flow as setIsbn, with the product label and icon and type "15".
     */
    private void setProduct(String product) {
        this.ssid = product;
        res.setProductCode(product);
        shareData = "https://www.google.com/search?q=" + product;
        res.setSearch(product.toLowerCase());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("Product: %s", product));
        ((ImageView) findViewById(R.id.tv_icon)).setImageDrawable(getResources().getDrawable(R.drawable.item_product_color));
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
        writeDataBase(res, "15");
    }

    /**
     * Sends shareData as plain text with ACTION_SEND and no chooser title. Before detection
     * finishes, this sends "".
     */
    @OnClick(R.id.btn_share)
    void share() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareData);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    /**
     * Dexter requests CALL_PHONE. The call starts only if every requested permission is granted,
     * and a denial does nothing.
     */
    @OnClick(R.id.btn_call)
    void call() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CALL_PHONE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
                    if (tel != null)
                        phoneCallIntent.setData(Uri.parse("tel:" + tel));
                    startActivity(phoneCallIntent);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        })
                .check();
    }

    @OnClick(R.id.btn_save_contact)
    void addContact() {

        Intent i = new Intent(ContactsContract.Intents.Insert.ACTION);
        i.setType(ContactsContract.Contacts.CONTENT_TYPE);
        i.putExtra(ContactsContract.Intents.Insert.PHONE, tel);
        i.putExtra(ContactsContract.Intents.Insert.NAME, firstName + " " + lName);
        i.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        // Build.VERSION.SDK is a string, so it is parsed before the comparison. The extra that
        // asks the contacts app to close after saving is only added above Ice Cream Sandwich.
        if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            i.putExtra("finishActivityOnSaveCompleted", true);
        }
        startActivityForResult(i, 123);
    }

    @OnClick(R.id.btn_copy)
    void copy() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", shareData);
        clipboard.setPrimaryClip(clip);

        showToast(getString(R.string.copyed));

    }

    @OnClick(R.id.btn_open_in_browser)
    void openBrowser() {
        if (webUrl.isEmpty()) {
            showToast(getString(R.string.sorry_url_not_there));
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (webUrl.contains("http"))
            i.setData(Uri.parse(webUrl));
        else
            i.setData(Uri.parse("http://" + webUrl));
        startActivity(i);
    }

    @OnClick(R.id.btn_search)
    void search() {
        CustomeWebView.newInstance(shareData).show(getSupportFragmentManager(), "dialog");
    }

    @OnClick(R.id.btn_location_open_in_map)
    void locate() {
        String geoUri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
        startActivity(intent);
    }

    @OnClick(R.id.btn_send_sms)
    void sendSms() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + tel));
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    @OnClick(R.id.btn_send_email)
    void sendEmail() {


        // prompts email clients only
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("message/rfc822");

        // EXTRA_EMAIL takes an array, so the single address is wrapped. The chooser has an empty
        // title.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});


        startActivity(Intent.createChooser(emailIntent, ""));
    }

    @OnClick(R.id.btn_open_calendor)
    void addCalendor() {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("dtstart", Helper.getDateInMilisecond(Helper.timeFormatter(startDate, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd")));
        intent.putExtra("eventLocation", location);
        intent.putExtra("description", notes);
        intent.putExtra("dtend", Helper.getDateInMilisecond(Helper.timeFormatter(endDate, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd")));
        intent.putExtra("title", title);

        startActivity(intent);
    }

    @OnClick(R.id.btn_copy_password)
    void copyPassword() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", password.trim());
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copyed));

    }

    /**
     * Saves only in mode "1", a fresh scan. In any other mode nothing is written, and the progress
     * dialog is only closed by the detection callbacks. The "page_type" extra must be present
     * because equals is called on it.
     */
    private void writeDataBase(final ScanHistoryRes model, final String type) {
        if (getIntent().getStringExtra("page_type").equals("1")) {
            // The Realm opened here is closed in whichever callback runs, success or error.
            final Realm defaultRealm = Realm.getDefaultInstance();
            defaultRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The maximum is read inside the same write transaction as the insert, so the
                    // id is computed and used in one step. For example a largest id of 7 gives 8,
                    // and an empty table gives 1.
                    Number currentIdNum = realm.where(ScanHistoryRes.class).max("id");

                    if (currentIdNum == null) {
                        nextId = 1;
                    } else {
                        nextId = currentIdNum.intValue() + 1;
                    }
                    // model is the activity's res, so the new id and creation date are also set on
                    // the object the screen holds.
                    model.setId(nextId);
                    Log.e("CreatedDate", Helper.toDate().toString());
                    model.setCreatedAt(Helper.toDate());
                    model.setType(type);
                    // insertOrUpdate with an existing id replaces that row.
                    realm.insertOrUpdate(model);

                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    ProgressHelper.dismiss();
                    defaultRealm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    ProgressHelper.dismiss();
                    defaultRealm.close();
                    showToast(getString(R.string.oops_something_wrong));
                    Log.e("error", error.toString());
                }
            });
        }
    }

    /**
     * Flips the button's selected state on the main thread first. Then the stored flag is flipped
     * for the record with id nextId.
     */
    @OnClick(R.id.btn_fev)
    void fevUnfev(View view) {
        if (view.isSelected())
            view.setSelected(false);
        else
            view.setSelected(true);
        setFevrate(nextId);
    }

    /**
     * Runs only in mode "2". The "id" extra is parsed as an int, and iv_fev is set from the stored
     * favorite flag once the read transaction succeeds.
     */
    private void setIsSelectedBtn() {
        if (getIntent().getStringExtra("page_type").equals("2")) {
            int id = Integer.parseInt(getIntent().getStringExtra("id"));
            // The flag is read on Realm's background thread; the button is set from it on the
            // main thread.
            final boolean[] favorite = new boolean[1];

            final Realm defaultRealm = Realm.getDefaultInstance();
            defaultRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ScanHistoryRes barHistoryRes = realm.where(ScanHistoryRes.class).equalTo("id", id).findFirst();
                    favorite[0] = barHistoryRes.isFavorite();

                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    findViewById(R.id.iv_fev).setSelected(favorite[0]);
                    defaultRealm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    ProgressHelper.dismiss();
                    defaultRealm.close();
                    showToast(getString(R.string.oops_something_wrong));
                    Log.e("error", error.toString());
                }
            });
        }
    }

    private void setFevrate(final int id) {
        // In mode "2" the record comes from the "id" extra. Otherwise it is the id writeDataBase
        // last assigned.
        if (getIntent().getStringExtra("page_type").equals("2")) {
            nextId = Integer.parseInt(getIntent().getStringExtra("id"));
        }
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ScanHistoryRes barHistoryRes = realm.where(ScanHistoryRes.class).equalTo("id", nextId).findFirst();
                // Flips the stored value rather than copying the button state. For example a
                // stored false becomes true.
                barHistoryRes.setFavorite(!barHistoryRes.isFavorite());
                realm.insertOrUpdate(barHistoryRes);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                defaultRealm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                defaultRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });


    }

    @OnClick(R.id.btn_delete)
    void delete() {
        DeleteDialog.newInstance("", 0).show(getSupportFragmentManager(), "delete_dialog");
    }

    public void deleteData() {
        // The id is picked the same way as in setFevrate.
        if (getIntent().getStringExtra("page_type").equals("2")) {
            nextId = Integer.parseInt(getIntent().getStringExtra("id"));
        }
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
               // Deletes every row with that id, and none if no row matches.
               realm.where(ScanHistoryRes.class).equalTo("id", nextId).findAll().deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                defaultRealm.close();
                // Leaves the screen only after the delete has committed. On error the screen stays
                // open and shows a toast.
                onBackPressed();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                defaultRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
