/*
 * Runs as a JUnit test but asserts nothing: its result is the printed state after each step. The
 * field toastsSeen makes each print list only the toasts that are new since the previous print.
 * awaitDownload is shared with PDFOpenerTest, which waits on the same toast signal.
 */
package com.quametix.rdrsclass12th;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import storage.FirebaseStorageStub;

/**
 * Starts the app under Robolectric, its host here, the way Android does: from the manifest's
 * launcher activity, with the storage stand-in serving the folder -Dstorage. It taps the title
 * -Dtitle, waits for the download, taps the card, and prints what the screen shows after each
 * step. Not part of the default test run: see README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Number of toasts already printed; show prints those past this index, then moves it to the
     * end of the list.
     */
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        // With -Dstorage unset, new File(null) throws NullPointerException before any server
        // starts, so the finally block never sees a null server.
        HttpsServer storage = FirebaseStorageStub.start(new File(System.getProperty("storage")));
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The launcher class is read from the manifest rather than named, so this follows
            // whichever activity the manifest marks; asSubclass throws ClassCastException if that
            // class is not an Activity.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
            String title = System.getProperty("title");
            // A title that is not in the array gives -1, which MainActivity's listener then uses
            // as the index into its titles and throws.
            int position = Arrays.asList(main.getResources().getStringArray(R.array.chapters)).indexOf(title);
            ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
            // The view argument may be null because MainActivity's listener uses only the
            // position.
            list.performItemClick(null, position, position);

            // Robolectric records startActivity without launching anything, so the intent is taken
            // from the shadow and built here; PDFOpener thus receives the same pdfFileName extra.
            PDFOpener opener = Robolectric.buildActivity(PDFOpener.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            show("tapped \"" + title + "\"", opener);
            awaitDownload();
            show("download ended", opener);
            opener.findViewById(R.id.card).performClick();
            // Work that the click posts to the main looper runs only when the looper is idled, so
            // this flushes it before the state is printed.
            shadowOf(Looper.getMainLooper()).idle();
            show("card tapped", opener);
        } finally {
            // Delay 0 stops at once and frees port 443 for the next run.
            storage.stop(0);
        }
    }

    /** Runs the main looper until the download task has ended, which it tells with a toast. */
    static void awaitDownload() throws InterruptedException {
        // Polls up to 1000 times at 20 ms, about 20 seconds, idling the looper each time so that
        // the task's posted end can run; on timeout it returns quietly. Any toast counted since
        // the last ShadowToast.reset ends the wait, so callers reset first.
        for (int i = 0; i < 1000 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void show(String step, PDFOpener opener) {
        System.out.println("== " + step);
        System.out.println("action bar: " + opener.getSupportActionBar().getTitle());
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(toastsSeen, toasts.size())) {
            // ShadowToast keeps the text in a private field named text, read here by reflection.
            System.out.println("toast: \"" + ReflectionHelpers.getField(shadowOf(toast), "text") + "\"");
        }
        toastsSeen = toasts.size();
        SeekBar seekBar = opener.findViewById(R.id.seekBar);
        System.out.println("seekBar: " + shows(seekBar) + " at " + seekBar.getProgress()
                + "; card: " + shows(opener.findViewById(R.id.card))
                + "; pdfView: " + shows(opener.findViewById(R.id.pdfView)));
    }

    private static String shows(View view) {
        // INVISIBLE and GONE both print as hidden.
        return view.getVisibility() == View.VISIBLE ? "shows" : "hidden";
    }
}
