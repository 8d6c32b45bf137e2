/*
 * Inflates the fragment_swans layout through FragmentSwansBinding and returns its root view.
 * onServiceConnected is empty, so nothing else is set up once the service connects.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;
import com.galroria.network.databinding.FragmentSwansBinding;

public class HiviDspFragment extends BaseFragment<FragmentSwansBinding> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_swans, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {

    }
}
