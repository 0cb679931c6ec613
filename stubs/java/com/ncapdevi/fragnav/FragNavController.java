// A stand-in for the FragNav library (com.ncapdevi:frag-nav), not served here.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

/** Keeps one root fragment per tab in a container and shows the current tab's fragment. */
public class FragNavController {
    private static final String EXTRA_CURRENT_TAB = "fragnav_current_tab";
    private static final String TAG_PREFIX = "fragnav_tab_";

    public enum TransactionType { PUSH, POP, REPLACE }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);

        int getNumberOfRootFragments();
    }

    public interface TransactionListener {
        void onTabTransaction(@Nullable Fragment fragment, int index);

        void onFragmentTransaction(@Nullable Fragment fragment, TransactionType transactionType);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private TransactionListener transactionListener;
    private RootFragmentListener rootFragmentListener;
    private boolean createEager;
    private FragNavLogger fragNavLogger;
    private UniqueTabHistoryStrategy navigationStrategy;
    private int currentTab = -1;

    public FragNavController(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setTransactionListener(TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public void setCreateEager(boolean createEager) {
        this.createEager = createEager;
    }

    public void setFragNavLogger(FragNavLogger fragNavLogger) {
        this.fragNavLogger = fragNavLogger;
    }

    public UniqueTabHistoryStrategy getNavigationStrategy() {
        return navigationStrategy;
    }

    public void setNavigationStrategy(UniqueTabHistoryStrategy navigationStrategy) {
        this.navigationStrategy = navigationStrategy;
    }

    /** Shows the tab saved in savedInstanceState, or index; with createEager every root is added at once, the others detached (the library's default hide strategy). */
    public void initialize(int index, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) index = savedInstanceState.getInt(EXTRA_CURRENT_TAB, index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = null;
        int count = rootFragmentListener.getNumberOfRootFragments();
        for (int i = 0; i < count; i++) {
            if (i == index || createEager) {
                Fragment fragment = rootFragment(transaction, i);
                if (i == index) current = fragment;
                else transaction.detach(fragment);
            }
        }
        currentTab = index;
        commit(transaction);
        if (transactionListener != null) transactionListener.onTabTransaction(current, index);
    }

    public void switchTab(int index) {
        if (index == currentTab) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment old = fragmentManager.findFragmentByTag(TAG_PREFIX + currentTab);
        if (old != null) transaction.detach(old);
        Fragment fragment = rootFragment(transaction, index);
        transaction.attach(fragment);
        currentTab = index;
        commit(transaction);
        if (transactionListener != null) transactionListener.onTabTransaction(fragment, index);
    }

    /** Each tab holds only its root fragment here, so there is nothing above it to pop. */
    public void clearStack() {
    }

    public boolean isRootFragment() {
        return fragmentManager.getBackStackEntryCount() == 0;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_TAB, currentTab);
    }

    private Fragment rootFragment(FragmentTransaction transaction, int index) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + index);
        if (fragment == null) {
            fragment = rootFragmentListener.getRootFragment(index);
            transaction.add(containerId, fragment, TAG_PREFIX + index);
        }
        return fragment;
    }

    private void commit(FragmentTransaction transaction) {
        try {
            transaction.commitNow();
        } catch (IllegalStateException e) {
            if (fragNavLogger != null) fragNavLogger.error("Unable to commit the fragment transaction", e);
        }
    }
}
