/*
 * RecyclerView adapter for status videos. onCreateViewHolder inflates status_videos, and
 * onBindViewHolder has Glide load each video file into the thumbnail image, then attaches new
 * listeners that hold this adapter and the row index. Tapping the whole card, not just the
 * thumbnail, opens ViewMediaActivity with "videos". The share, download and repost buttons forward
 * to the StatusActionListener passed to the constructor.
 */
package app.listeners.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.StatusActionListener;

import com.bumptech.glide.Glide;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.R;

import java.io.File;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public final Context context;
	/**
	 * The list is stored as given, not copied, and listeners index into it later. Any change to it
	 * must be followed by a notify call so that rows are bound again.
	 */
	public final List<File> files;
	public final StatusActionListener listener;

	@Override
	public int getItemCount() {
		return files.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		VideoViewHolder videosViewHolder = (VideoViewHolder) holder;
		Glide.with(context).load(this.files.get(pos).toString()).into(videosViewHolder.thumbnail);
		// Replacing every listener on each bind keeps a recycled holder's actions tied to its
		// current pos.
		videosViewHolder.card.setOnClickListener(new OpenVideoListener(this, pos));
		videosViewHolder.shareButton.setOnClickListener(new VideoShareClickListener(this, pos));
		videosViewHolder.downloadButton.setOnClickListener(new VideoDownloadClickListener(this, pos));
		videosViewHolder.repostButton.setOnClickListener(new VideoRepostClickListener(this, pos));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.status_videos, parent, false);
		return new VideoViewHolder(itemView);
	}
	
	public VideosAdapter(Context paramContext, List<File> paramList, StatusActionListener listener) {
		super();
		this.context = paramContext;
		this.files = paramList;
		this.listener = listener;
	}

	public static class VideoViewHolder extends RecyclerView.ViewHolder {
		
		public ImageView thumbnail;
		public ImageView shareButton;
		public ImageView downloadButton;
		public CardView card;
		public ImageView repostButton;
		
		public VideoViewHolder(View paramView) {
			super(paramView);
			this.thumbnail = (ImageView) paramView.findViewById(R.id.imageView);
			this.card = (CardView) paramView.findViewById(R.id.videosCard);
			this.shareButton = (ImageView) paramView.findViewById(R.id.shareMedia);
			this.downloadButton = (ImageView) paramView.findViewById(R.id.downloadMedia);
			this.repostButton = (ImageView)paramView.findViewById(R.id.reStatus);
		}
		
	}
		
}
