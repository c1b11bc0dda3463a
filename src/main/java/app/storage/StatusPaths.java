package app.storage;

import android.os.Environment;

import java.io.File;

/**
 * Where WhatsApp leaves its statuses, before and from Android 11, and where this app saves them.
 */
public final class StatusPaths {

    public static final File statusDir =
            new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    public static final File statusDirAndroid11 = new File(Environment.getExternalStorageDirectory(),
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    public static final File statusSaveDir = new File(Environment.getExternalStorageDirectory(), "SavedStatuses");

}
