// Stand-in for Realm's io.realm.RealmObject (not the real library): the base class of the models
// the in-memory store (see Realm) keeps.
package io.realm;

/**
 * This class is empty here, while Realm's RealmObject also has methods such as isValid and
 * deleteFromRealm.
 */
public abstract class RealmObject {
}
