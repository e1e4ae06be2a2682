// Stand-in for Firebase auth's Google provider (not served here).
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
