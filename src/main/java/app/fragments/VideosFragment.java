/*
 * Lists every .mp4 file found anywhere under the status folder in a two-column grid and runs
 * share, download and repost on the chosen one. onCreateView takes the activity-scoped
 * SignalViewModel and attaches a PendingActionObserver to it. Each action first asks the host
 * AdGate whether an ad is shown. If one is, the action stores its position and code in
 * pendingPosition and pendingAction, and the observer replays it later. The adapter reads the
 * clips list by reference, so loadClips refills it in place. The folder is scanned again on each
 * onResume.
 */
package app.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.StatusActionListener;
import app.listeners.actions.StatusActions;
import app.ads.AdGate;
import app.ads.SignalViewModel;
import app.listeners.media.VideosAdapter;
import app.storage.StatusPaths;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.R;
import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.ViewMediaActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class VideosFragment extends Fragment implements StatusActionListener {

    public ImageView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public AdGate hostListener;
    /**
     * Final, and the adapter holds this same list, so the positions passed to the actions index
     * straight into it.
     */
    public final List<File> clips = new ArrayList<>();
    public RecyclerView.Adapter<?> clipsAdapter;
    public File statusDir = StatusPaths.statusDir;
    public SignalViewModel viewModel;
    /**
     * -1 means nothing is waiting. The pendingAction codes are 0 share, 1 download and 2 repost,
     * matching the replay in PendingActionObserver.
     */
    public int pendingPosition = -1, pendingAction = -1;

    public VideosFragment() {
        // Required empty public constructor
    }

    /**
     * Walks the folder breadth first with a queue: each directory's children go to the back of the
     * queue, and each file that passes accepts is kept. Any exception, such as listFiles returning
     * null for an unreadable folder, is only logged.
     */
    public final void loadClips(File dir) {
        try {
            // Cleared first so that a reload does not add the same files twice.
            clips.clear();

            LinkedList<File> queue = new LinkedList<>(Arrays.asList(dir.listFiles()));

            while (!queue.isEmpty()) {
                File file = queue.remove();
                if (file.isDirectory()) {
                    queue.addAll(Arrays.asList(file.listFiles()));
                } else {
                    if (accepts(file)) {
                        clips.add(file);
                    }
                }
            }

            if (clips.size() == 0){
                Log.d("statusClips", "doesn't exist");
                emptyView.setVisibility(View.VISIBLE);
            }
            else {
                // Reverses the traversal order: files found as a, b, c are shown as c, b, a.
                Collections.reverse(clips);
                emptyView.setVisibility(View.GONE);
                Log.d("statusClips", "exist");
            }

            clipsAdapter.notifyDataSetChanged();
        }
        catch (Exception e) {
            Log.d("clipsError", e.toString());
        }
    }

    /**
     * The suffix test is case-sensitive, so a name ending in .MP4 is skipped.
     */
    public boolean accepts(File file) {
        return file.getName().endsWith(".mp4");
    }

    /**
     * The grid's adapter over clips.
     */
    public RecyclerView.Adapter<?> newAdapter() {
        return new VideosAdapter(getContext(), clips, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement AdGate.
        hostListener = (AdGate) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_videos, container, false);
        // Scoped to the activity, so this is the same instance MainActivity creates. The observer
        // is tied to the view's lifecycle, so it stops with the view.
        viewModel = new ViewModelProvider(requireActivity()).get(SignalViewModel.class);
        viewModel.adEvent.observe(getViewLifecycleOwner(), new PendingActionObserver(this));

        RecyclerView recyclerView = view.findViewById(R.id.status_image);
        emptyView = view.findViewById(R.id.alertImage);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Falls back to the second status folder when the first is unset or missing. If neither
        // exists, only a toast is shown.
        if (statusDir == null || !statusDir.exists()) {
            statusDir = StatusPaths.statusDirAndroid11;
        }
        if (statusDir.exists()) {
            loadClips(statusDir);
        } else {
            Toast.makeText(requireActivity(), "No status were found", Toast.LENGTH_SHORT).show();
        }

        refreshLayout = view.findViewById(R.id.pullToRefresh);

        refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));
        // Wraps the same clips list, so the files loadClips gathered appear once the adapter is
        // set.
        clipsAdapter = newAdapter();
        recyclerView.setAdapter(clipsAdapter);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the host cleared, the actions no longer consult it and run at once.
        hostListener = null;
    }

    @Override
    public void repost(int position) {
        // While canShowAd is true, the request is parked for PendingActionObserver, which replays
        // it when the ad event arrives as true.
        if (hostListener != null && hostListener.canShowAd()) {
            pendingPosition = position;
            pendingAction = 2;
            return;
        }
        StatusActions.repost(requireActivity(), clips.get(position).getPath(), ViewMediaActivity.isVideoFile(clips.get(position).getPath()));
    }

    @Override
    public void share(int position) {
        if (hostListener != null && hostListener.canShowAd()) {
            pendingPosition = position;
            pendingAction = 0;
            return;
        }
        StatusActions.share(requireActivity(), clips.get(position).getPath(), ViewMediaActivity.isVideoFile(clips.get(position).getPath()));
    }

    @Override
    public void download(int position) {
        if (hostListener != null && hostListener.canShowAd()) {
            pendingPosition = position;
            pendingAction = 1;
            return;
        }
        // Copies the file into the save folder under its own name, then inserts a MediaStore video
        // row pointing at that path with the current time. An IOException from the copy is shown
        // as a toast with its message.
        File file = clips.get(position);
        File saveDir  = StatusPaths.statusSaveDir;
        if (!saveDir.exists()){
            saveDir.mkdirs();
        }
        try {
            FileUtils.copyFileToDirectory(file, saveDir);
            ContentValues valuesvideos = new ContentValues();
            valuesvideos.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            valuesvideos.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            valuesvideos.put(MediaStore.MediaColumns.DATA, saveDir.toString() + "/" + file.getName());
            getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, valuesvideos);
            Toast.makeText(requireContext(), "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same folder fallback as in onCreateView, but it stays silent when neither folder exists.
        if (statusDir == null || !statusDir.exists()) {
            statusDir = StatusPaths.statusDirAndroid11;
        }
        if (statusDir.exists()) {
            loadClips(statusDir);
        }
    }
}
