// Stand-in for Google sign-in's account (not served here): the chosen account and its ID token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String idToken) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{id=" + id + ", email=" + email + "}";
    }
}
