/*
 * Tests PDFOpener under Robolectric against the local storage server: downloads into the app's
 * files directory, reuse of an already stored file, the card, pdfView and seekBar visibility after
 * each step, the menu items and the ads. Every test builds the activity through start, which
 * passes the title as pdfFileName and waits for the first toast as the sign that the download task
 * has ended. A test either serves objects from the temporary folder, starts no server so that the
 * request fails, or writes the stored file beforehand.
 */
package com.quametix.rdrsclass12th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import storage.FirebaseStorageStub;

@RunWith(RobolectricTestRunner.class)
public class PDFOpenerTest {
    /**
     * The tests expect this title to be stored under the name Rd12ch1.
     */
    private static final String CHAPTER_1 = "Chapter 1- Relations";

    /**
     * A fresh, empty folder per test for the server to serve, so an object exists only where a
     * test writes it.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();

    private static PDFOpener start(String title) throws InterruptedException {
        // Without this reset, a toast from an earlier start in the same test would end the next
        // wait at once; lightAndDarkModesReloadTheStoredPdf starts twice.
        ShadowToast.reset();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PDFOpener.class);
        i.putExtra("pdfFileName", title);
        // setup runs the activity through create, start, resume and visible before waiting.
        PDFOpener activity = Robolectric.buildActivity(PDFOpener.class, i).setup().get();
        Launcher.awaitDownload();
        return activity;
    }

    /** Chapter 1 with its file already stored. No stand-in runs: a request would fail and delete it. */
    private static PDFOpener startStored() throws Exception {
        // openFileOutput writes into the same files directory that getFileStreamPath resolves, so
        // the activity finds Rd12ch1 already there.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("Rd12ch1", Context.MODE_PRIVATE)) {
            // The content only has to be recognisable, so a later read proves that no download
            // replaced it.
            out.write("%PDF stored".getBytes(StandardCharsets.UTF_8));
        }
        return start(CHAPTER_1);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static int visibility(PDFOpener activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void deleteWithNothingStoredAfterAFailedDownloadToastsNotFound() throws Exception {
        // No server is started, so the request fails; the expected toast text begins with a space.
        PDFOpener activity = start(CHAPTER_1);
        assertEquals(" unable to download pdf", ShadowToast.getTextOfLatestToast());

        // With nothing stored, delete only toasts and leaves the activity open, unlike
        // deleteRemovesTheStoredPdfAndFinishes.
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertEquals("PDF not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadsAChapterOfEachGroup() throws Exception {
        // Object paths kept as the storage holds them, spaces and parentheses included, which the
        // server finds by URL-decoding the request path. The two groups come from different
        // folders and are stored under the prefixes Rd12ch and rs12ch.
        File rd = new File(served.getRoot(), "all rd sharma /class 12th/rd12 ch (2).pdf");
        File rs = new File(served.getRoot(), "all rs aggarwal /class 12th/10.pdf");
        rd.getParentFile().mkdirs();
        rs.getParentFile().mkdirs();
        Files.write(rd.toPath(), "%PDF rd sharma 2".getBytes(StandardCharsets.UTF_8));
        Files.write(rs.toPath(), "%PDF rs aggarwal 10".getBytes(StandardCharsets.UTF_8));
        HttpsServer storage = FirebaseStorageStub.start(served.getRoot());
        try {
            assertDownloaded("Chapter 2- Functions", "Rd12ch2", "%PDF rd sharma 2");
            assertDownloaded("Chapter 10 Diffrentiation", "rs12ch10", "%PDF rs aggarwal 10");
        } finally {
            storage.stop(0);
        }
    }

    private static void assertDownloaded(String title, String stored, String content) throws Exception {
        PDFOpener activity = start(title);
        // getFileStreamPath resolves the name in the app's files directory, so this compares the
        // bytes actually stored.
        assertEquals(content, read(activity.getFileStreamPath(stored)));
        // A finished download leaves 100 on both seekBar and textView, with the card shown and the
        // seekBar gone.
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        assertEquals("100", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals(View.VISIBLE, visibility(activity, R.id.card));
        assertEquals(View.GONE, visibility(activity, R.id.seekBar));
        assertEquals("Showing PDF \uD83D\uDC4D", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aChapterTakesItsStoredNameOnlyOnceWhollyDownloaded() throws Exception {
        File stored = RuntimeEnvironment.getApplication().getFileStreamPath("Rd12ch2");
        List<Boolean> storedWhileServed = new CopyOnWriteArrayList<>();
        HttpsServer storage = FirebaseStorageStub.start(served.getRoot());
        // HttpServer picks the longest matching context path, so this handler takes every request
        // for this bucket ahead of the server's /v0/b/ handler and records whether Rd12ch2 exists
        // when each request arrives.
        storage.createContext("/v0/b/YOUR_FIREBASE_BUCKET/o/", exchange -> {
            // The app has opened its output by now: what stands on disk is what a stop here leaves.
            storedWhileServed.add(stored.exists());
            byte[] pdf = "%PDF rd sharma 2".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(pdf);
            }
        });
        try {
            start("Chapter 2- Functions");
            // Two requests arrive, and at neither does the stored name exist, although output is
            // open by the second; a partly written file under Rd12ch2 would make this fail.
            assertEquals(Arrays.asList(false, false), storedWhileServed);
            assertEquals("%PDF rd sharma 2", read(stored));
        } finally {
            storage.stop(0);
        }
    }

    @Test
    public void objectTheStorageLacksLeavesNoStoredFile() throws Exception {
        HttpsServer storage = FirebaseStorageStub.start(served.getRoot());
        try {
            // The served folder is empty, so the request gets a 404, and no Rd12ch1 may be left
            // behind.
            PDFOpener activity = start(CHAPTER_1);
            assertFalse(activity.getFileStreamPath("Rd12ch1").exists());
            assertEquals(" unable to download pdf", ShadowToast.getTextOfLatestToast());
        } finally {
            storage.stop(0);
        }
    }

    @Test
    public void storedFileIsReusedAndOpensOnTapOfTheCard() throws Exception {
        PDFOpener activity = startStored();
        assertEquals("%PDF stored", read(activity.getFileStreamPath("Rd12ch1")));
        // The card shows without any server running, so the stored file alone is enough to offer
        // the PDF.
        assertEquals(View.VISIBLE, visibility(activity, R.id.card));

        activity.findViewById(R.id.card).performClick();
        assertEquals("Showing PDF \uD83D\uDC4D", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, visibility(activity, R.id.pdfView));
        assertEquals(View.GONE, visibility(activity, R.id.card));
        assertEquals(View.GONE, visibility(activity, R.id.seekBar));
    }

    @Test
    public void lightAndDarkModesReloadTheStoredPdf() throws Exception {
        // Paired by index with toasts: R.id.light toasts "Light mode ON", and R.id.menu_refresh
        // toasts "Dark mode ON".
        int[] items = {R.id.light, R.id.menu_refresh};
        String[] toasts = {"Light mode ON", "Dark mode ON"};
        for (int i = 0; i < items.length; i++) {
            // A fresh activity per mode, so the second check does not depend on state left by the
            // first.
            PDFOpener activity = startStored();
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, visibility(activity, R.id.pdfView));
            assertEquals(View.GONE, visibility(activity, R.id.card));
        }
    }

    @Test
    public void deleteRemovesTheStoredPdfAndFinishes() throws Exception {
        PDFOpener activity = startStored();
        // With a stored file, delete removes it and finishes the activity.
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertFalse(activity.getFileStreamPath("Rd12ch1").exists());
        assertEquals("PDF Is Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsPlacedAndTheInterstitialListenerHearsItsLoadError() throws Exception {
        PDFOpener activity = start(CHAPTER_1);
        // The banner AdView must already be the first child of fb_banner right after setup.
        assertTrue(((LinearLayout) activity.findViewById(R.id.fb_banner)).getChildAt(0) instanceof AdView);

        // Moves the main looper's clock ahead by one second so that delayed callbacks can run; the
        // interstitial's load fails here, and its listener logs under the tag PDFOpener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowLog.getLogsForTag("PDFOpener").stream()
                .anyMatch(log -> log.msg.startsWith("Interstitial ad failed to load: ")));
    }
}
