/*
 * Every Maps interface the code touches is a dynamic proxy routed to invoke, so the map, its
 * markers and the two static factories share one camera and one set of listeners. newLatLng and
 * newLatLngZoom return camera updates holding plain target-and-zoom arrays, which moveCamera and
 * the animate calls unwrap again. The factories are static, so the constructor's change stays in
 * place for later tests until remove clears it.
 */
package com.syvatix.rent.app;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A GoogleMap whose renderer is this class: Google's renderer does not run under Robolectric, so
 * onMapReady never comes. It keeps a camera (target, zoom) on a 1080 x 1920 screen, answers the
 * projection from it, reports each camera move to the camera-change listener as the map does, and
 * finishes animations at once. Nothing is drawn; markers keep their position, polygons are dropped.
 */
public final class FakeMap implements InvocationHandler {
    public static final int WIDTH = 1080, HEIGHT = 1920;
    public LatLng target = new LatLng(0, 0);
    public float zoom = 2;
    public final GoogleMap map;
    /**
     * These are null until the map registers them; until then loaded and moveTo only update state.
     */
    private Object cameraListener, loadedCallback;

    public FakeMap() {
        // The factories are set up first, so camera updates built through CameraUpdateFactory come
        // back as the arrays invoke expects.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(proxy(zzi.class));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class));
    }

    /** Puts the map factories back as Play services leaves them here (not initialised). */
    public static void remove() throws Exception {
        for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            java.lang.reflect.Field delegate = factory.getDeclaredField("zza");
            delegate.setAccessible(true);
            delegate.set(null, null);
        }
    }

    /** The map has finished loading its tiles. */
    public void loaded() throws Exception {
        call(loadedCallback, "zzb");
    }

    /** A user's pan and zoom: the camera moves and the map reports it. */
    public void moveTo(LatLng to, float z) throws Exception {
        target = to;
        zoom = z;
        call(cameraListener, "zzb", new CameraPosition(target, zoom, 0, 0));
    }

    private double degreesPerPixel() {
        // This is the width of one pixel in degrees for a 256-pixel world that doubles at each
        // zoom level. At zoom 2 that is 360 / 1024 ≈ 0.3516; at zoom 10 it is 360 / 262144 ≈
        // 0.001373.
        return 360 / (256 * Math.pow(2, zoom));
    }

    public LatLng at(Point p) {
        // The mapping is linear, not Mercator. The screen centre (540, 960) maps to target, and y
        // grows downward, so latitude falls. At zoom 10 with target (0, 0), point (1080, 960)
        // gives longitude 540 × 0.001373 ≈ 0.7416.
        return new LatLng(target.latitude - (p.y - HEIGHT / 2.0) * degreesPerPixel(),
                target.longitude + (p.x - WIDTH / 2.0) * degreesPerPixel());
    }

    public Point toScreen(LatLng l) {
        // This is the inverse of at, rounded to the nearest pixel, so a LatLng sent to the screen
        // and back can shift by up to half a pixel.
        return new Point((int) Math.round(WIDTH / 2.0 + (l.longitude - target.longitude) / degreesPerPixel()),
                (int) Math.round(HEIGHT / 2.0 - (l.latitude - target.latitude) / degreesPerPixel()));
    }

    public LatLngBounds bounds() {
        return new LatLngBounds(at(new Point(0, HEIGHT)), at(new Point(WIDTH, 0)));
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        switch (m.getName()) {
            case "newLatLng":
                // The current zoom is boxed as a Float, which the camera cases cast back.
                return ObjectWrapper.wrap(new Object[]{args[0], zoom});
            case "newLatLngZoom":
                return ObjectWrapper.wrap(new Object[]{args[0], args[1]});
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                Object[] update = (Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                moveTo((LatLng) update[0], (Float) update[1]);
                // When there is more than one argument, the last is the callback, and zzc is
                // called on it right after the move.
                if (args.length > 1) call(args[args.length - 1], "zzc");
                return null;
            case "getCameraPosition":
                return new CameraPosition(target, zoom, 0, 0);
            case "getVisibleRegion":
                LatLngBounds b = bounds();
                // The near corners lie on the southern edge and the far corners on the northern,
                // in VisibleRegion's nearLeft, nearRight, farLeft, farRight order.
                return new VisibleRegion(b.southwest, new LatLng(b.southwest.latitude, b.northeast.longitude),
                        new LatLng(b.northeast.latitude, b.southwest.longitude), b.northeast, b);
            case "fromScreenLocation":
                return at((Point) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
            case "toScreenLocation":
                return ObjectWrapper.wrap(toScreen((LatLng) args[0]));
            case "setOnCameraChangeListener":
                cameraListener = args[0];
                return null;
            case "setOnMapLoadedCallback":
                loadedCallback = args[0];
                return null;
            case "addMarker":
                // The one-element array lets the marker's handler replace the position.
                LatLng[] at = {((MarkerOptions) args[0]).getPosition()};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{m.getReturnType()}, (marker, call, a) -> {
                    // LatLng getters answer the stored position, and any one-argument LatLng call
                    // replaces it. Everything else goes to the shared handler with the marker as
                    // proxy.
                    if (call.getReturnType() == LatLng.class) return at[0];
                    if (a != null && a.length == 1 && a[0] instanceof LatLng) at[0] = (LatLng) a[0];
                    return invoke(marker, call, a);
                });
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                Class<?> r = m.getReturnType();
                // Boolean methods answer true only when passed the proxy itself, the same identity
                // rule that equals follows.
                if (r == boolean.class) return args != null && args.length == 1 && args[0] == proxy;
                if (r == int.class) return 0;
                if (r == float.class) return 0f;
                if (r == double.class) return 0d;
                if (r == long.class) return 0L;
                // Each proxy gets its own id string.
                if (r == String.class) return "m" + System.identityHashCode(proxy);
                // Interface results become new proxies on this handler, so chained calls still
                // reach the fake. Each call yields a fresh proxy.
                return r.isInterface() ? proxy(r) : null;
        }
    }

    private <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, this));
    }

    private static void call(Object target, String name, Object... args) throws Exception {
        if (target == null) return;
        // This picks the first public method with a matching name and argument count. When there
        // is no match, or the target is null, nothing happens.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // setAccessible lets the call through even when the target's class is not public.
                m.setAccessible(true);
                m.invoke(target, args);
                return;
            }
        }
    }
}
