/*
 * Click handler that forwards a share request for one row to the ImagesAdapter's
 * StatusActionListener.
 */
package app.listeners.media;

import android.view.View;

public final class ImageShareClickListener implements View.OnClickListener {
	
	public final ImagesAdapter adapter;
	public final int position;
	
	@Override
	public final void onClick(View paramView) {
		ImagesAdapter imagesAdapter = adapter;
		// The position is fixed when onBindViewHolder creates this listener, not read at click
		// time.
		int position = this.position;
		imagesAdapter.listener.share(position);
	}
	
	public ImageShareClickListener(final ImagesAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	
}
