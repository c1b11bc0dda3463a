/*
 * Click handler that forwards a download request for one saved row to the SavedAdapter's
 * StatusActionListener.
 */
package app.listeners.media;

import android.view.View;

public final class SavedDownloadClickListener implements View.OnClickListener {
	
	public final SavedAdapter adapter;
	public final int position;
	
	@Override
	public final void onClick(View paramView) {
		SavedAdapter savedAdapter = adapter;
		// The position is fixed when onBindViewHolder creates this listener, not read at click
		// time.
		int position = this.position;
		savedAdapter.listener.download(position);
	}

	public SavedDownloadClickListener(final SavedAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	
}
