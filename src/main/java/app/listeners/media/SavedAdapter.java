/*
 * RecyclerView adapter for saved media files, with images and videos in one list. Each row loads
 * its file into the thumbnail with Glide and shows a play icon only when the file name's guessed
 * MIME type starts with "video". Each bind attaches new listeners that hold this adapter and the
 * row index. The thumbnail opens ViewMediaActivity with "saved", and the other three buttons
 * forward share, download and repost to the StatusActionListener.
 */
package app.listeners.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.StatusActionListener;

import com.bumptech.glide.Glide;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.R;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

public class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public final Context context;
	public final List<File> files;
	public final StatusActionListener listener;

	@Override
	public int getItemCount() {
		return files.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		SavedViewHolder savedViewHolder = (SavedViewHolder) holder;
	    // uri and the string passed to Glide both hold the File's path.
	    String uri = String.valueOf(this.files.get(pos));
	    Glide.with(context).load(this.files.get(pos).toString()).into(savedViewHolder.thumbnail);
	    // The guess uses only the extension in the name. For example, "/a/b.jpg" gives
	    // "image/jpeg" and hides the icon, and an unknown extension gives null and also hides it.
	    String mimeType = URLConnection.guessContentTypeFromName(uri);
	    boolean result;
	    if (mimeType != null && mimeType.startsWith("video")) {
	    	result = true;
	    } else {
	    	result = false;
	    }
	    // Visibility is set in both branches because holders are recycled; without the else
	    // branch, a row reused from a video would keep its play icon.
	    if (result) {
	        savedViewHolder.playIcon.setVisibility(View.VISIBLE);
	    } else {
	        savedViewHolder.playIcon.setVisibility(View.GONE);
	    }
	    savedViewHolder.thumbnail.setOnClickListener(new OpenSavedListener(this, pos));
	    savedViewHolder.shareButton.setOnClickListener(new SavedShareClickListener(this, pos));
	    savedViewHolder.deleteButton.setOnClickListener(new SavedDownloadClickListener(this, pos));
	    savedViewHolder.repostButton.setOnClickListener(new SavedRepostClickListener(this, pos));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(this.context).inflate(R.layout.saved_media, parent, false);
		return new SavedViewHolder(itemView);
	}

	public SavedAdapter(Context paramContext, List<File> paramList, StatusActionListener listener) {
		super();
		this.context = paramContext;
		this.files = paramList;
		this.listener = listener;
	}

	public static class SavedViewHolder extends RecyclerView.ViewHolder {
		
		public ImageView thumbnail;
		public ImageView playIcon;
		public ImageView shareButton;
		public ImageView deleteButton;
		public ImageView repostButton;
		
		public SavedViewHolder(View paramView) {
			super(paramView);
			this.thumbnail = (ImageView)paramView.findViewById(R.id.imageView);
			this.playIcon = (ImageView)paramView.findViewById(R.id.playIcon);
			this.shareButton = (ImageView)paramView.findViewById(R.id.shareMedia);
			this.deleteButton = (ImageView)paramView.findViewById(R.id.deleteFile);
			this.repostButton = (ImageView)paramView.findViewById(R.id.reStatus);
		}
		
	}
	
}
