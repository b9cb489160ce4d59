// Stand-in for Firebase App Check's token result (no registry here serves App Check): the token string.
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
