/*
 * Narrows the inherited grid to image files, shows them through ImagesAdapter, and copies a chosen
 * image into statusSaveDir, putting the copy off while an interstitial shows.
 */
package app.fragments;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.media.ImagesAdapter;
import app.storage.StatusPaths;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Grid of the status images, with the folder, refresh and deferred actions of VideosFragment.
 */
public class ImagesFragment extends VideosFragment {

    @Override
    public boolean accepts(File file) {
        return ViewMediaActivity.isImageFile(file.getPath());
    }

    @Override
    public RecyclerView.Adapter<?> newAdapter() {
        return new ImagesAdapter(getContext(), clips, this);
    }

    /**
     * Copies the image into statusSaveDir under its own name.
     */
    @Override
    public void download(int position) {
        // canShowAd() returning true means an interstitial is now showing, so the position and
        // action code 1 are stored and nothing is copied yet.
        if (hostListener != null && hostListener.canShowAd()) {
            pendingPosition = position;
            pendingAction = 1;
            return;
        }
        try {
            FileUtils.copyFileToDirectory(clips.get(position), StatusPaths.statusSaveDir);
            Toast.makeText(requireContext(), "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // A failed copy shows the exception's message instead of Saved.
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
