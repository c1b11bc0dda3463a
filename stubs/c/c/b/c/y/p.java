package c.c.b.c.y;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Material's snackbar manager (obfuscated names kept as the app calls them): it shows
 * one snackbar at a time. d is the shown record and e the next; a record goes when its duration
 * ends, when its action is tapped, or when a new one takes its place. Every read and change of d
 * and e holds the lock b; c is the main-thread handler that times the durations.
 */
public final class p {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;

    private static p manager;

    public final Object b = new Object();
    public final Handler c = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            synchronized (b) {
                if (d == message.obj || e == message.obj) {
                    a((c_2) message.obj, DISMISS_EVENT_TIMEOUT);
                }
            }
            return true;
        }
    });
    public c_2 d;
    public c_2 e;

    public static synchronized p b() {
        if (manager == null) {
            manager = new p();
        }
        return manager;
    }

    /** Whether the callback's snackbar is the one shown. */
    public boolean c(b_2 callback) {
        return d != null && d.a == callback;
    }

    /** Whether the callback's snackbar is the next one. */
    public boolean d(b_2 callback) {
        return e != null && e.a == callback;
    }

    /** Times the record's duration: short 1.5 s, long 2.75 s, indefinite never, or its own ms. */
    public void g(c_2 record) {
        if (record.b == LENGTH_INDEFINITE) {
            return;
        }
        c.removeCallbacksAndMessages(record);
        long millis = record.b > 0 ? record.b : record.b == LENGTH_SHORT ? 1500 : 2750;
        c.sendMessageDelayed(Message.obtain(c, 0, record), millis);
    }

    /** Tells the record's snackbar to go. */
    public boolean a(c_2 record, int event) {
        c.removeCallbacksAndMessages(record);
        record.a.b(event);
        return true;
    }

    /** Shows the next record, if any. */
    public void h() {
        if (e != null) {
            d = e;
            e = null;
            d.a.a();
        }
    }

    public void shown(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                g(d);
            }
        }
    }

    public void dismissed(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                d = null;
                h();
            }
        }
    }

    void dismiss(b_2 callback, int event) {
        synchronized (b) {
            if (c(callback)) {
                a(d, event);
            }
        }
    }

    /** A snackbar's link to the manager: a() shows it, b(event) makes it go. */
    public interface b_2 {

        void a();

        void b(int event);
    }

    /** A queued snackbar: its callback a and its duration b. */
    public static final class c_2 {

        public final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            this.b = duration;
            this.a = callback;
        }
    }
}
