// Stand-in for Facebook Audience Network's Ad, which is not served here.
package com.facebook.ads;

public interface Ad {
}
