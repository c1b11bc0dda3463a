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

import b.m.b.m;
import b.o.a0;

import com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Grid of .mp4 files from the status folder. Share, download and repost are deferred while the
 * host reports an ad can be shown, and PendingActionObserver replays them.
 */
public class VideosFragment extends m implements StatusActionListener {

    public ImageView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public AdGate hostListener;
    public final List<File> clips = new ArrayList<>();
    public VideosAdapter clipsAdapter;
    public File statusDir = StatusPaths.statusDir;
    public SignalViewModel viewModel;
    /**
     * -1 means nothing is pending. pendingAction codes are 0 share, 1 download, 2 repost.
     */
    public int pendingPosition = -1, pendingAction = -1;

    public VideosFragment() {
        // Required empty public constructor
    }

    /**
     * Walks dir breadth-first, collecting .mp4 files from every subfolder. Any exception, such as
     * listFiles() returning null for an unreadable folder, is only logged, and clips may then be
     * partly filled.
     */
    public final void loadClips(File dir) {
        try {
            // Cleared first so a rescan replaces the list rather than appending to it.
            clips.clear();

            LinkedList<File> queue = new LinkedList<>(Arrays.asList(dir.listFiles()));

            while (!queue.isEmpty()) {
                File file = queue.remove();
                if (file.isDirectory()) {
                    queue.addAll(Arrays.asList(file.listFiles()));
                } else {
                    // The match is case-sensitive, so a name ending in .MP4 is skipped.
                    if (file.getName().endsWith(".mp4")) {
                        clips.add(file);
                    }
                }
            }

            if (clips.size() == 0){
                Log.d("statusClips", "doesn't exist");
                emptyView.setVisibility(View.VISIBLE);
            }
            else {
                // Reversed so entries reached later in the walk are listed first. listFiles()
                // promises no order, so this is not a date sort.
                Collections.reverse(clips);
                Log.d("statusClips", "exist");
            }

            clipsAdapter.a.b();
        }
        catch (Exception e) {
            Log.d("clipsError", e.toString());
        }
    }

    @Override
    public void N(Context context) {
        super.N(context);
        hostListener = (AdGate) context;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_videos, container, false);
        viewModel = new a0(p0()).a(SignalViewModel.class);
        viewModel.adEvent.d(F(), new PendingActionObserver(this));

        RecyclerView recyclerView = view.findViewById(R.id.status_image);
        emptyView = view.findViewById(R.id.alertImage);

        recyclerView.setLayoutManager(new GridLayoutManager(m(), 2));
        // Falls back to the Android 11 location when the default folder is null or missing. If
        // neither exists, a toast is shown and nothing is loaded.
        if (statusDir == null || !statusDir.exists()) {
            statusDir = StatusPaths.statusDirAndroid11;
        }
        if (statusDir.exists()) {
            loadClips(statusDir);
        } else {
            Toast.makeText(p0(), "No status were found", Toast.LENGTH_SHORT).show();
        }

        refreshLayout = view.findViewById(R.id.pullToRefresh);

        refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));
        clipsAdapter = new VideosAdapter(m(), clips, VideosFragment.this);
        recyclerView.setAdapter(clipsAdapter);

        return view;
    }

    @Override
    public void W() {
        super.W();
        hostListener = null;
    }

    @Override
    public void repost(int position) {
        // While an ad can be shown, the action is only recorded and nothing happens yet. Replaying
        // it calls this method again, so canShowAd() is asked once more.
        if (hostListener != null && hostListener.canShowAd()) {
            pendingPosition = position;
            pendingAction = 2;
            return;
        }
        StatusActions.repost(p0(), clips.get(position).getPath(), true);
    }

    @Override
    public void share(int position) {
        if (hostListener != null && hostListener.canShowAd()) {
            pendingPosition = position;
            pendingAction = 0;
            return;
        }
        StatusActions.share(p0(), clips.get(position).getPath(), true);
    }

    @Override
    public void download(int position) {
        if (hostListener != null && hostListener.canShowAd()) {
            pendingPosition = position;
            pendingAction = 1;
            return;
        }
        // Copies the clip into statusSaveDir, then inserts a MediaStore row for the copy. An
        // IOException is reported to the user by toast.
        File file = clips.get(position);
        File saveDir  = StatusPaths.statusSaveDir;
        if (!saveDir.exists()){
            saveDir.mkdirs();
        }
        try {
            e.a.a.a.a_2.a(file, saveDir);
            ContentValues valuesvideos = new ContentValues();
            valuesvideos.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            valuesvideos.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // DATA points at the copy, which keeps the source file name inside saveDir.
            valuesvideos.put(MediaStore.MediaColumns.DATA, saveDir.toString() + "/" + file.getName());
            m().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, valuesvideos);
            Toast.makeText(q0(), "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(q0(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void f0() {
        super.f0();
        // Same folder fallback as in T, but it stays silent when neither folder exists.
        if (statusDir == null || !statusDir.exists()) {
            statusDir = StatusPaths.statusDirAndroid11;
        }
        if (statusDir.exists()) {
            loadClips(statusDir);
        }
    }
}
