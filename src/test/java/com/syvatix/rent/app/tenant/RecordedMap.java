/*
 * Answers calls on Play services' internal map delegate interfaces with Java dynamic proxies that
 * all share this handler. One proxy backs the GoogleMap, and two more go to the static zza methods
 * of CameraUpdateFactory and BitmapDescriptorFactory. Each call on any proxy is appended to calls,
 * and args reads back the first arguments of one method.
 */
package com.syvatix.rent.app.tenant;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Google's map renders nothing under Robolectric (its renderer comes from Play services): this
 * GoogleMap, handed to a fragment's onMapReady, records what the fragment draws on it.
 */
final class RecordedMap implements InvocationHandler {
    final List<Object[]> calls = new ArrayList<>();
    final GoogleMap map = new GoogleMap(make(IGoogleMapDelegate.class));

    RecordedMap() {
        CameraUpdateFactory.zza(make(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(make(zzi.class));
    }

    private <T> T make(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    /** The first argument of every call of the named method, in order. */
    List<Object> args(String method) {
        List<Object> found = new ArrayList<>();
        for (Object[] call : calls) {
            if (call[0].equals(method)) found.add(call[1]);
        }
        return found;
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        // Keeps only the first argument, or null when there is none; Object methods such as
        // hashCode that reach a proxy are logged too.
        calls.add(new Object[]{method.getName(), args == null || args.length == 0 ? null : args[0]});
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == int.class || type == long.class || type == double.class) return type == int.class ? 0 : type == long.class ? 0L : 0d;
        if (type == CameraPosition.class) return new CameraPosition(new LatLng(0, 0), 16, 0, 0);
        // An interface result becomes another proxy on this handler, so calls on it land in the
        // same list; other objects, String and void included, give null.
        return type.isInterface() ? make(type) : null;
    }
}
