/*
 * Click handler that opens ViewMediaActivity for one video, passing the file path as "filePath"
 * and "videos" as "whichFrag".
 */
package app.listeners.media;

import android.content.Intent;
import android.view.View;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

import java.util.Objects;

public final class OpenVideoListener implements View.OnClickListener {
	
	public final VideosAdapter adapter;
	public final int position;
	
	@Override
	public final void onClick(View paramView) {
		VideosAdapter videosAdapter = this.adapter;
		int position = this.position;
		// If the adapter is null, this throws NullPointerException before any Intent is built.
		Objects.requireNonNull(videosAdapter);
		Intent intent = new Intent(videosAdapter.context, ViewMediaActivity.class);
		// The file list is read at click time, so if it has shrunk below position, this throws
		// IndexOutOfBoundsException.
		intent.putExtra("filePath", videosAdapter.files.get(position).toString());
		intent.putExtra("whichFrag", "videos");
		videosAdapter.context.startActivity(intent);
	}

	public OpenVideoListener(final VideosAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

}
