/*
 * Click handler that forwards a share request for one video row to the VideosAdapter's
 * StatusActionListener.
 */
package app.listeners.media;

import android.view.View;

public final class VideoShareClickListener implements View.OnClickListener {
	
	public final VideosAdapter adapter;
	public final int position;
	
	@Override
	public final void onClick(View paramView) {
		VideosAdapter videosAdapter = adapter;
		// The position is fixed when onBindViewHolder creates this listener, not read at click
		// time.
		int position = this.position;
		videosAdapter.listener.share(position);
	}

	public VideoShareClickListener(final VideosAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	
}
