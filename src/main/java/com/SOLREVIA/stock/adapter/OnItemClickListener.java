/*
 * Callback that receives a clicked item's position together with the view that was clicked.
 */
package com.SOLREVIA.stock.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
