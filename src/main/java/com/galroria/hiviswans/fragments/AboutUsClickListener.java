/*
 * Gives each About Us control its own click listener instance that calls a different static
 * AboutUsFragment handler, chosen by the index fixed at construction. The clicked view is passed
 * straight through. Indexes 0 to 4 map to phone, email, website, feedback and close, and any other
 * value falls to onTypeClick.
 */
package com.galroria.hiviswans.fragments;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int index;
    public final AboutUsFragment fragment;

    public AboutUsClickListener(AboutUsFragment aboutUsFragment, int index) {
        this.index = index;
        this.fragment = aboutUsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: index 2 calls openWebsite, while a negative index or 7 calls onTypeClick.
        switch (this.index) {
            case 0:
                AboutUsFragment.onPhoneClick(this.fragment, view);
                return;
            case 1:
                AboutUsFragment.copyEmail(this.fragment, view);
                return;
            case 2:
                AboutUsFragment.openWebsite(this.fragment, view);
                return;
            case 3:
                AboutUsFragment.onFeedbackClick(this.fragment, view);
                return;
            case 4:
                AboutUsFragment.onCloseClick(this.fragment, view);
                return;
            default:
                AboutUsFragment.onTypeClick(this.fragment, view);
                return;
        }
    }
}
