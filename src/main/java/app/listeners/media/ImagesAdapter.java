/*
 * RecyclerView adapter that shows status images from a list of files. onCreateViewHolder inflates
 * layout_images. onBindViewHolder loads each file's path into the thumbnail with Glide, then
 * attaches four new listeners that hold this adapter and the row index. Tapping the thumbnail
 * opens ViewMediaActivity, and the share, download and repost buttons forward to the
 * StatusActionListener passed to the constructor.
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
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public final Context context;
	/**
	 * The list is stored by reference, not copied. Adding or removing files needs a matching
	 * notify call, because the listeners use indexes captured at bind time.
	 */
	public final List<File> files;
	public final StatusActionListener listener;
	
	@Override
	public int getItemCount() {
		return files.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder statusHolder, int pos) {
		ImageViewHolder imageViewHolder = (ImageViewHolder)statusHolder;
		Glide.with(context).load((files.get(pos)).toString()).into(imageViewHolder.thumbnail);
		imageViewHolder.thumbnail.setOnClickListener(new OpenImageListener(this, pos));
		imageViewHolder.shareButton.setOnClickListener(new ImageShareClickListener(this, pos));
		imageViewHolder.downloadButton.setOnClickListener(new ImageDownloadClickListener(this, pos));
		imageViewHolder.repostButton.setOnClickListener(new ImageRepostClickListener(this, pos));
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_images, parent, false);
		return new ImageViewHolder(view);
	}

	public ImagesAdapter(Context paramContext, List<File> paramList, StatusActionListener listener) {
		super();
		this.context = paramContext;
		this.files = paramList;
		this.listener = listener;
	}
	
	public static class ImageViewHolder extends RecyclerView.ViewHolder {
	    
		public ImageView thumbnail;
	    public ImageView shareButton;
	    public ImageView downloadButton;
	    public ImageView repostButton;
	    
	    public ImageViewHolder(View paramView) {
			super(paramView);
			this.thumbnail = (ImageView)paramView.findViewById(R.id.statusImages);
			this.shareButton = (ImageView)paramView.findViewById(R.id.shareMedia);
			this.downloadButton = (ImageView)paramView.findViewById(R.id.downloadMedia);
			this.repostButton = (ImageView)paramView.findViewById(R.id.reStatus);
		}
		
	}
	
}
