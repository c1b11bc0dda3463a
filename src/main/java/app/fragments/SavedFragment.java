package app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.media.SavedAdapter;
import app.storage.StatusPaths;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

import java.io.File;

/**
 * Grid of the saved images and videos. Its download() is the row's delete button.
 */
public class SavedFragment extends VideosFragment {

    public SavedFragment() {
        // The folder is made here, so the status folders' fallback never stands in for it.
        statusDir = StatusPaths.statusSaveDir;
        statusDir.mkdirs();
    }

    @Override
    public boolean accepts(File file) {
        return ViewMediaActivity.isImageFile(file.getPath()) || ViewMediaActivity.isVideoFile(file.getPath());
    }

    @Override
    public RecyclerView.Adapter<?> newAdapter() {
        return new SavedAdapter(getContext(), clips, this);
    }

    /**
     * Deletes the file; the reload drops its row.
     */
    @Override
    public void download(int position) {
        clips.get(position).delete();
        loadClips(statusDir);
    }
}
