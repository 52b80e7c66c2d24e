// Stand-in for com.amap.api.services.geocoder.GeocodeResult of the AMap search SDK (not served): forward results, unused.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
