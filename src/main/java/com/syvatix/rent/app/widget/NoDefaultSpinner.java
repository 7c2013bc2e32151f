/*
 * A Spinner that starts with no item selected and shows a placeholder row while in that state.
 * setAdapter wraps the caller's adapter in a dynamic proxy. The proxy's handler answers getView
 * for negative positions with an inflated placeholder layout and forwards every other call to the
 * wrapped adapter. After installing the proxy, setAdapter uses reflection to set AdapterView's
 * selected and next-selected positions to -1, so the spinner starts on a position that only the
 * placeholder path can draw.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.syvatix.rent.app.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoDefaultSpinner extends Spinner {

    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(SpinnerAdapter orig) {
        // The adapter is wrapped before super.setAdapter, so the spinner only ever holds the proxy
        // and every getView it makes passes through the handler.
        final SpinnerAdapter adapter = wrapAdapter(orig);

        super.setAdapter(adapter);

        // Both positions are reset after super.setAdapter, which can itself select position 0 when
        // the adapter has items; doing it afterwards leaves -1 in place. Any reflection failure,
        // such as a missing hidden method, leaves setAdapter as an unchecked RuntimeException.
        try {
            // use reflection to select nothing
            Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);

            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wraps the adapter so that a negative position shows a placeholder view
    public SpinnerAdapter wrapAdapter(SpinnerAdapter adapter) {
        // The proxy implements only SpinnerAdapter, so getAdapter() returns an object that cannot
        // be cast back to the original adapter's concrete class or to its other interfaces.
        final InvocationHandler handler = new SpinnerAdapterHandler(adapter);
        final Class<?> adapterClasses[] = new Class[]{SpinnerAdapter.class};
        // A null adapter fails here with NullPointerException, before super.setAdapter runs.
        final ClassLoader loader = adapter.getClass().getClassLoader();

        return (SpinnerAdapter) Proxy.newProxyInstance(loader, adapterClasses, handler);
    }

    /**
     * Keeps the real adapter and the getView Method that invoke compares each incoming call
     * against.
     */
    public class SpinnerAdapterHandler implements InvocationHandler {

        public SpinnerAdapter adapter;
        public Method getViewMethod;

        public SpinnerAdapterHandler(SpinnerAdapter adapter) {
            this.adapter = adapter;

            try {
                // Method.equals compares declaring class, name and parameter types, so this lookup
                // has to resolve to the same getView declaration that the proxy reports in invoke.
                this.getViewMethod = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Ignores convertView for negative positions, so it inflates a new placeholder on every
         * call, and the cast requires the layout's root to be a TextView. invoke only calls it
         * with a negative position, so the else branch serves direct callers only.
         */
        public View createPlaceholderView(int position, View convertView, ViewGroup parent) {
            if (position < 0) {
                LayoutInflater li = (LayoutInflater) NoDefaultSpinner.this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView txt = (TextView) li.inflate(R.layout.spinner_item_right, parent, false);
                return txt;
            } else {
                View adapterView = adapter.getView(position, convertView, parent);
                return adapterView;
            }

        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // The equals test short-circuits first, which keeps args, null for no-argument
                // methods such as getCount, from being read for any call other than getView.
                if (method.equals(getViewMethod) && (int) args[0] < 0) {
                    return createPlaceholderView((int) args[0], (View) args[1], (ViewGroup) args[2]);
                }
                // Method.invoke accepts a null args array for zero-argument methods, so calls like
                // getCount are forwarded unchanged.
                return method.invoke(adapter, args);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                // Unwraps the exception so callers see what the adapter itself threw instead of
                // InvocationTargetException.
                throw e.getTargetException();
            }
        }
    }

}
