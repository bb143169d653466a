/* Stand-in for Play's ReviewInfo (not served here). */
package com.google.android.play.core.review;

public class ReviewInfo {
}
