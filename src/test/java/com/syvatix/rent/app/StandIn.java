package com.syvatix.rent.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.dravarix.lib.sync.data.app.Configs;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.gson.ServerError;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.squareup.picasso.Picasso;

import butterknife.internal.DebouncingOnClickListener;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubserver.RentServer;

/** Starts the server stand-in once (its data anew for each test), points the app's addresses at it, and waits for answers. */
public final class StandIn {
    public static RentServer server;

    public static RentServer start() {
        if (server == null) {
            try {
                allowPatch();
                server = RentServer.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        server.reset();
        startProviders();
        resetLibraries();
        DataProvider.serverUrl = server.getBaseUrl();
        DataProvider.googleDirectionsUrl = server.getBaseUrl() + "/maps/api";
        Configs.APIConfig.API_URL = server.getBaseUrl();
        return server;
    }

    /** Android creates the manifest's content providers (Firebase's start) with the app; Robolectric waits for a query. */
    static void startProviders() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                context.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Library state that outlives a test: ButterKnife takes one click per main-looper turn (a test
     * that ended mid-turn leaves clicks off), and Picasso keeps one instance. */
    static void resetLibraries() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Picasso keeps one instance whose worker loopers Robolectric quits after each test.
            Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Android's HttpURLConnection sends PATCH; the JDK's, which serves the app here, refuses it. */
    static void allowPatch() throws ReflectiveOperationException {
        Field field = HttpURLConnection.class.getDeclaredField("methods");
        field.setAccessible(true);
        String[] methods = (String[]) field.get(null);
        if (!Arrays.asList(methods).contains("PATCH")) {
            methods[Arrays.asList(methods).indexOf("TRACE")] = "PATCH";
        }
    }

    /** One answer of the app's API, as the call's callback receives it. */
    public static class Answer<T> implements Callback<T> {
        public T result;
        public RetrofitError error;
        public boolean done;

        @Override
        public void success(T t, Response response) {
            result = t;
            done = true;
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            error = retrofitError;
            done = true;
        }

        /** The message of the server's error answer. */
        public String serverMessage() {
            return ((ServerError) error.getBodyAs(ServerError.class)).error.message;
        }
    }

    /** Makes a call of the app's API and runs the looper until it is answered. */
    public static <T> Answer<T> answer(Consumer<Answer<T>> request) {
        Answer<T> answer = new Answer<>();
        request.accept(answer);
        await(() -> answer.done);
        return answer;
    }

    /** Runs the main looper until done holds (answers arrive from Retrofit's own threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StandIn() {
    }
}
