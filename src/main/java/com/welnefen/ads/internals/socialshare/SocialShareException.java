/*
 * Unchecked exception with no state or constructors of its own.
 */
package com.welnefen.ads.internals.socialshare;

public class SocialShareException extends RuntimeException {
}
