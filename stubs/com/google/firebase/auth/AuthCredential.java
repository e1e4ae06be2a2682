// Stand-in for Firebase auth's credential (not served here): a Google ID token.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
