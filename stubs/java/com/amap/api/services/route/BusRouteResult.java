// Stand-in for AMap's BusRouteResult; the stand-in RouteSearch plans drive routes only.
package com.amap.api.services.route;

public class BusRouteResult {
}
