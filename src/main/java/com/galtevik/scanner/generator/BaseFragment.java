/*
 * Base fragment offering ButterKnife binding against a supplied view and a short toast helper;
 * onCreate only defers to the superclass.
 */
package com.galtevik.scanner.generator;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {

    public BaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void bindView(View view){
        // Binds to the inflated view passed in, so it has to run once that view exists.
        ButterKnife.bind(this, view);
    }

    protected void showToast(String message){
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
