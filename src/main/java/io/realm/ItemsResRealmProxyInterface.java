/*
 * Declares the accessor contract Realm uses for a model with 25 persisted fields, one
 * realmGet$/realmSet$ pair for each field. The fields cover text, URL, Wi-Fi, contact, SMS, search
 * and product details, plus a favorite flag, a creation Date and start and end date strings.
 * Realm's object proxies implement these methods, so reads and writes on a managed object go
 * through the database. Each pair must match the type and name of the corresponding field in the
 * model.
 */
package io.realm;

import java.util.Date;

public interface ItemsResRealmProxyInterface {
    /**
     * id is a primitive int, so it cannot hold null.
     */
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$location();
    void realmSet$location(String value);
    String realmGet$latitude();
    void realmSet$latitude(String value);
    String realmGet$longitude();
    void realmSet$longitude(String value);
    String realmGet$type();
    void realmSet$type(String value);
    String realmGet$text();
    void realmSet$text(String value);
    String realmGet$url();
    void realmSet$url(String value);
    String realmGet$ssid();
    void realmSet$ssid(String value);
    String realmGet$password();
    void realmSet$password(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$phoneNumber();
    void realmSet$phoneNumber(String value);
    String realmGet$emailAddress();
    void realmSet$emailAddress(String value);
    String realmGet$website();
    void realmSet$website(String value);
    String realmGet$wifiType();
    void realmSet$wifiType(String value);
    String realmGet$to();
    void realmSet$to(String value);
    String realmGet$sms();
    void realmSet$sms(String value);
    String realmGet$search();
    void realmSet$search(String value);
    String realmGet$productName();
    void realmSet$productName(String value);
    String realmGet$productCode();
    void realmSet$productCode(String value);
    String realmGet$productPrice();
    void realmSet$productPrice(String value);
    /**
     * isFavorite is the only boolean, and as a primitive it cannot be null.
     */
    boolean realmGet$isFavorite();
    void realmSet$isFavorite(boolean value);
    /**
     * createdAt is stored as a Date, while startDate and endDate are plain strings.
     */
    Date realmGet$createdAt();
    void realmSet$createdAt(Date value);
    String realmGet$startDate();
    void realmSet$startDate(String value);
    String realmGet$endDate();
    void realmSet$endDate(String value);
}
