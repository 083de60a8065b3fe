// Stand-in for Play services' Api (play-services-base is not served): names one service a
// GoogleApiClient is built with, e.g. LocationServices.API. The stand-in client reaches none.
package com.google.android.gms.common.api;

/**
 * It is not generic, unlike Play services' Api<O>.
 */
public final class Api {
}
