// Stand-in for AMap's MapView: a plain view with no map tiles; it draws the camera centre and the route line.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class MapView extends View {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#EDEAE2"));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EDEAE2"));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LatLng> route = map.getRoute();
        LatLng target = map.getCameraTarget();
        if (route.size() < 2) {
            if (target != null) {
                drawPoint(canvas, getWidth() / 2f, getHeight() / 2f, Color.parseColor("#3A8CFF"));
            }
            return;
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng p : route) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        float pad = 40f;
        double spanLat = Math.max(maxLat - minLat, 1e-6);
        double spanLng = Math.max(maxLng - minLng, 1e-6);
        double scale = Math.min((getWidth() - 2 * pad) / spanLng, (getHeight() - 2 * pad) / spanLat);
        float offsetX = (float) ((getWidth() - spanLng * scale) / 2);
        float offsetY = (float) ((getHeight() - spanLat * scale) / 2);
        paint.setColor(Color.parseColor("#2E7D32"));
        paint.setStrokeWidth(8f);
        float[] xs = new float[route.size()];
        float[] ys = new float[route.size()];
        for (int i = 0; i < route.size(); i++) {
            xs[i] = offsetX + (float) ((route.get(i).longitude - minLng) * scale);
            ys[i] = offsetY + (float) ((maxLat - route.get(i).latitude) * scale);
            if (i > 0) {
                canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
            }
        }
        drawPoint(canvas, xs[0], ys[0], Color.parseColor("#3A8CFF"));
        drawPoint(canvas, xs[xs.length - 1], ys[ys.length - 1], Color.parseColor("#FF4A4A"));
    }

    private void drawPoint(Canvas canvas, float x, float y, int color) {
        paint.setColor(color);
        canvas.drawCircle(x, y, 14f, paint);
    }
}
