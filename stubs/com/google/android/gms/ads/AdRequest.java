package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request, which is not served here: it carries nothing, since the
 * stand-in AdView loads no ad.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
