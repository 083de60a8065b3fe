// Stand-in for Realm's io.realm.internal.RealmObjectProxy (not the real library): the in-memory
// store never makes proxy subclasses, so no stored object implements this interface.
package io.realm.internal;

public interface RealmObjectProxy {
    /**
     * Realm's interface also declares realmGet$proxyState.
     */
    void realm$injectObjectContext();
}
