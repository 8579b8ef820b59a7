package com.elnedor.photocollage.mbd_collagelibrary;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elnedor.photocollage.mbd_gallerylib.GalleryFragment;

/**
 * Adds the photo picker to an activity and finds it again.
 */
public class CollageFragmentFactory {

    public static final String GALLERY_FRAGMENT_TAG = "gallery_fragment";

    /**
     * Adds a GalleryFragment to the container, or shows the one already there, under the tag (the
     * factory's own when it is null).
     */
    public static GalleryFragment createGalleryFragment(FragmentActivity activity, int containerId,
                                                        Bundle arguments, boolean addToBackStack, String tag) {
        // Callers that pass their own tag can't be found by findGalleryFragment.
        String fragmentTag = tag == null ? GALLERY_FRAGMENT_TAG : tag;
        FragmentManager manager = activity.getSupportFragmentManager();
        // Whatever fragment holds this tag has to be a GalleryFragment, or the cast throws.
        GalleryFragment fragment = (GalleryFragment) manager.findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment == null) {
            fragment = new GalleryFragment();
            // Arguments only reach a new fragment; an existing one keeps the arguments it had.
            fragment.setArguments(arguments);
            transaction.add(containerId, fragment, fragmentTag);
            if (addToBackStack) {
                // Back then removes it. Re-showing an existing fragment adds no back stack entry.
                transaction.addToBackStack(fragmentTag);
            }
        } else {
            // Brings back a fragment hidden by GalleryFragment.onBackPressed, with its grid kept.
            transaction.show(fragment);
        }
        // commit only schedules the transaction, so the returned fragment may not be attached yet.
        transaction.commit();
        return fragment;
    }

    /**
     * Looks only under the factory's own tag.
     */
    public static GalleryFragment findGalleryFragment(FragmentActivity activity) {
        return (GalleryFragment) activity.getSupportFragmentManager().findFragmentByTag(GALLERY_FRAGMENT_TAG);
    }
}
