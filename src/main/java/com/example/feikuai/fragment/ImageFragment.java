/*
 * Fragment showing one drawable as the background of its image view, with the resource id supplied
 * through setRes.
 */
package com.example.feikuai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmerio.feikuai.databinding.FragmentImageBinding;

public class ImageFragment extends Fragment {
    FragmentImageBinding binding;
    /**
     * Null means no image is applied, and the view keeps its layout background.
     */
    Integer res = null;

    public ImageFragment setRes(Integer res){
        this.res = res;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is applied in onResume, not onCreateView, so a setRes call made after the view
        // exists still shows on the next resume.
        if (res != null) {
            binding.ivContent.setBackgroundResource(res);
        }
    }
}
