/*
 * Shows a static error layout and, each time the fragment starts, pops a toast whose text comes
 * from AppPrefs.getStringValue.
 */
package com.obraren.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraren.app.AppPrefs;
import com.obraren.main.R;

import unnamed.ToastUtils3;

public class ErrorFragment extends Fragment {

    public ErrorFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_error_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        ToastUtils3.showToast(getContext(), AppPrefs.getStringValue(""));
    }
}
