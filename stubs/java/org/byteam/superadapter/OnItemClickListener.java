/*
 * Stand-in for SuperAdapter's org.byteam.superadapter.OnItemClickListener (library not served):
 * position is the index of the item in the adapter's data.
 */
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View itemView, int viewType, int position);
}
