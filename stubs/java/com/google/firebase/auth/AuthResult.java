// Stand-in for com.google.firebase.auth.AuthResult (Firebase sign-in service): the result of a
// successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
