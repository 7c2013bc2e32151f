package com.syvatix.rent.app.model;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.gson.member.MemberAnonymousLoginResult;
import com.syvatix.rent.app.model.orm.AccountInfoRecord;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.ApiClass;

/**
 * Wraps a reflectively chosen API call so it runs with the stored member token, falling back to an
 * anonymous token. T is the result type delivered to the caller's callback.
 */
public class RequestHandler<T> {
    public static final String TAG = RequestHandler.class.getSimpleName();
    public Context context;

    public interface FetchAnonymousTokenCallback {
        void success(String token);
        void failure(RetrofitError retrofitError);
    }

    public RequestHandler(Context p_context) {
        context = p_context;
    }

    /*
    * calls the api method named apiName, with the stored member token as first parameter.
    * if there is no token, or the server reports the token as expired, an anonymous token is fetched
    * with the anonymousLoginMember api call, and the api method is called again with that token.
     */
    public void processTokenVerification(final SyvaTixAPI api, String apiName, final ArrayList<Object> methodParams,
                                         final Callback<T> callback){
        // A null api ends the call here and the caller's callback is never invoked; so does an
        // apiName that names no method.
        if(api == null){
            return;
        }

        // the last parameter is callback.
        // it is used when the request fails, and need to get token from anonymousLoginMember api.
        // after the token is obtained, the api is called again (with the new token as first param),
        // then the actual final caller will get the result or error of that request from this callback.
        final Method method;
        Method tmpMethod = null;

        try{
            // The declared method named exactly apiName is used: a prefix match would let
            // "getHouses" pick getHousesForRent or getHousesForSell.
            Class apiClass = Class.forName(ApiClass.apiClassName);
            Method[] methods = apiClass.getDeclaredMethods();

            for(Method m:methods) {
                Log.d(TAG, "method name = " + m.getName());
                if (m.getName().equals(apiName)) {
                    tmpMethod = m;
                    break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        method = tmpMethod;

        if(method == null){
            Log.e(TAG, "method doesn't exist");
            return;
        }

        AccountInfoRecord accountInfo = AccountProvider.getInstance().getAccountInfo();

        // No account row (none saved yet, or cleared after an expired token) counts as no token.
        String memberToken = accountInfo == null ? null : accountInfo.memberToken;

        // Index 0 must already hold a placeholder, since set on an empty list throws
        // IndexOutOfBoundsException. The caller's list is changed in place and gains a callback at
        // the end.
        methodParams.set(0, memberToken);

        if(memberToken != null){
            // The target method must take a Callback as its last parameter. This wrapper sits
            // there on the first attempt.
            methodParams.add(new Callback<T>() {
                @Override
                public void success(T getCommunityNewSeriesResult, Response response) {
                    callback.success(getCommunityNewSeriesResult, response);
                }

                @Override
                public void failure(final RetrofitError retrofitError) {
                    SyvaTixErrorHandler handler = new SyvaTixErrorHandler(context, TAG, false){
                        @Override
                        public void onErrorHandled() {
                            callback.failure(retrofitError);
                        }

                        @Override
                        public void onMemberTokenExpired(String apiName, String errorCode, String message) {
                            // The expired account is cleared first, and fetchAnonymousToken then
                            // saves the new token.
                            AccountProvider.getInstance().clearAccountInfo();
                            fetchAnonymousToken(api, new FetchAnonymousTokenCallback() {
                                @Override
                                public void success(String token) {
                                    methodParams.set(0, token);
                                    // The retry gets the caller's own callback instead of this
                                    // wrapper, so a second expiry reaches the caller rather than
                                    // looping into another refetch.
                                    methodParams.set(methodParams.size() - 1, callback);
                                    try {
                                        // Reflection failures are only printed here, and the
                                        // caller's callback is not called.
                                        method.invoke(api, methodParams.toArray());
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void failure(RetrofitError retrofitError) {
                                    callback.failure(retrofitError);
                                }
                            });
                        }
                    };

                    // When handle returns false, a toast is shown and the caller's callback gets
                    // the error.
                    if(!handler.handle(retrofitError)){
                        Toast.makeText(context, R.string.error_message_fatal_error, Toast.LENGTH_LONG).show();
                        callback.failure(retrofitError);
                    }
                }
            });

            try {
                method.invoke(api, methodParams.toArray());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else{
            // no member token, so we call anonymousLoginMember api to fetch a new token
            // after finished, the api is called with that token
            methodParams.add(callback);

            fetchAnonymousToken(api, new FetchAnonymousTokenCallback() {
                @Override
                public void success(String token) {
                    methodParams.set(0, token);
                    methodParams.set(methodParams.size() - 1, callback);
                    try {
                        method.invoke(api, methodParams.toArray());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    callback.failure(retrofitError);
                }
            });
        }
    }

    /**
     * Logs in anonymously with the device's ANDROID_ID. It stores the returned token as the
     * current account before reporting it.
     */
    private void fetchAnonymousToken(final SyvaTixAPI api, final FetchAnonymousTokenCallback callback){
        String deviceId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);

        api.anonymousLoginMember("15", deviceId, new Callback<MemberAnonymousLoginResult>() {
            @Override
            public void success(MemberAnonymousLoginResult memberAnonymousLoginResult, Response response) {

                String memberToken = memberAnonymousLoginResult.getMemberToken();

                // The token is saved before the callback so any follow-up call reads it from
                // AccountProvider.
                AccountProvider.getInstance().saveAccountInfo(0, memberToken, null, null, null, null, null, 0L);
                callback.success(memberToken);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }
}
