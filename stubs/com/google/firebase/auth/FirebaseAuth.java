// Stand-in for Firebase auth (not served here, and its server is not rebuilt): signing in with a
// Google ID token reads the token's account and e-mail; the user id follows from the account alone.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("google.com:" + claims.getString("sub")).getBytes(StandardCharsets.UTF_8));
            String uid = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP).replaceAll("[^A-Za-z0-9]", "").substring(0, 28);
            currentUser = new FirebaseUser(uid, claims.optString("email", null));
            return Task.forResult(new AuthResult());
        } catch (Exception e) {
            return Task.forException(e);
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
