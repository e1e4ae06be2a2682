// Stand-in for Firebase auth's sign-in result (not served here).
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
