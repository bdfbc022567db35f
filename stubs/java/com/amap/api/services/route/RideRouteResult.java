// Stand-in for AMap's RideRouteResult; the stand-in RouteSearch plans drive routes only.
package com.amap.api.services.route;

public class RideRouteResult {
}
