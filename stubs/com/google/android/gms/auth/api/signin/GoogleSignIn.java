// Stand-in for Google sign-in (not served here). The account chooser is outside the app: it gets the
// intent of GoogleSignInClient.getSignInIntent() and answers with the chosen account's id and e-mail
// in the result intent (EXTRA_ACCOUNT_ID, EXTRA_EMAIL). The account's ID token is an unsigned JWT
// naming the account and its e-mail.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT_ID = "accountId";
    public static final String EXTRA_EMAIL = "email";
    /** Status of a sign-in that the player cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;

    static GoogleSignInAccount signedIn;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (id == null) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("sub", id)
                    .put("email", email);
            signedIn = new GoogleSignInAccount(id, email, encode("{\"alg\":\"none\"}") + "." + encode(claims.toString()) + ".");
        } catch (JSONException e) {
            return Task.forException(e);
        }
        return Task.forResult(signedIn);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
