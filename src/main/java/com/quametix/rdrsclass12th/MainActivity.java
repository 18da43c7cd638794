/*
 * Shows the string array R.array.chapters as a plain list and, on a tap, starts PDFOpener with the
 * tapped title as the extra "pdfFileName".
 */
package com.quametix.rdrsclass12th;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the chapter titles that PDFOpener knows, and a tap on one opens it there.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the anonymous listener can capture it; the adapter shows exactly this array
        // with no header rows, so a click position indexes it directly.
        final String[] titles = getResources().getStringArray(R.array.chapters);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, PDFOpener.class);
                // PDFOpener gets the title text itself, not its position, so renaming an entry in
                // R.array.chapters changes what it receives.
                i.putExtra("pdfFileName", titles[position]);
                startActivity(i);
            }
        });
        // The list is the whole content view, with no layout file, which is why the tests find it
        // as child 0 of android.R.id.content.
        setContentView(list);
    }
}
