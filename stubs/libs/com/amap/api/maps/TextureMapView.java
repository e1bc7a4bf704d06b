/* Stand-in for AMap's 3D map SDK (com.amap.api.maps): the served jar needs its native renderer, which cannot run here. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * A plain map view: a solid background with the overlays drawn as dots, lines and rings around the
 * camera target (web-mercator scale). Taps and long presses reach the map's listeners.
 */
public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long downAt;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty here, as are onResume, onPause and onSaveInstanceState; in the SDK these calls drive
     * the map's lifecycle, and onCreate must be called before the map is used.
     */
    public void onCreate(Bundle state) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle state) {
    }

    /**
     * Only the overlays are cleared here, while the SDK's onDestroy releases the whole map.
     */
    public void onDestroy() {
        map.clear();
    }

    private float[] toScreen(LatLng p) {
        double mpp = map.metresPerPixel();
        LatLng c = map.getCameraPosition().target;
        float x = (float) (getWidth() / 2.0 + (p.longitude - c.longitude) * 111320 * Math.cos(Math.toRadians(c.latitude)) / mpp);
        float y = (float) (getHeight() / 2.0 - (p.latitude - c.latitude) * 110540 / mpp);
        return new float[]{x, y};
    }

    private LatLng fromScreen(float x, float y) {
        double mpp = map.metresPerPixel();
        LatLng c = map.getCameraPosition().target;
        return new LatLng(c.latitude - (y - getHeight() / 2.0) * mpp / 110540,
                c.longitude + (x - getWidth() / 2.0) * mpp / (111320 * Math.cos(Math.toRadians(c.latitude))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? Color.rgb(70, 96, 70) : Color.rgb(236, 232, 222));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        // Polylines are drawn even when they are set invisible, unlike the SDK, which hides them.
        for (Polyline l : map.polylines) {
            paint.setColor(l.getColor());
            for (int i = 0; i + 1 < l.getPoints().size(); i++) {
                float[] a = toScreen(l.getPoints().get(i)), b = toScreen(l.getPoints().get(i + 1));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        paint.setColor(Color.rgb(48, 116, 226));
        for (Circle c : map.circles) {
            float[] a = toScreen(c.getCenter());
            canvas.drawCircle(a[0], a[1], (float) (c.getRadius() / map.metresPerPixel()), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            float[] a = toScreen(m.getPosition());
            paint.setColor(Color.rgb(220, 60, 50));
            canvas.drawCircle(a[0], a[1], 12, paint);
        }
        if (map.getMyLocation() != null) {
            float[] a = toScreen(new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude()));
            paint.setColor(Color.rgb(48, 116, 226));
            canvas.drawCircle(a[0], a[1], 10, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downAt = event.getEventTime();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(fromScreen(event.getX(), event.getY()), event.getEventTime() - downAt > 500);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
