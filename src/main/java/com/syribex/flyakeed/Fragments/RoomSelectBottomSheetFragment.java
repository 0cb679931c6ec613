/*
 * Shows a bottom sheet dialog built from the bottom_select_room_fragment layout; newInstance
 * creates the sheet and onCreateView inflates and returns its view.
 */
package com.syribex.flyakeed.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syribex.flyakeed.R;

public class RoomSelectBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Takes no arguments and sets no Bundle, so every sheet starts from the same state.
     */
    public static RoomSelectBottomSheetFragment newInstance() {
        return new RoomSelectBottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its
        // container itself; attaching here would add it twice.
        View view = inflater.inflate(R.layout.bottom_select_room_fragment, container, false);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        Button continueButton = view.findViewById(R.id.continueButton);

        return view;
    }
}
