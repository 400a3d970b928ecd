/*
 * Opens a screen for one ticker symbol: startActivity packs the symbol into the "m" extra, and
 * onCreate shows it as the only content, in a plain TextView.
 */
package com.scrb.klinechart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the chart library's K-line screen (a chart renderer is not rebuilt here): it shows
 * the ticker it was opened for.
 */
public class KChartDetailsActivity extends AppCompatActivity {

    public static void startActivity(Context context, String m) {
        Intent intent = new Intent(context, KChartDetailsActivity.class);
        intent.putExtra("m", m);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // Without the extra this gets null, and the text view stays empty.
        textView.setText(getIntent().getStringExtra("m"));
        setContentView(textView);
    }
}
