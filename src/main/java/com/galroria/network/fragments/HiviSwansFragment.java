/*
 * Shows the fragment_swans layout through the base fragment's binding and does nothing when the
 * service connects.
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

public class HiviSwansFragment extends BaseFragment<FragmentSwansBinding> {

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // Runs before the root is read on the next line, and that root becomes this fragment's
        // view.
        setContentView(inflater, R.layout.fragment_swans, container);
        return binding.getRoot();
    }

    /**
     * The body is empty, so a service connection starts no work in this fragment.
     */
    @Override
    public void onServiceConnected() {
    }

}
