/*
 * Makes banner ad views visible from the two overridden callbacks, looking each view up on the
 * MainActivity passed to the constructor.
 */
package app.listeners;

import android.view.View;

import c.c.b.b.a.c_2;
import c.c.b.b.a.m;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.MainActivity;
import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.R;

public class BannerAdListener extends c_2 {
	
	public final MainActivity activity;
	
	@Override
	public void c(m error) {
		activity.findViewById(R.id.banner_ad_container).setVisibility(View.VISIBLE);
	}

	@Override
	public void e() {
		activity.findViewById(R.id.banner_ad_frame).setVisibility(View.VISIBLE);
	}
	
	public BannerAdListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	
}
