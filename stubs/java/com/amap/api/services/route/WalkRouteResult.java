// Stand-in for AMap's WalkRouteResult (com.amap.api.services.route), part of the AMap search service
// stand-in. The app plans driving routes only; the type is here for the route listener.
package com.amap.api.services.route;

public class WalkRouteResult {
}
