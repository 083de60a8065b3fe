// Stand-in for Firebase ML Kit's FirebaseVisionBarcode (firebase-ml-vision is not served): one code
// found by FirebaseVisionBarcodeDetector. Everything here is read from ZXing: the raw value and points
// from its decode Result, the value type and the typed parts from ZXing's own client.result parsing
// (ResultParser.parseResult: WifiParsedResult, URIParsedResult, AddressBookParsedResult,
// EmailAddressParsedResult, SMSParsedResult, GeoParsedResult, CalendarParsedResult, TelParsedResult,
// ISBNParsedResult, ProductParsedResult, TextParsedResult). The TYPE_* and FORMAT_* values are ML Kit's.
package com.google.firebase.ml.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FirebaseVisionBarcode {

    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;

    private final Result result;
    private final ParsedResult parsed;

    FirebaseVisionBarcode(Result result) {
        this.result = result;
        // The type and the typed parts come from ZXing's parsers rather than ML Kit's, and ML
        // Kit's getFormat and getDisplayValue have no counterpart here.
        this.parsed = ResultParser.parseResult(result);
    }

    public String getRawValue() {
        return result.getText();
    }

    public int getValueType() {
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                return TYPE_CONTACT_INFO;
            case EMAIL_ADDRESS:
                return TYPE_EMAIL;
            case ISBN:
                return TYPE_ISBN;
            case TEL:
                return TYPE_PHONE;
            case PRODUCT:
                return TYPE_PRODUCT;
            case SMS:
                return TYPE_SMS;
            case URI:
                return TYPE_URL;
            case WIFI:
                return TYPE_WIFI;
            case GEO:
                return TYPE_GEO;
            case CALENDAR:
                return TYPE_CALENDAR_EVENT;
            case TEXT:
            // ZXing's VIN results count as plain text, as ML Kit has no such type.
            case VIN:
                return TYPE_TEXT;
            default:
                return TYPE_UNKNOWN;
        }
    }

    /**
     * The smallest rectangle holding the corner points, or null when ZXing located none.
     */
    public Rect getBoundingBox() {
        Point[] corners = getCornerPoints();
        if (corners == null || corners.length == 0) {
            return null;
        }
        Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        for (Point corner : corners) {
            box.union(corner.x, corner.y);
        }
        return box;
    }

    public Point[] getCornerPoints() {
        // These are ZXing's result points, not the corners ML Kit reports: a QR code gives its
        // finder-pattern centers, so the box falls short of its edges, and a one-dimensional code
        // gives two points on one row, so the box has no height.
        ResultPoint[] points = result.getResultPoints();
        if (points == null) {
            return null;
        }
        List<Point> corners = new ArrayList<>();
        for (ResultPoint point : points) {
            if (point != null) {
                corners.add(new Point((int) point.getX(), (int) point.getY()));
            }
        }
        return corners.toArray(new Point[0]);
    }

    public WiFi getWifi() {
        if (!(parsed instanceof WifiParsedResult)) {
            return null;
        }
        WifiParsedResult wifi = (WifiParsedResult) parsed;
        String encryption = wifi.getNetworkEncryption() == null ? "" : wifi.getNetworkEncryption().toUpperCase(Locale.ROOT);
        int type;
        if (encryption.startsWith("WEP")) {
            type = WiFi.TYPE_WEP;
        } else if (encryption.startsWith("WPA") || encryption.equals("SAE")) {
            type = WiFi.TYPE_WPA;
        } else {
            type = WiFi.TYPE_OPEN;
        }
        return new WiFi(wifi.getSsid(), wifi.getPassword(), type);
    }

    public UrlBookmark getUrl() {
        if (!(parsed instanceof URIParsedResult)) {
            return null;
        }
        URIParsedResult uri = (URIParsedResult) parsed;
        return new UrlBookmark(uri.getTitle(), uri.getURI());
    }

    public ContactInfo getContactInfo() {
        if (!(parsed instanceof AddressBookParsedResult)) {
            return null;
        }
        AddressBookParsedResult card = (AddressBookParsedResult) parsed;
        PersonName name = new PersonName(first(card.getNames()));
        List<Phone> phones = new ArrayList<>();
        if (card.getPhoneNumbers() != null) {
            for (String number : card.getPhoneNumbers()) {
                phones.add(new Phone(number));
            }
        }
        List<Email> emails = new ArrayList<>();
        if (card.getEmails() != null) {
            for (String address : card.getEmails()) {
                emails.add(new Email(address));
            }
        }
        List<Address> addresses = new ArrayList<>();
        if (card.getAddresses() != null) {
            for (String address : card.getAddresses()) {
                // Each ZXing address string is split at newlines into lines; ML Kit's Address also
                // carries a type, which this one lacks.
                addresses.add(new Address(address.split("\n")));
            }
        }
        String[] urls = card.getURLs() != null ? card.getURLs() : new String[0];
        return new ContactInfo(name, phones, emails, urls, addresses);
    }

    public Email getEmail() {
        if (!(parsed instanceof EmailAddressParsedResult)) {
            return null;
        }
        // Only the first recipient is kept; the subject and body that ML Kit's Email carries are
        // lost.
        return new Email(first(((EmailAddressParsedResult) parsed).getTos()));
    }

    public Sms getSms() {
        if (!(parsed instanceof SMSParsedResult)) {
            return null;
        }
        SMSParsedResult sms = (SMSParsedResult) parsed;
        return new Sms(first(sms.getNumbers()), sms.getBody() != null ? sms.getBody() : "");
    }

    public GeoPoint getGeoPoint() {
        if (!(parsed instanceof GeoParsedResult)) {
            return null;
        }
        GeoParsedResult geo = (GeoParsedResult) parsed;
        return new GeoPoint(geo.getLatitude(), geo.getLongitude());
    }

    public CalendarEvent getCalendarEvent() {
        if (!(parsed instanceof CalendarParsedResult)) {
            return null;
        }
        CalendarParsedResult event = (CalendarParsedResult) parsed;
        CalendarDateTime start = new CalendarDateTime(event.getStartTimestamp(), event.isStartAllDay());
        CalendarDateTime end = event.getEndTimestamp() < 0 ? null : new CalendarDateTime(event.getEndTimestamp(), event.isEndAllDay());
        return new CalendarEvent(event.getSummary(), event.getLocation(), event.getDescription(), start, end);
    }

    public Phone getPhone() {
        if (!(parsed instanceof TelParsedResult)) {
            return null;
        }
        return new Phone(((TelParsedResult) parsed).getNumber());
    }

    /** The first of ZXing's values, or "" when it gave none. */
    private static String first(String[] values) {
        return values != null && values.length > 0 ? values[0] : "";
    }

    public static class WiFi {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;

        private final String ssid;
        private final String password;
        private final int encryptionType;

        WiFi(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public int getEncryptionType() {
            return encryptionType;
        }
    }

    public static class UrlBookmark {
        private final String title;
        private final String url;

        /**
         * A link without a title (any plain URL) has the empty title.
         */
        UrlBookmark(String title, String url) {
            this.title = title != null ? title : "";
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class PersonName {
        private final String first;
        private final String last;

        /**
         * ZXing gives the whole name ("First Last", whatever order the code held it in): the last
         * word is the last name, the rest the first name.
         */
        PersonName(String formattedName) {
            String name = formattedName.trim();
            int space = name.lastIndexOf(' ');
            // For example, "a b c" gives first "a b" and last "c", whatever the code's structured
            // name said; a single word gives an empty last name, where ML Kit reads the parts from
            // their own fields.
            first = space < 0 ? name : name.substring(0, space).trim();
            last = space < 0 ? "" : name.substring(space + 1);
        }

        public String getFirst() {
            return first;
        }

        public String getLast() {
            return last;
        }
    }

    /**
     * ML Kit's Phone also has a type; this one has only the number.
     */
    public static class Phone {
        private final String number;

        Phone(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class Email {
        private final String address;

        Email(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class Address {
        private final String[] addressLines;

        Address(String[] addressLines) {
            this.addressLines = addressLines;
        }

        public String[] getAddressLines() {
            return addressLines;
        }
    }

    public static class ContactInfo {
        private final PersonName name;
        private final List<Phone> phones;
        private final List<Email> emails;
        private final String[] urls;
        private final List<Address> addresses;

        ContactInfo(PersonName name, List<Phone> phones, List<Email> emails, String[] urls, List<Address> addresses) {
            this.name = name;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }

        public PersonName getName() {
            return name;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }

        public String[] getUrls() {
            return urls;
        }

        public List<Address> getAddresses() {
            return addresses;
        }
    }

    public static class Sms {
        private final String phoneNumber;
        private final String message;

        Sms(String phoneNumber, String message) {
            this.phoneNumber = phoneNumber;
            this.message = message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class GeoPoint {
        private final double lat;
        private final double lng;

        GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class CalendarDateTime {
        private final String rawValue;

        /**
         * ZXing keeps the parsed instant, so the raw value is written back from it in the device's
         * zone, in the code's own form: yyyyMMdd'T'HHmmss, or yyyyMMdd for a whole day.
         */
        CalendarDateTime(long timestamp, boolean allDay) {
            // Only the raw value exists here: ML Kit's getYear, getMonth, getHours, isUtc and the
            // rest are missing, and a UTC time comes back in the device's zone without its Z.
            SimpleDateFormat format = new SimpleDateFormat(allDay ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss", Locale.US);
            this.rawValue = format.format(new Date(timestamp));
        }

        public String getRawValue() {
            return rawValue;
        }
    }

    public static class CalendarEvent {
        private final String summary;
        private final String location;
        private final String description;
        private final CalendarDateTime start;
        private final CalendarDateTime end;

        CalendarEvent(String summary, String location, String description, CalendarDateTime start, CalendarDateTime end) {
            this.summary = summary;
            this.location = location;
            this.description = description;
            this.start = start;
            this.end = end;
        }

        public String getSummary() {
            return summary;
        }

        public String getLocation() {
            return location;
        }

        public String getDescription() {
            return description;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }
}
