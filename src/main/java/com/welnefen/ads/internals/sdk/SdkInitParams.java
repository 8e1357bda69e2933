/*
 * Holds no state; the tests pass a fresh instance to initApi.
 */
package com.welnefen.ads.internals.sdk;

public class SdkInitParams {
}
