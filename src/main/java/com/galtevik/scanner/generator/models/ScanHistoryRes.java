/*
 * Stores one history scan in a single class that serves both as a plain object and as a managed
 * row. ScanHistoryFragment queries it by the field names "id", "type", "search" and "createdAt"
 * and toggles isFavorite inside transactions, so those names are part of its contract with that
 * code. Adding, removing or renaming a field changes the stored schema, which needs App's
 * schemaVersion raised and a migration for the change. setSearch is the only accessor that alters
 * its input.
 */
package com.galtevik.scanner.generator.models;

import io.realm.ScanHistoryResRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm model for one scan-history row: the fields of ItemsRes plus result. Field access goes
 * through realmGet$/realmSet$. On a managed object, Realm's generated proxy subclass overrides
 * these to read and write the database. On an unmanaged instance they touch the plain fields
 * below. Read and write fields only through the accessors.
 */
public class ScanHistoryRes extends RealmObject implements ScanHistoryResRealmProxyInterface {

    /**
     * No uniqueness is checked here. Deletes by id remove every row that shares the value, and the
     * history list sorts on it with larger ids first.
     */
    private int id;
    /**
     * The filter matches this with equalTo against ResultType.getType, so it must hold those codes
     * exactly, case included.
     */
    private String type;
    private String text;
    private String url;
    private String phoneNumber;
    private String name;
    private String emailAddress;
    private String location;
    /**
     * Coordinates are kept as strings and must be parsed before numeric use.
     */
    private String latitude;
    private String longitude;
    private String website;
    private String to;
    private String sms;
    private String title;
    /**
     * Start and end dates are kept as strings, not Date, unlike createdAt.
     */
    private String startDate;
    /**
     * Like startDate this is a string; the date filters use createdAt, not these fields.
     */
    private String endDate;
    private String ssid;
    private String password;
    private String wifiType;
    /**
     * The only Date field. It stays null unless setCreatedAt is called.
     */
    private Date createdAt;
    private String productName;
    private String productCode;
    private String productPrice;
    /**
     * ScanHistoryFragment.onSearch runs a contains query on this field, so a row is found only by
     * text present here.
     */
    private String search;
    private String result;
    /**
     * Flipped inside setFev's transaction and written back with insertOrUpdate.
     */
    private boolean isFavorite;



    /**
     * Runs for both plain and proxy instances. The object context is injected first, so the
     * realmSet$ call below reaches the proxy's storage when managed.
     */
    public ScanHistoryRes() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // New rows start as not favorite.
        realmSet$isFavorite(false);
    }

    public int getId() {
        // Accessors on a managed object work only while its Realm is open and on that Realm's
        // thread; this holds for every getter and setter here.
        return realmGet$id();
    }

    /**
     * The id is set explicitly by the caller; nothing in this class assigns or checks it.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        // Unlike setSearch, every other setter stores its value unchanged, null included.
        realmSet$type(type);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getEmailAddress() {
        return realmGet$emailAddress();
    }

    public void setEmailAddress(String emailAddress) {
        realmSet$emailAddress(emailAddress);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public String getTo() {
        return realmGet$to();
    }

    public void setTo(String to) {
        realmSet$to(to);
    }

    public String getSms() {
        return realmGet$sms();
    }

    public void setSms(String sms) {
        realmSet$sms(sms);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    public String getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(String endDate) {
        realmSet$endDate(endDate);
    }

    public String getSsid() {
        return realmGet$ssid();
    }

    public void setSsid(String ssid) {
        realmSet$ssid(ssid);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getWifiType() {
        return realmGet$wifiType();
    }

    public void setWifiType(String wifiType) {
        realmSet$wifiType(wifiType);
    }

    public Date getCreatedAt() {
        // Returns null for a row whose date was never set.
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        // Date filters compare this field with greaterThanOrEqualTo and between, so a row meant to
        // show under a date filter needs it set.
        realmSet$createdAt(createdAt);
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public String getProductCode() {
        return realmGet$productCode();
    }

    public void setProductCode(String productCode) {
        realmSet$productCode(productCode);
    }

    public String getProductPrice() {
        return realmGet$productPrice();
    }

    public void setProductPrice(String productPrice) {
        realmSet$productPrice(productPrice);
    }

    public String getSearch() {
        // Returns the lowercased form that setSearch stored, not what was passed in.
        return realmGet$search();
    }

    public void setSearch(String search) {
        // Stored lowercased with the default locale, so any matching against this field must
        // lowercase the query the same way. A null argument throws NullPointerException.
        realmSet$search(search.toLowerCase());
    }

    public String getResult() {
        return realmGet$result();
    }

    public void setResult(String result) {
        realmSet$result(result);
    }

    public boolean isFavorite() {
        return realmGet$isFavorite();
    }

    public void setFavorite(boolean favorite) {
        // Writes on a managed object need an open write transaction, as in setFev.
        realmSet$isFavorite(favorite);
    }

    /**
     * Reads through realmGet$ so a managed object shows stored values. id, search and isFavorite
     * are not included.
     */
    @Override
    public String toString() {
        // Each value is quoted even when null, so a field that was never set prints as 'null'.
        return "ScanHistoryRes{" +
                "type='" + realmGet$type() + '\'' +
                ", text='" + realmGet$text() + '\'' +
                ", url='" + realmGet$url() + '\'' +
                ", phoneNumber='" + realmGet$phoneNumber() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", emailAddress='" + realmGet$emailAddress() + '\'' +
                ", location='" + realmGet$location() + '\'' +
                ", latitude='" + realmGet$latitude() + '\'' +
                ", longitude='" + realmGet$longitude() + '\'' +
                ", website='" + realmGet$website() + '\'' +
                ", to='" + realmGet$to() + '\'' +
                ", sms='" + realmGet$sms() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                ", startDate='" + realmGet$startDate() + '\'' +
                ", endDate='" + realmGet$endDate() + '\'' +
                ", ssid='" + realmGet$ssid() + '\'' +
                ", password='" + realmGet$password() + '\'' +
                ", wifiType='" + realmGet$wifiType() + '\'' +
                ", createdAt='" + realmGet$createdAt() + '\'' +
                ", productName='" + realmGet$productName() + '\'' +
                ", productCode='" + realmGet$productCode() + '\'' +
                ", productPrice='" + realmGet$productPrice() + '\'' +
                ", result='" + realmGet$result() + '\'' +
                '}';
    }

    /**
     * On an unmanaged object these getters return the plain fields. A Realm proxy overrides them
     * to read from the database.
     */
    @Override
    public Date realmGet$createdAt() {
        // Hands out the same Date object it holds, so a caller that changes it also changes this
        // unmanaged row.
        return createdAt;
    }

    @Override
    public String realmGet$emailAddress() {
        return emailAddress;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    @Override
    public int realmGet$id() {
        // An unmanaged object that was never given an id reads 0, Java's int default.
        return id;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$productCode() {
        return productCode;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public String realmGet$productPrice() {
        return productPrice;
    }

    @Override
    public String realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$search() {
        // Returns the stored text as is; lowercasing happens only in setSearch.
        return search;
    }

    @Override
    public String realmGet$sms() {
        return sms;
    }

    @Override
    public String realmGet$ssid() {
        return ssid;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public String realmGet$wifiType() {
        return wifiType;
    }

    /**
     * On an unmanaged object these setters assign the plain fields. A Realm proxy overrides them
     * to write to the database, which requires an open write transaction.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        // Stores the Date reference itself, so changing that Date object afterwards changes this
        // field on an unmanaged object.
        createdAt = value;
    }

    @Override
    public void realmSet$emailAddress(String value) {
        emailAddress = value;
    }

    @Override
    public void realmSet$endDate(String value) {
        endDate = value;
    }

    @Override
    public void realmSet$id(int value) {
        // Assigns without any check, like every setter here.
        id = value;
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        // Also called by the constructor, after the proxy context is injected.
        isFavorite = value;
    }

    @Override
    public void realmSet$latitude(String value) {
        latitude = value;
    }

    @Override
    public void realmSet$location(String value) {
        location = value;
    }

    @Override
    public void realmSet$longitude(String value) {
        longitude = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$password(String value) {
        password = value;
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    @Override
    public void realmSet$productCode(String value) {
        productCode = value;
    }

    @Override
    public void realmSet$productName(String value) {
        productName = value;
    }

    @Override
    public void realmSet$productPrice(String value) {
        productPrice = value;
    }

    @Override
    public void realmSet$result(String value) {
        result = value;
    }

    @Override
    public void realmSet$search(String value) {
        // Stores the value as given, because only setSearch lowercases; writing here directly
        // could leave mixed case that lowercased searches miss.
        search = value;
    }

    @Override
    public void realmSet$sms(String value) {
        sms = value;
    }

    @Override
    public void realmSet$ssid(String value) {
        ssid = value;
    }

    @Override
    public void realmSet$startDate(String value) {
        startDate = value;
    }

    @Override
    public void realmSet$text(String value) {
        text = value;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }

    @Override
    public void realmSet$to(String value) {
        to = value;
    }

    @Override
    public void realmSet$type(String value) {
        // Holds the code that the type filter compares with equalTo.
        type = value;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public void realmSet$website(String value) {
        website = value;
    }

    @Override
    public void realmSet$wifiType(String value) {
        wifiType = value;
    }
}
