// Stand-in for AMap's RegeocodeResult (com.amap.api.services.geocoder), part of the AMap search
// service stand-in. The app asks for no reverse geocoding; the type is here for the listener.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
