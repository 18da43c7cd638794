/*
 * Checks the launch path: the manifest's launcher is MainActivity, and a tap on list item 37
 * starts PDFOpener with that item's title as pdfFileName.
 */
package com.quametix.rdrsclass12th;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherTapOnATitleStartsPDFOpenerWithIt() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Index 37 of R.array.chapters must read "Chapter 5 Matrices"; reordering the array breaks
        // the last assertion.
        list.performItemClick(null, 37, 37);

        // Returns the intent that startActivity recorded; Robolectric does not launch PDFOpener
        // here.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFOpener.class.getName(), started.getComponent().getClassName());
        assertEquals("Chapter 5 Matrices", started.getStringExtra("pdfFileName"));
    }
}
