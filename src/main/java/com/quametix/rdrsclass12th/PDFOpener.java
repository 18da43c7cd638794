/*
 * Downloads a chosen chapter PDF from Firebase Storage into app-private storage and shows it in an
 * embedded PDF viewer, with a banner ad and an interstitial ad around it. onCreate maps the
 * chapter title from the launching Intent to a download URL and a local file name, sets up the
 * progress seek bar, and starts a background download. Progress flows back to the seek bar and its
 * moving label; on success a card appears, and tapping it opens the file. MY_PDF is shared state:
 * the download writes that file, and the options menu later reloads, recolours or deletes the same
 * file. initSeekBar must run before downloadPdf, because progress updates write to the seek bar it
 * looks up.
 */
package com.quametix.rdrsclass12th;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Each instance handles one chapter. The fields below are chosen in onCreate and then read by the
 * async task callbacks and the menu handlers.
 */
public class PDFOpener extends AppCompatActivity {
    /**
     * Log tag for the ad callbacks; getSimpleName yields the bare class name.
     */
    private final String TAG = PDFOpener.class.getSimpleName();

    /**
     * Assigned in the matching onCreate branch and looked up again in the delete, light and
     * menu_refresh menu handlers.
     */
    private PDFView pdfView;
    /**
     * Serves as the download progress bar. It is assigned only in initSeekBar and set from
     * onProgressUpdate, so initSeekBar has to run first.
     */
    private SeekBar seekBar;
    /**
     * Shows the numeric progress and is moved horizontally to follow the seek bar thumb.
     */
    private TextView txtView;
    /**
     * Remote address read on the background thread by the download. It stays null when the title
     * matches no branch.
     */
    private String url;

    /**
     * Banner ad, created in onCreate and released in onDestroy.
     */
    private AdView adView;
    /**
     * Name of the chapter file in internal storage, such as "Rd12ch1" or "rs12ch1". The matching
     * branch sets it; the download uses it as its cache key, and every menu action acts on it.
     */
    private String MY_PDF;
    /**
     * Interstitial ad; its listener shows it as soon as it finishes loading.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_d_f_opener);

        // The Audience Network SDK is initialized before any ad object is built, so both ads below
        // are created after it.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The fb_banner view must be a LinearLayout in this layout; any other view type makes the
        // cast throw ClassCastException.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.fb_banner);
        adContainer.addView(adView);
        // Loading is asynchronous and has no listener attached, so a banner that fails to load is
        // not reported here.
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Every callback only logs, except onAdLoaded, which also shows the ad. Displayed and
        // dismissed events are logged at error level, although they are not failures.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown the moment it loads. Both the ad load and the chapter download
                // start in onCreate, so the ad can appear while the download is still running.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The listener is attached through the load config. loadAd returns at once, and the
        // callbacks above arrive later.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


        Intent i = getIntent();
        // The title is matched by exact text below, including case, spacing, punctuation and
        // spelling. The sender must pass one of these strings verbatim.
        String selectedPdf = i.getStringExtra("pdfFileName");

        // Each branch runs the same steps: set url and MY_PDF, look up the viewer and label, wire
        // the seek bar, then start the download. The branches are separate ifs rather than
        // else-ifs, but every title is distinct, so at most one runs. A title that matches none
        // leaves url, MY_PDF, pdfView and txtView null and starts no download.
        if (selectedPdf.equals("Chapter 1- Relations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(1).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // The views are looked up inside the branch, so they are only bound when a title
            // matches.
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            // This name is both the cached file the download checks for and the file the menu
            // deletes or reloads. Two titles given the same name would share one stored file.
            MY_PDF = "Rd12ch1";
            // initSeekBar comes first because the download task's progress updates call
            // seekBar.setProgress, which needs the field set.
            initSeekBar();
            // The download runs asynchronously, so onCreate returns before the file exists; the
            // card appears later from onPostExecute.
            downloadPdf(MY_PDF);
        }

        // Titles in this first group have the form "Chapter N- Title", with a hyphen after the
        // number. They store to "Rd12chN", and each URL differs from its neighbours only in the
        // chapter number.
        if (selectedPdf.equals("Chapter 2- Functions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(2).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch2";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 3- Binary Operations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(3).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch3";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 4- Inverse Trigonometric Functions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(4).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch4";
            initSeekBar();
            downloadPdf(MY_PDF);

        }

        if (selectedPdf.equals("Chapter 5- Algebra of Matrices")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(5).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch5";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 6- Determinants")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(6).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch6";
            initSeekBar();
            downloadPdf(MY_PDF);

        }

        if (selectedPdf.equals("Chapter 7- Adjoint and Inverse of a Matrix")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(7).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch7";
            initSeekBar();
            downloadPdf(MY_PDF);

        }

        if (selectedPdf.equals("Chapter 8- Solution of Simultaneous Linear Equations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(8).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch8";
            initSeekBar();
            downloadPdf(MY_PDF);

        }

        if (selectedPdf.equals("Chapter 9- Continuity")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(9).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch9";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 10- Differentiability")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(10).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch10";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 11- Differentiation")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(11).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch11";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 12- Higher Order Derivatives")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(12).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch12";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 13- Derivative as a Rate Measurer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(13).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch13";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        // This branch differs from the others only in its blank line; its order of steps is the
        // same.
        if (selectedPdf.equals("Chapter 14- Differentials, Errors and Approximations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(14).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch14";

            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 15- Mean Value Theorems")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(15).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch15";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 16- Tangents and Normals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(16).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch16";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 17- Increasing and Decreasing Functions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(17).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch17";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 18- Maxima and Minima")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(18).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch18";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 19- Indefinite Integrals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(19).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch19";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 20- Definite Integrals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(20).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch20";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 21- Areas of Bounded Regions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(21).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch21";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 22- Differential Equations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(22).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch22";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 23- Algebra of Vectors")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(23).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch23";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 24- Scalar or Dot Product")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(24).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch24";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 25- Vector or Cross Product")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(25).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch25";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 26- Scalar Triple Product")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(26).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch26";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 27- Direction Cosines and Direction Ratios")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(27).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch27";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 28- The Straight Line in Space")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(28).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch28";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 29- The Plane")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(29).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch29";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 30- Linear Programming")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(30).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch30";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 31- Probability")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(31).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch31";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 32- Mean and Variance of a Random Variable")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(32).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch32";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 33- Binomial Distribution")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rd%20sharma%20%2Fclass%2012th%2Frd12%20ch%20(33).pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "Rd12ch33";
            initSeekBar();
            // The last branch of the first group. The second group below uses a different title
            // format and file prefix.
            downloadPdf(MY_PDF);
        }


        // Titles in this second group have no hyphen after the number, so "Chapter 1 Relations"
        // and "Chapter 1- Relations" select different files. The lower-case "rs12chN" names keep
        // this group's files apart from the "Rd12chN" files in the same internal storage
        // directory.
        if (selectedPdf.equals("Chapter 1 Relations")) {
            // URLs in this group name the remote file by the bare chapter number.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch1";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 2 Functions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch2";

            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 3 Binary operations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F3.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch3";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 4 Inverse trigonometric functions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F4.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch4";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 5 Matrices")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F5.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch5";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 6 Determinants")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F6.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch6";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        // The ampersand is part of the title text and must be matched literally.
        if (selectedPdf.equals("Chapter 7 Adjoint & inverse of a matrix")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F7.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch7";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 8 System of linear equations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F8.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch8";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        // This title is compared exactly as written, spelling included. A correctly spelled title
        // from the sender would match nothing.
        if (selectedPdf.equals("Chapter 9 Continuity & diffrentiability")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F9.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch9";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 10 Diffrentiation")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F10.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch10";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 11 Application of derivative")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F11.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch11";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 12 Indefinite Integration")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F12.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch12";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 13 Method Of Integration")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F13.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch13";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 14 Some special integrals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F14.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch14";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 15 Integration using partial fractions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F15.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch15";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 16 Definite integrals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F16.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch16";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 17 Area of bounded regions")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F17.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch17";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 18 Differential equation and their formation")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F18.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch18";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        // Like chapter 9's title, this one must arrive with exactly this spelling to match.
        if (selectedPdf.equals("Chapter 19 Diffrential equations with variable seprable")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F19.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch19";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 20 Homogenous diffrential equations")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F20.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch20";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 21 Linear diffrential equation")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F21.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch21";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 22 Vector and their properties")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F22.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch22";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 23 Scaler or dot product of vectors")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F23.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch23";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 24 Cross or vector product of vectors")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F24.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch24";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 25 Product of three vectors")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F25.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch25";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 26 Fundamental concept of 3-dimensional geometry")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F26.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch26";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 27 Straight line in a space")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F27.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch27";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 28 The Plane")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F28.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch28";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 29 Probability")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F29.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch29";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 30 Bayes theorem & its applications")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F30.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch30";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 31 Probability distribution")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F31.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch31";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        if (selectedPdf.equals("Chapter 32 Binomial distribution")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F32.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch32";
            initSeekBar();
            downloadPdf(MY_PDF);
        }

        // The final branch. There is no else after the chain, so an unknown title falls through
        // with nothing started.
        if (selectedPdf.equals("Chapter 33 Linear programming")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/all%20rs%20aggarwal%20%2Fclass%2012th%2F33.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = (PDFView) findViewById(R.id.pdfView);
            txtView = (TextView) findViewById(R.id.textView);
            MY_PDF = "rs12ch33";
            initSeekBar();
            downloadPdf(MY_PDF);
        }
    }

    /**
     * Binds the seekBar field and attaches a listener. Only progress changes do work; touch start
     * and stop are ignored.
     */
    private void initSeekBar() {
        // This assignment is what onProgressUpdate, onPostExecute, openPdf and the menu handlers
        // rely on when they touch seekBar.
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                // Keep the percentage label positioned above the thumb
                int val = (progress * (seekBar.getWidth() - 3 * seekBar.getThumbOffset())) / seekBar.getMax();
                // Concatenating with "" turns the int into text. Passing an int straight to
                // setText would be treated as a string resource id.
                txtView.setText("" + progress);
                // Worked example with width 600, thumb offset 20, max 100 and progress 50: val =
                // 50 × (600 − 60) / 100 = 270, so the label sits at the seek bar's x + 270 + 10.
                // At progress 0 it sits at x + 10. The integer division truncates any fractions.
                txtView.setX(seekBar.getX() + val + seekBar.getThumbOffset() / 2);
                // The title is reset on every progress change. Changes made by setProgress from
                // the download fire this too, not just user drags.
                getSupportActionBar().setTitle("Downloading PDF \uD83D\uDC4D");

            }

            // Dragging the thumb moves the label and the number but has no effect on the download
            // itself.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Runs the fetch in an AsyncTask: doInBackground works on a background thread, while
     * onProgressUpdate and onPostExecute run on the UI thread. fileName is final so the anonymous
     * task and the click listener can capture it.
     */
    private void downloadPdf(final String fileName) {
        new AsyncTask<Void, Integer, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Delegates to the private downloadPdf below. Every path there returns true or
                // false rather than throwing.
                return downloadPdf();
            }

            // Inside the anonymous task, this no-argument method is the one called, not the
            // enclosing two-level method of the same name. It returns true when the file was
            // already stored or was renamed into place, and false on any exception or a failed
            // rename.
            private Boolean downloadPdf() {
                try {

                    // A file already in internal storage is reused instead of downloaded again
                    if (!(getFileStreamPath(fileName).exists())) {

                        try {

                            // openFileOutput creates or truncates fileName + ".part" in internal
                            // storage before any network access. The body is written there and
                            // takes fileName only when complete, so a download stopped midway is
                            // never taken for a stored copy. A failure leaves the part file behind,
                            // which the catch below removes.
                            FileOutputStream fileOutputStream = openFileOutput(fileName + ".part",
                                    Context.MODE_PRIVATE);
                            // The connection opened from u is used only to read the content
                            // length. The body is read through u.openStream, which opens its own
                            // connection.
                            URL u = new URL(url);
                            URLConnection c = u.openConnection();
                            // getContentLength returns the reported size as an int, or -1 when the
                            // server gives none.
                            int lengthOfFile = c.getContentLength();
                            // total is a long, so total × 100 stays exact past the int limit,
                            // which would otherwise be reached near 21,474,836 bytes.
                            long total = 0;

                            InputStream inputStream = new BufferedInputStream(
                                    u.openStream());
                            // The buffer has a fixed size, as the reported length may be -1 or
                            // large. Only the first count bytes of each read are written.
                            byte data[] = new byte[8192];
                            int count;

                            // read returns the number of bytes filled, or -1 at end of stream.
                            // Each chunk is counted and its progress published before the chunk is
                            // written.
                            while ((count = inputStream.read(data)) != -1) {
                                total += count;
                                // Worked example: with a 200,000-byte file, after three full
                                // 8192-byte reads total is 24,576, and 2,457,600 / 200,000 gives
                                // 12 after integer division.
                                int progress = (int) ((total * 100) / lengthOfFile);
                                // publishProgress queues onProgressUpdate on the UI thread. The
                                // same percentage may be published many times in a row.
                                publishProgress(progress);
                                fileOutputStream.write(data, 0, count);
                            }

                            // The stream is flushed and closed before the part file is renamed, so
                            // the file is complete on disk before the UI offers to open it.
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            inputStream.close();
                            // renameTo's boolean becomes the task result, so a rename that fails
                            // is reported as a failed download.
                            return getFileStreamPath(fileName + ".part")
                                    .renameTo(getFileStreamPath(fileName));
                        } catch (Exception e) {
                            // The stack trace goes to the log; the user sees only the failure
                            // toast from onPostExecute.
                            e.printStackTrace();
                            // Drop the incomplete file so it is not taken for a cached copy later
                            deleteFile(fileName + ".part");
                            return false;
                        }
                    } else {
                        // A stored copy returns true without network access. No progress is
                        // published, so the seek bar keeps its starting value until it is hidden.
                        return true;

                    }
                } catch (Exception e) {
                    // The outer catch covers exceptions raised outside the inner try, such as
                    // during the existence check.
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Each publishProgress call passes one value, so values[0] is the latest
                // percentage.
                super.onProgressUpdate(values);
                // setProgress triggers onProgressChanged, which updates and moves the label and
                // the title. SeekBar keeps its progress within its own range.
                seekBar.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(Boolean isDownloaded) {
                // isDownloaded is never null, because every path of the background method returns
                // a boolean value; the unboxing in the if below is therefore sound.
                super.onPostExecute(isDownloaded);

                if (isDownloaded) {
                    Toast.makeText(PDFOpener.this, " pdf downloaded ", Toast.LENGTH_SHORT).show();
                    getSupportActionBar().setTitle("Showing PDF \uD83D\uDC4D");
                    // The progress bar and label are hidden only on success; on failure they stay
                    // visible.
                    seekBar.setVisibility(View.GONE);
                    txtView.setVisibility(View.GONE);
                    // The card is the tap target for opening the file. The viewer itself stays
                    // hidden until the tap.
                    CardView card = (CardView) findViewById(R.id.card);
                    card.setVisibility(View.VISIBLE);
                     card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file is opened first, then the card is hidden, so the card can
                            // be tapped only once. Later reloads go through the options menu.
                            openPdf(fileName);
                            CardView card = (CardView) findViewById(R.id.card);
                            card.setVisibility(View.GONE);

                        }
                    });
                } else {

                    // On failure nothing is retried here; the chapter must be opened again to
                    // start another download.
                    Toast.makeText(PDFOpener.this, " unable to download pdf",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Loads the named file from internal storage into the viewer and reveals it. Any exception is
     * printed, and the view is left as it was at that point.
     */
    private void openPdf(String fileName) {
        try {
            getSupportActionBar().setTitle("Showing PDF \uD83D\uDC4D");
            // getFileStreamPath resolves the bare name inside the app's files directory, the same
            // place openFileOutput wrote to.
            File file = getFileStreamPath(fileName);
            Log.e("file", "file: " + file.getAbsolutePath());
            seekBar.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            // Pages scroll vertically with swipe enabled, no gap between pages, antialiasing on,
            // and a draggable scroll handle attached.
            pdfView.fromFile(file).enableAntialiasing(true).enableSwipe(true)
                    .swipeHorizontal(false).scrollHandle(new DefaultScrollHandle(this))
                    .spacing(0).load();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu, which supplies the delete, light and menu_refresh items handled
        // below.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch below acts on MY_PDF, the file chosen in onCreate.
        int id = item.getItemId();
       if(id== R.id.delete) {

           pdfView = (PDFView) findViewById(R.id.pdfView);
           // new File(getFilesDir(), MY_PDF) is the same path that getFileStreamPath(MY_PDF)
           // gives, so this checks the completed download. A ".part" file has a different name and
           // is not counted.
           File file=new File(getFilesDir(), MY_PDF);
           if(file.exists()) {
               // Once the file is deleted, the next visit to this chapter fails the cache check
               // and downloads again.
               deleteFile(MY_PDF);
               Toast.makeText(getApplicationContext(), "PDF Is Deleted", Toast.LENGTH_SHORT).show();
               // Leaves the screen after deleting the file; finish then ends the activity.
               super.onBackPressed();
               finish();
           }else {
               // With no stored file the screen stays open, and the viewer is left as it was.
               Toast.makeText(getApplicationContext(),"PDF not Found",Toast.LENGTH_SHORT).show();
           }
        }

       else  if(id== R.id.light) {
            // Rebuilds the viewer from the stored file with openPdf's options and no night mode.
            // Hiding the card here also means the file opens without the card tap.
            pdfView = (PDFView) findViewById(R.id.pdfView);
            try {
                File file = getFileStreamPath(MY_PDF);
                Log.e("file", "file: " + file.getAbsolutePath());
                CardView card = (CardView) findViewById(R.id.card);
                card.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(file).enableAntialiasing(true).enableSwipe(true)
                        .swipeHorizontal(false).scrollHandle(new DefaultScrollHandle(this))
                        .spacing(0).load();
                Toast.makeText(this, "Light mode ON", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if (id == R.id.menu_refresh) {

            // Same steps as the light branch, but the file is loaded with nightMode(true); the
            // toast reports dark mode.
            pdfView = (PDFView) findViewById(R.id.pdfView);
            try {
                File file = getFileStreamPath(MY_PDF);
                Log.e("file", "file: " + file.getAbsolutePath());
                CardView card = (CardView) findViewById(R.id.card);
                card.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(file).nightMode(true).enableAntialiasing(true).enableSwipe(true)
                        .swipeHorizontal(false).scrollHandle(new DefaultScrollHandle(this))
                        .spacing(0).load();
                Toast.makeText(this, "Dark mode ON", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The superclass result is returned for every item, handled ones included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are released before super.onDestroy. The null checks cover an onCreate
        // that stopped before they were created.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }
    }
