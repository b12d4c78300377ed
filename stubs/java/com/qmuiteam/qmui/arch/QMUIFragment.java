/*
 * Stand-in for QMUI 1.x com.qmuiteam.qmui.arch.QMUIFragment (the 1.x arch package is not served).
 * An androidx Fragment whose view comes from the no-argument onCreateView() that subclasses
 * override; a subclass may instead override the usual three-argument one.
 */
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    protected View onCreateView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }
}
