/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldenia.coopauthentication;

public final class AuthenticationSupportStub {

}
